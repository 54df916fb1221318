/*
 * Request body, not a response despite its package. It extends BaseServerRequest with a Mobile
 * string and a DelinoToken string, each with a plain getter and setter.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerRequest;

public class LoginToDelinoRequest extends BaseServerRequest {

    private String Mobile;
    private String DelinoToken;

    public String getDelinoToken() {
        return DelinoToken;
    }

    public void setDelinoToken(String delinoToken) {
        DelinoToken = delinoToken;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
