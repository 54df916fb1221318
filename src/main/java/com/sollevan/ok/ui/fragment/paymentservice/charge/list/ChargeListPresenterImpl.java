/*
 * Runs the charge-amount screen: it fills the amount list from either a fixed charge provider or
 * the matching top-up provider, and it starts payments. A payment goes through reportPayment,
 * which saves it on the server. The save response writes the order id into
 * AppConstants.SessionData, and then chargeTopUp or chargeCard hands the purchase to SadadPay.
 * Before paying, canUsePaymentCredit runs two requests in sequence, a credit check and then a
 * wallet check. Each result is stored in the model, and the view's snackbar then shows both.
 * Paying with credit goes through useScoreForCharge instead, which ends in the success dialog.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.list;

import android.app.Activity;
import android.widget.Toast;

import app.answer.AppConstants;
import app.repository.UserRepository;
import app.filter.AppSettings;

import io.reactivex.Observable;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.PaymentApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentCreditObject;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentWalletResponse;
import com.sollevan.ok.domain.entities.payment.SavePaymentObject;
import com.sollevan.ok.domain.entities.payment.SavePaymentResponse;
import com.sollevan.ok.domain.entities.payment.UsePaymentCreditObject;
import com.sollevan.ok.domain.entities.payment.UsePaymentCreditResponse;
import com.sollevan.ok.ui.fragment.paymentservice.charge.buy.ChargeModel;
import com.sollevan.ok.utility.SecurityHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ir.draritra.paymentmodule.Exceptions.ChargeAmountException;
import ir.draritra.paymentmodule.Exceptions.ChargeNotAvailableException;
import ir.draritra.paymentmodule.Exceptions.ChargePhoneTargetException;
import ir.draritra.paymentmodule.Exceptions.MerchantIdException;
import ir.draritra.paymentmodule.Exceptions.NullActivityException;
import ir.draritra.paymentmodule.Exceptions.PhoneNumberException;
import ir.draritra.paymentmodule.Exceptions.ProviderIdException;
import ir.draritra.paymentmodule.Exceptions.TerminalIdException;
import ir.draritra.paymentmodule.Model.ChargeItem;
import ir.draritra.paymentmodule.Model.TopupItem;
import ir.draritra.paymentmodule.SadadPay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ChargeListPresenterImpl extends BasePresenter3<ChargeListContracts.ChargeListView, ChargeListContracts.ChargeListModel> implements ChargeListContracts.ChargeListPresenterBase, ChargeListContracts.ChargeListPresenter {

    private final PaymentApi paymentApi;
    /**
     * Read once in the constructor; it supplies the contact id for the credit requests.
     */
    private User user;

    protected ChargeListPresenterImpl(ChargeListContracts.ChargeListView view) {
        super(view);
        user = UserRepository.getInstance().getUserInfo();
        paymentApi = createRetrofit(PaymentApi.class);
    }

    @Override
    public void viewCreated() {
        onRefreshData();
        getModel().setChargeGroupName(mModel.getChargesList().get(mModel.getChargeGroupPosition()).getProviderId());
    }

    @Override
    public void snackThreshold() {
        boolean isChargeFirstVisit = AppSettings.getInstance().isChargeFirstVisit();
        // The first-visit flag is read before it is cleared, so only the first call ever passes
        // true; later calls pass false.
        if (mModel.getMaxUsablePaymentCredit().isCanUse()) {
            getView().ShowSnackThreshold(getModel().getThresholdSnackbar(), isChargeFirstVisit);
            if (isChargeFirstVisit)
                AppSettings.getInstance().setChargeFirstVisit(false);
        }
    }

    @Override
    public void onRefreshData() {
        // Clears the list before any data arrives, so a provider with no amounts leaves the list
        // empty.
        getView().initList(new ArrayList<>());
        // A null charges list falls through to the top-up branch.
        if (!mModel.isTopUpCharge() && mModel.getChargesList() != null) {
            ChargeItem mChargeItem = mModel.getChargesList().get(mModel.getChargeGroupPosition());
            getView().initList(mChargeItem.getChargeAmount());
        } else {
            // Keeps the top-up provider whose id equals characters 1 to 3 of the group id; for
            // example, "X123Y" gives "123". The group id needs at least 4 characters. Amounts that
            // are null are dropped. Without a scheduler this stream runs synchronously, and its
            // errors go to an empty handler.
            Observable.fromIterable(mModel.getTopUpList())
                    .filter(topupItem -> topupItem.getProviderId().equals(mModel.getChargeGroupId().substring(1, 4)))
                    .flatMapIterable(TopupItem::getTopupItems)
                    .filter(topupServiceItem -> topupServiceItem.getAmount() != null)
                    .map(TopupItem.TopupServiceItem::getAmount)
                    .toList()
                    .subscribe(this::initChargeList,
                            ChargeListPresenterImpl::onRequestError);
        }
        // Only in charge mode does the group name become the provider id at the stored
        // position.
        if (!mModel.isTopUpCharge() && mModel.getChargesList() != null)
            getModel().setChargeGroupName(mModel.getChargesList().get(mModel.getChargeGroupPosition()).getProviderId());

    }

    private void initChargeList(List<Long> chargeItemList){
        getView().initList(chargeItemList);
    }

    @Override
    public ChargeListContracts.ChargeListModel getModelInstance() {
        return new ChargeListDataHolder(this);
    }


    @Override
    public void chargeCard(Activity activity, String chargeGroupId, long amount) {
        getView().hideKeyboard(activity);
        ChargeListFragment.dismissSnackBar();
        try {
            // Any of the listed payment-module exceptions is shown as a short toast; it is not
            // thrown on.
            SadadPay.setup_charge(activity, ChargeModel.phoneNumber, chargeGroupId, amount,
                    ChargeModel.phoneNumber, 36733L, "YOUR_TERMINAL_ID", "YOUR_MERCHANT_ID",
                    null);
        } catch (PhoneNumberException | MerchantIdException | TerminalIdException | NullActivityException | ChargeAmountException | ChargePhoneTargetException | ChargeNotAvailableException | ProviderIdException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public String getChargeGroupIdFromIntent() {
        return getModel().getChargeGroupId();
    }

    @Override
    public void setChargeGroupIdFromIntent(String chargeGroupId) {
        getModel().setChargeGroupId(chargeGroupId);
    }

    @Override
    public String getChargeGroupNameFromIntent() {
        return getModel().getChargeGroupName();
    }

    @Override
    public void setChargeGroupNameFromIntent(String chargeGroupName) {
        getModel().setChargeGroupName(chargeGroupName);
    }

    @Override
    public int getChargeGroupPositionFromIntent() {
        return getModel().getChargeGroupPosition();
    }

    @Override
    public void setChargeGroupPositionFromIntent(int chargeGroupPosition) {
        getModel().setChargeGroupPosition(chargeGroupPosition);
    }

    @Override
    public void setIsTopUpChargeFromIntent(boolean isTopUpChargeFromIntent) {
        mModel.setIsTopUpCharge(isTopUpChargeFromIntent);
    }

    @Override
    public void changeRetryViewVisibility(int visibility, String message) {
        getView().changeRetryViewVisibility(visibility, message);
    }

    @Override
    public boolean getIsTopUp() {
        return mModel.isTopUpCharge();
    }

    @Override
    public void chargeTopUp(Activity activity, String chargeGroupId, long amount) {
        getView().hideKeyboard(activity);
        ChargeListFragment.dismissSnackBar();

        try {
            // Uses the order id that startChargeAfterSave stored just before this call. A
            // non-numeric id makes Long.parseLong throw, and that exception is not in the catch
            // list.
            String mobile = ChargeModel.phoneNumber;
            String providerId = chargeGroupId;
            SadadPay.setup_topupcharge(activity, mobile,
                    providerId, amount,
                    3, mobile, Long.parseLong(AppConstants.SessionData.orderId),
                    "YOUR_TERMINAL_ID", "YOUR_MERCHANT_ID",
                    null);
        } catch (PhoneNumberException | MerchantIdException |
                TerminalIdException | NullActivityException |
                ProviderIdException | ChargeAmountException |
                ChargePhoneTargetException | ChargeNotAvailableException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void reportPayment(long chargeAmount, boolean useWalletCharge) {

        String paymentSecondType = null;
        SavePaymentObject object = new SavePaymentObject();
        object.setPaymentPort(AppConstants.PAYMENT_TYPE_CHARGE);
        // The cast to int keeps only the low 32 bits; for example, 5000000000 becomes 705032704.
        object.setAmount((int) chargeAmount);
        object.setPaymentType(AppConstants.PAYMENT_TYPE_CHARGE);
        // The provider id must be numeric text; otherwise Integer.valueOf throws before any
        // request is sent.
        object.setPaymentProvider(Integer.valueOf(mModel.getChargesList().get(mModel.getChargeGroupPosition()).getProviderId()));
        if (mModel.isTopUpCharge()) {
            paymentSecondType = "direct_charge";
        } else {
            paymentSecondType = "sms_charge";
        }

        object.setPaymentSecondType(paymentSecondType);
        object.setContactId(mModel.getUserInfo().getContactId());
        object.setMobile(getPrimaryMobile());
        // The type string goes to setPaymentSecondType, while paymentSecondType below receives the
        // provider id.
        AppConstants.SessionData.setPaymentSecondType = paymentSecondType;
        object.setUseWalletCharge(useWalletCharge);

        /*save data into session*/
        AppConstants.SessionData.amount = (int) chargeAmount;
        AppConstants.SessionData.contactId = mModel.getUserInfo().getContactId();
        AppConstants.SessionData.mobile = getPrimaryMobile();
        AppConstants.SessionData.paymentSecondType = mModel.getChargesList().get(mModel.getChargeGroupPosition()).getProviderId();

        final Gson gson = new GsonBuilder().create();
        JSONObject body = new JSONObject();
        try {
            // If serialization fails, the empty JSONObject from the line above is sent instead.
            body = new JSONObject(gson.toJson(object));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The charge starts only from the save response, so an order id exists before chargeTopUp
        // parses it.
        runTask(new ObservableRequest<>(this, paymentApi.savePayment(getBody(body)))
                .onResponse(this::startChargeAfterSave));
    }

    private static String getPrimaryMobile() {
        return UserRepository.getInstance().getUserInfo().getPrimaryMobile();
    }

    private void startChargeAfterSave(SavePaymentResponse savePaymentResponse) {

        // Stores the order id in the session first, because chargeTopUp reads it from there.
        AppConstants.SessionData.orderId = savePaymentResponse.Data.getOrderId();
        if (getIsTopUp()) {
            // The provider id taken from the charges list at the stored position becomes the group
            // id for the payment call.
            chargeTopUp(getView().getFragment().getActivity(), mModel.getChargesList().get(mModel.getChargeGroupPosition()).getProviderId(), AppConstants.SessionData.amount);
        } else {
            chargeCard(getView().getFragment().getActivity(), mModel.getChargesList().get(mModel.getChargeGroupPosition()).getProviderId(), AppConstants.SessionData.amount);
        }


    }

    private void onCanUseWalletResponse(Long amount, CanUsePaymentWalletResponse canUsePaymentWalletResponse) {
        CanUsePaymentWalletResponse.DataBean canUsePaymentWallet = canUsePaymentWalletResponse.getData();
        // Last step of the credit-then-wallet chain. The snackbar gets the credit result that
        // onCanUseCreditResponse stored earlier.
        getView().dismissLoadingDialog();
        mModel.setCanUseWallet(canUsePaymentWallet);
        getView().ShowSnack(amount, mModel.getCanUseCredit(), mModel.getCanUseWallet());

    }


    @Override
    public void canUsePaymentCredit(List<Long> numbers, Long amountCharge) {
        String pinSalt = "YOUR_CREDIT_SECRET";
        String accountId = "YOUR_ACCOUNT_ID";
        // The salt is encrypted with SecurityHelper before it is put in the request body.
        pinSalt = SecurityHelper.getInstance().encrypt(pinSalt);
        CanUsePaymentCreditObject canUseObject = new CanUsePaymentCreditObject(AppConstants.PAYMENT_TYPE_CHARGE, user.getContactId(), String.valueOf(amountCharge), accountId, pinSalt);
        final Gson gson = new GsonBuilder().create();
        JSONObject body = new JSONObject();
        try {
            body = new JSONObject(gson.toJson(canUseObject));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        runTask(new ObservableRequest<>(this, paymentApi.canUsePaymentCredit(getBody(body)))
                .onStart(ChargeListPresenterImpl::onRequestStart)
                .onResponse(response -> onCanUseCreditResponse(amountCharge, response)));
    }


    private void onCanUseCreditResponse(Long amount, CanUsePaymentCreditResponse canUsePaymentCreditResponse) {
        CanUsePaymentCreditResponse.DataBean canUsePaymentCredit = canUsePaymentCreditResponse.getData();
        // The credit result is stored before the wallet request starts, because
        // onCanUseWalletResponse reads it back from the model.
        mModel.setCanUsePaymentCreditResponse(canUsePaymentCredit);

        // Built by hand with fixed values. A JSONException is only printed, and the request is
        // still sent with whatever fields were put.
        JSONObject body = new JSONObject();

        try {
            body.put("PaymentType", AppConstants.PAYMENT_TYPE_CHARGE);
            body.put("ContactId", user.getContactId());
            body.put("Amount", amount);
            body.put("AccountId", "YOUR_ACCOUNT_ID");
            body.put("SubSystem", 0);
            body.put("Version", 0);
            body.put("DeviceType", 0);
            body.put("ByAdmin", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(this, paymentApi.canUsePaymentWallet(getBody(body)))
                .onStart(ChargeListPresenterImpl::prepareWalletRequest)
                .onResponse(response -> onCanUseWalletResponse(amount, response)));
    }

    private static void onRequestStart() {

    }

    @Override
    public void useScoreForCharge(long amount, CanUsePaymentCreditResponse.DataBean inquiryToken, String pin, String reference,
                                  String title) {
        // Both the inquiry token from the credit check and the user's pin are encrypted before
        // they are sent.
        String mToken = SecurityHelper.getInstance().encrypt(inquiryToken.getInquiryToken());
        String mPin = SecurityHelper.getInstance().encrypt(pin);
        String mOrderId = SecurityHelper.getInstance().encrypt("YOUR_CREDIT_SECRET");

        UsePaymentCreditObject object = new UsePaymentCreditObject(AppConstants.PAYMENT_TYPE_CHARGE, user.getContactId(), String.valueOf(amount),
                "YOUR_ACCOUNT_ID", mPin, mToken, reference, title, null, null);

        final Gson gson = new GsonBuilder().create();
        JSONObject body = new JSONObject();
        try {
            body = new JSONObject(gson.toJson(object));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A successful response opens the success dialog through the view; no order is saved
        // first.
        runTask(new ObservableRequest<>(this, paymentApi.usePaymentCredit(getBody(body)))
                .onResponse(this::onUseCreditResponse));

    }

    private static void onRequestError(Throwable throwable) throws Exception {

    }

    private void onUseCreditResponse(UsePaymentCreditResponse usePaymentCreditResponse) {
        UsePaymentCreditResponse.DataBean usePaymentCredit = usePaymentCreditResponse.getData();
        getView().showSuccessUseCreditDialog(usePaymentCredit);
    }

    @Override
    public void useWalletForCharge(long amount) {
        // Sets the wallet flag on the saved payment; the rest follows the normal save-then-charge
        // flow.
        reportPayment(amount, true);
    }

    private static void prepareWalletRequest() {
    }
}
