/*
 * Drives the charge-purchase screen: it loads operators through ChargeClient, checks a custom
 * charge amount against the current provider's limits, and saves a payment order before handing
 * off to the view for payment. Operator data, the current provider and the phone number live in
 * the model (mModel), which this presenter often casts to EniacChargeView. The static
 * AppConstants.SessionData.amount and orderId are filled by savePayment and onPaymentSaved, and
 * getUrl then reads them, so getUrl is meaningful only after a payment has been saved. Contact
 * picking requests READ_CONTACTS first where runtime permissions apply.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.ContactsContract;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.PaymentApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.payment.SavePaymentObject;
import com.sollevan.ok.domain.entities.payment.SavePaymentResponse;
import com.sollevan.operator_services.charge.core.api.model.GetEniacMobileChargeRequest;
import com.sollevan.operator_services.charge.core.api.model.GetEniacMobileChargeResponse;
import com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy.EniacEntities.EniacPrice;
import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorResponse.EniacOperator;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.ThousandSeparatorTextWatcher;
import com.sollevan.operator_services.OperatorCallback;
import com.sollevan.operator_services.charge.ChargeClient;
import app.answer.AppConstants;
import app.repository.UserRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONObject;

final class EniacBuyChargePresenter extends BasePresenter3<EniacChargeContracts.EniacChargeBuyView, EniacChargeContracts.EniacChargeView> implements EniacChargeContracts.EniacChargeBaseView, EniacChargeContracts.EniacChargeFragmentView {
    /**
     * Retrofit service created once per presenter; savePayment posts the payment body through it.
     */
    private final PaymentApi paymentApi = createRetrofit(PaymentApi.class);
    private User user;
    /**
     * Request code passed with every READ_CONTACTS request from askForContactPermission.
     */
    int contactPermissionRequestCode = 0;

    EniacBuyChargePresenter(EniacChargeContracts.EniacChargeBuyView view) {
        super(view);
        this.user = UserRepository.getInstance().getUserInfo();
    }

    @Override
    public EniacChargeContracts.EniacChargeView getModelInstance() {
        return new EniacChargePresenter(this);
    }

    @Override
    public void viewCreated() {
        // Sets the model's phone number from the user's primary mobile, so the check further down
        // usually finds a number to show.
        setPhoneNumber(UserRepository.getInstance().getUserInfo().getPrimaryMobile());

        ChargeClient client = new ChargeClient();
        // The request runs on the io scheduler and results come back on the main thread; because
        // delivery is posted to the main looper, onOperatorsLoaded or onLoadError cannot dismiss
        // the dialog before showLoadingDialog below has run.
        Observable.create(e -> loadEniacOperator(client, e)).toList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(this::onOperatorsLoaded, this::onLoadError);
        mView.showLoadingDialog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getView().getFragment().getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getView().getFragment().getActivity(),
                    R.color.charge_background_hamrahe_aval_dark));
        }
        if (mModel.getPhoneNumber() != null && mModel.getPhoneNumber().length() > 0) {
            getView().setPhoneNumber(mModel.getPhoneNumber());
        }
        AnalyticsTracker.send("Payment_ChargePackage_MenuItem_Selected|irqxb|1");

    }


    /**
     * Wraps the callback-based ChargeClient call in an emitter: success stores the operators in
     * the model and emits a single true followed by completion, while failure turns the message
     * into an error for onLoadError.
     */
    private void loadEniacOperator(ChargeClient client, final ObservableEmitter e) throws Exception {
        client.getEniacMobileCharge(new GetEniacMobileChargeRequest("YOUR_ENIAC_CLIENT_ID", 1, 1, 9, false, "ir", "fa"),
                new OperatorCallback<GetEniacMobileChargeResponse>() {
                    @Override
                    public void onSuccess(GetEniacMobileChargeResponse response) {
                        ((EniacChargeContracts.EniacChargeView) mModel).setEniacOperator(response.getData().getEniacOperator());
                        e.onNext(true);
                        e.onComplete();
                    }

                    @Override
                    public void onFailure(String msg) {
                        e.onError(new Exception(msg));
                    }
                });
    }
    /**
     * The list holds only the single emitted flag and is ignored; the operators are read back from
     * the model, where loadEniacOperator stored them.
     */
    private void onOperatorsLoaded(List eniacOperators) throws Exception {
        mView.dismissLoadingDialog();
        ((EniacChargeContracts.EniacChargeBuyView) mView).notifyRecyclers(
                ((EniacChargeContracts.EniacChargeView) mModel).getEniacOperator());
    }

    private void onLoadError(Throwable throwable) throws Exception {
        mView.dismissLoadingDialog();
        mView.toast(throwable.getMessage());
    }

    @Override
    public void savePayment(EniacPrice pricingCode) {
        mView.showLoadingDialog();
        SavePaymentObject payment = new SavePaymentObject();


        payment.setPaymentPort(AppConstants.PAYMENT_TYPE_CHARGE);
        // The float price is truncated to an int, so 10000.9 becomes 10000, and it is kept in
        // shared session state for getUrl.
        AppConstants.SessionData.amount = pricingCode.getPrice().intValue();
        payment.setAmount(AppConstants.SessionData.amount);
        payment.setPaymentType(AppConstants.PAYMENT_TYPE_CHARGE);
        // The provider code is parsed as an integer; a non-numeric code throws
        // NumberFormatException before any request is sent.
        payment.setPaymentProvider(Integer.valueOf(pricingCode.getProviderCode()));
        payment.setPaymentSecondType(pricingCode.getTypeCode());
        payment.setEniacChargeCode(pricingCode.getCode());
        payment.setContactId(mModel.getUserInfo().getContactId());
        // The mobile comes from the static EniacChargePresenter.phoneNumber, not from this model's
        // getPhoneNumber.
        payment.setMobile(EniacChargePresenter.phoneNumber);


        // Prices built by buttonCustomChargeClicked carry the custom_charge description, so they
        // alone are marked with the DESIRE charge type here.
        if (pricingCode.getTypeCodeDesc().equals(mView.getStringFromResource(R.string.custom_charge))) {
            payment.setChargeType("DESIRE");
        }

        // The Handler is bound to the calling thread's looper, so the request is started on that
        // thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject body = new JSONObject();
                try {
                    // Gson serializes the payment object and the result is re-parsed as a
                    // JSONObject; if this throws, the empty JSONObject created above is sent.
                    body = new JSONObject(new GsonBuilder().create().toJson(payment));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                runTask(new ObservableRequest<>(EniacBuyChargePresenter.this, paymentApi.savePayment(getBody(body)))
                        .onResponse(response -> onPaymentSaved(response)));
            }
        }, 1000);

    }

    @Override
    public void paymentResult(int id) {

    }

    @Override
    public void buttonCustomChargeClicked(String input) {
        if (!input.equals("")&&!input.equals("0")) {
            Double value = Double.valueOf(ThousandSeparatorTextWatcher.trimCommaOfString(input));
            if (value < mModel.getCurrentProvider().getMinPriceForCharge()) {
                getView().toast(mView.getStringFromResource
                        (R.string.min_payment, mModel.getCurrentProvider().getMinPriceForCharge().intValue()));
                return;
            } else if (value > mModel.getCurrentProvider().getMaxPriceForCharge()) {
                getView().toast(mView.getStringFromResource
                        (R.string.max_payment, mModel.getCurrentProvider().getMaxPriceForCharge().intValue()));
                return;
            }
            EniacPrice eniacPrice = new EniacPrice();
            eniacPrice.setPrice(value.floatValue());
            // The custom charge code serves as both type code and code for a custom amount.
            eniacPrice.setTypeCode(mModel.getCurrentProvider().getCustomChargeCode());
            eniacPrice.setCode(mModel.getCurrentProvider().getCustomChargeCode());
            eniacPrice.setOperatorCode(mModel.getCurrentProvider().getCode());
            eniacPrice.setProviderCode(mModel.getCurrentProvider().getProviderCode());
            eniacPrice.setTypeCodeDesc(mView.getStringFromResource(R.string.custom_charge));

            getView().showSnack(eniacPrice);
        }
    }

    @Override
    public EniacOperator getCurrentProvider() {
        return mModel.getCurrentProvider();
    }

    @Override
    public void setCurrentProvider(EniacOperator provider) {
        mModel.setCurrentProvider(provider);
    }


    /**
     * Runs after the save request succeeds: it stores the returned order id in session state for
     * getUrl, then tells the view to pay.
     */
    private void onPaymentSaved(SavePaymentResponse response) {

        mView.dismissLoadingDialog();
        AppConstants.SessionData.orderId = response.Data.getOrderId();
        mView.payCharge();
    }


    @Override
    public void setPhoneNumber(String number) {
        // Digits are normalized first, then the +98 prefix becomes 0, so "+989121234567" is stored
        // as "09121234567".
        String persianNumber = DigitUtils.convertArabicToEnglish(number).replace("+98","0");
        getModel().setPhoneNumber(persianNumber);

    }

    @Override
    public void askForContactPermission() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(getView().getFragment().getActivity(),
                    Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(getView().getFragment().getActivity(),
                        Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getView().getFragment().getActivity());
                    builder.setTitle("Contacts access needed");
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setMessage("please confirm Contacts access");
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // This request runs on any dismissal of the dialog, whether through OK
                            // or by cancelling it.
                            getView().getFragment().
                                    requestPermissions(new
                                            String[]{Manifest.permission.READ_CONTACTS}, contactPermissionRequestCode);
                        }
                    });
                    builder.show();
                } else {
                    ActivityCompat.requestPermissions(getView().getFragment().getActivity(),
                            new String[]{Manifest.permission.READ_CONTACTS},
                            contactPermissionRequestCode);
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
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // request code under which the picked contact comes back to the fragment
        getView().getFragment().startActivityForResult(intent, EniacBuyChargeFragment.PICK_CONTACT);
    }

    @Override
    public EniacChargeContracts.EniacChargeView getModel() {
        return mModel;
    }

    @Override
    public String getUrl() {
        User user = getModel().getUserInfo();
        String phone = Uri.encode(user.getPrimaryMobile());
        return "https://payment-new.store.example/setPayment?phone=" + phone + "&order_id=" + AppConstants.SessionData.orderId + "&" +
                "payment_type=" + AppConstants.PAYMENT_TYPE_CHARGE + "&plan=user_charge"
                + "&price=" + AppConstants.SessionData.amount + "&agent=android"
                + "&contact_id=" + user.getContactId();
    }

}
