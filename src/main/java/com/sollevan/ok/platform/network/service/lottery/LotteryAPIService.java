package com.sollevan.ok.platform.network.service.lottery;

import app.answer.AppConstants;

import com.sollevan.ok.base.BaseContract;
import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.data.retrofit.SaleManagementApi;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryCodesResponse;
import com.sollevan.ok.domain.usecase.network.lottery.ILotteryAPIService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Lottery requests. Loading starts and ends and error messages go to the listener, the result to
 * the callback.
 */
public final class LotteryAPIService implements ILotteryAPIService {

    private final BaseContract.ObservableRequest listener;
    private final SaleManagementApi saleManagementApi = new RetrofitFactory().initRetrofit(AppConstants.MAIN_URL).create(SaleManagementApi.class);

    public LotteryAPIService(BaseContract.ObservableRequest listener) {
        this.listener = listener;
    }

    @Override
    public Disposable getLotteryCodes(String contactId, String discountId, Function1<? super GetLotteryCodesResponse, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", contactId);
            jsonObject.put("DiscountId", discountId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        listener.getOnLoading().onNext(BaseViewModel.LoadingState.START_LOADING);
        return saleManagementApi.getLotteryCodes(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> listener.getOnLoading().onNext(BaseViewModel.LoadingState.FINISH_LOADING))
                .subscribe(callback::invoke, error -> listener.getOnError().onNext(String.valueOf(error.getMessage())));
    }
}
