/*
 * Declares the request screen MVP interfaces; RequestPresenterContract has only viewCreated, with
 * no setView for re-attaching a view.
 */
package com.sollevan.ok.ui.activity.request;

import com.sollevan.ok.interfaces.BaseView;

final class RequestContract {

    interface RequestPresenterContract {
        void viewCreated();
    }

    interface RequestView extends BaseView {
        void showRequestManagementFragment();
    }

    interface RequestLinked {
    }

    interface RequestHolderContract {
    }

}
