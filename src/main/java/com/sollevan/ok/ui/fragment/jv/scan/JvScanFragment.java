/*
 * Shows the customer identification screen and relays its events to the presenter. Identification
 * can be done by typing the mobile number and SMS code, or by scanning a QR code. A separate scan
 * card opens a scanner whose results take the discount-code path instead. View fields are bound in
 * onViewCreated and cleared in onDestroyView. The presenter receives the mode from the fragment
 * arguments before viewCreated and disableQrCode run, because both of those read it. Navigation
 * keeps this fragment in the back stack when moving on to the sale, return or SMS screens.
 */
package com.sollevan.ok.ui.fragment.jv.scan;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.zxing.BarcodeFormat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.ScannerDialog;
import com.sollevan.ok.domain.entities.jv.CustomeridentificationResponse;
import com.sollevan.ok.ui.fragment.jv.identifyWithSms.IdentifyWithSmsFragment;
import com.sollevan.ok.ui.fragment.jv.returnSale.ReturnSaleFragment;
import com.sollevan.ok.ui.fragment.jv.saleRegister.SaleRegisterFragment;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;
import app.repository.DictionaryRepository;
import com.sollevan.ok.utility.InputValidator;

public class JvScanFragment extends CustomMasterFragment<JvScanContract.JvScanPresenterContract> implements JvScanContract.JvScanViewContract {

    @BindView(R.id.edittext_verification_code_sale)
    EditText editTextVerify;

    @BindView(R.id.edittext_verification_mobile_sale)
    RippleValidatorEditText editTextmobile;

    @BindView(R.id.linearLayout_identify_sms)
    View viewLinearlayoutSMS;

    @BindView(R.id.user_identification_qrcode)
    LinearLayout userIdentificationQr;

    @BindView(R.id.user_identification_code)
    LinearLayout userIdentificationCode;
    @BindView(R.id.code_and_phone_section)
    LinearLayout codeSection;
    @BindView(R.id.main_section)
    LinearLayout mainSection;
    @BindView(R.id.scan_code)
    CardView scanCard;
    /**
     * Set by ButterKnife.bind in onViewCreated. Calling unbind clears every bound view field to
     * null.
     */
    private Unbinder mUnbinder;


    private DecoratedBarcodeView barcodeScannerView;
    /**
     * Holds whichever scanner was created last, either by scanFromFragment or onOpenScannerDialog.
     * Each of those calls replaces it, so the lifecycle and permission calls below reach only the
     * newest dialog.
     */
    private ScannerDialog scannerDialog;

    /**
     * The mode string is stored in the arguments so that onViewCreated can pass it to the
     * presenter.
     */
    public static JvScanFragment newInstance(String next) {

        Bundle args = new Bundle();
        args.putString(JvScanContract.NEXT, next);
        JvScanFragment fragment = new JvScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        // This stays null until a scanner has been opened. Until then, only the fragment's own
        // resume runs.
        if (scannerDialog != null)
            scannerDialog.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scannerDialog != null)
            scannerDialog.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the scanner, because it is the part that asked for
        // the camera.
        if (scannerDialog != null)
            scannerDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public JvScanPresenter getPresenterInstance() {
        return new JvScanPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_jv_scan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // This must run before viewCreated and disableQrCode, since both call equals on getNext().
        // A missing NEXT argument would make those calls fail.
        mPresenter.setNextFromIntent(getArguments().getString(JvScanContract.NEXT));
        mPresenter.viewCreated();
        mPresenter.disableQrCode();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance, along with its presenter and scannerDialog, is kept across
        // configuration changes. Only the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView running when onViewCreated never bound anything.
        if (mUnbinder != null)
            mUnbinder.unbind();

    }

    @OnClick({R.id.user_identification_qrcode, R.id.user_identification_code, R.id.button_verification, R.id.row_identification_jv_sms, R.id.linearLayout_identify_sms, R.id.scan_code})
    public void OnClick(View view) {
        // One handler serves every listed view. The code-entry row swaps the main section for the
        // code and phone section, while the other rows delegate to the presenter or navigate.
        switch (view.getId()) {
            case R.id.user_identification_code2:
            case R.id.user_identification_code:
                codeSection.setVisibility(View.VISIBLE);
                mainSection.setVisibility(View.GONE);
                break;
            case R.id.button_verification:
                // A null QR code tells the presenter to take the manual path and read the typed
                // mobile and SMS code.
                mPresenter.buttonIdentifyClicked(null, getMobileCustomer());
                break;
            case R.id.row_identification_jv_sms:
                goToFragment(IdentifyWithSmsFragment.newInstance());
                break;
            case R.id.user_identification_qrcode:
                mPresenter.buttonQRcodeClicked();
                break;
            case R.id.linearLayout_identify_sms:
                mPresenter.onClickSendSms();
                break;
            case R.id.scan_code:
                mPresenter.onScanCardClicked();
                break;
        }
    }

    @Override
    public void scanFromFragment() {
        // This scanner is for QR identification. Its result is passed as the qrCode argument,
        // which the presenter splits into a guid and a code.
        scannerDialog = new ScannerDialog(this);
        scannerDialog.setFormat(BarcodeFormat.QR_CODE);
        scannerDialog.setScanResultListener(result -> mPresenter.buttonIdentifyClicked(result, getMobileCustomer()));
        String discountCodeScan = DictionaryRepository.getString(R.string.scan_discountcode);
        String discountCodeText = DictionaryRepository.getString(R.string.set_discountcode_box);
        // DictionaryRepository can return null, so both labels fall back to an empty string before
        // being shown.
        scannerDialog.show(discountCodeScan == null ? "" : discountCodeScan, discountCodeText == null ? "" : discountCodeText);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes it does not own. For its own result
        // with no contents, meaning the scan was cancelled, a short toast appears and nothing else
        // happens.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                toast("Cancelled from fragment", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public String getVerificationCode() {
        // Trimmed so that a code made only of spaces counts as empty in the presenter's check.
        return editTextVerify.getText().toString().trim();
    }

    @Override
    public String getMobileCustomer() {
        return editTextmobile.getEditText().getText().toString().trim();
    }

    @Override
    public void showSaleRegisterFragment(CustomeridentificationResponse.DataBean identification) {
        goToFragmentWithoutRemovingCurrent(SaleRegisterFragment.newInstance(identification));
    }

    @Override
    public void showSaleReturnFragment(CustomeridentificationResponse.DataBean identification) {
        goToFragmentWithoutRemovingCurrent(ReturnSaleFragment.newInstance(identification));
    }

    @Override
    public void goToFragmentIdentifyWithSms() {
        goToFragmentWithoutRemovingCurrent(IdentifyWithSmsFragment.newInstance());
    }

    @Override
    public void addInputBoxValidator(JvScanContract.InputBoxType which, InputValidator... validators) {
        switch (which) {
            case Mobile:
                editTextmobile.addValidator(validators);
                break;
        }
    }

    @Override
    public void setMobileMaxCharacter(int maxChar) {
        // Replaces every existing filter on the inner EditText with a single length cap. With 11,
        // typing stops at the 11th character.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxChar);
        editTextmobile.getEditText().setFilters(filterArray);
    }

    @Override
    public Boolean validateInputBox(JvScanContract.InputBoxType which) {
        switch (which) {
            case Mobile:
                // Asks the ripple field to run the validators added by addInputBoxValidator. The
                // final false is returned for any type with no matching case.
                return editTextmobile.isValid(false);
        }
        return false;
    }

    @Override
    public void animateInputBox(JvScanContract.InputBoxType which) {
        switch (which) {
            case Mobile:
                // Shakes the mobile field to mark it invalid. The presenter calls this when
                // validateInputBox fails.
                YoYo.with(Techniques.Tada)
                        .playOn(editTextmobile);
        }
    }

    @Override
    public void closeScannerDialog() {
        if (scannerDialog != null) {
            scannerDialog.close();
        }
    }

    @Override
    public void hideQrCode(boolean isHide) {
        // scanCard is null once unbind has run. The check keeps a late call from failing while
        // this retained fragment has no view.
        if (scanCard != null)
            scanCard.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onOpenScannerDialog() {
        // This scanner handles discount codes. Its raw result goes to onScanResult, which expects
        // JSON rather than the guid--code form.
        scannerDialog = new ScannerDialog(this);
        scannerDialog.setFormat(BarcodeFormat.QR_CODE);
        scannerDialog.setScanResultListener(result -> getPresenter().onScanResult(result));
        String discountCodeScan = DictionaryRepository.getString(R.string.scan_discountcode);
        String discountCodeText = DictionaryRepository.getString(R.string.set_discountcode_box);
        scannerDialog.show(discountCodeScan == null ? "" : discountCodeScan, discountCodeText == null ? "" : discountCodeText);
    }

}
