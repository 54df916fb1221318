/*
 * Binds BillFragment's annotated fields to views found by id in the inflated layout and routes
 * clicks on seven views to BillFragment.onClick. The constructor does every lookup, and a missing
 * or wrongly typed view fails there with the given field description. Each clickable view is also
 * kept in a private field so that unbind can detach its listener. unbind clears the fragment's
 * fields and the listeners, and it marks the binding as cleared, so a second call throws
 * IllegalStateException.
 */
package com.sollevan.ok.ui.fragment.paymentservice.bill;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.PriceTextView;

/**
 * This is the Unbinder that ButterKnife.bind returns and BillFragment stores as mUnBinder.
 */
public class BillFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private BillFragment target;

    /**
     * Clickable views are kept only so that unbind can remove their listeners.
     */
    private View ivBackView;
    private View buttonPayView;
    private View pointPayClickView;
    private View creditPayClickView;
    private View snackbarExpandView;
    private View drawerView;
    private View scanView;

    public BillFragment_ViewBinding(BillFragment target, View view) {
        this.target = target;

        target.barcodeTarget = Utils.findRequiredView(view, R.id.fragment_bill_barcode_target, "field 'barcodeTarget'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(view, R.id.textview_news_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
        // The view serves as both a field and a click source, and castView checks that it is an
        // ImageView before assigning it.
        View view1 = Utils.findRequiredView(view, R.id.imageview_news_toolbar_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view1, R.id.imageview_news_toolbar_back, "field 'ivBack'", ImageView.class);
        ivBackView = view1;
        // The debouncing listener drops clicks that come before its reset is posted on the main
        // thread, so a quick double tap reaches onClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.editTextBillCode = Utils.findRequiredViewAsType(view, R.id.fragment_bill_edittext_bill_code, "field 'editTextBillCode'", CustomEditText.class);
        target.editTextBillPayment = Utils.findRequiredViewAsType(view, R.id.fragment_bill_edittext_bill_payment, "field 'editTextBillPayment'", CustomEditText.class);

        View view2 = Utils.findRequiredView(view, R.id.fragment_bill_button_bill_pay, "field 'button' and method 'onClick'");
        target.button = Utils.castView(view2, R.id.fragment_bill_button_bill_pay, "field 'button'", CustomButton.class);
        buttonPayView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.serviceTypeTv = Utils.findRequiredViewAsType(view, R.id.fragment_bill_service_type, "field 'serviceTypeTv'", CustomTextView.class);
        target.serviceTypeIv = Utils.findRequiredViewAsType(view, R.id.fragment_bill_service_image, "field 'serviceTypeIv'", AppCompatImageView.class);
        target.serviceTypeIvLL = Utils.findRequiredViewAsType(view, R.id.fragment_bill_service_image_ll, "field 'serviceTypeIvLL'", LinearLayout.class);

        View view3 = Utils.findRequiredView(view, R.id.fragment_bill_point_pay, "field 'pointPayView' and method 'onClick'");
        target.pointPayView = Utils.castView(view3, R.id.fragment_bill_point_pay, "field 'pointPayView'", LinearLayout.class);
        pointPayClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.pointPayTextView = Utils.findRequiredViewAsType(view, R.id.fragment_bill_point_text, "field 'pointPayTextView'", CustomTextView.class);
        target.payAmountTv = Utils.findRequiredViewAsType(view, R.id.fragment_bill_pay_amount, "field 'payAmountTv'", PriceTextView.class);

        View view4 = Utils.findRequiredView(view, R.id.fragment_bill_credit_pay, "field 'creditPayView' and method 'onClick'");
        target.creditPayView = Utils.castView(view4, R.id.fragment_bill_credit_pay, "field 'creditPayView'", LinearLayout.class);
        creditPayClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.creditPayTextView = Utils.findRequiredViewAsType(view, R.id.fragment_bill_credit_text, "field 'creditPayTextView'", CustomTextView.class);

        View view5 = Utils.findRequiredView(view, R.id.fragment_bill_snackbar_show_can_use_charge_expand, "field 'frameLayoutShowSnackbar' and method 'onClick'");
        target.frameLayoutShowSnackbar = Utils.castView(view5, R.id.fragment_bill_snackbar_show_can_use_charge_expand, "field 'frameLayoutShowSnackbar'", FrameLayout.class);
        snackbarExpandView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The drawer and scan views get no field on the fragment; they are bound only for clicks.
        View view6 = Utils.findRequiredView(view, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
        drawerView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view7 = Utils.findRequiredView(view, R.id.fragment_bill_scan, "method 'onClick'");
        scanView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        // Copying the target before nulling the field keeps the cleanup below working on the
        // fragment.
        BillFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barcodeTarget = null;
        target.tvToolbarTitle = null;
        target.ivBack = null;
        target.editTextBillCode = null;
        target.editTextBillPayment = null;
        target.button = null;
        target.serviceTypeTv = null;
        target.serviceTypeIv = null;
        target.serviceTypeIvLL = null;
        target.pointPayView = null;
        target.pointPayTextView = null;
        target.payAmountTv = null;
        target.creditPayView = null;
        target.creditPayTextView = null;
        target.frameLayoutShowSnackbar = null;
        // Listeners are removed so the views no longer keep the fragment reachable through the
        // click callbacks.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        buttonPayView.setOnClickListener(null);
        buttonPayView = null;
        pointPayClickView.setOnClickListener(null);
        pointPayClickView = null;
        creditPayClickView.setOnClickListener(null);
        creditPayClickView = null;
        snackbarExpandView.setOnClickListener(null);
        snackbarExpandView = null;
        drawerView.setOnClickListener(null);
        drawerView = null;
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
