/*
 * Declares the pieces of the bill screen and what each must offer. The presenter reacts when the
 * view is created. The view hands over its tab strip and pager and handles back presses. The model
 * and its callback interface only inherit shared contracts.
 */
package com.sollevan.ok.ui.fragment.paymentservice.bill.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class BillMainContract {
    public interface ModelPresenter extends DialogHandle {

    }

    public interface Model extends LoggedInUserSession {

    }

    public interface Presenter extends ViewLifecycle {

        @Override
        void viewCreated();

    }

    public interface View2 extends FragmentActivityView {

        SmartTabLayout getSmartTabLayout();

        ViewPager getViewPager();

        boolean onBackPressed();

    }


}
