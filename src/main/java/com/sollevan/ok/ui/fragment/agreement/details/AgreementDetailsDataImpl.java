/*
 * Keeps one agreement details screen's state in memory: the joint venture and its id, the earned
 * and taken point lists, the working hours and a child flag. The point lists start empty and each
 * setter replaces a list whole. The per-user getters build a new filtered list on each call, while
 * the all-points getters return the stored lists. Through BasePresenter it is bound to the
 * ApiErrorView passed at construction.
 */
package com.sollevan.ok.ui.fragment.agreement.details;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.WorkingHour;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import java.util.ArrayList;
import java.util.List;

final class AgreementDetailsDataImpl extends BasePresenter<AgreementDetailsContract.ApiErrorView>
    implements AgreementDetailsContract.AgreementDetailsData {
  private String jointVentureId;
  private JointVenture jointVenture;
  private List<AgreementPoints> allEarnedPoints;
  private List<AgreementPoints> allTakenPoints;
  private List<WorkingHour> workingHours;
  private boolean child;

  /**
   * Starting the lists empty lets the filtering getters return an empty list before any setter
   * runs, instead of failing on a null field.
   */
  AgreementDetailsDataImpl(AgreementDetailsContract.ApiErrorView apiErrorView) {
    super(apiErrorView);
    allEarnedPoints = new ArrayList<>();
    allTakenPoints = new ArrayList<>();
    workingHours = new ArrayList<>();
    child = false;
  }

  @Override public final JointVenture getJointVenture() {
    return jointVenture;
  }

  @Override public final void setJointVenture(JointVenture jointVenture) {
    this.jointVenture = jointVenture;
  }

  @Override public final void setAgreementPointEarn(List<AgreementPoints> agreementPoints) {
    // Stores the caller's list reference, not a copy, so later changes to that list show up in the
    // getters.
    allEarnedPoints = agreementPoints;
  }

  @Override public final void setAgreementPointTake(List<AgreementPoints> agreementPoints) {
    allTakenPoints = agreementPoints;
  }

  /**
   * For example, if the taken points have diamond type codes 1, 2 and 1 and diamondCode is 1, the
   * result holds the first and third items in their original order. getDiamondInfo() is
   * dereferenced on every item.
   */
  @Override public final List<AgreementPoints> getUserTakenPoints(int diamondCode) {
    List<AgreementPoints> agreementPointForUser = new ArrayList<>();
    for (AgreementPoints agreementPoints : allTakenPoints) {
      if (agreementPoints.getDiamondInfo().getDiamondTypeCode() == diamondCode)
        agreementPointForUser.add(agreementPoints);
    }
    return agreementPointForUser;
  }

  /**
   * Same filter as getUserTakenPoints, applied to the earned list. With no match, it returns a new
   * empty list, not null.
   */
  @Override public final List<AgreementPoints> getUserEarnedPoints(int diamondCode) {
    List<AgreementPoints> agreementPointForUser = new ArrayList<>();
    for (AgreementPoints agreementPoints : allEarnedPoints) {
      if (agreementPoints.getDiamondInfo().getDiamondTypeCode() == diamondCode) {
        agreementPointForUser.add(agreementPoints);
      }
    }
    return agreementPointForUser;
  }

  /**
   * Returns the stored list itself, so a caller that mutates it changes this holder's state.
   */
  @Override public final List<AgreementPoints> getAllTakenPoints() {
    return allTakenPoints;
  }

  @Override public final List<AgreementPoints> getAllEarnedPoints() {
    return allEarnedPoints;
  }

  @Override public final void setWorkingHours(List<WorkingHour> workingHour) {
    this.workingHours = workingHour;
  }

  @Override public final void setIsChild(boolean isChild) {
    this.child = isChild;
  }

  @Override public final boolean isChild() {
    return child;
  }

  @Override public final String getJointVentureId() {
    return jointVentureId;
  }

  @Override public final void setJointVentureId(String jointVentureId) {
    this.jointVentureId = jointVentureId;
  }
}
