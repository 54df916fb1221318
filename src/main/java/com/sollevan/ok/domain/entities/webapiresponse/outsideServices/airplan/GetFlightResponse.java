/*
 * Flight search response in which public Data holds FlightData entries and innerMesage holds a
 * string. Both fields are public and are also reachable through getters and setters.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.airplan.FlightData;

import java.util.List;

public class GetFlightResponse extends BaseServerResponse {


    public List<FlightData> Data;
    public String innerMesage;

    public String getInnerMesage() {
        return innerMesage;
    }

    public void setInnerMesage(String innerMesage) {
        this.innerMesage = innerMesage;
    }

    public List<FlightData> getData() {
        return Data;
    }

    public void setData(List<FlightData> data) {
        this.Data = data;
    }

}
