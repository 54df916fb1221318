/*
 * Connects the fragment's @BindView fields to views in its inflated layout and routes six
 * clickable views to the fragment's onClick. The constructor, reached through ButterKnife.bind in
 * onCreateView, looks up each id in the source view, casts it to the field type and assigns it
 * into the target. The clickable views are also kept here so unbind can detach their listeners.
 * unbind, called from onDestroyView, clears the fields and listeners and works once per binding.
 */
package com.sollevan.ok.ui.fragment.transaction.filter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class TransactionFilterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as released.
     */
    private TransactionFilterFragment target;

    /**
     * These six views are kept only so unbind can remove their click listeners.
     */
    private View viewDateTo;
    private View viewDateFrom;
    private View viewJointVenture;
    private View viewToolbarBack;
    private View viewToolbarFilter;
    private View viewClear;

    public TransactionFilterFragment_ViewBinding(final TransactionFilterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout, and the quoted description
        // names the field and method in that error. castView then checks that the view is a
        // CustomTextView.
        view = Utils.findRequiredView(source, R.id.CustomTextView_transaction_filter_date_to, "field 'tvDateTo' and method 'onClick'");
        target.tvDateTo = Utils.castView(view, R.id.CustomTextView_transaction_filter_date_to, "field 'tvDateTo'", CustomTextView.class);
        viewDateTo = view;
        // ButterKnife's debouncing listener ignores taps that arrive while an earlier click is
        // still pending, so rapid double taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.CustomTextView_transaction_filter_date_from, "field 'tvDateFrom' and method 'onClick'");
        target.tvDateFrom = Utils.castView(view, R.id.CustomTextView_transaction_filter_date_from, "field 'tvDateFrom'", CustomTextView.class);
        viewDateFrom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.customTextView_transaction_jv, "field 'tvJointVenture' and method 'onClick'");
        target.tvJointVenture = Utils.castView(view, R.id.customTextView_transaction_jv, "field 'tvJointVenture'", CustomTextView.class);
        viewJointVenture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Checkboxes and the tracking code field are found and cast in one step with no listener;
        // the certain/temporary listeners are attached later in onViewCreated.
        target.chBuy = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_buy, "field 'chBuy'", AppCompatCheckBox.class);
        target.chReferral = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_returned, "field 'chReferral'", AppCompatCheckBox.class);
        target.chCertain = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_certain, "field 'chCertain'", AppCompatCheckBox.class);
        target.chTemporary = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_temporary, "field 'chTemporary'", AppCompatCheckBox.class);
        target.chGif = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_gif, "field 'chGif'", AppCompatCheckBox.class);
        target.etTrackingCode = Utils.findRequiredViewAsType(source, R.id.matrialEditText_fr_agreement_trackingCode, "field 'etTrackingCode'", MaterialEditText.class);
        target.chPackage = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_package, "field 'chPackage'", AppCompatCheckBox.class);
        target.chSurvey = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_survay, "field 'chSurvey'", AppCompatCheckBox.class);
        target.chBuyPackage = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_buy_package, "field 'chBuyPackage'", AppCompatCheckBox.class);
        target.chOther = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_other, "field 'chOther'", AppCompatCheckBox.class);
        // The back, filter and clear views have no field on the fragment, only click wiring, hence
        // the "method 'onClick'" description.
        view = Utils.findRequiredView(source, R.id.imageview_transaction_filter_toolbar_back, "method 'onClick'");
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_transaction_toolbar_filter, "method 'onClick'");
        viewToolbarFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.customTextView_fr_transaction_filter_clear, "method 'onClick'");
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransactionFilterFragment target = this.target;
        // The local copy is taken and the field nulled before anything else, so a second unbind
        // hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Because the fragment is retained, clearing these fields drops its references to a
        // destroyed view hierarchy.
        target.tvDateTo = null;
        target.tvDateFrom = null;
        target.tvJointVenture = null;
        target.chBuy = null;
        target.chReferral = null;
        target.chCertain = null;
        target.chTemporary = null;
        target.chGif = null;
        target.etTrackingCode = null;
        target.chPackage = null;
        target.chSurvey = null;
        target.chBuyPackage = null;
        target.chOther = null;

        // Removing the listeners stops the old views from referencing the fragment through the
        // anonymous click handlers.
        viewDateTo.setOnClickListener(null);
        viewDateTo = null;
        viewDateFrom.setOnClickListener(null);
        viewDateFrom = null;
        viewJointVenture.setOnClickListener(null);
        viewJointVenture = null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewToolbarFilter.setOnClickListener(null);
        viewToolbarFilter = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
    }
}
