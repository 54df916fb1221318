/*
 * Request body whose five String fields, the amount among them as text, are set only by the
 * constructor; the class exposes no accessors to read or change them.
 */
package com.sollevan.ok.domain.entities.payment;

public class CanUsePaymentCreditObject {
    private String PaymentType;
    private String ContactId;
    private String Amount;
    private String AccountId;
    private String TerminalAndCardId;

    public CanUsePaymentCreditObject(String paymentType, String contactId, String amount, String accountId, String terminalAndCardId) {
        this.PaymentType = paymentType;
        this.ContactId = contactId;
        this.Amount = amount;
        this.AccountId = accountId;
        this.TerminalAndCardId = terminalAndCardId;
    }
}
