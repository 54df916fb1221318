/*
 * Keeps the map screen's state in memory and passes user and venture lookups on to singleton
 * repositories. The user location, venture list and type view stay as set until replaced, and each
 * lookup asks the repository again on every call.
 */
package com.sollevan.ok.ui.fragment.agreement.map;

import app.repository.UserRepository;

import android.location.Location;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import welritia.JointVentureRepository;

import java.util.ArrayList;
import java.util.List;

final class AgreementMapPresenterImpl extends BasePresenter<AgreementMapContract.AgreementMapPresenterView> implements AgreementMapContract.AgreementMapPresenter {

  /**
   * Starts at 1 and has no setter here, so getPageNumber always returns 1.
   */
  private int pageNumber = 1;
  private Location userLocation;
  /**
   * Stays null until setTypeView is called.
   */
  private String typeView = null;

  /**
   * Starts empty, but the setter stores whatever list it is given, including null.
   */
  private List<JointVenture> jointVentureList = new ArrayList<>();

  AgreementMapPresenterImpl(AgreementMapContract.AgreementMapPresenterView view) {
    super(view);
  }

  @Override public int getPageNumber() {
    return pageNumber;
  }

  @Override public Location getUserLocation() {
    return userLocation;
  }

  @Override public void setUserLocation(Location userLocation) {
    this.userLocation = userLocation;
  }

  @Override public User getUserInfo() {
    return UserRepository.getInstance().getUserInfo();
  }

  @Override public List<JointVenture> getJointVentureByName(String name) {
    // Passes the name straight to the repository and returns its result unchanged.
    return JointVentureRepository.getInstance().findByJoiinVentureName(name);
  }

  @Override public JointVenture findJointVentureById(String jointVentureId) {
    return JointVentureRepository.getInstance().findByJointVentureId(jointVentureId);
  }

  @Override public List<JointVenture> getJointVentureList() {
    // Returns the stored list itself, so changes made by a caller show up in this presenter.
    return jointVentureList;
  }

  @Override public void setJointVentureList(List<JointVenture> jointVentureList) {
    this.jointVentureList = jointVentureList;
  }

  @Override
  public String getTypeView() {
    return typeView;
  }

  @Override
  public void setTypeView(String typeView) {
    this.typeView = typeView;
  }
}
