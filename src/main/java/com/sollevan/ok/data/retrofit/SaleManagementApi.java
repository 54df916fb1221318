/*
 * Declares the sales-management web endpoints as a Retrofit service interface. Each method posts a
 * caller-built JSON RequestBody to a fixed path and returns an RxJava Observable that emits the
 * parsed response. The interface holds no state, and Retrofit generates its implementation. A body
 * can be built with BaseRequesterModel.get(), which serializes the request object with Gson as
 * UTF-8 JSON. The calls are independent of one another, and no call order is enforced here.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.BaseResponse;
import com.sollevan.ok.domain.entities.agreement.ShoppingListItemModel;
import com.sollevan.ok.domain.entities.agreement.ShoppingListModel;
import com.sollevan.ok.domain.entities.webapiresponse.DiscountCodeListRegisterResponse;
import com.sollevan.ok.domain.entities.webapiresponse.DiscountCodeRegisterResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryCodesResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryResponse;
import com.sollevan.ok.domain.entities.webapiresponse.IdentificationResponse;
import com.sollevan.ok.domain.entities.webapiresponse.InvoiceDetailRespons;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

/**
 * Every path starts with "/", so Retrofit resolves it against the host root of the base URL and
 * drops any path segment the base URL has.
 */
public interface SaleManagementApi {
    @POST("/SaleManagement/GetCustomerAllocatedLotteryCode")
    Observable<GetCustomerAllocatedLotteryCodeResponse> getCustomerAllocatedLotteryCode(
            @Body RequestBody json
    );

    @POST("/SaleManagement/GetCustomerAllocatedDiscountCodes")
    Observable<DiscountCodeListRegisterResponse> getCustomerAllocatedDiscountCodes(
            @Body RequestBody json
    );


    @POST("/SaleManagement/DiscountCodeRegister")
    Observable<DiscountCodeRegisterResponse> registerDiscountCode(
            @Body RequestBody json
    );


    @POST("/SaleManagement/RequestCustomerIdentificationCode")
    Observable<IdentificationResponse> requestCustomerIdentificationCode(@Body RequestBody requestBody);

    @POST("/SaleManagement/GetLottery")
    Observable<GetLotteryResponse> getLottery(@Body RequestBody requestBody);


    @POST("/SaleManagement/GetInvoiceDetails")
    Observable<InvoiceDetailRespons> getInvoiceDetails(@Body RequestBody requestBody);

    @POST("/SaleManagement/GetLotteryCodes")
    Observable<GetLotteryCodesResponse> getLotteryCodes(@Body RequestBody requestBody);

    /**
     * The shopping-list paths spell "Shoping". They must match the server routes exactly, whatever
     * the Java method names say.
     */
    @POST("/SaleManagement/GetShopingList")
    Observable<BaseEntity<List<ShoppingListModel>>> getShoppingList(@Body RequestBody requestBody);


    @POST("/SaleManagement/GetShopingListItem")
    Observable<BaseEntity<List<ShoppingListItemModel>>> getShoppingListItem(@Body RequestBody requestBody);


    /**
     * The delete and save-item calls share the BaseEntity<BaseResponse> envelope, so one result
     * handler can serve all three.
     */
    @POST("/SaleManagement/DeleteShopingList")
    Observable<BaseEntity<BaseResponse>> deleteShoppingList(@Body RequestBody requestBody);


    @POST("/SaleManagement/SaveShopingListItem")
    Observable<BaseEntity<BaseResponse>> saveShoppingListItem(@Body RequestBody requestBody);


    @POST("/SaleManagement/DeleteShopingListItem")
    Observable<BaseEntity<BaseResponse>> deleteShoppingListItem(@Body RequestBody requestBody);


    /**
     * Unlike the other shopping-list changes, this call returns BaseEntity<String>, so callers
     * read a plain string payload instead of a BaseResponse.
     */
    @POST("/SaleManagement/SaveShopingList")
    Observable<BaseEntity<String>> saveShoppingList(@Body RequestBody requestBody);
}
