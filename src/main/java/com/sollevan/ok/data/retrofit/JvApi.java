/*
 * Declares the Retrofit calls for sale and return registration, approval, customer identification,
 * discount codes and point dashboards. Each call POSTs a raw RequestBody and returns an
 * Observable. The paths mix host-rooted routes that start with a slash and relative routes, and
 * the two kinds resolve differently when the base URL has a path. The calls span the
 * SaleManagement, PointManagement and MasterData controllers.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.jv.ApproveSaleResponse;
import com.sollevan.ok.domain.entities.jv.CheckReturnResponse;
import com.sollevan.ok.domain.entities.jv.CustomeridentificationResponse;
import com.sollevan.ok.domain.entities.jv.GetWelriTiaSpecialInfoResponse;
import com.sollevan.ok.domain.entities.jv.GetMaximumConsumptionRatePointResponse;
import com.sollevan.ok.domain.entities.jv.GetSumTransactionDashboardWithMonthYearResponse;
import com.sollevan.ok.domain.entities.jv.RedeemDiscountQrModel;
import com.sollevan.ok.domain.entities.jv.ReturnsRegisterResponse;
import com.sollevan.ok.domain.entities.jv.SaleRegisterResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface JvApi {

    @POST("/SaleManagement/SaleRegister")
    Observable<SaleRegisterResponse> saleRegister(@Body RequestBody body);

    /**
     * Relative path, resolved under the base URL's path, unlike saleRegister above.
     */
    @POST("SaleManagement/GetMaximumConsumptionRatePoint")
    Observable<GetMaximumConsumptionRatePointResponse> getMaximumConsumptionRatePoint(@Body RequestBody body);

    @POST("SaleManagement/ApproveSale")
    Observable<ApproveSaleResponse> approveSale(@Body RequestBody body);

    @POST("SaleManagement/CheckReturn")
    Observable<CheckReturnResponse> checkReturn(@Body RequestBody body);

    @POST("SaleManagement/ReturnsRegister")
    Observable<ReturnsRegisterResponse> returnsRegister(@Body RequestBody body);

    /**
     * Goes to the PointManagement controller, not SaleManagement, and the reply is parsed as
     * RedeemDiscountQrModel.
     */
    @POST("PointManagement/AssignDiscountCode")
    Observable<RedeemDiscountQrModel> assignDiscountCode(@Body RequestBody body);

    @POST("/SaleManagement/Customeridentification")
    Observable<CustomeridentificationResponse> customeridentification(@Body RequestBody body);

    /**
     * Rooted at the MasterData controller; the method name differs from the action it posts to.
     */
    @POST("/MasterData/GetWelriTiaSpecialInfo")
    Observable<GetWelriTiaSpecialInfoResponse> getJvSpecialInfo(@Body RequestBody body);

    /**
     * Host-rooted PointManagement call; the month and year selection is carried inside the raw
     * body.
     */
    @POST("/PointManagement/GetSumTransactionDashboardWithMonthYear")
    Observable<GetSumTransactionDashboardWithMonthYearResponse> getSumTransactionDashboardWithMonthYear(@Body RequestBody body);


}
