/*
 * Declares the roles of the ticket report screen. The presenter reacts to view creation and to
 * page scrolls that come with a FragmentManager, the view builds the pager and refreshes the
 * current tab, and the model supplies the logged-in User.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.report;

import androidx.fragment.app.FragmentManager;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;

public final class ReportTicketContract {

    interface Presenter extends ViewLifecycle {

        void onPageScrolled(FragmentManager fragmentManager);

        @Override
        void viewCreated();

    }

    public interface Model extends LoggedInUserSession {

        @Override
        User getUserInfo();

    }

    interface View2 extends FragmentActivityView {

        void initViewPager();

        void changeTicketTypeTabData();

    }

    interface ModelHolder extends DialogHandle {

    }

}
