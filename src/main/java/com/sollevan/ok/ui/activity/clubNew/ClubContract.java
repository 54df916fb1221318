/*
 * Interfaces that link the club activity, presenter and model. The view takes a destination string
 * from the presenter.
 */
package com.sollevan.ok.ui.activity.clubNew;

import com.sollevan.ok.interfaces.BaseView;

final class ClubContract {

    interface ClubViewContract extends BaseView{
        /**
         * dest is null when the launch extras have no "dest" entry.
         */
        void showClubFragment(String dest);
    }

    interface ClubPresenterContract{

        void viewCreated();

    }

    interface ClubModelContract{

    }

    interface ClubModelBridge{

    }

}
