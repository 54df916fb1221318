/*
 * Adds one public CeoInfo field, Data, to the base response fields; it is null until assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.event.CeoInfo;

public class CeoRespons extends BaseServerResponse {

    public CeoInfo Data;
}
