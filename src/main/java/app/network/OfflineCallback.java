/*
 * Routes an offline payment reply into an OfflineListener. A status below 300 with responseCode
 * "0" reaches onSuccess only when isSuccessful is true. responseCode "-3" calls onStart with no
 * argument, and nothing is kept to pass along. Any other case goes to onError. Body-based errors
 * are tagged ERRORCODE_200 below status 300 and ERRORCODE_500 above it, and a transport failure
 * uses ErrorHelper.fromThrowable.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ir.draritra.paymentmodule.Helper.ErrorHelper;

import app.payment.model.OfflineResponse;

public final class OfflineCallback implements Callback<OfflineResponse> {

    final ApiCallbacks.OfflineListener callback;

    public OfflineCallback(ApiCallbacks.OfflineListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<OfflineResponse> call, Response<OfflineResponse> response) {
        if (response.code() < 300) {
            if (response.body() != null && response.body().responseCode != null) {
                // The null check on the line above must come first, because equals is called on
                // responseCode.
                if (response.body().responseCode.equals("0")) {
                    if (response.body().isSuccessful) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                    }
                } else if (response.body().responseCode.equals("-3")) {
                    // A "-3" answer is not reported as an error here; the listener receives only
                    // the onStart signal.
                    callback.onStart();
                } else {
                    callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                }
            } else {
                callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
            }
        } else {
            callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_500));
        }
    }

    @Override
    public void onFailure(Call<OfflineResponse> call, Throwable throwable) {
        callback.onError(ErrorHelper.fromThrowable(throwable));
    }

}
