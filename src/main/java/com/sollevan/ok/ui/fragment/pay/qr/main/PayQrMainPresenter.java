/*
 * Runs the pay-by-QR screen. On start it loads the minimum payment value; it then parses a scanned
 * QR payload into merchant name, amount, terminal id and STAN, and enables payment only when the
 * amount meets the minimum. showSamanInApp binds a payment service in the app's own package and
 * passes it the stored amount, terminal id, STAN and the user's mobile. On the first result it
 * either verifies the payment with the server, or shows the message and resets the scanner after
 * four seconds. The model carries the scanned values from onScanResult to these calls, so a scan
 * must come before a payment.
 */
package com.sollevan.ok.ui.fragment.pay.qr.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import io.reactivex.Observable;
import service.IMobilePaymentService;
import app.events.ResultCallback2;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.filter.AppSettings;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.PaymentApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.payment.MinPaymentValueObject;
import com.sollevan.ok.domain.entities.payment.MinPaymentValueResponse;
import com.sollevan.ok.domain.entities.payment.VerifyResponse;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ir.dorrora.mobilepayment.binder.SepPaymentService;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

final class PayQrMainPresenter extends BasePresenter3<PayQrMainContract.PayQrMainView, PayQrMainContract.PayQrMainModel>
        implements PayQrMainContract.PayQrMainPresenterBase, PayQrMainContract.PayQrMainPresenterContract {

    PayQrMainPresenter(PayQrMainContract.PayQrMainView view) {
        super(view);
    }

    @Override
    public PayQrMainContract.PayQrMainModel getModelInstance() {
        return new PayQrMainModelImpl(this);
    }

    @Override
    public void viewCreated() {
        getModel().getUserInfo();

        // The grey help background is applied only when the help flag kept in AppSettings is set,
        // so it carries over between visits.
        if (mModel.isClickedOnPayHelp()) {
            mView.setGreyBackgroundHelp();
        }
        getView().setTvToolbarTitle(getView().getStringFromResource(R.string.payment_without_card));
        AnalyticsTracker.send("Payment_QRCode_MenuItem_Selected|lqgwe|1");


        // Gson turns a fresh MinPaymentValueObject into the request body; if that fails, the empty
        // JSONObject created here is sent instead.
        JSONObject jMinPaymentValue = new JSONObject();
        try {
            Gson gson = new GsonBuilder().create();
            jMinPaymentValue = new JSONObject(gson.toJson(new MinPaymentValueObject()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        PaymentApi paymentApi = createRetrofit(PaymentApi.class);
        runTask(new ObservableRequest<>(this, paymentApi.getMinPaymentValue(getBody(jMinPaymentValue)))
                .onResponse(this::onMinPaymentValueResponse));

    }

    private void onMinPaymentValueResponse(MinPaymentValueResponse response) {
        // The value and message go to AppSettings, where the model reads them for the amount check
        // in onScanResult. A scan handled before this response uses the previously stored value.
        AppSettings.getInstance().setMinPaymentValue(response.Data.getMinValue());

        AppSettings.getInstance().setMinPaymentMessage(response.Data.getInternalMessage());
    }

    @Override
    public void showSamanInApp() {
        try {
            //payment service saman
            Intent paymentRequest = new Intent(mView.getFragment().getContext(), SepPaymentService.class);
            // The explicit component and package keep the bind inside this app's own package.
            paymentRequest.setComponent(new ComponentName("com.sollevan.ok", SepPaymentService.class.getCanonicalName()));
            paymentRequest.setPackage("com.sollevan.ok");
            paymentRequest.setAction("ir.dorrora.mobilepayment.action.paymentrequest");
            // A one-element array lets the anonymous callback change the flag, because captured
            // locals must be effectively final. The flag makes only the first result for each
            // payment count.
            final Boolean[] isResultReceivedForThisPayment = {false};
            // The user and context are captured once, so the callback uses the ones current when
            // the payment started.
            final User user = mModel.getUserInfo();
            final Context context = mView.getFragment().getContext();

            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, IBinder binder) {
                    IMobilePaymentService paymentService = IMobilePaymentService.Stub.asInterface(binder);
                    final ServiceConnection self = this;
                    try {
                        // With amount 50000, terminal id "T1" and STAN "42", payment_params
                        // becomes "1|50000|T1|42", and additional_data becomes "50000|" followed
                        // by the user's primary mobile.
                        Bundle extras = new Bundle();
                        extras.putString("merchant_id", "MERCHANT_ID");

                        //Base Data
                        extras.putString("payment_params", "1|" + mModel.getAmnt() + "|" + mModel.getTermID() + "|" + mModel.getSTAN());

                        //Additional Data
                        extras.putString("additional_data", mModel.getAmnt() + "|" + user.getPrimaryMobile());//Amount|SMSNumber

                        //user mobile number
                        extras.putString("user_msisdn", user.getPrimaryMobile());

                        // Once the flag is set, any later result for this payment returns at once
                        // without touching the view.
                        paymentService.startPaymentProcess(extras, new ResultCallback2.ResultListener() {
                            @Override
                            public void onResult(Bundle bundle) {
                                if (isResultReceivedForThisPayment[0]) {
                                    return;
                                }
                                String resultCode = bundle.getString("result_code");
                                String resultMessage = bundle.getString("result_message");
                                String refNum = bundle.getString("merchant_ref_num");
                                isResultReceivedForThisPayment[0] = true;
                                context.unbindService(self);
                                // Only a result code of exactly "0" leads to server verification;
                                // a null code or any other code shows the returned message
                                // instead.
                                if (resultCode != null && resultCode.equals("0")) {
                                    verifyToServer(
                                            mModel.getTermID(),
                                            mModel.getSTAN(),
                                            refNum, user.getPrimaryMobile());
                                } else {
                                    mView.showDialog(resultMessage);
                                    // The delay runs off the main thread and the reset is observed
                                    // on the main thread, because resetScanner touches views.
                                    // After 4000 ms the dialog closes and the scanner is ready
                                    // again.
                                    Observable.just(true)
                                            .delay(4000, TimeUnit.MILLISECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(this::resetScanner, throwable -> logError(throwable));
                                    //Make new scanner
                                }
                            }

                            private void resetScanner(Boolean aBoolean) throws Exception {

                                // Hides and clears the payment details before the scanner is
                                // enabled again, leaving the screen as it was before the scan.
                                mView.showBarcodeView(false);
                                mView.clearView();
                                mView.enableScanner();
                                mView.dismissDialog();
                            }

                            private void logError(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName className) {
                    // Only logs; a disconnect neither resets the flag nor changes the view.
                    Log.d("service connected", className.getClassName());
                }
            };

            // BIND_AUTO_CREATE starts the service if it is not running. The connection is
            // unbound once the first result for this payment arrives.
            context.bindService(paymentRequest, connection, Context.BIND_AUTO_CREATE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void verifyToServer(String termId, String STANNumber, String refNo, String mobileNO) {

        // Any exception while building or sending the request is swallowed, so nothing is shown to
        // the user in that case.
        JSONObject root = new JSONObject();
        try {
            root.put("term_id", termId);
            root.put("ref_no", refNo);
            root.put("STANNumber", STANNumber);
            root.put("mobile_no", mobileNO);
            // The body is built by hand from the JSON text with an explicit UTF-8 JSON media type.
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    root.toString());
            PaymentApi captchaApi = createRetrofit(PaymentApi.class, 60, 60, 60);
            runTask(new ObservableRequest<>(this, captchaApi.sepQRVerify(body)).onResponse(this::onVerifyResponse));
        } catch (Exception ex) {
        }

    }

    /**
     * Expects at least 10 comma-separated fields. Fields 2 to 9 are joined again with commas to
     * form one JSON object; for example, "a,b,{..},..." drops the first two fields. Fewer fields
     * are ignored like malformed JSON.
     */
    @Override
    public void onScanResult(String result) {
        // The details view is shown before parsing, so it stays visible even when the payload
        // cannot be read.
        mView.showBarcodeView(true);
        try {
            String[] results = result.split(",");
            JSONObject jsonResult;
            StringBuilder qrInfo = new StringBuilder();
            for (int i = 2; i <= 9; i++) {
                if (i < 9)
                    qrInfo.append(results[i]).append(",");
                else
                    qrInfo.append(results[i]);
            }
            jsonResult = new JSONObject(qrInfo.toString());
            mView.setMerName(jsonResult.getString("MerName"));
            mView.setAmnt(jsonResult.getString("Amnt"));
            mView.setTermID(jsonResult.getString("TermID"));

            // The model keeps the raw strings for showSamanInApp and verifyToServer.
            mModel.setSTAN(jsonResult.getString("STAN"));
            mModel.setTermID(jsonResult.getString("TermID"));
            mModel.setAmnt(jsonResult.getString("Amnt"));
            try {
                // Amnt is read as a whole number. With a minimum of 10000, "5000" shows the
                // minimum payment message and reopens the scanner after four seconds, while
                // "15000" enables the pay button. A non-numeric amount throws, is caught below and
                // leaves the button as it was.
                if (Long.valueOf(jsonResult.getString("Amnt")) < mModel.getMinPaymentValue()) {
                    getView().showDialog(mModel.getMinPaymentMessage());
                    // Handler() posts to the current thread's looper, so the scanner reopens only
                    // after the 4000 ms delay.
                    new Handler().postDelayed(() -> {
                        reopenScanner();
                    }, 4000);
                } else {
                    mView.enableButton();
                }
            } catch (Exception ex) {
            }

        } catch (JSONException | ArrayIndexOutOfBoundsException ex) {
        }
    }

    /**
     * Closes the minimum-amount dialog and lets the user scan again. Unlike the failed-payment
     * reset, this leaves the details view shown.
     */
    private void reopenScanner() {
        mView.dismissDialog();
        mView.enableScanner();
    }

    @Override
    public void onClickBackButton() {
        mView.getFragment().getActivity().onBackPressed();
    }

    @Override
    public void onHelpClicked() {
        mView.hideHelpContainer();
    }

    @Override
    public void onQrClicked() {
        mView.showQrCodeScanner();
    }

    private void onVerifyResponse(VerifyResponse verifyResponse) {
        // A non-empty server message takes precedence over the local success string. A null data
        // part or an invalid result shows the validation error, and both toasts pass 5000 as the
        // duration.
        if (verifyResponse.getData() != null && verifyResponse.getData().isIsValid()) {
            getView().toast((!verifyResponse.getMessage().isEmpty()) ? verifyResponse.getMessage() : getView().getStringFromResource(R.string.pyment_successfull), 5000);
        } else {
            getView().toast(getView().getStringFromResource(R.string.error_in_validation), 5000);
        }
    }
}
