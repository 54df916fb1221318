package com.sollevan.ok.interfaces;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

import org.json.JSONObject;

/**
 * The request body is an org.json JSONObject, while MasterDataApi passes RequestBody bodies, so the two
 * serialize differently.
 */
public interface MasterIcrmWebApi {

    /**
     * The path "." resolves to the base URL itself, so the endpoint comes only from how the client is built.
     */
    @POST(".")
    Call<BaseServerResponse> getData(@Body JSONObject body);
}
