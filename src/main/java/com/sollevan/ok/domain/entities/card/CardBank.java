/*
 * Bean describing a card tied to a contact: card number, bank id and name, an identification code,
 * a status code with its name, an image and a validation flag. Each private field has a getter and
 * setter that store and return the value unchanged, with no check on null or range.
 */
package com.sollevan.ok.domain.entities.card;

import com.sollevan.ok.domain.entities.ImagePath;

public class CardBank {

    private String ContactCreditCardId;
    private String CreditCardNumber;
    private String BankId;
    private String IdentificationCode;
    /**
     * StatusCode and StatusName are set independently; nothing here keeps the name in step with
     * the code.
     */
    private int StatusCode;
    private String StatusName;
    /**
     * The getter returns the same ImagePath object the setter received.
     */
    private ImagePath PrimaryImage;
    /**
     * Held as an int rather than a boolean; this class gives its values no meaning.
     */
    private int NeedValidation;
    private String BankName;

    public String getContactCreditCardId() {
        return ContactCreditCardId;
    }

    public void setContactCreditCardId(String contactCreditCardId) {
        ContactCreditCardId = contactCreditCardId;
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

    public ImagePath getPrimaryImage() {
        return PrimaryImage;
    }

    public void setPrimaryImage(ImagePath primaryImage) {
        PrimaryImage = primaryImage;
    }

    public int getNeedValidation() {
        return NeedValidation;
    }

    public void setNeedValidation(int needValidation) {
        NeedValidation = needValidation;
    }
}
