/*
 * Binds MainFragment's tab strip and pager fields to views in its layout, and clears them on
 * unbind, which throws if called a second time.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    @UiThread
    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        // These are required lookups, so a missing id or a wrong view class fails here rather than
        // later.
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main_bill, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_bill, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.smartTabLayout = null;
        target.viewPager = null;
    }
}
