/*
 * Data holds a CityInnerObject whose CityInfo list of City starts empty; Data stays null until
 * assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.City;

import java.util.ArrayList;
import java.util.List;

public class CityResponse extends BaseServerResponse {

    public CityInnerObject Data;

    public class CityInnerObject
    {
        public List<City> CityInfo=new ArrayList<>();
    }
}
