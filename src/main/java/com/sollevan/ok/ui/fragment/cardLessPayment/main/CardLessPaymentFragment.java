/*
 * Lets the user pay a terminal without a card by scanning its QR code. onCreateView looks up the
 * views by id and wires the clicks. onViewCreated then starts the presenter, builds the QR scanner
 * dialog and asks for the camera permission, in that order. Each scan result goes to
 * CardLessPaymentPresenterImpl, and the setters, enableButton and clearView here are how results
 * reach the screen. The pay button and the back and help icons only forward to the presenter.
 */
package com.sollevan.ok.ui.fragment.cardLessPayment.main;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.ScannerDialog;
import com.sollevan.ok.utility.CurrencyUtils;
import com.google.zxing.BarcodeFormat;

/**
 * Pays a shop's terminal without a card: a scanned QR code fills in merchant, terminal and
 * amount, and the pay button hands them to the payment service.
 */
public class CardLessPaymentFragment extends CustomMasterFragment<CardLessPaymentContract.CardLessPaymentPresenter>
        implements CardLessPaymentContract.CardLessPaymentView {

    private View qrCode;
    private CustomButton button;
    private View helpTextTarget;
    private CustomTextView merNameTv;
    private CustomTextView termIdTv;
    private CustomTextView amntTv;
    private CustomTextView tvToolbarTitle;
    /**
     * Created by initBarcodeView and released in onDestroy. It is null before that, which
     * enableScanner, the permission callback and onDestroy all check for.
     */
    private ScannerDialog scannerDialog;

    public static CardLessPaymentFragment newInstance() {
        Bundle args = new Bundle();
        CardLessPaymentFragment fragment = new CardLessPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CardLessPaymentContract.CardLessPaymentPresenter getPresenterInstance() {
        return new CardLessPaymentPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_qr, container, false);
        qrCode = rootView.findViewById(R.id.fragment_qr_code);
        button = rootView.findViewById(R.id.fragment_qr_pay);
        helpTextTarget = rootView.findViewById(R.id.fragment_qr_help);
        merNameTv = rootView.findViewById(R.id.fragment_qr_mer_name);
        termIdTv = rootView.findViewById(R.id.fragment_qr_term_id);
        amntTv = rootView.findViewById(R.id.fragment_qr_amnt);
        tvToolbarTitle = rootView.findViewById(R.id.textview_news_toolbar_title);
        // Tapping the QR area opens the scanner dialog, and it does nothing while the dialog is
        // not built yet.
        qrCode.setOnClickListener(v -> enableScanner());
        button.setOnClickListener(v -> getPresenter().showSamanInApp());
        rootView.findViewById(R.id.imageview_news_toolbar_back).setOnClickListener(v -> getPresenter().onClickBackButton());
        rootView.findViewById(R.id.iv_close_help).setOnClickListener(v -> getPresenter().onHelpClicked());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().viewCreated();
        initBarcodeView();
        // The answer arrives in onRequestPermissionsResult, which does not look at the request
        // code.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
    }

    @Override
    public void initBarcodeView() {
        scannerDialog = new ScannerDialog(this);
        scannerDialog.setFormat(BarcodeFormat.QR_CODE);
        scannerDialog.setScanResultListener(code -> getPresenter().onScanResult(code));
    }

    @Override
    public void setTvToolbarTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    @Override
    public void setMerName(String merName) {
        merNameTv.setText(merName);
    }

    @Override
    public void setAmnt(String amnt) {
        // amnt must be a decimal integer string, because Long.valueOf throws NumberFormatException
        // on anything else, null included. The number is formatted by CurrencyUtils and placed
        // into the price_currency string.
        amntTv.setText(getStringFromResource(R.string.price_currency, CurrencyUtils.getCurrencyFormat(Long.valueOf(amnt))));
    }

    @Override
    public void setTermID(String termID) {
        termIdTv.setText(termID);
    }

    @Override
    public void enableButton() {
        // Enabling swaps in the green background. clearView only disables the button, so the
        // background set here stays afterwards.
        button.setBackgroundResource(R.drawable.shape_background_button_green_new);
        button.setEnabled(true);
    }

    @Override
    public void enableScanner() {
        if (scannerDialog != null) {
            scannerDialog.show();
        }
    }

    @Override
    public void clearView() {
        amntTv.setText("");
        termIdTv.setText("");
        merNameTv.setText("");
        button.setEnabled(false);
    }

    @Override
    public void setGreyBackgroundHelp() {
        // Despite the name, this hides the help panel, and it does nothing when the panel is
        // absent from the layout.
        if (helpTextTarget != null) {
            helpTextTarget.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBarcodeView(boolean showState) {
        qrCode.setVisibility(showState ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the request was, a scanner without camera access leads to a toast saying the
        // camera is needed.
        if (scannerDialog != null && !scannerDialog.hasCameraPermission()) {
            toast(getStringFromResource(R.string.access_to_camera_needed));
        }
    }

    @Override
    public void onDestroy() {
        // The scanner is released before the fragment itself is destroyed, and a dialog that was
        // never built is skipped.
        if (scannerDialog != null) {
            scannerDialog.onDestroy();
        }
        super.onDestroy();
    }
}
