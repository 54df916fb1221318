/*
 * Token reply whose Data is one string, null until set.
 */
package com.sollevan.ok.domain.entities.okala;

import com.sollevan.ok.domain.entities.BaseServerResponse;

/**
 * The shop login token, added to the shop's link.
 */
public class LoginToOkalaResponse extends BaseServerResponse {

    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
