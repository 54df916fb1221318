package com.sollevan.ok.ui.activity.jointventure;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.interfaces.BaseView;

/**
 * MVP contract for the joint venture screen. The presenter owns the model and the activity owns
 * the presenter.
 */
final class JointVentureContract {

    interface JointVenturePresenterContract {
        // get jv id from intent and set to model
        void setJvIdFromIntent(String jvId);

        // show the fragment for a logged-in user, otherwise go to login
        void viewCreated();

        // the recreated activity becomes the view of the kept presenter
        void setView(JointVentureView view);
    }

    /**
     * Marker type passed to the model. It declares no callbacks.
     */
    interface PresenterOwner {
    }

    interface JointVentureDataContract {
        String getJvId();

        void setJvId(String jvId);

        User getUserInfo();
    }

    interface JointVentureView extends BaseView {
        void showJointVentureFragment(String jvId);

        void goToLoginActivity();
    }
}
