/*
 * Shows a full-screen dialog with a camera barcode scanner on behalf of a fragment and passes
 * decoded text to an OnScanResultListener. Either show method inflates the layout, binds the
 * annotated fields through ButterKnife, shows the dialog and then calls onResume. onResume either
 * requests camera permission or resumes the scanner and starts continuous decoding. Dismissing the
 * dialog runs onDestroy, which pauses the scanner, empties the layout and unbinds the fields.
 * onResume, onPause and onRequestPermissionsResult mirror the fragment callbacks of the same
 * names.
 */
package com.sollevan.ok.customview;

import com.google.zxing.ResultPoint;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.repository.DictionaryRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ScannerDialog {

    private Fragment fragment;
    private OnScanResultListener scanResultListener;
    AlertDialog dialog;
    private Unbinder unbinder;
    private ViewGroup dialogView;
    /**
     * Only null versus non-null matters: startDecoding picks CODE_128 when this is unset and
     * QR_CODE otherwise.
     */
    private BarcodeFormat barcodeFormat;
    private String lastResult;
    private BeepManager beepManager;

    @BindView(R.id.fragment_bill_scanner_barcode)
    public DecoratedBarcodeView barcodeScannerView;
    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView tvToolbarTitle;
    @BindView(R.id.back)
    CustomImageView back;
    @BindView(R.id.bottom_title)
    CustomTextView bottomTitle;

    public ScannerDialog(Fragment fragment) {
        this.fragment = fragment;
        this.beepManager = new BeepManager(fragment.getActivity());
    }

    /**
     * ScannerDialog_ViewBinding wires this up with a debouncing listener. In show(), the back
     * view's listener is later replaced by onBackClicked.
     */
    @OnClick({R.id.imageview_news_toolbar_back, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_news_toolbar_back:
            case R.id.back:
                close();
                break;
        }
    }

    public void setFormat(BarcodeFormat format) {
        this.barcodeFormat = format;
    }

    public void onResume() {
        if (!hasCameraPermission()) {
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.CAMERA);
            // onRequestPermissionsResult below ignores this code and only rechecks the permission.
            fragment.requestPermissions(permissionList.toArray(new String[permissionList.size()]), 100);
        } else {
            // The field is null before show and after unbind, so nothing is resumed then.
            if (barcodeScannerView != null) {
                barcodeScannerView.resume();
                barcodeScannerView.getViewFinder().drawViewfinder();
                startDecoding();
            }
        }
    }

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void show() {
        // The fullscreen theme and the MATCH_PARENT window layout make the dialog cover the whole
        // screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        dialogView = (ViewGroup) inflater.inflate(R.layout.dialog_camera_scanner, null, false);
        builder.setView(dialogView);

        dialog = builder.create();

        // Must follow inflation: binding fills the fields from dialogView and throws if the layout
        // lacks one of the bound ids.
        unbinder = ButterKnife.bind(this, dialogView);

        tvToolbarTitle.setText(DictionaryRepository.getString(R.string.scan_barcode));

        dialog.setOnShowListener(this::onDialogShownWithText);

        dialog.setOnDismissListener(this::onDialogDismissed);

        // Replaces the debouncing listener that the binding set on the back view.
        back.setOnClickListener(this::onBackClicked);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Starts from the current window attributes, so only the width changes.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }

        dialog.show();

        // Called after show, so permission is requested or scanning starts as soon as the dialog
        // is visible.
        onResume();
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        onDestroy();
    }

    private void onBackClicked(View v) {
        Log.d("@@@@", "close");
        // Dismissing fires the dismiss listener, which runs onDestroy.
        dialog.dismiss();
        dialog.cancel();
    }

    /**
     * Same setup as show(), but with a caller-supplied title and bottom tip, null-checked fields,
     * and the back view left on the binding's onClick, which calls close.
     */
    public void show(String title, String tip) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        dialogView = (ViewGroup) inflater.inflate(R.layout.dialog_camera_scanner, null, false);
        builder.setView(dialogView);

        dialog = builder.create();

        unbinder = ButterKnife.bind(this, dialogView);

        if (tvToolbarTitle != null) {
            tvToolbarTitle.setText(title);
        }
        if (bottomTitle != null) {
            bottomTitle.setText(tip);
        }

        dialog.setOnShowListener(this::onDialogShown);

        dialog.setOnDismissListener(this::onDialogDismissedWithText);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }

        dialog.show();

        onResume();
    }

    private void onDialogDismissedWithText(DialogInterface dialogInterface) {
        onDestroy();
    }

    private void startDecoding() {
        Collection<BarcodeFormat> formats = barcodeFormat == null
                ?
                Arrays.asList(BarcodeFormat.CODE_128)
                :
                Arrays.asList(BarcodeFormat.QR_CODE)
        ;
        barcodeScannerView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        barcodeScannerView.setStatusText(fragment.getActivity().getString(R.string.keep_camera_on_barcode));
        barcodeScannerView.getStatusView().setTextColor(fragment.getActivity().getResources().getColor(R.color.colorAccent));
        // Continuous mode keeps calling back for each decode until the view is paused.
        barcodeScannerView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                long time = new Date().getTime();
                // lastScanTime is static, so the one-second window is shared by all ScannerDialog
                // instances. Repeated reads of a held barcode within it are dropped.
                if ((time - lastScanTime) > 1000) {
                    lastScanTime = new Date().getTime();
                    lastResult = result.getText();
                    // The status text turns green on an accepted result and stays green until
                    // startDecoding resets it to the accent color.
                    barcodeScannerView.getStatusView().setTextColor(fragment.getActivity().getResources().getColor(R.color.md_green_500));
                    if (scanResultListener != null) {
                        scanResultListener.onResult(lastResult);
                        Log.d("@@@@", lastResult);
                    }
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
    }

    public void setScanResultListener(OnScanResultListener scanResultListener) {
        this.scanResultListener = scanResultListener;
    }

    private static long lastScanTime = 0;

    public interface OnScanResultListener {
        public void onResult(String result);
    }

    public void close() {

        // cancel also dismisses, which triggers onDestroy through the dismiss listener.
        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Safe to reach twice: the second unbind throws IllegalStateException, which is swallowed
     * here, so a dismiss and a direct onDestroy call can both run.
     */
    public void onDestroy() {
        if (barcodeScannerView != null) {
            barcodeScannerView.pause();
        }

        if (dialogView != null) {
            // Removing the children detaches the scanner view before the reference is dropped.
            dialogView.removeAllViews();
            dialogView = null;
        }
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (Exception e) {

            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores the request code and results and rechecks the permission. It resumes the camera
        // but does not call startDecoding.
        if (hasCameraPermission()) {
            barcodeScannerView.resume();
        }
    }

    public void onPause() {
        if (barcodeScannerView != null) {
            barcodeScannerView.pause();
        }

    }

    private void onDialogShown(DialogInterface dialogInterface) {
        startDecoding();
    }

    private void onDialogShownWithText(DialogInterface dialogInterface) {
        startDecoding();
    }
}
