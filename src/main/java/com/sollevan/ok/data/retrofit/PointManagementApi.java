/*
 * Declares the point management endpoints for transaction history, dashboard totals, and special
 * point transactions, plans and contact points. Each is a POST from the host root that returns an
 * Observable of its own response type.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.PlanPointForContactResponse;
import com.sollevan.ok.domain.entities.webapiresponse.PlanPointResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SpecialPointResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SpecialTransactionResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SumTransactionRespons;
import com.sollevan.ok.domain.entities.webapiresponse.TransactionResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PointManagementApi {
    @POST("/PointManagement/GetTransactionHistory")
    Observable<TransactionResponse> getTransactionHistory(@Body RequestBody jsonRequestBody);

    /**
     * The method name getSumTransaction calls the GetSumTransactionDashboard path.
     */
    @POST("/PointManagement/GetSumTransactionDashboard")
    Observable<SumTransactionRespons> getSumTransaction(@Body RequestBody jsonRequestBody);

    /**
     * These three methods keep capitalized names that match their path segments, unlike the
     * lowercase methods around them, so callers must use the capitalized form.
     */
    @POST("/PointManagement/GetSpecialPointTransaction")
    Observable<SpecialTransactionResponse> GetSpecialPointTransaction(@Body RequestBody jsonRequestBody);

    @POST("/PointManagement/GetSpecialPointPlan")
    Observable<PlanPointResponse> GetSpecialPointPlan(@Body RequestBody jsonRequestBody);

    @POST("/PointManagement/GetSpecialPointPlanByContact")
    Observable<PlanPointForContactResponse> GetSpecialPointPlanByContact(@Body RequestBody jsonRequestBody);

    @POST("/PointManagement/GetSpecialPointContact")
    Observable<SpecialPointResponse> getSpecialPointContact(@Body RequestBody jsonRequestBody);

}
