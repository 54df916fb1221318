/*
 * Declares the three roles of the passenger screen: the presenter the fragment calls, the view the
 * fragment implements, and the model that stores the PassengerInfo being edited.
 */
package com.sollevan.ok.ui.fragment.airPlane.newPassengerMain;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sollevan.ok.domain.entities.airplan.PassengerInfo;
import com.sollevan.ok.ui.fragment.airPlane.newForeignerPassenger.NewForeignerPassengerFragment;
import com.sollevan.ok.ui.fragment.airPlane.newIranianPassenger.NewIranianPassengerFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

final class PassengerContract {
    interface PassengerPresenter extends ViewLifecycle {
        void setPassengerInfo(PassengerInfo passengerInfo);
        /**
         * Both tab fragments are passed because the presenter, not the view, chooses which one to
         * read.
         */
        void onClickApply(NewForeignerPassengerFragment newForeignerPassengerFragment, NewIranianPassengerFragment newIranianPassengerFragment);

        @Override
        void viewCreated();
    }

    interface PassengerView extends FragmentActivityView {
        void initViewPagerAdapter(List<Fragment> fragments);

        /**
         * Called just before initViewPagerAdapter and supplies that method's argument.
         */
        List<Fragment> getFragments();

        SmartTabLayout.TabProvider initTabProvider();
        ViewPager.OnPageChangeListener initPageListener();
    }

    interface PassengerModel extends LoggedInUserSession {
        PassengerInfo getPassengerInfo();
        void setPassengerInfo(PassengerInfo passengerInfo);
    }

    /**
     * Adds nothing to DialogHandle; it is the type the model is given for its presenter.
     */
    interface PassengerPresenterType extends DialogHandle{
    }
}
