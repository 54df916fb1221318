/*
 * Read-only partner record: three strings, exposed through getters only, with no constructor that
 * takes them.
 */
package com.sollevan.ok.domain.entities.agreement;

/**
 * A partner (account) offering a service: its id, name and logo.
 */
public class JvModel {

    private String AccountId;
    private String AccountName;
    private String AccountImage;

    public String getAccountId() {
        return AccountId;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getAccountImage() {
        return AccountImage;
    }
}
