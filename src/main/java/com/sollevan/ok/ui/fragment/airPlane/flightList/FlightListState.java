/*
 * Holds the flight-list screen's data as plain fields: search dates, route, passenger counts,
 * class, system flag, the chosen departure flight, the active filter, the full and current flight
 * lists, and the return-flight rule. Every method is a bare getter or setter, with no checks and
 * no copies. Callers therefore share the very list objects passed in or returned. It extends
 * BasePresenter with the contract given to the constructor but adds no logic of its own.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightList;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.airplan.FilterObject;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.help.GetRuleByRuleCodeResponse;

import java.util.ArrayList;
import java.util.List;

final class FlightListState extends BasePresenter<FlightListContract.FlightListBaseContract>
    implements FlightListContract.FlightListModel {

  /**
   * All four stay null until their setters are called.
   */
  private String departureDate, returningDate, origin, destination;
  /**
   * Starts as an empty list, so getFlightDataList returns non-null until a setter passes null.
   */
  private List<FlightData> flightDataList = new ArrayList<>();
  private GetFlightObject flightObject;
  /**
   * The counts and class type read 0 until set.
   */
  private int adultCount, childCount, infantCount, classType;
  private FlightData departureFlightData;
  /**
   * Null means no filter has been set.
   */
  private FilterObject filterObject = null;
  /**
   * Boxed, so isSystem returns null until setSystem is called. Unboxing that result into a boolean
   * would throw.
   */
  private Boolean system;

  /**
   * The full flight list set through setMBody, held per instance so each screen keeps its own.
   */
  private ArrayList<FlightData> allFlightData;

  /**
   * Null until setReturnRule stores a rule.
   */
  private GetRuleByRuleCodeResponse.DataBean returnFlightRule;
  /**
   * Has no setter, so getReturnFlightsRuleCode always returns this value.
   */
  private String returnFlightsRuleCode = "12";


  public FlightListState(FlightListContract.FlightListBaseContract baseContract) {
    super(baseContract);
  }

  @Override
  public String getDepartureDate() {
    return departureDate;
  }

  @Override
  public void setDepartureDate(String departureDate) {
    this.departureDate = departureDate;
  }

  @Override
  public String getReturningDate() {
    return returningDate;
  }

  @Override
  public void setReturningDate(String returningDate) {
    this.returningDate = returningDate;
  }

  @Override
  public String getOrigin() {
    return origin;
  }

  @Override
  public void setOrigin(String origin) {
    this.origin = origin;
  }

  @Override
  public String getDestination() {
    return destination;
  }

  @Override
  public void setDestination(String destination) {
    this.destination = destination;
  }

  @Override
  public Boolean isSystem() {
    return system;
  }

  @Override
  public void setSystem(Boolean system) {
    this.system = system;
  }

  @Override
  public int getClassType() {
    return classType;
  }

  @Override
  public void setClassType(int classType) {
    this.classType = classType;
  }

  @Override
  public GetFlightObject getFlightObject() {
    return flightObject;
  }

  @Override
  public void setFlightObject(GetFlightObject flightObject) {
    this.flightObject = flightObject;
  }

  @Override
  public int getAdultCount() {
    return adultCount;
  }

  @Override
  public void setAdultCount(int adultCount) {
    this.adultCount = adultCount;
  }

  @Override
  public int getChildCount() {
    return childCount;
  }

  @Override
  public void setChildCount(int childCount) {
    this.childCount = childCount;
  }

  @Override
  public int getInfantCount() {
    return infantCount;
  }

  @Override
  public void setInfantCount(int infantCount) {
    this.infantCount = infantCount;
  }

  @Override
  public List<FlightData> getFlightDataList() {
    return flightDataList;
  }

  @Override
  public void setFlightDataList(List<FlightData> flightDataList) {
    this.flightDataList = flightDataList;
  }

  @Override
  public FlightData getDepartureFlightData() {
    return departureFlightData;
  }

  @Override
  public void setDepartureFlightData(
      FlightData departureFlightData) {
    this.departureFlightData = departureFlightData;
  }

  @Override
  public ArrayList<FlightData> getMBody() {
    // Returns null until setMBody is called. Otherwise it returns the same list object that was
    // passed in, not a copy.
    return allFlightData;
  }

  @Override
  public void setMBody(ArrayList<FlightData> allFlightData) {
    this.allFlightData = allFlightData;
  }

  @Override
  public FilterObject getFilterObject() {
    return filterObject;
  }

  @Override
  public void setFilterObject(FilterObject filterObject) {
    this.filterObject = filterObject;
  }

  @Override
  public String getReturnFlightsRuleCode() {
    return returnFlightsRuleCode;
  }

  @Override
  public void setReturnRule(GetRuleByRuleCodeResponse.DataBean returnFlightRule) {
    this.returnFlightRule = returnFlightRule;
  }

  @Override
  public GetRuleByRuleCodeResponse.DataBean getReturnFlightRule() {
    return returnFlightRule;
  }

}
