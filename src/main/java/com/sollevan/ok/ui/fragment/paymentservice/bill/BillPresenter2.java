/*
 * Runs the bill-payment flow for one screen by calling the payment service and moving results
 * between the model and the view. On view creation it asks for the maximum usable credit. Setting
 * a payment code through setBillPayment derives the amount and, after a 2.5-second pause, checks
 * credit eligibility, whose reply then triggers a wallet-eligibility check; each reply shows or
 * hides a pay button. The point button leads to a password dialog whose submission spends credit
 * using the inquiry token stored by the credit check. The bill and credit buttons save a payment,
 * keep its order id in shared session data and start the SadadPay bill flow, whose result is
 * reported to the server before the screen goes back.
 */
package com.sollevan.ok.ui.fragment.paymentservice.bill;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.data.retrofit.PaymentApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentCreditObject;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentWalletResponse;
import com.sollevan.ok.domain.entities.payment.GetMaxUsablePaymentCreditObject;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.SavePaymentObject;
import com.sollevan.ok.domain.entities.payment.SavePaymentResponse;
import com.sollevan.ok.domain.entities.payment.UsePaymentCreditObject;
import com.sollevan.ok.domain.entities.payment.UsePaymentCreditResponse;
import com.sollevan.ok.ui.fragment.paymentservice.charge.buy.ChargeModel;
import com.sollevan.ok.utility.SecurityHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.answer.AppConstants;

import io.reactivex.disposables.Disposable;

import ir.draritra.paymentmodule.Exceptions.BillException;
import ir.draritra.paymentmodule.Exceptions.BillIdException;
import ir.draritra.paymentmodule.Exceptions.MerchantIdException;
import ir.draritra.paymentmodule.Exceptions.NullActivityException;
import ir.draritra.paymentmodule.Exceptions.PayIdException;
import ir.draritra.paymentmodule.Exceptions.PhoneNumberException;
import ir.draritra.paymentmodule.Exceptions.TerminalIdException;
import ir.draritra.paymentmodule.SadadPay;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.repository.UserRepository;

/**
 * Inherits mView, mModel, getView, getModel, runTask and getBody from BasePresenter3, and also
 * acts as the fragment's dialog handle.
 */
final class BillPresenter2 extends BasePresenter3<BillContract.BillViewContract, BillContract.BillModel> implements BillContract.BillFragmentContract, BillContract.BillPresenterContract {

    private final PaymentApi paymentApi;
    /**
     * Read once at construction and used for contact ids in requests; savePayment instead reads
     * the user through the model.
     */
    private User userInfo;
    /**
     * Holds the pending delayed credit check, so that a newer payment code can dispose of it
     * before it fires.
     */
    private Disposable disposable;

    BillPresenter2(BillContract.BillViewContract mView) {
        super(mView);
        userInfo = UserRepository.getInstance().getUserInfo();
        // Built once and shared by every request this presenter sends.
        paymentApi = createRetrofit(PaymentApi.class);
    }

    @Override
    public BillContract.BillModel getModelInstance() {
        // The model is a BillModelImpl built around this presenter.
        return new BillModelImpl(this);
    }

    @Override
    public void viewCreated() {
        getView().setTvToolbarTitle(getView().getFragment().getResources().getString(R.string.bill_payment));

        String _byMobileNo = SecurityHelper.getInstance().encrypt("YOUR_PAYMENT_SERVICE_ID");

        // The third slot is null here, whereas requestCanUsePaymentCredit fills it with the pay
        // amount.
        GetMaxUsablePaymentCreditObject getMaxUsablePaymentCreditObject = new GetMaxUsablePaymentCreditObject(AppConstants.PAYMENT_TYPE_BIL,
                userInfo.getContactId(), null, "YOUR_ACCOUNT_ID", _byMobileNo);
        JSONObject body = new JSONObject();
        try {
            Gson gson = new GsonBuilder().create();
            // If serialization fails, the exception is printed and the empty JSONObject is sent
            // instead; the other request builders below follow the same pattern.
            body = new JSONObject(gson.toJson(getMaxUsablePaymentCreditObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The reply goes to onMaxUsablePaymentCredit, which stores it and dismisses the loading
        // dialog.
        runTask(new ObservableRequest<>(this, paymentApi.getMaxUsablePaymentCredit(getBody(body)))
                .onResponse(this::onMaxUsablePaymentCredit)
        );
    }

    @Override
    public void buttonRetryClicked() {
        // Only hides the retry view; no request is sent again.
        getView().changeRetryViewVisibility(View.GONE, "");
    }

    @Override
    public void onScanResult(String result) {
        // A scan shorter than 13 characters just closes the scanner and leaves the fields
        // untouched.
        if (result.length() < 13) {
            mView.closeScannerDialog();
            return;
        }
        // first 13 digits are the bill code, the rest is the payment code
        String BillCode = result.substring(0, 13);
        // For a 20-character scan, the 7 characters from index 13 onward become the payment code.
        String BillPayment = result.substring(13);

        // A payment part of five or fewer characters (for example, from an 18-character scan)
        // shows the custom dialog instead of filling the fields; the scanner is still closed
        // below.
        if (BillPayment.length() <= 5) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(getView().getFragment().getActivity());
            // Inflated without a parent; the dialog's OK view only dismisses it.
            @SuppressLint("InflateParams") View dialogView = getView().getFragment().getActivity().getLayoutInflater().inflate(R.layout.custom_dialog, null);
            builder1.setView(dialogView);
            AlertDialog dialog = builder1.create();
            CustomTextView dialog_ok = dialogView.findViewById(R.id.dialog_ok);
            dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            // Parsing through Long strips leading zeros, e.g. "0001234567890" becomes
            // "1234567890"; a non-digit scan is dropped without filling the fields.
            try {
                String parsedBillCode = String.valueOf(Long.parseLong(BillCode));
                String parsedBillPayment = String.valueOf(Long.parseLong(BillPayment));
                // These values go straight to the model, bypassing this class's setBillCode and
                // setBillPayment, which derive the service type and the amount.
                mModel.setBillCode(parsedBillCode);
                mModel.setBillPayment(parsedBillPayment);

                mView.setBillCode(mModel.getBillCode());
                mView.setBillPayment(mModel.getBillPayment());
            } catch (NumberFormatException ignored) {
            }
        }
        // Runs on both branches, whether the dialog was shown or the fields were set.
        mView.closeScannerDialog();
    }

    @Override
    public void showBillPayment() {
        // Plain gateway payment: wallet charge stays off.
        savePayment(mModel.getPayAmount(), mModel.getBillCode(), mModel.getBillPayment(), false);
    }

    /**
     * Builds the save request from the given codes and amount, shows the loading dialog and sends
     * it; startSadadPayment handles the reply.
     */
    private void savePayment(String amount, String BillCode, String BillPayment, boolean fromCredit) {
        SavePaymentObject bilPaymentObject = new SavePaymentObject();
        bilPaymentObject.setPaymentType(AppConstants.PAYMENT_TYPE_BIL);

        // The provider is taken from the model's bill code rather than the BillCode parameter;
        // every caller passes that same model value. A non-digit service character makes
        // Integer.valueOf throw here.
        bilPaymentObject.setPaymentProvider(Integer.valueOf(getServiceType(mModel.getBillCode())));

        bilPaymentObject.setPaymentPort(AppConstants.PAYMENT_TYPE_CHARGE);
        bilPaymentObject.setReceiptNumber(BillCode);
        bilPaymentObject.setPaymentNumber(BillPayment);
        bilPaymentObject.setUseWalletCharge(fromCredit);
        bilPaymentObject.setContactId(mModel.getUserInfo().getContactId());
        bilPaymentObject.setMobile(mModel.getUserInfo().getPrimaryMobile());
        // Clears the shared session's second payment type before each new save.
        AppConstants.SessionData.setPaymentSecondType = null;

        try {
            // An empty or non-numeric amount leaves the amount unset, and the request is still
            // sent.
            Integer _Amount = Integer.valueOf(amount);
            bilPaymentObject.setAmount(_Amount);
        } catch (Exception ignored) {
        }

        mView.showLoadingDialog();
        requestSavePayment(bilPaymentObject);
    }

    private void requestSavePayment(SavePaymentObject bilPaymentObject) {
        JSONObject body = new JSONObject();
        try {
            Gson gson = new GsonBuilder().create();
            body = new JSONObject(gson.toJson(bilPaymentObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The reply carries the order id that startSadadPayment needs to launch the gateway.
        runTask(new ObservableRequest<>(this, paymentApi.savePayment(getBody(body)))
                .onResponse(this::startSadadPayment)
        );
    }

    // the service type is the second-to-last digit of the bill code
    public String getServiceType(String BillCode) {
        String BillCode1 = BillCode;
        // Takes the second-to-last character, so "1234567890123" gives "2"; a code shorter than
        // two characters throws StringIndexOutOfBoundsException.
        BillCode = BillCode1.substring(BillCode1.length() - 2, BillCode1.length() - 1);
        return BillCode;
    }

    @Override
    public String getBillCode() {
        return mModel.getBillCode();
    }

    @Override
    public void setBillCode(String BillCode) {
        int BillCodeLength = BillCode.length();
        // Codes of five or fewer characters show service type 0. Longer codes look the service
        // digit up for a title and an image.
        if (BillCodeLength > 5) {
            String serviceCode = getServiceType(BillCode);
            String title = AppConstants.UtilityType.getTitle(Integer.valueOf(serviceCode));
            int image = AppConstants.UtilityType.getImage(Integer.valueOf(serviceCode));
            // An unknown title falls back to 0; otherwise the image resource id, not the digit, is
            // passed on as the service type.
            serviceCode = title != null ? String.valueOf(image) : String.valueOf(0);
            mView.setServiceType(Integer.parseInt(serviceCode));
        } else {
            mView.setServiceType(0);
        }

        // The model is updated whatever the length.
        mModel.setBillCode(BillCode);
    }

    @Override
    public String getBillPayment() {
        return mModel.getBillPayment();
    }

    @Override
    public void setBillPayment(String BillPayment) {

        int BillPaymentLength = BillPayment.length();

        if (BillPaymentLength > 4) {
            // the amount is the payment code without its last five digits, in thousands
            String _Amount = BillPayment.substring(0, BillPaymentLength - 5);

            // For example, "1234567890" gives the prefix "12345" and the amount "12345000"; a
            // five-character code gives an empty prefix and the amount "000".
            _Amount = _Amount + "000";

            mModel.setPayAmount(_Amount);
            mView.setPayAmount(_Amount);

            // Disposing of the previous timer means only the last payment code set within 2.5
            // seconds triggers the eligibility check.
            if (disposable != null) disposable.dispose();

            // Observable.delay runs on RxJava's computation scheduler by default, so
            // requestCanUsePaymentCredit is called off the main thread.
            Disposable subscribe = Observable.just(true)
                    .delay(2500, TimeUnit.MILLISECONDS)
                    .subscribe(this::requestCanUsePaymentCredit);

            disposable = subscribe;
        } else {
            // Four or fewer characters clear the shown amount but leave the model's amount
            // unchanged.
            mView.setPayAmount("");
        }

        mModel.setBillPayment(BillPayment);
    }

    @Override
    public void onOpenScannerDialog() {
        mView.openScannerDialog();
    }

    @Override
    public void ClearBillInfo() {
        mView.ClearBillInfo();
    }

    private void onMaxUsablePaymentCredit(MaxUsablePaymentCreditResponse result) {
        // Stores the threshold data, shows the snack only when the credit is usable, and dismisses
        // the loading dialog in either case.
        getModel().setMaxUsablePaymentCredit(result.getData());

        if (result.getData().isCanUse()) {
            getView().showSnackThreshold(result.getData());

        }

        getView().dismissLoadingDialog();


    }

    @Override
    public void onBillPointClicked() {
        // The dialog's submission comes back through onSubmitPasswordClicked.
        mView.showPasswordDialog();
    }

    @Override
    public void onSubmitPasswordClicked(String password) {
        // Relies on the response that onCanUsePaymentCredit stored in the model for the inquiry
        // token.
        CanUsePaymentCreditResponse.DataBean canUsePayment = mModel.getCanUsePayment().getData();
        String token = SecurityHelper.getInstance().encrypt(canUsePayment.getInquiryToken());
        String _Password = SecurityHelper.getInstance().encrypt(password);
        SecurityHelper.getInstance().encrypt("YOUR_PAYMENT_SERVICE_ID");

        // The phone number comes from ChargeModel's static field; the amount and both codes come
        // from the model.
        UsePaymentCreditObject usePaymentCreditObject = new UsePaymentCreditObject(AppConstants.PAYMENT_TYPE_CHARGE
                , userInfo.getContactId(), mModel.getPayAmount(), "YOUR_ACCOUNT_ID"
                , _Password, token, AppConstants.PAYMENT_TYPE_BIL
                , ChargeModel.phoneNumber, mModel.getBillCode()
                , mModel.getBillPayment());
        JSONObject body = new JSONObject();
        try {
            Gson gson = new GsonBuilder().create();
            body = new JSONObject(gson.toJson(usePaymentCreditObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The reply goes to onUsePaymentCredit, which shows the success dialog.
        runTask(new ObservableRequest<>(this, paymentApi.usePaymentCredit(getBody(body)))
                .onResponse(this::onUsePaymentCredit)
        );
    }

    private void onUsePaymentCredit(UsePaymentCreditResponse result) {
        getView().showSuccessUseCreditDialog(result.getData());
    }

    @Override
    public void onBillCreditClicked() {
        // Same as showBillPayment, but with wallet charge turned on in the saved payment.
        savePayment(mModel.getPayAmount(), mModel.getBillCode(), mModel.getBillPayment(), true);
    }

    @Override
    public void invisiblePay() {
        mView.invisiblePayButtons();
    }

    @Override
    public void onBillResult(int resultCode, Intent data) {

        JSONObject body = new JSONObject();
        try {
            // The order id is the one startSadadPayment put in session data before launching the
            // gateway.
            body.put("OrderId", AppConstants.SessionData.orderId);
            body.put("Amount", mModel.getPayAmount());
            body.put("PaymentType", AppConstants.PAYMENT_TYPE_BIL);
            body.put("ContactId", userInfo.getContactId());

            // With result data, each gateway extra is copied; a missing extra is null, and
            // JSONObject.put then removes that key.
            if (data != null) {
                body.put("responseCode", data.getStringExtra("resCode"));
                body.put("token", data.getStringExtra("PaymentToken"));
                body.put("referenceNo", data.getStringExtra("referenceNo"));
                body.put("traceNo", data.getStringExtra("traceNo"));
                body.put("bankName", data.getStringExtra("bankName"));
                body.put("transationTypeName", data.getStringExtra("transactionType"));
                body.put("storeName", data.getStringExtra("storeName"));
                body.put("terminalId", data.getStringExtra("terminalId"));
                body.put("merchantNo", data.getStringExtra("merchantNo"));
                body.put("date", data.getStringExtra("date"));
                body.put("billId", data.getStringExtra("billId"));
                body.put("payId", data.getStringExtra("payId"));
                body.put("chargeSerial", data.getStringExtra("chargeSerial"));
                body.put("chargePin", data.getStringExtra("chargePin"));
            } else {
                // Without data, the report sends -6 as the response code and replaces Amount with
                // the session amount, along with the session token.
                body.put("responseCode", -6);
                body.put("Amount", String.valueOf(AppConstants.SessionData.amount));
                body.put("token", AppConstants.SessionData.token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Once the server answers, onBillReportResponse leaves the screen.
        runTask(new ObservableRequest<>(this, paymentApi.paymentReport(getBody(body)))
                .onResponse(this::onBillReportResponse)
        );
    }

    private void startSadadPayment(SavePaymentResponse result) {
        getView().dismissLoadingDialog();
        // Kept in shared session data so that onBillResult can report it when the gateway returns.
        AppConstants.SessionData.orderId = result.Data.getOrderId();
        try {
            // Hands the activity, mobile, bill id, pay id, terminal and merchant settings to the
            // gateway; any of the listed validation exceptions is shown as a short toast instead.
            SadadPay.setup_bill(getView().getFragment().getActivity()
                    , UserRepository.getInstance().getUserInfo().getPrimaryMobile(), mModel.getBillCode()
                    , mModel.getBillPayment(), 36733L, "YOUR_TERMINAL_ID", "YOUR_MERCHANT_ID"
                    , null);
        } catch (PhoneNumberException | MerchantIdException | TerminalIdException | NullActivityException
                | BillIdException | PayIdException | BillException e) {
            Toast.makeText(getView().getFragment().getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void onCanUsePaymentCredit(CanUsePaymentCreditResponse result) {

        // Shows or hides the point button from the credit reply, then stores the reply for
        // onSubmitPasswordClicked.
        if (result.getData().isCanUse()) {
            getView().visiblePointPay(result.getData().getMessage());
        } else {
            getView().invisiblePointPay();
        }

        mModel.setCanUsePayment(result);

        JSONObject body = new JSONObject();
        try {
            body.put("PaymentType", AppConstants.PAYMENT_TYPE_BIL);
            body.put("ContactId", userInfo.getContactId());
            body.put("Amount", mModel.getPayAmount());
            body.put("AccountId", "YOUR_ACCOUNT_ID");
            body.put("ByAdmin", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loading dialog is dismissed before the wallet request, and onCanUsePaymentWallet
        // dismisses it again when the reply arrives.
        getView().dismissLoadingDialog();

        runTask(new ObservableRequest<>(this, paymentApi.canUsePaymentWallet(getBody(body)))
                .onResponse(this::onCanUsePaymentWallet)
        );
    }

    private void onCanUsePaymentWallet(CanUsePaymentWalletResponse result) {
        // Shows or hides the credit-pay button and stores the wallet answer in the model.
        CanUsePaymentWalletResponse.DataBean response = result.getData();
        mView.dismissLoadingDialog();

        if (response.isCanUse()) {
            getView().visibleCreditPay(response.getMessage());
        } else {
            getView().invisibleCreditPay();
        }

        mModel.setCanUseWallet(response);

    }

    private void onBillReportResponse(BaseServerResponse response) {
        // Only leaves the screen; the report's contents are not inspected.
        mView.onBackPressed();
    }

    /**
     * Called by the delayed timer with its value true, which is ignored; the amount sent is
     * whatever the model holds when the delay ends.
     */
    private void requestCanUsePaymentCredit(Boolean aBoolean) throws Exception {

        String _byMobileNo = SecurityHelper.getInstance().encrypt("YOUR_PAYMENT_SERVICE_ID");

        CanUsePaymentCreditObject canUsePaymentCreditObject = new CanUsePaymentCreditObject(AppConstants.PAYMENT_TYPE_CHARGE,
                userInfo.getContactId(), mModel.getPayAmount(), "YOUR_ACCOUNT_ID", _byMobileNo);
        JSONObject body2 = new JSONObject();
        try {
            Gson gson = new GsonBuilder().create();
            body2 = new JSONObject(gson.toJson(canUsePaymentCreditObject));
        } catch (Exception e) {
            e.printStackTrace();
        }


        runTask(new ObservableRequest<>(this, paymentApi.canUsePaymentCredit(getBody(body2)))
                .onResponse(this::onCanUsePaymentCredit)
        );
    }
}
