/*
 * Shows a bought package's details: name, tracking code and expiry date. The tracking code is also
 * drawn as a QR code sized to the screen. The CardInfo arrives as a Parcelable in the arguments,
 * written by newInstance and read back in onViewCreated. Everything beyond the back button is set
 * there, not in onCreateView.
 */
package com.sollevan.ok.ui.fragment.packageservice.qrCode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.CardInfo;
import com.sollevan.ok.utility.PersianDateUtils;
import com.sollevan.ok.utility.QrCodeEncoder;

/**
 * Shows a bought package's tracking code as text and as a QR code for the merchant to scan.
 */
public class QrCodeFragment extends MasterFragment {

    /**
     * Arguments key for the CardInfo.
     */
    private static final String CARD_INFO = "CARD_INFO";

    /**
     * The card travels in the arguments, so it is restored when Android recreates the fragment.
     */
    public static QrCodeFragment newInstance(CardInfo cardInfo) {
        Bundle args = new Bundle();
        args.putParcelable(CARD_INFO, cardInfo);
        QrCodeFragment fragment = new QrCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_code, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back button is wired before the null check, so it still works when no card was
        // given.
        view.findViewById(R.id.fragment_qr_code_back).setOnClickListener(v -> popBackStack());
        // Missing arguments or a missing card both give null.
        CardInfo cardInfo = getArguments() != null ? getArguments().getParcelable(CARD_INFO) : null;
        // Without a card, the texts and the image stay as the layout inflated them.
        if (cardInfo == null)
            return;
        ((CustomTextView) view.findViewById(R.id.fragment_qr_code_card_name)).setText(cardInfo.getDiscountCardName());
        ((CustomTextView) view.findViewById(R.id.fragment_qr_code_tracking_code)).setText(cardInfo.getTarckingCode());
        ((CustomTextView) view.findViewById(R.id.fragment_qr_code_expire_date))
                .setText(getString(R.string.end_date, PersianDateUtils.getDate(cardInfo.getExpireDate())));
        // The expiry date goes through PersianDateUtils into the end_date string.
        ImageView ivQrCode = view.findViewById(R.id.fragment_qr_code_image);
        // Two thirds of the screen width, multiplied before dividing so less is lost. For example,
        // 1080 px gives 1080 * 2 / 3 = 720.
        int dimension = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        // The QR code encodes the same tracking code that is shown as text, as a square of the
        // computed size.
        QrCodeEncoder qrCodeEncoder = new QrCodeEncoder(cardInfo.getTarckingCode(),
                null, "TEXT_TYPE", BarcodeFormat.QR_CODE.toString(), dimension);
        // If encoding fails, the trace is printed and the image stays empty while the texts
        // remain.
        try {
            ivQrCode.setImageBitmap(qrCodeEncoder.encodeAsBitmap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
