package com.sollevan.ok.domain.entities.agreement;

import java.io.Serializable;

/**
 * A partner (account) offering a service: its id, name and logo. Serializable so that a
 * SlaServiceWithJv can carry its list of them in a parcel.
 */
public class JvModel implements Serializable {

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
