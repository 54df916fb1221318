/*
 * Server reply whose Data is a single string, read and replaced through getData and setData.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class GetRefreshTokenResponse extends BaseServerResponse {

    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

}
