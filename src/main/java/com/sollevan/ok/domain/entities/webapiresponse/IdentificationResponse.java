/*
 * Server reply whose public Data field holds a single Identification object.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.Identification;

public class IdentificationResponse extends BaseServerResponse {
    public Identification Data;
}
