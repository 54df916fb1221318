/*
 * Connects the bill fragment's tab strip and pager fields to views in the inflated layout by id,
 * and clears them again on unbind. findRequiredViewAsType throws when the id is missing or the
 * view has the wrong type, so a layout mismatch fails at bind time.
 */
package com.sollevan.ok.ui.fragment.paymentservice.bill.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class BillMainFragment_ViewBinding implements Unbinder {
    private BillMainFragment target;

    public BillMainFragment_ViewBinding(BillMainFragment target, View source) {
        this.target = target;

        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main_bill, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_bill, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BillMainFragment target = this.target;
        // unbind nulls target, so a second call on the same binding throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartTabLayout = null;
        target.viewPager = null;
    }
}
