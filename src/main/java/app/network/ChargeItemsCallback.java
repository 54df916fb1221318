/*
 * Delivers the available charge catalogs to a SadadPay.GetAvailableChargeItemsCallback. The
 * catalogs reach the success method when the status is below 300, a body exists and its errorCode
 * is 0. A non-zero errorCode reports the server's first message when one exists. Other bad replies
 * report a generic Persian failure text, and every transport failure reports a single connection
 * message.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.text.TextUtils;

import ir.draritra.paymentmodule.Exceptions.NoConnectivityException;
import ir.draritra.paymentmodule.SadadPay;

import app.charge.ChargeCatalogResponse;

import java.net.SocketTimeoutException;

public final class ChargeItemsCallback implements Callback<ChargeCatalogResponse> {

    final SadadPay.GetAvailableChargeItemsCallback callback;

    public ChargeItemsCallback(SadadPay.GetAvailableChargeItemsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ChargeCatalogResponse> call, Response<ChargeCatalogResponse> response) {
        // A missing body is folded into the status check, so it gets the generic text without the
        // body ever being read.
        if (response.code() < 300 && response.body() != null) {
            if (response.body().errorCode == 0) {
                callback.onGetAvailableChargeItemsCallbackSuccess(response.body().catalogs);
            } else {
                // Uses the fallback text when the messages array is null, empty or its first
                // entry is blank.
                callback.onGetAvailableChargeItemsCallbackError(response.body().messages != null && response.body().messages.length > 0 && !TextUtils.isEmpty(response.body().messages[0]) ? response.body().messages[0] : "عملیات ناموفق بود");
            }
        } else {
            callback.onGetAvailableChargeItemsCallbackError("عملیات ناموفق بود");
        }
    }

    @Override
    public void onFailure(Call<ChargeCatalogResponse> call, Throwable throwable) {
        // The result does not depend on the exception type: a lost connection, a timeout and any
        // other throwable all produce the same text.
        if (throwable instanceof NoConnectivityException || throwable instanceof SocketTimeoutException) {
            callback.onGetAvailableChargeItemsCallbackError("ارتباط با سرور برقرار نشد");
        } else {
            callback.onGetAvailableChargeItemsCallbackError("ارتباط با سرور برقرار نشد");
        }
    }

}
