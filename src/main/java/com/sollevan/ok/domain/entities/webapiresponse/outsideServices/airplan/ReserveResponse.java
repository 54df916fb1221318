/*
 * Reservation response wrapper that adds one private string Data, which is null until set and is
 * read and written through getData and setData.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class ReserveResponse extends BaseServerResponse {


    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }


}
