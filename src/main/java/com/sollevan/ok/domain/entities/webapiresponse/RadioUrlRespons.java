/*
 * Extends BaseServerResponse with a single String in the public Data field.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class RadioUrlRespons extends BaseServerResponse {

    public String Data;

}
