/*
 * Looks up the activity's pager and bottom tab layout by id, assigns them to its fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.sollevan.ok.ui.activity.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MainTabActivity_ViewBinding implements Unbinder {
    private MainTabActivity target;

    public MainTabActivity_ViewBinding(MainTabActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainTabActivity_ViewBinding(MainTabActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_dashboard_view_pager, "field 'viewPager'", CustomViewPager.class);
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_dashboard_bottom_tabs, "field 'smartTabLayout'", SmartTabLayout.class);
    }

    @Override
    public void unbind() {
        MainTabActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.smartTabLayout = null;
    }
}
