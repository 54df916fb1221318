/*
 * Declares two LoyaltyManagement POSTs with raw bodies. The diamond call uses a relative path and
 * the loyalty-details call a host-rooted one.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.loyalty.CustomerLoyaltyDetailsResponse;
import com.sollevan.ok.domain.entities.webapiresponse.LoyaltyResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoyaltyManagementApi {

    /**
     * Without a leading slash, this resolves under the base URL's path.
     */
    @POST("LoyaltyManagement/GetCustomerDiamondDetailInfo")
    Observable<LoyaltyResponse> getCustomerDiamondDetailInfo(@Body RequestBody body);

    @POST("/LoyaltyManagement/GetCustomerLoyaltyDetails")
    Observable<CustomerLoyaltyDetailsResponse> getCustomerLoyaltyDetails(@Body RequestBody body);

}
