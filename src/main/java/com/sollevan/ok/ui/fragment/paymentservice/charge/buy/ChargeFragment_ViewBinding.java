/*
 * Binds the charge screen's seven views to the fragment's fields by id. Clicks on the two radio
 * buttons and the contact icon all go to the fragment's single onClick, which switches on the
 * clicked view's id. Each clickable view is kept in a field so unbind can detach its listener.
 * unbind then nulls the fragment's fields and may run only once.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomEditText;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ChargeFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment being bound. It becomes null after unbind, which makes a second unbind
     * throw.
     */
    private ChargeFragment target;

    /**
     * These views carry click listeners and are kept only so unbind can remove them.
     */
    private View codeChargeView;
    private View topUpChargeView;
    private View contactView;

    public ChargeFragment_ViewBinding(final ChargeFragment target, View source) {
        this.target = target;

        target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_charge_viewpager_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_charge_viewpager, "field 'mViewPager'", ViewPager.class);
        target.radioGroupChargeType = Utils.findRequiredViewAsType(source, R.id.fragment_charge_radiogroup_charge_type, "field 'radioGroupChargeType'", RadioGroup.class);
        // One lookup serves both the field and the listener. castView throws if the view found is
        // not a RadioButton.
        View view = Utils.findRequiredView(source, R.id.fragment_charge_radiobutton_code_charge, "field 'radioButtonCodeCharge' and method 'onClick'");
        target.radioButtonCodeCharge = Utils.castView(view, R.id.fragment_charge_radiobutton_code_charge, "field 'radioButtonCodeCharge'", RadioButton.class);
        codeChargeView = view;
        // ButterKnife's debouncing listener ignores further clicks until its posted re-enable
        // runs, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_charge_radiobutton_topup_charge, "field 'radioButtonTopUpCharge' and method 'onClick'");
        target.radioButtonTopUpCharge = Utils.castView(view, R.id.fragment_charge_radiobutton_topup_charge, "field 'radioButtonTopUpCharge'", RadioButton.class);
        topUpChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_charge_image_view_contact, "field 'imageViewContact' and method 'onClick'");
        target.imageViewContact = Utils.castView(view, R.id.fragment_charge_image_view_contact, "field 'imageViewContact'", ImageView.class);
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The edit text gets no click binding; the fragment attaches its editor and text listeners
        // in onViewCreated.
        target.editTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.fragment_charge_edit_text_mobile_number, "field 'editTextMobileNumber'", CustomEditText.class);
    }

    @Override
    public void unbind() {
        ChargeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartTabLayout = null;
        target.mViewPager = null;
        target.radioGroupChargeType = null;
        target.radioButtonCodeCharge = null;
        target.radioButtonTopUpCharge = null;
        target.imageViewContact = null;
        target.editTextMobileNumber = null;

        // Clearing the listeners releases the references to the fragment that the anonymous
        // listeners hold through target.
        codeChargeView.setOnClickListener(null);
        codeChargeView = null;
        topUpChargeView.setOnClickListener(null);
        topUpChargeView = null;
        contactView.setOnClickListener(null);
        contactView = null;
    }
}
