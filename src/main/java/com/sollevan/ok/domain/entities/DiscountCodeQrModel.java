/*
 * Mutable two-string holder with a getter and a setter for each value.
 */
package com.sollevan.ok.domain.entities;

/**
 * The content of a customer's discount code QR: the code and the customer's contact id.
 */
public class DiscountCodeQrModel {

    /**
     * Both values are null until set.
     */
    private String Code;
    private String ContactId;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String contactId) {
        ContactId = contactId;
    }
}
