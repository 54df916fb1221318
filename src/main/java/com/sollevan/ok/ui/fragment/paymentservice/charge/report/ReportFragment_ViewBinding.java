/*
 * Attaches ReportFragment to its layout. It fills the tab strip, pager, title and back image
 * fields, and routes clicks on the back and drawer views to the fragment's onClick. unbind clears
 * those fields and both listeners, and throws if the bindings were already cleared.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.report;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ReportFragment_ViewBinding implements Unbinder {
    private ReportFragment target;
    /**
     * Held only so unbind can remove these views' listeners.
     */
    private View backView;
    private View drawerView;

    @UiThread
    public ReportFragment_ViewBinding(final ReportFragment target, View source) {
        this.target = target;

        target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_charge_report_viewpager_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_charge_report_viewpager, "field 'mViewPager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_charge_report_textview_toolbar_title, "field 'tvTitle'", CustomTextView.class);
        View view;
        // The back view is both a field and a click target, so it is found once and then cast to
        // ImageView, which fails if the layout uses another view class.
        view = Utils.findRequiredView(source, R.id.fragment_charge_report_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.fragment_charge_report_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The drawer view gets a listener but no field on the fragment.
        view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
        drawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mSmartTabLayout = null;
        target.mViewPager = null;
        target.tvTitle = null;
        target.ivBack = null;

        // Detaching the listeners means the views stop holding the fragment through the captured
        // target.
        backView.setOnClickListener(null);
        backView = null;
        drawerView.setOnClickListener(null);
        drawerView = null;
    }
}
