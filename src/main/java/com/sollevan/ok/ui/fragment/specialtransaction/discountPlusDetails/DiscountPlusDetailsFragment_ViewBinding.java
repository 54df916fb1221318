/*
 * Connects the details fragment to its inflated view. The constructor looks up the tab strip and
 * pager by id and stores them in the fragment's fields. It also attaches a debouncing listener to
 * the back image that forwards to the fragment's click method. unbind reverses each step and may
 * run only once.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.discountPlusDetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.sollevan.ok.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class DiscountPlusDetailsFragment_ViewBinding implements Unbinder {

    private DiscountPlusDetailsFragment target;

    private View backView;

    @UiThread
    public DiscountPlusDetailsFragment_ViewBinding(DiscountPlusDetailsFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_discount_plus_details_smart_tab, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_discount_plus_details_view_pager, "field 'viewPager'", RtlViewPager.class);

        View view = Utils.findRequiredView(source, R.id.imageview_special_point_toolbar_back, "method 'click'");
        this.backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountPlusDetailsFragment target = this.target;
        // target is cleared first, so a second call fails here instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartTabLayout = null;
        target.viewPager = null;

        // Removing the listener drops its reference to the fragment.
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
