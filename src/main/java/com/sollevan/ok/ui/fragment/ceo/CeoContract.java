/*
 * Declares the CEO message screen's view, model, presenter and host roles. The model's child flag,
 * set from the fragment arguments, decides two things: whether back pops the fragment stack or
 * defers to the activity, and whether initView swaps the back icon for the drawer icon.
 */
package com.sollevan.ok.ui.fragment.ceo;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.event.CeoInfo;

final class CeoContract {


    interface CeoView extends FragmentActivityView {


        void initItem(CeoInfo ceoInfo);
        void onBackClick(boolean child);

        void initView(User user);
    }

    interface CeoModel extends LoggedInUserSession {

        boolean getChild();

        @Override
        User getUserInfo();

        void setChild(boolean state);

    }

    interface CeoPresenter extends ViewLifecycle {

        void buttonToolbarBackClicked();

        void setChildStateFromIntent(boolean child);

        @Override
        void viewCreated();
    }

    interface CeoHost extends DialogHandle {

    }
}
