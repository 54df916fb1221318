/*
 * Carries a primary mobile number and the previous token; setters can replace either after
 * construction.
 */
package com.sollevan.ok.domain.entities;

public class GetRefreshTokenRequest extends BaseServerRequest {

    private String PrimaryMobile;
    private String oldToken;

    /**
     * Mobile comes first and token second; both are Strings, so swapped arguments still compile.
     */
    public GetRefreshTokenRequest(String primaryMobile, String token) {
        this.PrimaryMobile = primaryMobile;
        this.oldToken = token;
    }

    public String getPrimaryMobile() {
        return PrimaryMobile;
    }

    public void setPrimaryMobile(String PrimaryMobile) {
        this.PrimaryMobile = PrimaryMobile;
    }

    public String getOldToken() {
        return oldToken;
    }

    public void setOldToken(String oldToken) {
        this.oldToken = oldToken;
    }
}
