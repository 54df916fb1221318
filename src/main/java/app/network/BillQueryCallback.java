/*
 * Reports a bill inquiry reply to a BillPaymentCallback. The body reaches onSuccess only when the
 * status is below 300, a body exists and its errorCode is 0. Any other reply gets one fixed
 * Persian message, and a transport failure passes the result of ErrorHelper.fromThrowable instead.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ir.draritra.paymentmodule.Helper.ErrorHelper;

import app.bill2.BillPayment;

public final class BillQueryCallback implements Callback<BillPayment> {

    final ApiCallbacks.BillPaymentCallback callback;

    public BillQueryCallback(ApiCallbacks.BillPaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<BillPayment> call, Response<BillPayment> response) {
        if (response.code() < 300) {
            // A non-zero errorCode and a missing body are treated alike, and the server's own text
            // is never passed on.
            if (response.body() != null && response.body().errorCode == 0) {
                callback.onSuccess(response.body());
            } else {
                callback.onError("بروز خطا در استعلام");
            }
        } else {
            callback.onError("بروز خطا در استعلام");
        }
    }

    @Override
    public void onFailure(Call<BillPayment> call, Throwable throwable) {
        callback.onError(ErrorHelper.fromThrowable(throwable));
    }

}
