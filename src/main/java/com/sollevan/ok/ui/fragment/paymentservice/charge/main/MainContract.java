/*
 * Declares the interfaces of the charge screen's tab host: the view hands its tab strip and pager
 * to the presenter, the presenter exposes viewCreated, and the model side carries the logged-in
 * user session.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class MainContract {
    public interface MainView extends FragmentActivityView {

        SmartTabLayout getSmartTabLayout();

        ViewPager getViewPager();

        boolean onBackPressed();

    }

    public interface MainPresenterActions extends ViewLifecycle {
        @Override
        void viewCreated();
    }

    public interface MainPresenterApi extends DialogHandle {

    }

    public interface MainModelApi extends LoggedInUserSession {

    }

}
