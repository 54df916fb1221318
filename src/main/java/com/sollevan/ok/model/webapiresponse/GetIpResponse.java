/*
 * Reply holding a single string Data; unlike the other responses here, it does not extend
 * BaseServerResponse.
 */
package com.sollevan.ok.model.webapiresponse;

public class GetIpResponse {
    public String Data;
}
