/*
 * Interfaces for the branch screen; Presenter adds setView so a kept presenter can be attached to
 * a recreated activity.
 */
package com.sollevan.ok.ui.activity.ok.branch;

import com.sollevan.ok.interfaces.BaseView;

final class OkBranchContract {

    interface View2 extends BaseView {
        void showAgreementMainFragment(boolean isFirst);
    }

    interface Listener {
    }

    interface Presenter {
        void viewCreated();

        void setView(View2 view);
    }

    interface Marker2 {
    }

}
