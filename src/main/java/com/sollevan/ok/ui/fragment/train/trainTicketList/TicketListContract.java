/*
 * Declares how the train ticket list screen moves a GetAvailableTrainsObject around. The view
 * hands it to Presenter.setTrainsObject, the Model stores and returns it, and View2.initView
 * receives it back for display.
 */
package com.sollevan.ok.ui.fragment.train.trainTicketList;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.train.GetAvailableTrainsObject;

final class TicketListContract {

    interface Presenter extends ViewLifecycle {

        void setTrainsObject(GetAvailableTrainsObject trainsObject);
    }

    interface Model extends LoggedInUserSession {

        GetAvailableTrainsObject getTrainsObject();

        void setTrainsObject(GetAvailableTrainsObject trainsObject);
    }

    interface View2 extends FragmentActivityView {

        void initView(GetAvailableTrainsObject trainsObject);
    }

    interface PresenterLink extends DialogHandle {

    }
}
