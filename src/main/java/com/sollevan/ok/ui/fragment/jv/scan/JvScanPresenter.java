/*
 * Runs the scan screen's logic. In the constructor it reads the selected account from AppSettings
 * and creates the JvApi client. viewCreated installs the mobile validators and sets the header
 * from the mode. Manual entry or a guid--code QR goes through sendIdentification to the
 * identification endpoint, and the response opens the return or sale screen depending on the mode.
 * A discount QR follows a separate path: its JSON is parsed, the raw text is saved in the model,
 * the scanner closes, and the redeem result appears in a dialog.
 */
package com.sollevan.ok.ui.fragment.jv.scan;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.JvApi;
import com.sollevan.ok.domain.entities.DiscountCodeQrModel;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.jv.CustomeridentificationResponse;
import com.sollevan.ok.domain.entities.jv.RedeemDiscountQrModel;
import com.google.gson.Gson;

import org.json.JSONObject;

import app.filter.AppSettings;
import com.sollevan.ok.utility.InputValidator;

class JvScanPresenter extends BasePresenter3<JvScanContract.JvScanViewContract, JvScanContract.JvScanModelContract> implements JvScanContract.JvScanPresenterContract, JvScanContract.JvScanPresenterBase {

    private static final String TAG = JvScanPresenter.class.getSimpleName();
    private User.WelriTiaUserInfoBean selectedWelriTia;
    private JvApi jvApi;

    JvScanPresenter(JvScanContract.JvScanViewContract view) {
        super(view);
        // Read once, when the presenter is constructed. Both identification calls and the discount
        // request use its id.
        selectedWelriTia = AppSettings.getInstance().getSelectedJv();
        jvApi = createRetrofit(JvApi.class);
    }

    @Override
    public JvScanModel getModelInstance() {
        return new JvScanModel(this);
    }

    @Override
    public void viewCreated() {
        // The validators are added in order: two factory validators built from codes 2 and 7, then
        // an exact-length check and a prefix check.
        getView().addInputBoxValidator(
                JvScanContract.InputBoxType.Mobile,
                me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(2,
                        getView().getStringFromResource(R.string.phone_number_can_not_empty), null),
                me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(7,
                        getView().getStringFromResource(R.string.structure_mobile_number_is_false), null),
                new InputValidator(getView().getStringFromResource(R.string.phone_number_has_n_digit, 11)) {
                    @Override
                    public boolean isValid(@NonNull CharSequence s) {
                        // Requires exactly 11 characters. For example, 09123456789 passes, while
                        // 0912345678 fails.
                        return s.length() == 11;
                    }
                },
                new InputValidator(getView().getStringFromResource(R.string.phone_number_starts_with_zero, 11)) {
                    @Override
                    public boolean isValid(@NonNull CharSequence s) {
                        // Only the prefix is checked. 09123456789 passes, and 9123456789 fails
                        // both this check and the length check.
                        return s.toString().startsWith("09");
                    }
                }
        );
        // The length cap matches the 11-digit rule above, so the user cannot type a longer number.
        mView.setMobileMaxCharacter(11);

        // next must not be null here. RETURN shows the return header, and every other value shows
        // the sale header.
        if (mModel.getNext().equals(JvScanContract.RETURN))
            getView().setHeaderLabel(getView().getStringFromResource(R.string.submit_return));
        else
            getView().setHeaderLabel(getView().getStringFromResource(R.string.submit_sale));
    }

    @Override
    public void buttonIdentifyClicked(String qrCode, String cmobile) {
        // Closed first on both paths, so a scan result does not leave the dialog open while the
        // request runs.
        if (mView != null)
            mView.closeScannerDialog();
        if (qrCode == null) {
            // Only the manual path validates the mobile box. An invalid entry is shaken and
            // nothing is sent.
            if (!getView().validateInputBox(JvScanContract.InputBoxType.Mobile)) {
                getView().animateInputBox(JvScanContract.InputBoxType.Mobile);
                return;
            }

            String sms = getView().getVerificationCode();
            String mobile = getView().getMobileCustomer();
            if (sms.equals(""))
                getView().toast(getView().getStringFromResource(R.string.enter_password_code), Toast.LENGTH_LONG);
            else if (mobile.equals(""))
                getView().toast(getView().getStringFromResource(R.string.enter_mobile_number), Toast.LENGTH_LONG);
            else
                sendIdentification(sms, selectedWelriTia.getWelriTiaId(), null, mobile, null);
        } else {
            try {
                // A QR code of the form abc--123 yields the guid abc and the code 123. A code with
                // no -- throws on arrSplit[1], and the illegal-code dialog appears.
                String[] arrSplit = qrCode.split("--");
                String subguid = arrSplit[0];
                String qrSms = arrSplit[1];
                sendIdentification(qrSms, selectedWelriTia.getWelriTiaId(), null, null, subguid);
            } catch (Exception e) {
                getView().showConfirmDialog(getView().getStringFromResource(R.string.illegal_code));
            }
        }
    }

    private void sendIdentification(String IdentificationCode, String WelriTiaId, String customerclub, String mobile, String guid) {
        JSONObject sendData = new JSONObject();
        try {
            // org.json drops a key when put is given a null value. The manual path therefore sends
            // no SubstrGuid or CustomerClubId, and the QR path sends no PrimaryMobile.
            sendData.put("SubstrGuid", guid);
            sendData.put("IdentificationCode", IdentificationCode);
            sendData.put("WelriTiaId", WelriTiaId);
            sendData.put("CustomerClubId", customerclub);
            sendData.put("PrimaryMobile", mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JvApi jvApi = createRetrofit(JvApi.class);
        // The code is captured so the response handler can attach it to the returned data.
        runTask(new ObservableRequest<>(this, jvApi.customeridentification(getBody(sendData)))
                .onResponse(res -> handleIdentificationResponse(IdentificationCode, res)));
    }

    @Override
    public void buttonQRcodeClicked() {
        getView().scanFromFragment();
    }

    @Override
    public void onClickSendSms() {
        getView().goToFragmentIdentifyWithSms();
    }

    @Override
    public void disableQrCode() {
        // The scan card is hidden in the return flow and shown otherwise. This relies on next
        // already being set.
        if (mModel.getNext().equals(JvScanContract.RETURN)){
            getView().hideQrCode(true);
        }else {
            getView().hideQrCode(false);
        }
    }

    @Override
    public void onScanResult(String result) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Any parse failure lands in the catch below. That includes an empty result, which
            // Gson turns into a null model, causing getCode to throw.
            DiscountCodeQrModel discountCodeQrModel = new Gson().fromJson(result, DiscountCodeQrModel.class);
            jsonObject.put("DiscountCode", discountCodeQrModel.getCode());
            jsonObject.put("ContactId", discountCodeQrModel.getContactId());
            jsonObject.put("AccountId", selectedWelriTia.getWelriTiaId());
        } catch (Exception e) {
            e.printStackTrace();
            // After a parse failure the error dialog shows, the scanner closes, and nothing is
            // stored or sent.
            getView().showConfirmDialog("کد نامعتبر است");
            if (mView != null)
                mView.closeScannerDialog();
            return;
        }
        // Only a result that parsed successfully is stored, and it is stored as the raw scanned
        // text rather than just the extracted code.
        if (mModel != null)
            mModel.setDiscountCode(result);

        if (mView != null)
            mView.closeScannerDialog();

        // The request sends DiscountCode, ContactId and the selected account's id as AccountId.
        runTask(new ObservableRequest<>(this, jvApi.assignDiscountCode(getBody(jsonObject)))
                .onResponse(this::handleRedeemResult));
    }

    private void handleRedeemResult(RedeemDiscountQrModel redeem) {
        // A null result shows nothing.
        if (redeem == null)
            return;
        // On success, the internal message inside data is shown. On failure, the top-level message
        // is shown.
        if (redeem.getSuccess()) {
            getView().showConfirmDialog(redeem.getData().getInternalMessage());
        } else {
            getView().showConfirmDialog(redeem.getMessage());
        }
    }

    @Override
    public void onScanCardClicked() {
        if (mView != null) {
            mView.onOpenScannerDialog();
        }
    }

    @Override
    public void setNextFromIntent(String next) {
        // If the model does not exist yet, the mode is silently left unset.
        if (mModel != null) {
            mModel.setNext(next);
        }
    }

    private void handleIdentificationResponse(String IdentificationCode, CustomeridentificationResponse res) {
        CustomeridentificationResponse.DataBean identification = res.getData();
        // The typed or scanned code is copied onto the returned data, so the sale or return screen
        // receives it along with the customer details.
        identification.setIdentificationCode(IdentificationCode);
        if (mModel.getNext().equals(JvScanContract.RETURN))
            getView().showSaleReturnFragment(identification);
        else
            getView().showSaleRegisterFragment(identification);
    }
}
