/*
 * Routes a bill payment verification reply into a MultiCallback and keeps the TokenRequest it was
 * built with, so that a pending answer can be handed back. With a status below 300 and
 * responseCode "0", onSuccess fires only if isSuccessful is also true. responseCode "-3" calls
 * onFirst with the stored tokenRequest and reports no error. Every other case ends in onError9,
 * including a missing body or code, a status of 300 or more, and a transport failure.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ir.draritra.paymentmodule.Helper.ErrorHelper;

import app.bill.BillPaymentResult;
import app.request.TokenRequest;

public final class BillVerifyCallback implements Callback<BillPaymentResult> {

    final ApiCallbacks.MultiCallback callback;
    /**
     * This class never reads the request; it only forwards it to onFirst.
     */
    final TokenRequest tokenRequest;

    public BillVerifyCallback(ApiCallbacks.MultiCallback callback, TokenRequest tokenRequest) {
        this.callback = callback;
        this.tokenRequest = tokenRequest;
    }

    @Override
    public void onResponse(Call<BillPaymentResult> call, Response<BillPaymentResult> response) {
        if (response.code() < 300) {
            if (response.body() != null && response.body().responseCode != null) {
                // A responseCode of "0" alone is not enough: a body with isSuccessful false is
                // still reported as an ERRORCODE_200 error.
                if (response.body().responseCode.equals("0")) {
                    if (response.body().isSuccessful) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError9(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                    }
                } else if (response.body().responseCode.equals("-3")) {
                    callback.onFirst(tokenRequest);
                } else {
                    callback.onError9(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                }
            } else {
                callback.onError9(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
            }
        } else {
            callback.onError9(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_500));
        }
    }

    @Override
    public void onFailure(Call<BillPaymentResult> call, Throwable throwable) {
        callback.onError9(ErrorHelper.fromThrowable(throwable));
    }

}
