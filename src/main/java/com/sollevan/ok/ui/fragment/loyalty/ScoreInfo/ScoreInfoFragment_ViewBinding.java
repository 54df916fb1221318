/*
 * Fills the two bound view fields of ScoreInfoFragment from the inflated layout by id and clears
 * them again on unbind.
 */
package com.sollevan.ok.ui.fragment.loyalty.ScoreInfo;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ScoreInfoFragment_ViewBinding implements Unbinder {
    private ScoreInfoFragment target;

    public ScoreInfoFragment_ViewBinding(ScoreInfoFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view has another type, and the
        // message names the field.
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.dialog_transaction_info_viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.dialog_transaction_info_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ScoreInfoFragment target = this.target;
        // Unbinding is allowed once: because the target is cleared, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartTabLayout = null;
        target.viewPager = null;
    }
}
