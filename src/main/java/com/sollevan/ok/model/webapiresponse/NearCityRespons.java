/*
 * Response that carries a single City object directly as its Data.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.domain.entities.City;

public class NearCityRespons extends BaseServerResponse {
    public City Data;
}
