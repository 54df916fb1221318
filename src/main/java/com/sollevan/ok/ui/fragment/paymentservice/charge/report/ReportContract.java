/*
 * Declares the charge report screen's interfaces: the presenter asks the view to build its pager
 * and can clear a given back stack, and the model supplies the logged-in user.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.report;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import androidx.fragment.app.FragmentManager;

import com.sollevan.ok.domain.entities.User;

public final class ReportContract {
    interface ReportView extends FragmentActivityView {
        void initViewPager();
    }

    interface ReportPresenterActions extends ViewLifecycle {
        @Override
        void viewCreated();

        void onPageScrolled(FragmentManager fm);
    }


    interface ReportPresenterApi extends DialogHandle {

    }

    public interface ReportModelApi extends LoggedInUserSession {
        @Override
        User getUserInfo();
    }
}
