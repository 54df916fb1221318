/*
 * Mutable bean describing a contact's bank card: identifiers, card number, bank id and
 * identification code, bank name, a numeric status with its display name, and a primary image.
 * Every field is private and is reached only through a paired getter and setter. Each stores or
 * returns the value unchanged, with no validation.
 */
package com.sollevan.ok.model.card;

import com.sollevan.ok.model.ImagePath;

public class CardBank {

    private String ContactCreditCardId;
    private String CreditCardNumber;
    private String BankId;
    private String IdentificationCode;
    private String BankName;
    /**
     * Primitive int, so it reads 0 until setStatusCode is called, while the String fields and
     * PrimaryImage read null.
     */
    private int StatusCode;
    private String StatusName;
    private ImagePath PrimaryImage;

    public String getContactCreditCardId() { return ContactCreditCardId; }

    public void setContactCreditCardId(String contactCreditCardId) {
        this.ContactCreditCardId = contactCreditCardId;
    }

    public String getCreditCardNumber() {
        return CreditCardNumber;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        CreditCardNumber = creditCardNumber;
    }

    public String getBankId() {
        return BankId;
    }

    public void setBankId(String bankId) {
        BankId = bankId;
    }

    public String getIdentificationCode() {
        return IdentificationCode;
    }

    public void setIdentificationCode(String identificationCode) {
        IdentificationCode = identificationCode;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public ImagePath getPrimaryImage() { return PrimaryImage; }

    public void setPrimaryImage(ImagePath primaryImage) { PrimaryImage = primaryImage; }
}
