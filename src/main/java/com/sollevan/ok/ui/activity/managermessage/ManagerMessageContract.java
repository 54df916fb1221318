/*
 * Groups the manager-message interfaces: the activity implements View2, the presenter implements
 * Presenter and Marker2, and the stub implements Listener.
 */
package com.sollevan.ok.ui.activity.managermessage;

import com.sollevan.ok.interfaces.BaseView;

final class ManagerMessageContract {

    interface View2 extends BaseView {
        void gotoCeoFragment();
    }

    interface Listener {
    }

    interface Presenter {
        void viewCreated();
    }

    interface Marker2 {
    }

}
