/*
 * Response wrapper that carries one private string Data, which reads null until setData is called.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class GetTokenDelinoResponse  extends BaseServerResponse{

    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }



}
