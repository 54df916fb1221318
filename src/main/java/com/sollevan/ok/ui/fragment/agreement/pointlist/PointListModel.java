/*
 * Holds the point list and the point type's ordinal for the presenter, converting the ordinal back
 * to a PointAction on read.
 */
package com.sollevan.ok.ui.fragment.agreement.pointlist;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import app.answer.AgreementEnums;

import java.util.ArrayList;
import java.util.List;

final class PointListModel extends BasePresenter<AgreementPointListContract.PresenterRefContract> implements AgreementPointListContract.PointListModelContract {

  /**
   * Starts empty, so if no list is set the presenter's size check takes the empty-state branch.
   */
  private List<AgreementPoints> pointList = new ArrayList<>();
  // Ordinal of AgreementEnums.PointAction
  private int pointType = 0;

  PointListModel(AgreementPointListContract.PresenterRefContract presenter) {
    super(presenter);
  }


  @Override
  public List<AgreementPoints> getPointList() {
    return pointList;
  }

  @Override
  public void setPointList(ArrayList<AgreementPoints> list) {
    // Stores the given list reference as is.
    this.pointList = list;
  }

  @Override
  public AgreementEnums.PointAction getPointType() {
    // An ordinal of 0 returns the first declared constant; an ordinal beyond the constants makes
    // the array index throw.
    return AgreementEnums.PointAction.values()[pointType];
  }

  @Override
  public void setPointType(int pointType) {
    this.pointType = pointType;
  }
}
