/*
 * Groups the interfaces between the identification activity and its presenter; this presenter has
 * only viewCreated and no setView.
 */
package com.sollevan.ok.ui.activity.identification;

import com.sollevan.ok.interfaces.BaseView;

final class IdentificationContract {
    interface View2 extends BaseView
    {
        void showFragmentIdentification();
    }

    interface Holder { }

    interface Presenter
    {
        void viewCreated();
    }

    interface Retainable { }
}
