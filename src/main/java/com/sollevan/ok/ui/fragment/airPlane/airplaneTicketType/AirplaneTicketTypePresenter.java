/*
 * Handles the ticket-type screen's events for the view it is constructed with, reached through
 * mView, and builds its model with itself as the model's lifecycle callback. A domestic choice
 * hands a new AirplaneBuyTicketFragment to the view's goToFragment.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketType;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.ui.fragment.airPlane.airplaneBuyTicket.AirplaneBuyTicketFragment;

final class AirplaneTicketTypePresenter
    extends BasePresenter3<AirplaneTicketTypeContract.View2, AirplaneTicketTypeContract.Model>
    implements AirplaneTicketTypeContract.PresenterLifecycle,
    AirplaneTicketTypeContract.Presenter {

  protected AirplaneTicketTypePresenter(AirplaneTicketTypeContract.View2 view) {
    super(view);
  }

  @Override
  public AirplaneTicketTypeContract.Model getModelInstance() {
    return new AirplaneTicketTypeModel(this);
  }

  @Override
  public void viewCreated() {
  }

  @Override
  public void onDomesticFlightClicked() {
    mView.goToFragment(AirplaneBuyTicketFragment.newInstance(1));
  }

  @Override
  public void onInternationalFlightClicked() {

  }
}
