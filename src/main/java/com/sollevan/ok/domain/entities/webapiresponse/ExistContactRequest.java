/*
 * Adds one string, PrimaryMobile, to the base request fields. The setter stores it unchecked, and
 * it is null until set.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerRequest;

public class ExistContactRequest extends BaseServerRequest {
    private String PrimaryMobile;

    public String getPrimaryMobile() {
        return PrimaryMobile;
    }

    public void setPrimaryMobile(String primaryMobile) {
        PrimaryMobile = primaryMobile;
    }
}
