/*
 * Sends the lottery-code request as a JSON body naming the contact and the discount, through
 * ApiRequests.subscribe, so loading and errors reach the listener given at construction.
 */
package com.sollevan.ok.platform.network.service.lottery;

import app.answer.AppConstants;

import com.sollevan.ok.base.BaseContract;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.data.retrofit.SaleManagementApi;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryCodesResponse;
import com.sollevan.ok.domain.usecase.network.lottery.ILotteryAPIService;
import com.sollevan.ok.platform.network.service.ApiRequests;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Lottery requests. Loading starts and ends and error messages go to the listener, the result to
 * the callback.
 */
public final class LotteryAPIService implements ILotteryAPIService {

    private final BaseContract.ObservableRequest listener;
    /**
     * The sale management interface is created per instance against the main address; the shopping
     * list service builds its own copy of the same interface.
     */
    private final SaleManagementApi saleManagementApi = new RetrofitFactory().initRetrofit(AppConstants.MAIN_URL).create(SaleManagementApi.class);

    public LotteryAPIService(BaseContract.ObservableRequest listener) {
        this.listener = listener;
    }

    @Override
    public Disposable getLotteryCodes(String contactId, String discountId, Function1<? super GetLotteryCodesResponse, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both ids go out as strings; a null one is left out of the body rather than sent as
            // null.
            jsonObject.put("ContactId", contactId);
            jsonObject.put("DiscountId", discountId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiRequests.subscribe(listener, saleManagementApi.getLotteryCodes(ApiRequests.body(jsonObject)), callback);
    }
}
