/*
 * Drives the card-less payment screen. A scanned code is split and parsed for merchant, amount,
 * terminal and STAN, and the amount is checked against a minimum. On pay, the presenter binds to
 * the payment service, sends it the stored details and, on a success code, posts them to the
 * server for verification. Model state set in onScanResult is what showSamanInApp and
 * verifyToServer later read, so a scan must come before payment. Failures show a dialog, and the
 * screen returns to scanning four seconds later.
 */
package com.sollevan.ok.ui.fragment.cardLessPayment.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import service.IMobilePaymentService;

import app.events.ResultCallback2;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.PaymentApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.payment.VerifyResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import ir.dorrora.mobilepayment.binder.SepPaymentService;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

final class CardLessPaymentPresenterImpl
        extends BasePresenter3<CardLessPaymentContract.CardLessPaymentView, CardLessPaymentContract.CardLessPaymentModel>
        implements CardLessPaymentContract.CardLessPaymentHost, CardLessPaymentContract.CardLessPaymentPresenter {

    CardLessPaymentPresenterImpl(CardLessPaymentContract.CardLessPaymentView view) {
        super(view);
    }

    @Override
    public final CardLessPaymentContract.CardLessPaymentModel getModelInstance() {
        return new CardLessPaymentModelImpl(this);
    }

    @Override
    public final void viewCreated() {
        getModel().getUserInfo();
        // The help flag is kept in settings, so once help has been clicked, the grey background is
        // applied every time the screen is created.
        if (mModel.isClickedOnPayHelp()) {
            mView.setGreyBackgroundHelp();
        }

        getView().setTvToolbarTitle(getView().getStringFromResource(R.string.payment_without_card));

    }

    @Override
    public final void showSamanInApp() {
        try {
            // Component, package and action are all set so that the bind resolves to the service
            // class named here.
            Intent intent = new Intent(mView.getFragment().getContext(), SepPaymentService.class);
            intent.setComponent(new ComponentName("com.sollevan.ok", SepPaymentService.class.getCanonicalName()));
            intent.setPackage("com.sollevan.ok");
            intent.setAction("ir.dorrora.mobilepayment.action.paymentrequest");
            // Only the first result delivered by the payment service is handled
            final Boolean[] reqSucceed = {Boolean.FALSE};
            // User info and context are read once here and captured by the callbacks below, which
            // run only after binding completes.
            User userInfo = mModel.getUserInfo();
            final Context context = mView.getFragment().getContext();
            ServiceConnection serviceConnection = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {

                    IMobilePaymentService proxy = IMobilePaymentService.Stub.asInterface(service);
                    final ServiceConnection self = this;
                    try {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("merchant_id", "<MERCHANT_ID>");
                        // Pipe-separated fields built from the model: amount 5000, terminal T1 and
                        // STAN 42 give "1|5000|T1|42". Values that no scan has set appear as the
                        // text null.
                        mBundle.putString("payment_params", "1|" + mModel.getAmnt() + "|" + mModel.getTermID() + "|" + mModel.getSTAN());
                        mBundle.putString("additional_data", mModel.getAmnt() + "|" + userInfo.getPrimaryMobile());
                        mBundle.putString("user_msisdn", userInfo.getPrimaryMobile());

                        proxy.startPaymentProcess(mBundle, new ResultCallback2.ResultListener() {
                            @Override
                            public void onResult(Bundle data) {
                                if (!reqSucceed[0]) {
                                    String resultCode = data.getString("result_code");
                                    String resultMessage = data.getString("result_message");
                                    String merchantNumber = data.getString("merchant_ref_num");
                                    reqSucceed[0] = Boolean.TRUE;
                                    // Unbinding happens on the first result, before the code is
                                    // checked, so the connection is released on success and
                                    // failure alike.
                                    context.unbindService(self);

                                    // Only the result code "0" counts as success; a missing code
                                    // takes the failure path.
                                    if (resultCode != null && resultCode.equals("0")) {

                                        // Verification uses the terminal and STAN from the model
                                        // and the reference number returned by the service.
                                        verifyToServer(mModel.getTermID(), mModel.getSTAN(), merchantNumber, userInfo.getPrimaryMobile());
                                    } else {
                                        mView.showDialog(resultMessage);
                                        // The reset fires four seconds after the dialog appears
                                        // and is observed on the main thread, because it changes
                                        // views.
                                        Observable.just(Boolean.TRUE)
                                                .delay(4000L, TimeUnit.MILLISECONDS)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(boo -> resetAfterDelay(boo),
                                                        error -> logError(error));
                                    }
                                }
                            }

                            // Hides and clears the scanned details, reopens the scanner and then
                            // closes the failure dialog, returning the screen to its pre-scan
                            // state.
                            private void resetAfterDelay(Boolean boo) throws Exception {
                                mView.showBarcodeView(false);
                                mView.clearView();
                                mView.enableScanner();
                                mView.dismissDialog();

                            }

                            private void logError(Throwable error) throws Exception {
                                error.printStackTrace();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                    Log.d("service connected", name.getClassName());
                }
            };
            // Binding is asynchronous, so the payment request is sent only once onServiceConnected
            // runs. BIND_AUTO_CREATE starts the service if it is not already running.
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        } catch (Exception e) {
        }

    }

    /**
     * Posts the terminal, STAN, service reference number and mobile number as a JSON body to the
     * verify endpoint, passing 60 for each of the three createRetrofit timeout arguments. The
     * outcome is shown through showVerifyResult as a toast.
     */
    public final void verifyToServer(String termId, String stanNumber, String refNo, String mobileNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("term_id", termId);
            jsonObject.put("ref_no", refNo);
            jsonObject.put("STANNumber", stanNumber);
            jsonObject.put("mobile_no", mobileNo);


            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            PaymentApi api = createRetrofit(PaymentApi.class, 60, 60, 60);
            runTask(new ObservableRequest<>(this,
                    api.sepQRVerify(body))
                    .onResponse(verifyResponse ->
                            showVerifyResult(verifyResponse)));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onScanResult(String data) {
        mView.showBarcodeView(true);
        try {
            String[] parts = data.split(",");
            // Fewer than ten comma fields cannot hold fields 2 to 9, so the scan is ignored with
            // no message, though the barcode view has already been shown.
            if (parts.length < 10) {
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();

            // The JSON payload of the scanned code spans comma-separated fields 2 to 9
            for (int i = 2; i <= 9; i++) {
                // Commas removed by split are put back between fields, but not after field 9. For
                // example, data with 12 fields gives fields 2 to 9 joined by seven commas, and
                // fields 0, 1, 10 and 11 are dropped.
                if (i < 9) {
                    stringBuilder.append(parts[i]);
                    stringBuilder.append(",");
                } else {
                    stringBuilder.append(parts[i]);
                }
            }

            // A missing key or malformed JSON throws JSONException, which ends parsing; any values
            // already set on the view keep their values.
            JSONObject jsonObject = new JSONObject(stringBuilder.toString());
            mView.setMerName(jsonObject.getString("MerName"));
            mView.setAmnt(jsonObject.getString("Amnt"));
            mView.setTermID(jsonObject.getString("TermID"));

            // showSamanInApp and verifyToServer read these model copies, not the view.
            mModel.setSTAN(jsonObject.getString("STAN"));
            mModel.setTermID(jsonObject.getString("TermID"));
            mModel.setAmnt(jsonObject.getString("Amnt"));
            try {
                // Amnt is parsed as a whole number. For example, 5000 against a minimum of 10000
                // shows the minimum message and reopens the scanner after four seconds, while
                // 10000 or more enables the button.
                if (Long.valueOf(jsonObject.getString("Amnt"))
                        < mModel.getMinPaymentValue()) {
                    getView().showDialog(mModel.getMinPaymentMessage());
                    new Handler().postDelayed(this::reopenScanner, 4000L);
                } else {
                    mView.enableButton();
                }
            } catch (Exception e) {
            }

        } catch (JSONException e) {

        }
    }

    private void reopenScanner() {
        mView.dismissDialog();
        mView.enableScanner();
    }

    @Override
    public final void onClickBackButton() {
        mView.getFragment().getActivity().onBackPressed();
    }

    @Override
    public final void onHelpClicked() {
        // The flag is stored in settings as well as applied now, so viewCreated also shows the
        // grey background on later visits.
        mModel.setClickedOnPayHelp(true);
        mView.setGreyBackgroundHelp();
    }

    private void showVerifyResult(VerifyResponse verifyResponse) {
        // A response is valid only when its data is present and flagged valid. In that case, the
        // server message is shown if it is non-empty, otherwise a default success string; both
        // paths pass 5000 as the toast duration argument.
        if (verifyResponse.getData() != null && verifyResponse.getData().isIsValid()) {
            String errorMsg = !verifyResponse.getMessage().isEmpty() ? verifyResponse.getMessage() : getView().getStringFromResource(R.string.pyment_successfull);
            getView().toast(errorMsg, 5000);
        } else {
            getView().toast(getView().getStringFromResource(R.string.error_in_validation), 5000);
        }
    }
}
