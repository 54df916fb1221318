/*
 * Response wrapper whose public Data field holds a list of PassengerInfo entries and has no
 * accessors.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;

import java.util.List;

public class GetPassengerInfoResponse extends BaseServerResponse {
    public List<PassengerInfo> Data;
}
