/*
 * Interfaces for the package service screen; its Presenter has setView so a stored presenter can
 * be pointed at a new activity.
 */
package com.sollevan.ok.ui.activity.packageService;

import com.sollevan.ok.interfaces.BaseView;

final class PackageServiceContract {

    interface View2 extends BaseView {
        void gotoFragmentPackageService();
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
