/*
 * Groups the interfaces of the ticket-type screen: the presenter takes the domestic and
 * international taps and the view-created signal, while the model gets the presenter's
 * dialog-handling callback.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketType;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class AirplaneTicketTypeContract {

  interface View2 extends FragmentActivityView {
  }

  interface PresenterLifecycle extends DialogHandle {}

  interface Model extends LoggedInUserSession {
  }

  interface Presenter extends ViewLifecycle {
    void onDomesticFlightClicked();

    void onInternationalFlightClicked();

    @Override
    void viewCreated();
  }
}
