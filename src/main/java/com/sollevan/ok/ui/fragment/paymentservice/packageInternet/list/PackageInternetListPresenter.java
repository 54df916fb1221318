/*
 * Builds the internet-package list from shared charge data, fills the duration spinner and runs
 * the payment flow. Each network step goes through runTask with an ObservableRequest and continues
 * in a private handler. canUsePaymentCredit leads to a wallet check and then ShowSnack.
 * reportPayment saves the payment, stores the returned order id in SessionData and opens the
 * payment module through chargeTopup. useScoreForCharge redeems credit and shows a success dialog.
 * The model keeps state between these steps, and SessionData carries the amount and order id into
 * chargeTopup.
 */
package com.sollevan.ok.ui.fragment.paymentservice.packageInternet.list;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import app.answer.AppConstants;
import app.answer.AppConstants.SessionData;
import app.repository.UserRepository;
import app.filter.AppSettings;

import io.reactivex.Observable;

import com.sollevan.ok.R;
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
import com.sollevan.ok.ui.fragment.paymentservice.packageInternet.buy.PackageInternetBuyModel;
import com.sollevan.ok.utility.SecurityHelper;
import com.google.gson.GsonBuilder;

import ir.draritra.paymentmodule.Exceptions.InternetNotAvailableException;
import ir.draritra.paymentmodule.Exceptions.InternetPhoneTargetException;
import ir.draritra.paymentmodule.Exceptions.MerchantIdException;
import ir.draritra.paymentmodule.Exceptions.NullActivityException;
import ir.draritra.paymentmodule.Exceptions.PhoneNumberException;
import ir.draritra.paymentmodule.Exceptions.ProviderIdException;
import ir.draritra.paymentmodule.Exceptions.TerminalIdException;
import ir.draritra.paymentmodule.Model.TopupItem;
import ir.draritra.paymentmodule.SadadPay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class PackageInternetListPresenter extends BasePresenter3<PackageInternetListContract.ViewContract, PackageInternetListContract.ModelContract> implements PackageInternetListContract.PaymentCallback, PackageInternetListContract.PresenterContract {
    private final PaymentApi paymentApi;
    private User user;

    PackageInternetListPresenter(PackageInternetListContract.ViewContract mView) {
        super(mView);
        // The user is read once here. Later calls to getPrimaryMobile read the repository again.
        user = UserRepository.getInstance().getUserInfo();
        paymentApi = createRetrofit(PaymentApi.class);
    }

    @Override
    public final PackageInternetListModel getModelInstance() {
        // Builds the model with this presenter as its PaymentCallback.
        return new PackageInternetListModel(this);
    }

    @Override
    public final void viewCreated() {
        onRefreshData();
        // Replaces any name set through setChargeGroupNameFromIntent with the selected group's
        // provider id.
        getModel().setChargeGroupName(mModel.getChargesList().get(mModel.getChargeGroupPosition()).getProviderId());

    }

    @Override
    public final void onFragmentVisible() {
        final TopupItem packetItem = mModel.getChargesList().get(mModel.getChargeGroupPosition());
        // If the group has no items, the spinner and packet item are left as they were.
        if (packetItem != null && packetItem.items != null && packetItem.items.size() != 0) {
            mModel.setPacketItem(packetItem);
            List<String> origins = new ArrayList<>();
            origins.add(getView().getStringFromResource(R.string.all));
            // one spinner entry per distinct duration that has a title
            origins.addAll(Observable.fromIterable(mModel.getPacketItem().items)
                    .distinct(TopupItem.TopupServiceItem::getDurationCode)
                    .filter(topupServiceItem -> {
                        return topupServiceItem.getDurationTitle() != null;

                    })
                    .map(TopupItem.TopupServiceItem::getDurationTitle)
                    .toList()
                        .blockingGet());

            // Stored so that onSelectPacket can map a spinner position back to its title.
            mModel.setPacketDuration(origins);

            mView.addToSpinner(origins);

        }
    }

    @Override
    public final void onRefreshData() {
        // Clears the list first, so the list stays empty if the top-up stream fails.
        getView().initList(new ArrayList<>());
        if (!mModel.isTopUpCharge()) {
            TopupItem packetItem = mModel.getChargesList().get(mModel.getChargeGroupPosition());
            getView().initList(packetItem.getTopupItems());
        } else {
            // Keeps top-up groups whose provider id equals characters 1 to 3 of the group id; for
            // example, id "x123y" matches provider "123". Items with a null amount are then
            // dropped. A null provider id or a short group id throws inside the stream and reaches
            // the empty error handler, so the cleared list remains.
            Observable.fromIterable(mModel.getTopUpList())
                    .filter(topupItem -> topupItem.getProviderId()
                            .equals(mModel.getChargeGroupId().substring(1, 4)))
                    .flatMapIterable(TopupItem::getTopupItems)
                    .filter(topupServiceItem -> topupServiceItem.getAmount() != null)
                    .toList()
                    .subscribe(topupServiceItems -> {
                                getView().initList(topupServiceItems);
                            }
                            , throwable -> {
                            });

        }
        getModel().setChargeGroupName(mModel.getChargesList().get(mModel.getChargeGroupPosition()).getProviderId());

    }

    @Override
    public final String getChargeGroupIdFromIntent() {
        return getModel().getChargeGroupId();
    }

    @Override
    public final void setChargeGroupIdFromIntent(String chargeGroupId) {
        getModel().setChargeGroupId(chargeGroupId);
    }

    @Override
    public final String getChargeGroupNameFromIntent() {
        return getModel().getChargeGroupName();
    }

    @Override
    public final void setChargeGroupNameFromIntent(String chargeGroupName) {
        getModel().setChargeGroupName(chargeGroupName);
    }

    @Override
    public final int getChargeGroupPositionFromIntent() {
        return getModel().getChargeGroupPosition();
    }

    @Override
    public final void setChargeGroupPositionFromIntent(int position) {
        getModel().setChargeGroupPosition(position);
    }

    @Override
    public final void setIsTopUpChargeFromIntent(boolean isTopUpCharge) {
        mModel.setIsTopUpCharge(isTopUpCharge);
    }

    @Override
    public final void changeRetryViewVisibility(int visibility, String view) {
        getView().changeRetryViewVisibility(visibility, view);

    }

    @Override
    public final boolean getIsTopUp() {
        return mModel.isTopUpCharge();
    }

    @Override
    public final void chargeCard(Activity context, String adaptContactId, long amount) {


    }

    @Override
    public final void chargeTopup(Activity context, String amount, long adaptContactId, TopupItem.TopupServiceItem item) {
        // Closes the keyboard and any open snackbar before the payment module's screen opens.
        getView().hideKeyboard(context);
        dismissSnackbar();
        try {

            // Both phone arguments come from PackageInternetBuyModel.phoneNumber, and the string
            // argument gets a leading "0", so "12" becomes "012". A null or non-numeric
            // SessionData.orderId makes parseLong throw NumberFormatException, which this catch
            // does not handle.
            SadadPay.setup_internet(context,
                    PackageInternetBuyModel.phoneNumber,
                    "0".concat(String.valueOf(amount)),
                    item.serviceCode,
                    PackageInternetBuyModel.phoneNumber,
                    Long.parseLong(SessionData.orderId),
                    "YOUR_TERMINAL_ID",
                    "YOUR_MERCHANT_ID",
                    null
            );
        } catch (InternetNotAvailableException | NullActivityException | PhoneNumberException | TerminalIdException | MerchantIdException | ProviderIdException | InternetPhoneTargetException e) {
            // Module errors are shown as a toast and logged without being rethrown.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            Log.d("@@@@ SADAD ", e.getMessage());
        }

    }

    @Override
    public final void reportPayment(TopupItem.TopupServiceItem itemsBean, boolean isUseWallet) {
        // getAmount is unboxed, so an item with a null amount throws NullPointerException here.
        long paymentAmount = itemsBean.getAmount();
        SavePaymentObject savePaymentObject = new SavePaymentObject();
        savePaymentObject.setPaymentPort(AppConstants.PAYMENT_TYPE_PACKET);
        // The int cast wraps large amounts; 3,000,000,000 becomes -1,294,967,296.
        savePaymentObject.setAmount(((int) paymentAmount));
        savePaymentObject.setPaymentType(AppConstants.PAYMENT_TYPE_PACKET);
        // The selected group's provider id must be a numeric string, or Integer.valueOf throws
        // NumberFormatException.
        savePaymentObject.setPaymentProvider(Integer.valueOf(mModel.getChargesList().get(mModel.getChargeGroupPosition()).getProviderId()));
        // Top-up mode reports "direct_charge" and package mode reports "sms_charge".
        String paymentSecondType = mModel.isTopUpCharge() ? "direct_charge" : "sms_charge";
        savePaymentObject.setPaymentSecondType(paymentSecondType);
        savePaymentObject.setContactId(mModel.getUserInfo().getContactId());
        savePaymentObject.setMobile(getPrimaryMobile());
        SessionData.setPaymentSecondType = paymentSecondType;
        savePaymentObject.setUseWalletCharge(isUseWallet);

        // SessionData is filled before the request, and onSuccessSavePayment later reads
        // SessionData.amount from it.
        SessionData.amount = ((int) paymentAmount);
        SessionData.contactId = mModel.getUserInfo().getContactId();
        SessionData.mobile = getPrimaryMobile();
        SessionData.paymentSecondType=mModel.getChargesList().get(mModel.getChargeGroupPosition()).getProviderId();

        JSONObject params = new JSONObject();
        try {
            // Gson output is parsed back into a JSONObject for getBody. If that fails, an empty
            // object is sent.
            params = new JSONObject(new GsonBuilder().create().toJson(savePaymentObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(this, paymentApi.savePayment(getBody(params)))
                .onResponse(savePaymentResponse -> {
                    handleSavePaymentResponse(itemsBean, savePaymentResponse);
                }));

    }

    private void handleSavePaymentResponse(TopupItem.TopupServiceItem itemsBean, SavePaymentResponse savePaymentResponse) {
        onSuccessSavePayment(savePaymentResponse, itemsBean);
    }

    @Override
    public final void errorInWebservice(String text) {
        getView().dismissLoadingDialog();
        getView().toast(text);
    }

    @Override
    public final void onSuccessSavePayment(SavePaymentResponse savePaymentResponse, TopupItem.TopupServiceItem itemsBean) {
        getView().dismissLoadingDialog();
        // If the response is null, orderId keeps its earlier value and chargeTopup still runs. A
        // response with null Data throws NullPointerException.
        if (savePaymentResponse != null)
            SessionData.orderId =(savePaymentResponse.Data.getOrderId())   ;
        // Passes the provider id as the string argument and the int SessionData.amount, widened to
        // long, as the numeric one.
        chargeTopup(getView().getFragment().getActivity(),
                mModel.getChargesList().get(mModel.getChargeGroupPosition()).getProviderId(),
                SessionData.amount,
                itemsBean
        );

    }

    @Override
    public final void onSelectPacket(int position) {
        List<TopupItem.TopupServiceItem> itemsBeanList;
        if (mModel.getPacketDuration() != null && mModel.getPacketDuration().size() > 0) {
            // Position 0 is the all entry and shows every item of the chosen package.
            if (position == 0) {
                itemsBeanList = Observable.fromIterable(mModel.getPacketItem().items)
                        .toList()
                        .blockingGet();

            } else {
                // Other positions keep the items whose title equals that spinner entry; with
                // entries [all label, "7", "30"], position 2 shows the items titled "30".
                itemsBeanList = Observable.fromIterable(mModel.getPacketItem().items)
                        .filter(topupServiceItem -> topupServiceItem.DurationTitle != null && topupServiceItem.DurationTitle.equals(mModel.getPacketDuration().get(position)))
                        .toList()
                        .blockingGet();

            }
            mView.initList(itemsBeanList);
        }
    }

    @Override
    public final void snackThreshold() {
        // Read before showing, and cleared only when the snackbar is actually shown.
        boolean firstVisit = AppSettings.getInstance().isChargeFirstVisit();
        if (mModel.getMaxUsablePaymentCredit().isCanUse()) {
            getView().ShowSnackThreshold(getModel().getThresholdSnackbar(), firstVisit);
            if (firstVisit) {
                AppSettings.getInstance().setChargeFirstVisit(false);
            }
        }
    }

    @Override
    public final void canUsePaymentCredit(TopupItem.TopupServiceItem itemsBean) {
        String encryptedKey = SecurityHelper.getInstance().encrypt("YOUR_TERMINAL_ID" + "YOUR_SECRET_KEY");
        // The amount is sent as a decimal string and the contact id comes from the user cached at
        // construction.
        CanUsePaymentCreditObject canUsePaymentCreditObject = new CanUsePaymentCreditObject(AppConstants.PAYMENT_TYPE_PACKET, user.getContactId(), String.valueOf(itemsBean.getAmount()), "YOUR_ACCOUNT_ID", encryptedKey);
        JSONObject params = new JSONObject();
        try {
            params = new JSONObject(new GsonBuilder().create().toJson(canUsePaymentCreditObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(this, paymentApi.canUsePaymentCredit(getBody(params)))
                .onResponse(canUseScoreResponse -> {
                    handleCanUseCredit(itemsBean, canUseScoreResponse);
                }));


    }

    private void handleCanUseCredit(TopupItem.TopupServiceItem itemsBean, CanUsePaymentCreditResponse canUseScoreResponse) {
        CanUsePaymentCreditResponse.DataBean canUseScore = canUseScoreResponse.getData();
        getView().dismissLoadingDialog();
        // The credit result is stored before the wallet request so that handleCanUseWallet can
        // send both results to the view.
        mModel.setCanUsePaymentCreditResponse(canUseScore);

        // This body is built field by field with fixed values, not serialized with Gson.
        JSONObject params = new JSONObject();
        try {
            params.put("PaymentType", AppConstants.PAYMENT_TYPE_PACKET);
            params.put("ContactId", user.getContactId());
            params.put("Amount", itemsBean.getAmount());
            params.put("AccountId", "YOUR_ACCOUNT_ID");
            params.put("SubSystem", 0);
            params.put("Version", 0);
            params.put("DeviceType", 0);
            params.put("ByAdmin", true);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The wallet check starts only after the credit check answers, which keeps the two
        // requests in order.
        runTask(new ObservableRequest<>(this, paymentApi.canUsePaymentWallet(getBody(params)))
                .onResponse(canUseWalletReponse -> {
                    handleCanUseWallet(itemsBean, canUseWalletReponse);
                }));
    }

    private void handleCanUseWallet(TopupItem.TopupServiceItem itemsBean, CanUsePaymentWalletResponse canUseWalletReponse) {
        CanUsePaymentWalletResponse.DataBean canUseWallet = canUseWalletReponse.getData();
        getView().dismissLoadingDialog();
        mModel.setCanUseWallet(canUseWallet);
        getView().ShowSnack(itemsBean, mModel.getCanUseCredit(), mModel.getCanUseWallet());
    }

    @Override
    public final void useWalletForCharge(TopupItem.TopupServiceItem itemsBean) {
        // A wallet payment goes through the same save-then-chargeTopup path, with the wallet flag
        // set.
        reportPayment(itemsBean, true);
    }

    @Override
    public final void useScoreForCharge(long amount, CanUsePaymentCreditResponse.DataBean canUseScore, String clearText, String apiKey, String mobile) {
        // The inquiry token from the credit check and the clear-text PIN are encrypted separately,
        // while apiKey and mobile are passed as given.
        String token = SecurityHelper.getInstance().encrypt(canUseScore.getInquiryToken());
        String encodedPin = SecurityHelper.getInstance().encrypt(clearText);
        String encryptedKey = SecurityHelper.getInstance().encrypt("YOUR_TERMINAL_ID" + "YOUR_SECRET_KEY");
        UsePaymentCreditObject usePaymentCreditObject = new UsePaymentCreditObject(AppConstants.PAYMENT_TYPE_PACKET, user.getContactId(), String.valueOf(amount), "YOUR_ACCOUNT_ID", encodedPin, token, apiKey, mobile, null, null);
        JSONObject params = new JSONObject();
        try {
            params = new JSONObject(new GsonBuilder().create().toJson(usePaymentCreditObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(this, paymentApi.usePaymentCredit(getBody(params)))
                .onResponse(useCreditResponse -> {
                    handleUseCredit(useCreditResponse);
                }));



    }

    private void handleUseCredit(UsePaymentCreditResponse response) {
        UsePaymentCreditResponse.DataBean useCredit = response.getData();
        getView().showSuccessUseCreditDialog(useCredit);

    }


    /**
     * Static, and acts on the fragment's static snackbar field; the null check covers the case
     * where no snackbar has been created.
     */
    public static void dismissSnackbar() {
        if (PackageInternetListFragment.snackbar != null) {
            PackageInternetListFragment.snackbar.dismiss();
        }


    }

    private static String getPrimaryMobile() {
        return UserRepository.getInstance().getUserInfo().getPrimaryMobile();
    }

}
