/*
 * Assigns the fragment's tab strip and view pager from its inflated layout, and clears both fields
 * again on unbind.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class EniacInternetFragment_ViewBinding implements Unbinder {
    private EniacInternetFragment target;

    public EniacInternetFragment_ViewBinding(EniacInternetFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error message.
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main_bill, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_bill, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EniacInternetFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment drops references to the destroyed views.
        target.smartTabLayout = null;
        target.viewPager = null;
    }
}
