/*
 * Shows a QR payment screen that a presenter drives through the PayQrMainView callbacks: it fills
 * in the merchant name, terminal id and amount, shows or hides the QR image, enables the pay
 * button and opens a scanner dialog. Clicks on bound views go back to the same presenter.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView, so the view
 * setters should only run between those two calls. When the view is created, the presenter is told
 * first and then the camera permission is requested; if the permission is missing, the user only
 * gets a toast. Scan results go from the dialog straight to the presenter's onScanResult.
 */
package com.sollevan.ok.ui.fragment.pay.qr.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.ScannerDialog;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowToolBarFAQ;
import com.sollevan.ok.utility.CurrencyUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.BeepManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QrPayFragment extends CustomMasterFragment<PayQrMainContract.PayQrMainPresenterContract>
        implements
        PayQrMainContract.PayQrMainView {

    @BindView(R.id.fragment_qr_code)
    CustomImageView qrCode;
    @BindView(R.id.fragment_qr_pay)
    CustomButton button;
    @BindView(R.id.fragment_qr_help)
    View helpTextTarget;
    @BindView(R.id.fragment_qr_mer_name)
    CustomTextView merNameTv;
    @BindView(R.id.fragment_qr_term_id)
    CustomTextView termIdTv;
    @BindView(R.id.fragment_qr_amnt)
    CustomTextView amntTv;
    @BindView(R.id.pay_desc)
    CustomTextView payDesc;
    private BeepManager beepManager;
    private String lastText;
    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView tvToolbarTitle;

    private int height;
    private ScannerDialog scannerDialog;


    /**
     * Attaches an empty arguments Bundle, so getArguments() returns non-null for any later reader.
     */
    public static QrPayFragment newInstance() {
        Bundle args = new Bundle();
        QrPayFragment fragment = new QrPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PayQrMainContract.PayQrMainPresenterContract getPresenterInstance() {
        // Builds a new presenter that receives this fragment as its view.
        return new PayQrMainPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_qr, container, false);
        // The Unbinder is kept in the inherited mUnBinder field so that onDestroyView can clear
        // every bound reference.
        mUnBinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is told after binding, so any view callbacks it makes here find the
        // ButterKnife fields already set.
        getPresenter().viewCreated();
        initBarcodeView();
        beepManager = new BeepManager(getActivity());
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        String[] stringArray = permissions.toArray(new String[permissions.size()]);
        // Request code 100 is never checked in onRequestPermissionsResult, which reads the current
        // permission state instead.
        requestPermissions(stringArray, 100);
    }

    @Override
    public void initBarcodeView() {
        Arrays.asList(BarcodeFormat.QR_CODE);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object and its fields, such as scannerDialog, across configuration
        // changes, while the views are still recreated and rebound.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This guard covers a destroy that arrives without a binding having been made.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A sticky post lets a subscriber that registers after this call still receive the FAQ
        // toolbar event; it is posted again on every start.
        EventBus.getDefault().postSticky(new EventBusShowToolBarFAQ(getString(R.string.faq)));
    }


    @Override
    public void setTvToolbarTitle(String text) {
        tvToolbarTitle.setText(text);
    }

    @Override
    public void setMerName(String merName) {
        merNameTv.setText(merName);
    }

    @Override
    public void setAmnt(String amnt) {
        // For example, "15000" is parsed to 15000L, formatted by CurrencyUtils and inserted into
        // the price_currency pattern. A null or non-numeric amnt makes Long.valueOf throw
        // NumberFormatException.
        amntTv.setText(getStringFromResource(R.string.price_currency, CurrencyUtils.getCurrencyFormat(Long.valueOf(amnt))));
    }

    @Override
    public void setTermID(String termID) {
        termIdTv.setText(termID);
    }

    @Override
    public void enableButton() {
        button.setBackgroundResource(R.drawable.shape_background_button_green_new);
        button.setEnabled(true);
    }

    @OnClick({R.id.fragment_qr_code, R.id.fragment_qr_pay, R.id.imageview_news_toolbar_back,
            R.id.iv_close_help, R.id.imageview_login_toolbar_drawer})
    public void onClick(View view) {
        // Dispatches on the view id. These ids match the listeners set by the ButterKnife binding,
        // and any other id does nothing. The drawer case uses the inherited drawer field.
        switch (view.getId()) {
            case R.id.fragment_qr_code:
                getPresenter().onQrClicked();
                break;
            case R.id.fragment_qr_pay:
                getPresenter().showSamanInApp();
                break;
            case R.id.imageview_login_toolbar_drawer:
                drawer.openDrawer();
                break;
            case R.id.imageview_news_toolbar_back:
                getPresenter().onClickBackButton();
                break;
            case R.id.iv_close_help:
                getPresenter().onHelpClicked();
                break;
        }
    }

    public boolean hasCameraPermission() {
        // Checks against the hosting activity, so the fragment must be attached; otherwise
        // getActivity() returns null.
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Tests the live permission state rather than grantResults, so every result callback,
        // whatever its request code, shows the toast while the camera is not granted.
        if (!hasCameraPermission()) {
            toast(getStringFromResource(R.string.access_to_camera_needed));
        }
    }


    @Override
    public void enableScanner() {
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void clearView() {
        // Clears only the three detail fields; payDesc and the QR image's visibility are left
        // unchanged.
        amntTv.setText("");
        termIdTv.setText("");
        merNameTv.setText("");
    }

    @Override
    public void hideHelpContainer() {
        // The null check lets this run after onDestroyView, when unbind has already set
        // helpTextTarget to null.
        if (helpTextTarget != null) {
            helpTextTarget.setVisibility(View.GONE);
        }
    }

    @Override
    public void setGreyBackgroundHelp() {
    }


    @Override
    public void showBarcodeView(boolean show) {
        // Uses GONE instead of INVISIBLE, so the hidden image also gives up its layout space.
        if (show) {
            qrCode.setVisibility(View.VISIBLE);
        } else {
            qrCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void showQrCodeScanner() {
        // A new dialog replaces any earlier one in the field on every call. The lambda calls
        // getPresenter() at the moment each result arrives.
        scannerDialog = new ScannerDialog(this);
        scannerDialog.setFormat(BarcodeFormat.QR_CODE);
        scannerDialog.setScanResultListener((code) -> getPresenter().onScanResult(code));
        scannerDialog.show("اسکن بارکد", "بارکد را در کادر قرار دهید");
    }
}
