/*
 * Response that carries one Identification object directly as its Data.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.Identification;

public class IdentifiactionRespons extends BaseServerResponse {
    public Identification Data;
}
