/*
 * Holds one customer identification code string with a getter and setter; it stays null until set.
 */
package com.sollevan.ok.domain.entities;

public class Identification {
    private String CustomerIdentificationCode;

    public String getCustomerIdentificationCode() {
        return CustomerIdentificationCode;
    }

    public void setCustomerIdentificationCode(String customerIdentificationCode) {
        CustomerIdentificationCode = customerIdentificationCode;
    }
}
