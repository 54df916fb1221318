/*
 * Wraps one public string field, Data, with no base response type.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

public class GetIpResponse {
    public String Data;
}
