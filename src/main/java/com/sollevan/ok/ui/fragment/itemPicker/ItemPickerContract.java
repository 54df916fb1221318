/*
 * Declares the roles of the picker screen: the presenter receives item clicks, and the view sets
 * up its list and hands a chosen item to the outside listener.
 */
package com.sollevan.ok.ui.fragment.itemPicker;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class ItemPickerContract {
    interface PresenterActions extends ViewLifecycle {
        void onItemClickListener(Object item);
    }

    interface Model extends LoggedInUserSession {
    }

    interface Presenter extends DialogHandle {
    }

    interface View2 extends FragmentActivityView {
        void initRecyclerView();
        void callOnItemClickListener(Object item);
    }
}
