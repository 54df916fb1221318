/*
 * Data is a boxed Boolean, so it can be null as well as true or false.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class ExistContactResponse extends BaseServerResponse {
    public Boolean Data;
}
