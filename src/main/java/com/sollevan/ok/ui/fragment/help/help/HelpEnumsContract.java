/*
 * Declares the interfaces that tie the help-category screen together: the fragment as view, the
 * presenter it drives, and the model the presenter owns. The presenter also acts as the model's
 * dialog handle.
 */
package com.sollevan.ok.ui.fragment.help.help;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.help.Functionality;

import java.util.List;

final class HelpEnumsContract {

    interface HelpEnumsViewContract extends FragmentActivityView {

        void setTvToolbarTitle(String title);

        void initRecycleView(List<Functionality> functionalityList);

        void showFragmentHelpList(Functionality functionality);

        /**
         * Fragment implementations apply the message only when visibility is View.VISIBLE.
         */
        void changeRetryViewVisibility(int visibility, String message);
    }

    interface HelpEnumsModelViewContract extends DialogHandle {
    }

    interface HelpEnumsModelContract extends LoggedInUserSession {
        @Override
        User getUserInfo();
    }

    interface HelpEnumsPresenterContract extends ViewLifecycle {

        /**
         * Reached from the fragment's list adapter when a category row is tapped.
         */
        void onClickEnumsItems(Functionality functionality);

        void buttonRetryClicked();

        @Override
        void viewCreated();

    }
}
