/*
 * Response that carries a single CeoInfo object directly as its Data.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.event.CeoInfo;

public class CeoRespons extends BaseServerResponse {
    public CeoInfo Data;
}
