/*
 * Retrofit description of the internet-package endpoints, turned into a live client by
 * OperatorServices.createApi.
 */
package com.sollevan.operator_services.iPackage.core.api;

import com.sollevan.operator_services.iPackage.core.api.model.EniacInternetRequest;
import com.sollevan.operator_services.iPackage.core.api.model.EniacInternetResponse;
import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorRequest;
import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiController {

    /**
     * Relative path resolved against the base URL chosen in createApi; the request object is
     * written by Gson as the JSON body.
     */
    @POST(value = "GetEniacOperator")
    Observable<EniacOperatorResponse> getEniacOperator(@Body EniacOperatorRequest eniacOperatorRequest);

    /**
     * Answer is parsed by Gson into EniacInternetResponse and emitted once by the Observable.
     */
    @POST(value = "GetEniacInternetCharge")
    Observable<EniacInternetResponse> getEniacInternetCharge(@Body EniacInternetRequest eniacInternetRequest);
}
