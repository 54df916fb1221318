/*
 * Drives the airplane ticket receipt screen. The intent setters store the flight search object,
 * the going flight, an optional return flight and the passenger list in a ReceiptStateStore model,
 * and viewCreated then reads them without null checks, so they must run first. viewCreated fills
 * the route labels, dates and refund text, prepares the bill beans and passenger ids, and chains
 * three requests: the payment rule, then the bank list, then the ticket bill. Paying needs a bank
 * code in the model. It sends a reserve request built from the model, including the chosen receipt
 * contact, and opens a payment address made from the returned request id and that bank code.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketReceipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AirplaneApi;
import com.sollevan.ok.data.retrofit.HelpApi;
import com.sollevan.ok.domain.entities.airplan.BillAirPlanTicketObject;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetBanksResponse;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;
import com.sollevan.ok.domain.entities.help.GetRuleByRuleCodeRequest;
import com.sollevan.ok.domain.entities.help.GetRuleByRuleCodeResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.BillAirPlanTicketResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.ReserveRequest;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.ReserveResponse;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.airPlane.airplaneTicketInfo.AirplaneTicketInfoFragment;
import com.sollevan.ok.utility.KeyboardUtils;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the airplane ticket receipt screen.
 */
final class AirplaneTicketReceiptPresenter extends BasePresenter3<AirplaneTicketReceiptContract.ReceiptView, AirplaneTicketReceiptContract.ReceiptState> implements AirplaneTicketReceiptContract.ReceiptHost, AirplaneTicketReceiptContract.ReceiptPresenter {

    /**
     * The bank list, bill and reserve calls go through this client, which has its own base
     * address; helpApi uses the createRetrofit overload without an address.
     */
    private AirplaneApi airplaneApi = createRetrofit(AirplaneApi.class, "https://outsideservices.example/");
    private HelpApi helpApi = createRetrofit(HelpApi.class);

    AirplaneTicketReceiptPresenter(AirplaneTicketReceiptContract.ReceiptView view) {
        super(view);
    }


    @Override
    public AirplaneTicketReceiptContract.ReceiptState getModelInstance() {
        // The store is handed this presenter, and each call creates a new store.
        return new ReceiptStateStore(this);
    }

    @Override
    public void setPassengerListFromIntent(ArrayList<PassengerInfo> passengerListFromIntent) {
        // The list is stored as given; collectPassengerInfoIds reads its size during viewCreated,
        // so it must be set and non-null before then.
        mModel.setPassengers(passengerListFromIntent);
    }

    @Override
    public void setReturnDataFromIntent(FlightData flightDataFromIntent) {
        // A null value marks a one-way trip; the labels, refund text, return bean, reserve request
        // and return detail each branch on getReturnFlight being null.
        mModel.setReturnFlight(flightDataFromIntent);
    }


    @Override
    public void setFlightDataFromIntent(Parcelable flightDataFromIntent) {
        // The Parcelable must really be a FlightData, or the cast throws ClassCastException.
        getModel().setFlightData((FlightData) flightDataFromIntent);
    }

    @Override
    public void setFlightObjectFromIntent(GetFlightObject getFlightObjectFromIntent) {
        // The flight object supplies the city names, passenger counts, airport type and terminal
        // credentials used later in the reserve request.
        getModel().setFlightObject(getFlightObjectFromIntent);
    }

    @Override
    public void viewCreated() {
        //region::initializingView (setting info to views)
        mView.initBankPortalRecyclerView();
        mView.initRulesCheckBox();
        mView.initHeaderProgress(getModel().getFlightObject());

        // The receipt contact starts as the signed-in user's email and primary mobile under the
        // "myself" label. The next two lines store the same values, so a reserve request sent
        // without any contact change uses them.
        mView.updateSendTicketInfo(
                getView().getStringFromResource(R.string.myself),
                mModel.getUserInfo().getEmail(),
                mModel.getUserInfo().getPrimaryMobile());

        mModel.setReceiptEmail(mModel.getUserInfo().getEmail());
        mModel.setReceiptMobile(mModel.getUserInfo().getPrimaryMobile());

        String going = "";
        String returning = "";

        // The label is the origin city, the localized "to" string, the destination city, an Arabic
        // comma with a space, and then the airline name. For example, origin A, destination B and
        // airline C give A + to-string + B + "، " + C.
        going = going
                + mModel.getFlightObject().getFilghtRequest().getOriginCityName()
                + getView().getStringFromResource(R.string.to)
                + mModel.getFlightObject().getFilghtRequest().getDestCityName()
                + "،" + " " + mModel.getFlightData().getAirLineName();

        mView.setGoingLabel(going);
        mView.setGoingDate(PersianDateUtils.getPersianShortDate(mModel.getFlightData().getDepartureDate()));

        if (mModel.getReturnFlight() != null) {
            // The return label swaps the origin and destination of the same search request,
            // because the return leg flies back. The airline name comes from the return flight.
            returning = returning + mModel.getFlightObject().getFilghtRequest().getDestCityName() + getView().getStringFromResource(R.string.to)
                    + mModel.getFlightObject().getFilghtRequest().getOriginCityName()
                    + "،" + " " + mModel.getReturnFlight().getAirLineName();

            mView.setReturnLabel(returning);
            mView.setReturnDate(PersianDateUtils.getPersianShortDate(mModel.getReturnFlight().getDepartureDate()));
        } else {
            // On a one-way trip the whole return row is hidden rather than shown with empty
            // labels.
            mView.setReturnWrapperVisibility(View.GONE);
        }
        String refoundDesc = "";


        if (mModel.getReturnFlight() != null) {
            // On a round trip the text has two blocks, each a fixed heading followed by a newline,
            // a space and that leg's description, with a blank line between them. A one-way trip
            // shows only the going description, with no heading.
            refoundDesc = refoundDesc
                    + "پرواز رفت" + "\n " + mModel.getFlightData().getRefundDescription()
                    + "\n\n"
                    + "پرواز برگشت" + "\n " + mModel.getReturnFlight().getRefundDescription();
        } else {
            refoundDesc = refoundDesc + mModel.getFlightData().getRefundDescription();
        }

        mView.updateRefundDescription(refoundDesc);
//endregion
        // rules are loaded first, then the banks, then the ticket bill
        GetRuleByRuleCodeRequest ruleRequest = new GetRuleByRuleCodeRequest();
        ruleRequest.setRuleCode(mModel.getAirplanePayRuleCode());
        // onComplete chains requestBanks, which in turn chains requestTicketBill, so the rule,
        // bank and bill requests run one after another rather than in parallel.
        runTask(new ObservableRequest<GetRuleByRuleCodeResponse>(this, helpApi.getRule(ruleRequest))
                .onResponse(this::onRuleLoaded)
                .onComplete(this::requestBanks)
        );
        // bean for use in requesting for getting ticket Bill
        {
            // The bean block runs right after the rule request is queued. The return bean, going
            // bean and passenger ids are therefore already in the model when requestTicketBill
            // reads them at the end of the chain. The return bean stays null for a one-way trip.
            BillAirPlanTicketObject.GoingBean returnBean = null;
            if (getModel().getReturnFlight() != null) {
                // Arguments are copied field by field in the GoingBean constructor's order; the
                // same bean type describes both legs.
                returnBean = new BillAirPlanTicketObject.GoingBean(
                        getModel().getReturnFlight().isSystem(),
                        getModel().getReturnFlight().getTotalPrice(),
                        getModel().getReturnFlight().getAdultPrice(),
                        getModel().getReturnFlight().getChildPrice(),
                        getModel().getReturnFlight().getInfantPrice(),
                        getModel().getReturnFlight().getAirLineCode(),
                        getModel().getReturnFlight().getAirLineImage(),
                        getModel().getReturnFlight().getAirLineImage2X(),
                        getModel().getReturnFlight().getAirLineName(),
                        getModel().getReturnFlight().getOrigin(),
                        getModel().getReturnFlight().getDestination(),
                        getModel().getReturnFlight().getDepartureDate(),
                        getModel().getReturnFlight().getArrivalDate(),
                        getModel().getReturnFlight().getClassTypeName(),
                        getModel().getReturnFlight().getRemainedStatus(),
                        getModel().getReturnFlight().getRemainedStatusName(),
                        getModel().getReturnFlight().getId(),
                        getModel().getReturnFlight().getAirCraft(),
                        getModel().getReturnFlight().isIsReturn(),
                        getModel().getReturnFlight().getRefundDescription(),
                        getModel().getReturnFlight().getRefundType(),
                        getModel().getReturnFlight().getFlightClass(),
                        getModel().getReturnFlight().getFlightType(),
                        getModel().getReturnFlight().getNumberOfStops(),
                        getModel().getReturnFlight().getFlightNumber(),
                        getModel().getReturnFlight().getFlightTypeInfo()
                );
            }
            mModel.setReturnBean(returnBean);
            // This is the same field-by-field copy as the return bean, taken from the going
            // flight, which is always present.
            BillAirPlanTicketObject.GoingBean goingbean = new BillAirPlanTicketObject.GoingBean(
                    getModel().getFlightData().isSystem(),
                    getModel().getFlightData().getTotalPrice(),
                    getModel().getFlightData().getAdultPrice(),
                    getModel().getFlightData().getChildPrice(),
                    getModel().getFlightData().getInfantPrice(),
                    getModel().getFlightData().getAirLineCode(),
                    getModel().getFlightData().getAirLineImage(),
                    getModel().getFlightData().getAirLineImage2X(),
                    getModel().getFlightData().getAirLineName(),
                    getModel().getFlightData().getOrigin(),
                    getModel().getFlightData().getDestination(),
                    getModel().getFlightData().getDepartureDate(),
                    getModel().getFlightData().getArrivalDate(),
                    getModel().getFlightData().getClassTypeName(),
                    getModel().getFlightData().getRemainedStatus(),
                    getModel().getFlightData().getRemainedStatusName(),
                    getModel().getFlightData().getId(),
                    getModel().getFlightData().getAirCraft(),
                    getModel().getFlightData().isIsReturn(),
                    getModel().getFlightData().getRefundDescription(),
                    getModel().getFlightData().getRefundType(),
                    getModel().getFlightData().getFlightClass(),
                    getModel().getFlightData().getFlightType(),
                    getModel().getFlightData().getNumberOfStops(),
                    getModel().getFlightData().getFlightNumber(),
                    getModel().getFlightData().getFlightTypeInfo()
            );
            mModel.setGoingBean(goingbean);
            // Passenger ids are collected here so that both the bill request and the reserve
            // request can reuse the same list.
            collectPassengerInfoIds();
        }
    }

    private void onRuleLoaded(GetRuleByRuleCodeResponse response) {
        // Reads getData directly, so the response and its data are expected to be non-null.
        mView.setTvRuleTitle(response.getData().getName());
        mView.setTvRuleBody(response.getData().getBody());
    }

    /**
     * Runs from the rule request's onComplete and in turn starts the bill request from its own
     * onComplete.
     */
    private void requestBanks() {
        runTask(new ObservableRequest<GetBanksResponse>(this, airplaneApi.getBanks())
                .onResponse(this::onBanksLoaded)
                .onComplete(this::requestTicketBill));
    }

    private void onBanksLoaded(GetBanksResponse response) {
        // A null response adds no items and leaves the model's bank list unset.
        if (response != null) {
            mView.addBankItems(response.getData());
            mModel.setBankList(response.getData());
        }
    }

    private void requestTicketBill() {
        // Combines the going bean, the possibly null return bean and the passenger ids prepared in
        // viewCreated.
        BillAirPlanTicketObject ticketObject = new BillAirPlanTicketObject(
                mModel.getGoingBean(),
                mModel.getReturnBean(),
                mModel.getPassengerInfoIdList()
        );
        runTask(new ObservableRequest<BillAirPlanTicketResponse>(this, airplaneApi.getBillAirPlanTicket(ticketObject))
                .onResponse(this::onBillLoaded));
    }

    private void onBillLoaded(BillAirPlanTicketResponse response) {
        // The bill data fills the summary views, and its passenger info feeds the passenger list
        // adapter.
        BillAirPlanTicketResponse.BillAirPlanTicketData billAirPlanTicketData = response.getData();
        mView.initView(billAirPlanTicketData);
        mView.initPassengerAdapter(billAirPlanTicketData.getPassengerInfo());
    }

    private void collectPassengerInfoIds() {
        // Ids keep the order of the passenger list; duplicates are kept and an empty list gives an
        // empty id list.
        List<String> passengerInfoIdList = new ArrayList<>();
        for (int index = 0; index < getModel().getPassengers().size(); index++)
            passengerInfoIdList.add(getModel().getPassengers().get(index).getPassengerInfoId());
        mModel.setPassengerInfoIdList(passengerInfoIdList);
    }

    @Override
    public void onBankItemClicked(GetBanksResponse.DataBean dataBean) {
        // Besides storing the chosen code, the loop rewrites the selected flag on every stored
        // bank. Only items whose code equals the clicked one end up selected, and the rest are
        // cleared. The view list is then cleared and refilled, so the new selection states are
        // drawn.
        mModel.setSelectedBankCode(dataBean.getBankCode());
        List<GetBanksResponse.DataBean> dataBeans = mModel.getBankList();
        for (GetBanksResponse.DataBean item : dataBeans) {
            if (item.getBankCode() == dataBean.getBankCode())
                item.setSelected(true);
            else
                item.setSelected(false);
        }
        mView.clearBankItems();
        mView.addBankItems(dataBeans);
    }

    @Override
    public void makePayBillAndOpenBankPortal() {
        getView().showLoadingDialog(false);
        ReserveRequest reserveRequest = new ReserveRequest();
        reserveRequest.setAirportType(mModel.getFlightObject().getFilghtRequest().getAirportType());
        reserveRequest.setChildCount(getModel().getFlightObject().getFilghtRequest().getChildCount());
        reserveRequest.setAdultCount(getModel().getFlightObject().getFilghtRequest().getAdultCount());
        reserveRequest.setInfantCount(getModel().getFlightObject().getFilghtRequest().getInfantCount());
        reserveRequest.setPassengerInfoId(mModel.getPassengerInfoIdList());
        // The sale channel is always sent as 0.
        reserveRequest.setSaleChannel(0);
        // The terminal id and password come from the flight object passed in through the intent.
        reserveRequest.setTerminalId(getModel().getFlightObject().getTerminalId());
        reserveRequest.setTerminalPassword(getModel().getFlightObject().getPassword());
        ReserveRequest.GoingEntity goingReq = new ReserveRequest.GoingEntity();
        goingReq.setAdultPrice(getModel().getFlightData().getAdultPrice());
        goingReq.setAirlineCode(getModel().getFlightData().getAirLineCode());
        goingReq.setAirlineName(getModel().getFlightData().getAirLineName());
        goingReq.setChildPrice(getModel().getFlightData().getChildPrice());
        goingReq.setDestination(getModel().getFlightData().getDestination());
        goingReq.setFlightClass(getModel().getFlightData().getFlightClass());
        goingReq.setFlightDate(getModel().getFlightData().getDepartureDate());
        // FlightData holds the id as a String. A non-numeric id throws NumberFormatException here,
        // before any request is sent.
        goingReq.setFlightId(Integer.parseInt(getModel().getFlightData().getId()));
        goingReq.setFlightNumber(getModel().getFlightData().getFlightNumber());
        goingReq.setInfantPrice(getModel().getFlightData().getInfantPrice());
        goingReq.setIsSystem(getModel().getFlightData().isSystem());
        goingReq.setOrigin(getModel().getFlightData().getOrigin());
        reserveRequest.setGoing(goingReq);

        // The return entity is attached only on a round trip; otherwise the request carries just
        // the going leg.
        if (getModel().getReturnFlight() != null) {
            ReserveRequest.ReturnEntity returnReq = new ReserveRequest.ReturnEntity();
            returnReq.setAdultPrice(getModel().getReturnFlight().getAdultPrice());
            returnReq.setAirlineCode(getModel().getReturnFlight().getAirLineCode());
            returnReq.setAirlineName(getModel().getReturnFlight().getAirLineName());
            returnReq.setChildPrice(getModel().getReturnFlight().getChildPrice());
            returnReq.setDestination(getModel().getReturnFlight().getDestination());
            returnReq.setFlightClass(getModel().getReturnFlight().getFlightClass());
            returnReq.setFlightDate(getModel().getReturnFlight().getDepartureDate());
            returnReq.setFlightId(Integer.parseInt(getModel().getReturnFlight().getId()));
            returnReq.setFlightNumber(getModel().getReturnFlight().getFlightNumber());
            returnReq.setInfantPrice(getModel().getReturnFlight().getInfantPrice());
            returnReq.setIsSystem(getModel().getReturnFlight().isSystem());
            returnReq.setOrigin(getModel().getReturnFlight().getOrigin());
            reserveRequest.setReturn(returnReq);
        }
        reserveRequest.setEmail(getModel().getReceiptEmail());
        reserveRequest.setMobile(getModel().getReceiptMobile());
        // Phone and mobile are both filled from the receipt mobile number.
        reserveRequest.setPhone(getModel().getReceiptMobile());
        reserveRequest.setOriginName(getModel().getFlightObject().getFilghtRequest().getOriginCityName());
        reserveRequest.setDestinationName(getModel().getFlightObject().getFilghtRequest().getDestCityName());
        // A loading dialog is shown when the reserve request starts and dismissed when it
        // completes; the response is handled in onReserveResponse.
        runTask(new ObservableRequest<ReserveResponse>(this, airplaneApi.reserve(reserveRequest))
                .onStart(this::showLoading)
                .onResponse(this::onReserveResponse)
                .onComplete(this::hideLoading)
        );
    }

    private void showLoading() {
        mView.showLoadingDialog();
    }

    private void hideLoading() {
        mView.dismissLoadingDialog();
    }

    public String makeBankPortalUrl(int bankCode, String requestID) {
        // The request id and bank code are appended as the id and bank query parameters of the
        // Payment path. For example, bank 12 and request id R1 give the query id=R1&bank=12.
        return "https://outsideservices.example/Payment?id=" + requestID + "&bank=" + bankCode;
    }

    @Override
    public void setRulesIsChecked(boolean isChecked) {
        // The checkbox state is only stored in the model here.
        mModel.setRulesIsChecked(isChecked);
    }

    private void onReserveResponse(ReserveResponse response) {
        // On success the response data is the request id. It is stored and then combined with the
        // model's bank code to open the payment page in a browser. On failure the server message
        // is shown as an error toast.
        if (response.getSuccess()) {
            mModel.setRequestId(response.getData());
            mView.openPayBrowser(makeBankPortalUrl(mModel.getBankCode(), mModel.getRequestId()));
        } else
            getView().toastyError(response.getMessage());
    }

    @Override
    public void updateContactInfo(String email, String cellPhoneNumber) {
        // Switches the receipt contact to another person. Both values replace the stored ones, so
        // the next reserve request sends them.
        mView.updateSendTicketInfo(
                getView().getStringFromResource(R.string.other_person),
                email,
                cellPhoneNumber);
        mModel.setReceiptEmail(email);
        mModel.setReceiptMobile(cellPhoneNumber);
    }

    @Override
    public void updateBySelfContactInfo() {
        // Restores the defaults set in viewCreated: the user's own email and primary mobile, under
        // the "myself" label.
        mView.updateSendTicketInfo(
                getView().getStringFromResource(R.string.myself),
                mModel.getUserInfo().getEmail(),
                mModel.getUserInfo().getPrimaryMobile());
        mModel.setReceiptEmail(mModel.getUserInfo().getEmail());
        mModel.setReceiptMobile(mModel.getUserInfo().getPrimaryMobile());
    }

    @Override
    public void onClickDetailButton() {
        // The going detail passes only the going flight data, with null in the return slot; the
        // detail fragment opens on top of this screen.
        mView.goToFragmentWithoutRemovingCurrent(AirplaneTicketInfoFragment.newInstance(
                mModel.getFlightObject(),
                mModel.getFlightData(),
                null,
                false));
    }

    @Override
    public void onClickReturnDetailButton() {
        // The return detail passes null for the going data and the return flight in the third
        // slot.
        mView.goToFragmentWithoutRemovingCurrent(AirplaneTicketInfoFragment.newInstance(
                mModel.getFlightObject(),
                null,
                mModel.getReturnFlight(),
                false));
    }

    @Override
    public void anywhereClicked() {
        // Any tap outside the inputs hides the soft keyboard for the current activity.
        KeyboardUtils.hideKeyboard(getView().getActivity());
    }

    @Override
    public void onReturnToMainActivityClicked() {
        // opens the main tab screen, closes the current activity and ends the process
        Intent intent = new Intent(getView().getActivity(), MainTabActivity.class);
        // The NEW_TASK flag lets startActivity be called on whatever context getActivity returns.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getView().getActivity().startActivity(intent);
        // finish is called only when the returned object is an Activity.
        if (getView().getActivity() instanceof Activity)
            getView().getActivity().finish();
        // The process ends with status 0 right after the main screen is started, so nothing after
        // this line runs.
        Runtime.getRuntime().exit(0);
    }

    @Override
    public void onSelectReceiptDialogClicked() {
        // Shows a snack bar for choosing who receives the ticket; its choice comes back through
        // updateContactInfo or updateBySelfContactInfo.
        getView().showSelectReceiptSnackBar();
    }

    @Override
    public void onPayClicked() {
        // With no bank code in the model, no reserve request is sent and a dialog asks the user to
        // choose a bank portal.
        if (mModel.getBankCode() != null) {
            makePayBillAndOpenBankPortal();
        } else
            mView.showConfirmDialog(getView().getStringFromResource(R.string.choose_bank_portal));
    }

}
