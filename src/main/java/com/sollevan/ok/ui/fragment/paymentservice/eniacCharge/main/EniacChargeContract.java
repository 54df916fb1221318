/*
 * Groups the interfaces of the charge main screen: its model, its presenter lifecycle, its view
 * with tab and pager access, and the dialog handle the model uses to reach the presenter.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class EniacChargeContract {

    public interface EniacChargeModel extends LoggedInUserSession {

    }

    public interface EniacChargePresenter extends ViewLifecycle {
        @Override
        void viewCreated();
    }

    /**
     * Exposes the tab strip and pager to the presenter so the presenter can attach its adapter to
     * them.
     */
    public interface EniacChargeView extends FragmentActivityView {

        SmartTabLayout getSmartTabLayout();

        ViewPager getViewPager();

        boolean onBackPressed();
    }

    public interface ModelPresenter extends DialogHandle {
    }
}
