/*
 * Static helpers that each enqueue one request and turn its reply into calls on the listener
 * passed in. Each builds an OtpViewModel service through ApiClientFactory. The configuration,
 * registration, merchant-verify and topup-catalog calls use getIvaService. The topup, card-list,
 * add-card and organization-payment calls first serialize the request with toJson and hand that
 * string to createSignedIvaService. Every method returns right after enqueue, so results reach the
 * caller only through the listener. Success mostly means a status below 300 plus a zero error
 * code. NoConnectivityException and SocketTimeoutException often go to a different listener method
 * than other throwables.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.GsonBuilder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.activation.ActivationRequest;
import app.activation.TerminalConfig;
import app.card.CardHolderRequest;
import app.card.CardInfoRequest;
import app.card2.CardResponse;
import app.card2.CardTokensResponse;
import app.merchant.MerchantVerifyResponse;
import app.merchant.ServiceCheckResponse;
import app.request.ClientInfo;
import app.request2.PaymentRequest;
import app.response.VerifyResult;
import app.topup.CategoryRequest;
import app.topup.TopupRequest;
import app.topup2.TopupOperatorsResponse;
import ir.draritra.paymentmodule.Exceptions.NoConnectivityException;
import ir.draritra.paymentmodule.Helper.ErrorHelper;
import ir.draritra.paymentmodule.Helper.ValueHolder;
import ir.draritra.paymentmodule.Model.SdkConfig;

import java.net.SocketTimeoutException;

public final class PaymentRequests {

    /**
     * Fetches the SdkConfig. onSecond receives it only when the status is below 300 and errorCode
     * is 0, and any other reply calls onError with a fixed text. A lost connection or a timeout
     * calls onCancel2, so onError covers only bad replies and other throwables.
     */
    public static void fetchSdkConfig(Context context,
                                      ClientInfo clientInfo,
                                      final ApiCallbacks.ModelCallback callback) {
        ApiClientFactory.getIvaService(context).create(OtpViewModel.class)
                .sdkConfig(clientInfo)
                .enqueue(new Callback<SdkConfig>() {
                    @Override
                    public void onResponse(Call<SdkConfig> call, Response<SdkConfig> response) {
                        if (response.code() < 300) {
                            if (response.body() != null && response.body().errorCode == 0) {
                                callback.onSecond(response.body());
                                // The return keeps a successful reply from also reaching the
                                // onError below.
                                return;
                            }
                        }
                        callback.onError("بروز خطا در دریافت تنظیمات");
                    }

                    @Override
                    public void onFailure(Call<SdkConfig> call, Throwable throwable) {
                        if (throwable instanceof NoConnectivityException || throwable instanceof SocketTimeoutException) {
                            callback.onCancel2();
                        } else {
                            callback.onError("بروز خطا در دریافت تنظیمات");
                        }
                    }
                });
    }

    /**
     * Sends the activation request to a target chosen at call time. When ValueHolder.value is null
     * or empty, the request goes to getIvaBaseUrl() with "BaleRegisteration" appended. Otherwise
     * ValueHolder.value is passed in its place. The choice is re-evaluated on each call, so a
     * later change to ValueHolder.value affects only later registrations.
     */
    public static void registerBale2(Context context, final ActivationRequest request, final ApiCallbacks.IntCallback callback) {
        OtpViewModel apiService = ApiClientFactory.getIvaService(context).create(OtpViewModel.class);
        (TextUtils.isEmpty(ValueHolder.value)
                ? apiService.registerBale(ApiClientFactory.getIvaBaseUrl() + "BaleRegisteration", request)
                : apiService.registerBale(ValueHolder.value, request)).enqueue(new Callback<ServiceCheckResponse>() {
            @Override
            public void onResponse(Call<ServiceCheckResponse> call, Response<ServiceCheckResponse> response) {
                if (response.code() < 300 && response.body() != null) {
                    // Example: serviceResult 2 calls onProgress(2) with just the number, while
                    // serviceResult 0 or 3 passes the whole body to onSecond.
                    if (response.body().serviceResult == 1 || response.body().serviceResult == 2) {
                        callback.onProgress(response.body().serviceResult);
                    } else {
                        callback.onSecond(response.body());
                    }
                } else {
                    // A status of 300 or more, or no body, is reported as code -1, the code used for
                    // non-network failures.
                    callback.onProgress(-1);
                }
            }

            @Override
            public void onFailure(Call<ServiceCheckResponse> call, Throwable throwable) {
                // A connection or timeout failure calls onStart, which keeps it apart from the -1
                // that every other throwable reports.
                if (throwable instanceof NoConnectivityException || throwable instanceof SocketTimeoutException) {
                    callback.onStart();
                } else {
                    callback.onProgress(-1);
                }
            }
        });
    }

    /**
     * Verifies a merchant terminal with the same mapping as MerchantVerifyCallback. Success
     * requires status below 300 and errorCode 0. Bad replies cancel, connection or timeout
     * failures call onRetry, and any other throwable calls onCancel.
     */
    public static void verifyMerchant2(Context context, final TerminalConfig request, final ApiCallbacks.MerchantVerifyCallback callback) {
        ApiClientFactory.getIvaService(context).create(OtpViewModel.class)
                .verifyMerchant(request)
                .enqueue(new Callback<MerchantVerifyResponse>() {
                    @Override
                    public void onResponse(Call<MerchantVerifyResponse> call, Response<MerchantVerifyResponse> response) {
                        if (response.code() < 300) {
                            if (response.body() != null && response.body().errorCode == 0) {
                                callback.onSuccess(response.body());
                                return;
                            }
                        }
                        callback.onCancel();
                    }

                    @Override
                    public void onFailure(Call<MerchantVerifyResponse> call, Throwable throwable) {
                        if (throwable instanceof NoConnectivityException || throwable instanceof SocketTimeoutException) {
                            callback.onRetry();
                        } else {
                            callback.onCancel();
                        }
                    }
                });
    }

    /**
     * Loads the topup operators for a category. With a status below 300, a body and errorCode 0,
     * the whole body goes to onSuccess. All error paths use onError5.
     */
    public static void getAvailableChargeItemsTopup(Context context,
                                                    CategoryRequest request,
                                                    final ApiCallbacks.TopupOperatorsCallback callback) {
        ApiClientFactory.getIvaService(context).create(OtpViewModel.class)
                .getTopupServices(request)
                .enqueue(new Callback<TopupOperatorsResponse>() {
                    @Override
                    public void onResponse(Call<TopupOperatorsResponse> call, Response<TopupOperatorsResponse> response) {
                        if (response.code() < 300 && response.body() != null) {
                            if (response.body().errorCode == 0) {
                                callback.onSuccess(response.body());
                            } else {
                                // Uses messages[0] when present and non-empty; otherwise falls back
                                // to the generic message.
                                callback.onError5(response.body().messages != null && response.body().messages.length > 0 && !TextUtils.isEmpty(response.body().messages[0]) ? response.body().messages[0] : "عملیات ناموفق بود");
                            }
                        } else {
                            callback.onError5("عملیات ناموفق بود");
                        }
                    }

                    @Override
                    public void onFailure(Call<TopupOperatorsResponse> call, Throwable throwable) {
                        // Both branches send the same connection text, so the listener cannot tell
                        // a timeout from any other throwable.
                        if (throwable instanceof NoConnectivityException || throwable instanceof SocketTimeoutException) {
                            callback.onError5("ارتباط با سرور برقرار نشد");
                        } else {
                            callback.onError5("ارتباط با سرور برقرار نشد");
                        }
                    }
                });
    }

    /**
     * Requests a topup through the signed service. onSuccess2 needs a status below 300 and
     * responseCode "0". Every other reply goes to onError4, tagged ERRORCODE_200 or ERRORCODE_500
     * by status, and a transport failure is converted by ErrorHelper.fromThrowable.
     */
    public static void requestTopupBackend(Context context,
                                           TopupRequest request,
                                           final ApiCallbacks.VerifyProgressCallback callback) {
        ApiClientFactory.createSignedIvaService(context, toJson(request))
                .create(OtpViewModel.class)
                .TopupRequest_Backend(request)
                .enqueue(new Callback<VerifyResult>() {
                    @Override
                    public void onResponse(Call<VerifyResult> call, Response<VerifyResult> response) {
                        if (response.code() < 300) {
                            if (response.body() != null && response.body().responseCode != null) {
                                if (response.body().responseCode.equals("0")) {
                                    callback.onSuccess2(response.body());
                                } else {
                                    callback.onError4(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                                }
                            } else {
                                callback.onError4(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                            }
                        } else {
                            callback.onError4(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_500));
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyResult> call, Throwable throwable) {
                        callback.onError4(ErrorHelper.fromThrowable(throwable));
                    }
                });
    }

    /**
     * Loads the saved card tokens through the signed service. Success requires a status below 300,
     * errorCode 0 and succeeded true. Any reply failing one of these calls onRetry2.
     */
    public static void getCardList2(Context context,
                                    CardHolderRequest request,
                                    final ApiCallbacks.ThreeStateCallback callback) {
        // Captured before enqueue so that the failure log measures the time from sending the
        // request to the failure.
        final long startTime = System.currentTimeMillis();
        ApiClientFactory.createSignedIvaService(context, toJson(request))
                .create(OtpViewModel.class)
                .getCardList(request)
                .enqueue(new Callback<CardTokensResponse>() {
                    @Override
                    public void onResponse(Call<CardTokensResponse> call, Response<CardTokensResponse> response) {
                        if (response.code() < 300) {
                            // Example: errorCode 0 with succeeded false still calls onRetry2,
                            // because all three conditions must hold.
                            if (response.body() != null && response.body().errorCode == 0 && response.body().succeeded) {
                                callback.onSuccess(response.body());
                                return;
                            }
                        }
                        callback.onRetry2();
                    }

                    @Override
                    public void onFailure(Call<CardTokensResponse> call, Throwable throwable) {
                        final long transaction = System.currentTimeMillis() - startTime;
                        // Example: a failure after 2350 ms logs "2.35" under the tag CARDLIST
                        // DURATION. Replies that arrive are not timed.
                        Log.d("CARDLIST DURATION", (((double) transaction) * 1.0 / 1000) + "");
                        // A lost connection or a timeout calls onCancel3, while any other
                        // throwable is treated like a bad reply and calls onRetry2.
                        if (throwable instanceof NoConnectivityException || throwable instanceof SocketTimeoutException) {
                            callback.onCancel3();
                        } else {
                            callback.onRetry2();
                        }
                    }
                });
    }

    /**
     * Adds a card through the signed service. Only two outcomes reach the listener: onConfirm for
     * a status below 300 with errorCode 0, and onCancel4 for a connection or timeout failure. Any
     * other reply or throwable ends without a callback.
     */
    public static void addCard2(Context context,
                                CardInfoRequest request,
                                final ApiCallbacks.ConfirmCallback callback) {
        ApiClientFactory.createSignedIvaService(context, toJson(request))
                .create(OtpViewModel.class)
                .addCard(request)
                .enqueue(new Callback<CardResponse>() {
                    @Override
                    public void onResponse(Call<CardResponse> call, Response<CardResponse> response) {
                        if (response.code() < 300) {
                            if (response.body() != null && response.body().errorCode == 0) {
                                callback.onConfirm();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CardResponse> call, Throwable throwable) {
                        if (throwable instanceof NoConnectivityException || throwable instanceof SocketTimeoutException) {
                            callback.onCancel4();
                        }
                    }
                });
    }

    /**
     * Sends an organization payment through the signed service. onSuccess needs a status below 300
     * and responseCode "0". Every other reply calls onError, tagged ERRORCODE_200 below status 300
     * and ERRORCODE_500 above it. A transport failure is converted by ErrorHelper.fromThrowable.
     */
    public static void organizationPayment2(Context context,
                                            PaymentRequest request,
                                            final ApiCallbacks.VerifyCallback callback) {
        ApiClientFactory.createSignedIvaService(context, toJson(request))
                .create(OtpViewModel.class)
                .organizationPayment(request)
                .enqueue(new Callback<VerifyResult>() {
                    @Override
                    public void onResponse(Call<VerifyResult> call, Response<VerifyResult> response) {
                        if (response.code() < 300) {
                            if (response.body() != null && response.body().responseCode != null) {
                                if (response.body().responseCode.equals("0")) {
                                    callback.onSuccess(response.body());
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
                    public void onFailure(Call<VerifyResult> call, Throwable throwable) {
                        callback.onError(ErrorHelper.fromThrowable(throwable));
                    }
                });
    }

    /**
     * Serializes with a freshly configured GsonBuilder, with HTML escaping turned off before it builds
     * the writer; the result is the JSON that is also used for signing.
     */
    public static String toJson(Object object) {
        GsonBuilder mapper = new GsonBuilder();
        mapper.disableHtmlEscaping();
        return mapper.create().toJson(object);
    }

}
