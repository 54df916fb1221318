/*
 * Response wrapper with a package-private Boolean Data, which can be null as well as true or
 * false.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class DeletePassengerInfoResponse extends BaseServerResponse {
    Boolean Data;
}
