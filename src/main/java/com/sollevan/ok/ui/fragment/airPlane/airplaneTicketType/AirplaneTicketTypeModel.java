/*
 * Model of the ticket-type screen with no state of its own; it only passes the presenter's
 * lifecycle callback on to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketType;

import com.sollevan.ok.base.BasePresenter;

final class AirplaneTicketTypeModel
    extends BasePresenter<AirplaneTicketTypeContract.PresenterLifecycle>
    implements AirplaneTicketTypeContract.Model {

  public AirplaneTicketTypeModel(
      AirplaneTicketTypeContract.PresenterLifecycle presenterLifecycle) {
    super(presenterLifecycle);
  }
}
