/*
 * Wraps a single customer identification code string with a getter and a setter.
 */
package com.sollevan.ok.model;

public class Identification {
    private String CustomerIdentificationCode;

    public String getCustomerIdentificationCode() {
        return CustomerIdentificationCode;
    }

    public void setCustomerIdentificationCode(String value) {
        this.CustomerIdentificationCode = value;
    }
}
