/*
 * Keeps the receipt screen's state in memory as plain fields behind the ReceiptState getters and
 * setters. It performs no checks and derives nothing. The passenger, bank and id lists start
 * empty, while the flight values, bills, contact fields, request id and bank code start null until
 * something sets them. The pay rule code is fixed and cannot be changed.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketReceipt;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.airplan.BillAirPlanTicketObject;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetBanksResponse;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holders for the receipt screen's state. The bank code stays null until a bank is picked,
 * which is how the presenter knows paying may start.
 */
final class ReceiptStateStore extends BasePresenter<AirplaneTicketReceiptContract.ReceiptHost>
        implements AirplaneTicketReceiptContract.ReceiptState {

    /**
     * Code of the airplane payment rule asked for by the rule request (the flight list's
     * return-flight rule is 12).
     */
    private final String airplanePayRuleCode = "13";

    /**
     * These three lists start empty rather than null, so their getters return null only if a
     * setter was given null.
     */
    private ArrayList<PassengerInfo> passengers = new ArrayList<>();
    private FlightData flightData;
    private FlightData returnFlight;
    private GetFlightObject flightObject;
    private List<GetBanksResponse.DataBean> bankList = new ArrayList<>();
    /**
     * Boxed so it can be null before any bank is chosen; setSelectedBankCode autoboxes its int,
     * and no method here sets it back to null.
     */
    private Integer bankCode;
    private BillAirPlanTicketObject.GoingBean goingBean;
    private BillAirPlanTicketObject.GoingBean returnBean;
    private List<String> passengerInfoIdList = new ArrayList<>();
    private String receiptEmail;
    private String receiptMobile;
    private String requestId;
    /**
     * Written by setRulesIsChecked; no method here reads it back.
     */
    private boolean rulesIsChecked;

    /**
     * The host is handed to BasePresenter; this class calls nothing on it.
     */
    ReceiptStateStore(AirplaneTicketReceiptContract.ReceiptHost host) {
        super(host);
    }

    @Override
    public ArrayList<PassengerInfo> getPassengers() {
        return passengers;
    }

    @Override
    public void setPassengers(ArrayList<PassengerInfo> passengers) {
        // Setters keep the reference they are given rather than a copy, so later changes the
        // caller makes to a list show through the getter.
        this.passengers = passengers;
    }

    @Override
    public FlightData getFlightData() {
        return flightData;
    }

    @Override
    public void setFlightData(FlightData flightData) {
        this.flightData = flightData;
    }

    @Override
    public FlightData getReturnFlight() {
        return returnFlight;
    }

    @Override
    public void setReturnFlight(FlightData returnFlight) {
        this.returnFlight = returnFlight;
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
    public String getAirplanePayRuleCode() {
        return airplanePayRuleCode;
    }

    @Override
    public List<GetBanksResponse.DataBean> getBankList() {
        return bankList;
    }

    @Override
    public void setBankList(List<GetBanksResponse.DataBean> bankList) {
        this.bankList = bankList;
    }

    @Override
    public Integer getBankCode() {
        return bankCode;
    }

    @Override
    public void setSelectedBankCode(int bankCode) {
        // Any int is accepted, including 0 or negative values, and none of them brings back the
        // null that means no bank has been chosen.
        this.bankCode = bankCode;
    }

    @Override
    public BillAirPlanTicketObject.GoingBean getGoingBean() {
        return goingBean;
    }

    @Override
    public void setGoingBean(BillAirPlanTicketObject.GoingBean goingBean) {
        this.goingBean = goingBean;
    }

    @Override
    public BillAirPlanTicketObject.GoingBean getReturnBean() {
        return returnBean;
    }

    @Override
    public void setReturnBean(BillAirPlanTicketObject.GoingBean returnBean) {
        this.returnBean = returnBean;
    }

    @Override
    public List<String> getPassengerInfoIdList() {
        return passengerInfoIdList;
    }

    @Override
    public void setPassengerInfoIdList(List<String> passengerInfoIdList) {
        this.passengerInfoIdList = passengerInfoIdList;
    }

    @Override
    public String getReceiptEmail() {
        return receiptEmail;
    }

    @Override
    public void setReceiptEmail(String email) {
        this.receiptEmail = email;
    }

    @Override
    public String getReceiptMobile() {
        return receiptMobile;
    }

    @Override
    public void setReceiptMobile(String mobile) {
        this.receiptMobile = mobile;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public void setRulesIsChecked(boolean isChecked) {
        this.rulesIsChecked = isChecked;
    }
}
