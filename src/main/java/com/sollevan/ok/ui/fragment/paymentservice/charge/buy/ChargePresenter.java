/*
 * Drives the mobile charge purchase screen. viewCreated posts a max-usable-credit request. Its
 * response handler stores the credit in the model, then loads the top-up items and the charge
 * items from the payment SDK, one after the other. The pager is built from the model only after
 * both loads succeed, and any error is shown as a toast. The presenter also normalises phone
 * numbers, handles the contact permission and picker, reports payment results to the server, and
 * clears the back stack when pages scroll. Screen state is read and written through getModel,
 * whose fields are static and shared.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.buy;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.answer.AppConstants;
import app.answer.RequestCategories;
import app.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.PaymentApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.payment.GetMaxUsablePaymentCreditObject;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.SecurityHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ir.draritra.paymentmodule.Model.ChargeItem;
import ir.draritra.paymentmodule.Model.TopupItem;
import ir.draritra.paymentmodule.SadadPay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ChargePresenter extends BasePresenter3<PaymentChargeContracts.ChargeView, PaymentChargeContracts.ChargeModelContract>
    implements PaymentChargeContracts.ChargeItemSelectListener, PaymentChargeContracts.ChargeViewCallbacks {

    /**
     * One API proxy per presenter, created by the base class's createRetrofit.
     */
    private final PaymentApi paymentApi = createRetrofit(PaymentApi.class);
    /**
     * Used by both permission-request paths in askForContactPermission, so the grant result comes
     * back with code 0.
     */
    int contactPermissionRequestCode = 0;
    /**
     * Read once when the presenter is built. onBillResult takes the contact id from this snapshot,
     * not from the repository at the time of the call.
     */
    private User currentUser= UserRepository.getInstance().getUserInfo();

    ChargePresenter(PaymentChargeContracts.ChargeView view) {
        super(view);
    }

    /**
     * Every call builds a new ChargeModel, but because its fields are static, all of them share
     * the same data.
     */
    @Override
    public PaymentChargeContracts.ChargeModelContract getModelInstance() {
        return new ChargeModel(this);
    }

    //*************************  View Methods  *******************************************************************************************
    @Override
    public void viewCreated() {

        User userInfo = UserRepository.getInstance().getUserInfo();

        String md5 = SecurityHelper.getInstance().encrypt("<PAYMENT_SECRET>");

        // The credit request carries the charge payment type and the user's contact id, and null
        // as its third argument.
        GetMaxUsablePaymentCreditObject model = new GetMaxUsablePaymentCreditObject(AppConstants.PAYMENT_TYPE_CHARGE,
                userInfo.getContactId(),
                null,
                "<CLIENT_ID>",
                md5);
        // The object starts out empty, so if serialization fails the request still goes out with
        // an empty JSON body.
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new GsonBuilder().create();
            // Gson turns the request object into a string, which is parsed back into an org.json
            // object for getBody.
            jsonObject = new JSONObject(gson.toJson(model));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Item loading starts from the response handler, so the pager is built only after this
        // request returns a response.
        runTask(new ObservableRequest<MaxUsablePaymentCreditResponse>(this, paymentApi.getMaxUsablePaymentCredit(getBody(jsonObject)))
                .onStart(() -> onCreditRequestStart())
                .onResponse(response -> handleMaxUsablePaymentCredit(response))
                .onComplete(null));

        // Window.setStatusBarColor exists only from API 21 on, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getView().getFragment().getActivity().getWindow().setStatusBarColor(
                    ContextCompat.getColor(getView().getFragment().getActivity(), R.color.charge_background_hamrahe_aval_dark));
        }
        // A number stored earlier stays in the static model field, so reopening the screen in the
        // same process refills it.
        if (getModel().getPhoneNumber() != null && getModel().getPhoneNumber().length() > 0) {
            getView().setPhoneNumber(getModel().getPhoneNumber());
        }
        AnalyticsTracker.send("Payment_ChargePackage_MenuItem_Selected|irqxb|1");

    }

    /**
     * Turns the SDK's callback into Observable signals. An SDK error becomes onError; success
     * stores the ordered list and then emits true and completes.
     */
    private void loadChargeItems(Activity activity, ObservableEmitter<Boolean> emitter) throws Exception {

        SadadPay.getAvailableChargeItems(activity, new SadadPay.GetAvailableChargeItemsCallback() {

            @Override
            public void onGetAvailableChargeItemsCallbackError(String error) {
                emitter.onError(new Exception(error));
            }

            @Override
            public void onGetAvailableChargeItemsCallbackSuccess(List<ChargeItem> chargeItems) {

                ChargeItem modelItem = new ChargeItem();
                modelItem.setChargeAmount(null);
                // The list always holds four entries in the fixed order 0932, 0921, 0935, 0919,
                // and SDK items with any other id are dropped. For example, if the SDK returns
                // only 0935 and 0919, the list is [placeholder 0932, placeholder 0921, SDK 0935,
                // SDK 0919].
                List<ChargeItem> chargeList = new ArrayList<>();

                // fromIterable is synchronous, so blockingGet returns at once. If two items share
                // a provider id, toMap keeps the later one.
                Map<String, ChargeItem> dataMap = Observable.fromIterable(chargeItems)
                        .toMap(ChargeItem::getProviderId)
                        .blockingGet();

                // Providers missing from the SDK response get a placeholder item of their own.
                if (dataMap.containsKey("0932")) {
                    ChargeItem item = dataMap.get("0932");
                    chargeList.add(item);
                } else {
                    modelItem.setProviderId("0932");
                    modelItem.setProviderName(RequestCategories.LegacyMobileVendor.getVendorNameByCode("0932"));
                    chargeList.add(modelItem);
                    // A placeholder already added to the list must not be reused, or the next
                    // missing provider would overwrite its id and name.
                    modelItem = new ChargeItem();
                    modelItem.setChargeAmount(null);
                }

                if (dataMap.containsKey("0921")) {
                    ChargeItem item = dataMap.get("0921");
                    chargeList.add(item);
                } else {
                    modelItem.setProviderId("0921");
                    modelItem.setProviderName(RequestCategories.LegacyMobileVendor.getVendorNameByCode("0921"));
                    chargeList.add(modelItem);
                    modelItem = new ChargeItem();
                    modelItem.setChargeAmount(null);
                }

                if (dataMap.containsKey("0935")) {
                    ChargeItem item = dataMap.get("0935");
                    chargeList.add(item);
                } else {
                    modelItem.setProviderId("0935");
                    modelItem.setProviderName(RequestCategories.LegacyMobileVendor.getVendorNameByCode("0935"));
                    chargeList.add(modelItem);
                    modelItem = new ChargeItem();
                    modelItem.setChargeAmount(null);
                }

                if (dataMap.containsKey("0919")) {
                    ChargeItem item = dataMap.get("0919");
                    chargeList.add(item);
                } else {
                    modelItem.setProviderId("0919");
                    modelItem.setProviderName(RequestCategories.LegacyMobileVendor.getVendorNameByCode("0919"));
                    // No fresh placeholder is needed after this branch because it is the last
                    // provider.
                    chargeList.add(modelItem);
                }

                // Stored before emitting, so onChargeItemsLoaded reads the new list from the
                // model.
                getModel().setChargeGroup(chargeList);

                emitter.onNext(true);
                emitter.onComplete();
            }
        });
    }

    /**
     * Same callback-to-emitter bridge as loadChargeItems, but the items are stored as given, with
     * no reordering or placeholders.
     */
    private void loadTopupItems(Activity activity, ObservableEmitter<Boolean> emitter) throws Exception {

        SadadPay.getAvailableTopupItems(activity, new SadadPay.GetAvailableTopupItemsCallback() {

            @Override
            public void onGetAvailableTopupItemsCallbackError(String error) {
                emitter.onError(new Exception(error));
                mView.dismissLoadingDialog();
            }

            @Override
            public void onGetAvailableTopupItemsCallbackSuccess(List<TopupItem> topupItems) {

                getModel().setTopUpChargeGroupList(topupItems);
                emitter.onNext(true);
                emitter.onComplete();
                mView.dismissLoadingDialog();
            }
        });
    }

    /**
     * The list holds the two true values emitted by the loaders. Only the model's data is used to
     * build the pager, and the mode passed in is null if it was never set.
     */
    private void onChargeItemsLoaded(List<Boolean> getChargeGroupResult) throws Exception {
        mView.dismissLoadingDialog();
        getView().initViewPager(getModel().getChargeGroup(), getModel().isTopUpCharge());
    }

    /**
     * For SDK failures, the message is the error string that the loaders wrapped in an Exception.
     */
    private void onLoadError(Throwable error) throws Exception {
        mView.dismissLoadingDialog();
        mView.toast(error.getMessage());
    }

    @Override
    public void onPageSelected(ChargeItem chargeItem, View itemRootView) {
        Window window = getView().getFragment().getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        // Digits are converted before the prefix replacement, so a number typed with non-Latin
        // digits still has its prefix matched; for example, "+989120000000" becomes "09120000000".
        // replace changes every occurrence, not only a leading one.
        phoneNumber = DigitUtils.convertArabicToEnglish(phoneNumber);
        phoneNumber = phoneNumber.replace("+98", "0");
        getModel().setPhoneNumber(phoneNumber);
    }

    @Override
    public Boolean getTopUpCharge() {
        return getModel().isTopUpCharge();
    }

    @Override
    public void setTopUpCharge(boolean isTopUpCharge) {
        getModel().setTopUpCharge(isTopUpCharge);
    }

    @Override
    public void setVendorCode(String vendorCode) {
        getModel().setVendorCode(vendorCode);
    }

    @Override
    public void askForContactPermission() {
        // Below API 23, permissions are granted at install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getView().getFragment().getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // When a rationale is due, the request is made only after the explanation dialog
                // is dismissed, by its OK button or otherwise.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.getView().getFragment().getActivity(), Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getView().getFragment().getActivity());
                    builder.setTitle("Contacts access needed");
                    builder.setPositiveButton(android.R.string.ok, null);
                    //noinspection SpellCheckingInspection
                    builder.setMessage("please confirm Contacts access");

                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // This request goes through the fragment, so the fragment receives the
                            // result. The branch below goes through the activity instead.
                            getView().getFragment().requestPermissions(
                                    new String[]{Manifest.permission.READ_CONTACTS}
                                    , contactPermissionRequestCode);
                        }
                    });
                    builder.show();
                } else {
                    ActivityCompat.requestPermissions(getView().getFragment().getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, contactPermissionRequestCode);
                }
            } else {
                getContact();
            }

        } else {
            getContact();
        }
    }

    @Override
    public void getContact() {
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // The picked contact comes back to the fragment with request code PICK_CONTACT.
        getView().getFragment().startActivityForResult(contactPickerIntent, ChargeFragment.PICK_CONTACT);
    }

    @Override
    public void onBillResult(int resultCode, Intent data) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("OrderId", AppConstants.SessionData.orderId);
            jsonObject.put("Amount", AppConstants.SessionData.amount);
            jsonObject.put("PaymentType", AppConstants.PAYMENT_TYPE_BIL);
            jsonObject.put("ContactId", currentUser.getContactId());
            if (data != null) {

                jsonObject.put("responseCode", data.getStringExtra("resCode"));
                jsonObject.put("token", data.getStringExtra("PaymentToken"));
                jsonObject.put("referenceNo", data.getStringExtra("referenceNo"));
                jsonObject.put("traceNo", data.getStringExtra("traceNo"));
                jsonObject.put("bankName", data.getStringExtra("bankName"));
                jsonObject.put("transationTypeName", data.getStringExtra("transactionType"));
                jsonObject.put("storeName", data.getStringExtra("storeName"));
                jsonObject.put("terminalId", data.getStringExtra("terminalId"));
                jsonObject.put("merchantNo", data.getStringExtra("merchantNo"));
                jsonObject.put("date", data.getStringExtra("date"));
                jsonObject.put("billId", data.getStringExtra("billId"));
                jsonObject.put("payId", data.getStringExtra("payId"));
                jsonObject.put("chargeSerial", data.getStringExtra("chargeSerial"));
                jsonObject.put("chargePin", data.getStringExtra("chargePin"));

            } else {

                jsonObject.put("responseCode", resultCode);
                // org.json's put replaces the numeric Amount set above with its string form.
                jsonObject.put("Amount", String.valueOf(AppConstants.SessionData.amount));
                jsonObject.put("token", AppConstants.SessionData.token);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even if a put threw, carrying whatever keys were added before the exception.
        runTask(new ObservableRequest<BaseServerResponse>(this, paymentApi.paymentReport(getBody(jsonObject)))
                .onResponse(response -> onBillReportResponse(response)));

    }

    private static void onCreditRequestStart() {
    }

    private void onBillReportResponse(BaseServerResponse response) {

    }

    @Override
    public void onPageScrolled(FragmentManager fragmentManager) {
        // With a null manager, nothing happens and the loading dialog stays up.
        if (fragmentManager != null) {
            int backStackCount = fragmentManager.getBackStackEntryCount();
            if (backStackCount > 0) {
                // popBackStack only queues the pop, so the count read in the loop condition stays
                // the same and one pop is queued for each entry.
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    fragmentManager.popBackStack();
                }
            }
            getView().dismissLoadingDialog();
        }

    }

    @Override
    public PaymentChargeContracts.ChargeModelContract getModel() {
        // Returns the base class's mModel field.
        return mModel;
    }

    private void handleMaxUsablePaymentCredit(MaxUsablePaymentCreditResponse response) {
        getModel().setMaxUsablePaymentCredit(response.getData());

        Activity activity = getView().getFragment().getActivity();

        // create defers each SDK call until it is subscribed, so nothing runs until concat
        // subscribes.
        Observable<Boolean> chargeObservable = Observable.<Boolean>create(emitter -> this.loadChargeItems(activity, emitter));
        Observable<Boolean> topupObservable = Observable.<Boolean>create(emitter -> this.loadTopupItems(activity, emitter));

        // concat subscribes to the charge load only after the top-up load completes, and the first
        // error ends the chain in onLoadError. toList waits for both and emits [true, true]. The
        // subscription starts on the io scheduler, and results are handled on the main thread.
        Observable.concat(topupObservable, chargeObservable)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(getChargeGroupResult -> this.onChargeItemsLoaded(getChargeGroupResult), error -> this.onLoadError(error));
    }


}
