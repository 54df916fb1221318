/*
 * Request body fixed at construction. Its ten String fields, among them an amount, a password and
 * an inquiry token, are taken straight from the constructor, with no accessors and no checks.
 */
package com.sollevan.ok.domain.entities.payment;

public class UsePaymentCreditObject {

    private String PaymentType;
    private String ContactId;
    private String Amount;
    private String AccountId;
    private String Password;
    private String InquiryToken;
    private String PaymentProvider;
    private String TargetMobile;
    private String BillId;
    private String PayId;

    /**
     * All arguments are positional Strings, so the compiler cannot catch two swapped values; keep
     * every call site in the listed order.
     */
    public UsePaymentCreditObject(String paymentType, String contactId, String amount, String accountId, String password, String inquiryToken
            , String paymentProvider, String targetMobile, String billId, String payId) {
        PaymentType = paymentType;
        ContactId = contactId;
        Amount = amount;
        AccountId = accountId;
        Password = password;
        InquiryToken = inquiryToken;
        PaymentProvider = paymentProvider;
        TargetMobile = targetMobile;
        BillId = billId;
        PayId = payId;
    }
}
