package com.sollevan.ok.data.retrofit;

import b.WGR_2;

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
 * Retrofit endpoint declarations for the sale-management service; every call is a POST whose JSON
 * body is built by the caller as a RequestBody.
 */
public interface SaleManagementApi {
    /**
     * The request body is passed through unchanged, so the caller must build the full JSON
     * payload, for example with BaseRequesterModel.get().
     */
    @POST("/SaleManagement/GetCustomerAllocatedLotteryCode")
    WGR_2<GetCustomerAllocatedLotteryCodeResponse> getCustomerAllocatedLotteryCode(
            @Body RequestBody json
    );

    @POST("/SaleManagement/GetCustomerAllocatedDiscountCodes")
    WGR_2<DiscountCodeListRegisterResponse> getCustomerAllocatedDiscountCodes(
            @Body RequestBody json
    );


    @POST("/SaleManagement/DiscountCodeRegister")
    WGR_2<DiscountCodeRegisterResponse> registerDiscountCode(
            @Body RequestBody json
    );


    @POST("/SaleManagement/RequestCustomerIdentificationCode")
    WGR_2<IdentificationResponse> requestCustomerIdentificationCode(@Body RequestBody requestBody);

    @POST("/SaleManagement/GetLottery")
    WGR_2<GetLotteryResponse> getLottery(@Body RequestBody requestBody);


    @POST("/SaleManagement/GetInvoiceDetails")
    WGR_2<InvoiceDetailRespons> getInvoiceDetails(@Body RequestBody requestBody);

    @POST("/SaleManagement/GetLotteryCodes")
    WGR_2<GetLotteryCodesResponse> getLotteryCodes(@Body RequestBody requestBody);

    /**
     * The path spelling "Shoping" is what the server route uses; correcting it here would point
     * the call at a different URL.
     */
    @POST("/SaleManagement/GetShopingList")
    WGR_2<BaseEntity<List<ShoppingListModel>>> getShoppingList(@Body RequestBody requestBody);


    /**
     * Returns the items of a shopping list, wrapped in BaseEntity as a list.
     */
    @POST("/SaleManagement/GetShopingListItem")
    WGR_2<BaseEntity<List<ShoppingListItemModel>>> getShoppingListItem(@Body RequestBody requestBody);


    @POST("/SaleManagement/DeleteShopingList")
    WGR_2<BaseEntity<BaseResponse>> deleteShoppingList(@Body RequestBody requestBody);


    @POST("/SaleManagement/SaveShopingListItem")
    WGR_2<BaseEntity<BaseResponse>> saveShoppingListItem(@Body RequestBody requestBody);


    @POST("/SaleManagement/DeleteShopingListItem")
    WGR_2<BaseEntity<BaseResponse>> deleteShoppingListItem(@Body RequestBody requestBody);


    /**
     * Unlike the other shopping-list writes, this one returns a String payload inside BaseEntity
     * rather than a BaseResponse.
     */
    @POST("/SaleManagement/SaveShopingList")
    WGR_2<BaseEntity<String>> saveShoppingList(@Body RequestBody requestBody);
}
