/*
 * Request body whose constructor sets five fields and which declares no accessors. Unlike
 * CanUsePaymentCreditObject, it holds the amount as a boxed Double, which may be null.
 */
package com.sollevan.ok.domain.entities.payment;

public class GetMaxUsablePaymentCreditObject {
    private String PaymentType;
    private String ContactId;
    private Double Amount;
    private String AccountId;
    private String TerminalAndCardId;
    public GetMaxUsablePaymentCreditObject(String paymentType, String contactId, Double amount, String accountId, String terminalAndCardId) {
        this.PaymentType = paymentType;
        this.ContactId = contactId;
        this.Amount = amount;
        this.AccountId = accountId;
        this.TerminalAndCardId = terminalAndCardId;
    }
}
