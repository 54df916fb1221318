/*
 * Response whose Data wraps a city list, which starts as an empty list in each constructed
 * CityInnerObject.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.domain.entities.City;

import java.util.ArrayList;
import java.util.List;

public class CityResponse extends BaseServerResponse {
    public CityInnerObject Data;

    public class CityInnerObject {
        public List<City> CityInfo = new ArrayList<>();
    }
}
