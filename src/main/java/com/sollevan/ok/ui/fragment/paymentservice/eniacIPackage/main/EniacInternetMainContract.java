/*
 * Declares the contracts for the tabbed main internet-package screen: the view exposes its tab
 * strip and pager, and the presenter fills them in viewCreated.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class EniacInternetMainContract {
    /**
     * The presenter reaches the pager and tab strip through these getters rather than holding the
     * views itself.
     */
    public interface MainView extends FragmentActivityView {
        SmartTabLayout getSmartTabLayout();
        ViewPager getViewPager();
        boolean onBackPressed();
    }

    public interface MainPresenter extends ViewLifecycle {
        @Override
        void viewCreated();
    }

    /**
     * Both model-side interfaces add nothing to their bases and serve only as types.
     */
    public interface MainModelPresenter extends DialogHandle {
    }

    public interface MainModelInterface extends LoggedInUserSession {
    }

}
