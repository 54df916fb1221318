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
import fx.SUU_2;

/**
 * Joint-venture sale flow. Customer identification, sale registration and approval are separate
 * calls, as are the return check and return registration.
 */
public interface JvApi {

    @SUU_2("/SaleManagement/SaleRegister")
    Observable<SaleRegisterResponse> saleRegister(@Body RequestBody body);

    /**
     * This path has no leading slash, unlike SaleRegister and Customeridentification. Resolution
     * against the base URL differs between them.
     */
    @SUU_2("SaleManagement/GetMaximumConsumptionRatePoint")
    Observable<GetMaximumConsumptionRatePointResponse> getMaximumConsumptionRatePoint(@Body RequestBody body);

    @SUU_2("SaleManagement/ApproveSale")
    Observable<ApproveSaleResponse> approveSale(@Body RequestBody body);

    @SUU_2("SaleManagement/CheckReturn")
    Observable<CheckReturnResponse> checkReturn(@Body RequestBody body);

    @SUU_2("SaleManagement/ReturnsRegister")
    Observable<ReturnsRegisterResponse> returnsRegister(@Body RequestBody body);

    /**
     * This call is under PointManagement, not SaleManagement, even though it sits with the sale
     * calls.
     */
    @SUU_2("PointManagement/AssignDiscountCode")
    Observable<RedeemDiscountQrModel> assignDiscountCode(@Body RequestBody body);

    @SUU_2("/SaleManagement/Customeridentification")
    Observable<CustomeridentificationResponse> customeridentification(@Body RequestBody body);

    /**
     * This call is under MasterData.
     */
    @SUU_2("/MasterData/GetWelriTiaSpecialInfo")
    Observable<GetWelriTiaSpecialInfoResponse> getJvSpecialInfo(@Body RequestBody body);

    @SUU_2("/PointManagement/GetSumTransactionDashboardWithMonthYear")
    Observable<GetSumTransactionDashboardWithMonthYearResponse> getSumTransactionDashboardWithMonthYear(@Body RequestBody body);


}
