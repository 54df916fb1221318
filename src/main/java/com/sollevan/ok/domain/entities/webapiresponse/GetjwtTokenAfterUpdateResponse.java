/*
 * Server reply whose Data is a single string, exposed through a plain getter and setter.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class GetjwtTokenAfterUpdateResponse extends BaseServerResponse
{
    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }


}
