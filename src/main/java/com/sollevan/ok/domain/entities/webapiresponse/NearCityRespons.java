/*
 * Extends BaseServerResponse with one public Data field that holds a City.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.City;

public class NearCityRespons extends BaseServerResponse {
    public City Data;
}
