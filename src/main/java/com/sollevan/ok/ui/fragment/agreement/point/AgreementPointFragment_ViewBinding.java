/*
 * Binds the fragment's tab layout and pager fields to views by id and fails at once when either
 * view is missing or of another type. unbind clears both fields and the stored target, and a
 * second unbind throws.
 */
package com.sollevan.ok.ui.fragment.agreement.point;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.sollevan.ok.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class AgreementPointFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the already-cleared marker.
     */
    private AgreementPointFragment target;

    public AgreementPointFragment_ViewBinding(AgreementPointFragment target, View source) {
        this.target = target;

        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_agreement_point_smart_tab, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.fragment_agreement_point_view_pager, "field 'viewpager'", RtlViewPager.class);
    }

    @Override
    public void unbind() {
        AgreementPointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartTabLayout = null;
        target.viewpager = null;
    }
}
