/*
 * Declares the interfaces of the airplane ticket receipt screen in one place. ReceiptView lists
 * what the presenter may ask the screen to draw: header, dates, bill, rules, passengers, banks and
 * snack bar. ReceiptPresenter takes the values passed in through the intent and the user's
 * actions, including bank choice, accepting the rules, contact details and paying. ReceiptState is
 * the in-memory state those actions read and write, and ReceiptHost is the host type handed to it.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketReceipt;

import android.os.Parcelable;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.airplan.BillAirPlanTicketObject;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetBanksResponse;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.BillAirPlanTicketResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the view, presenter, model host and state interfaces of the airplane ticket receipt
 * screen.
 */
final class AirplaneTicketReceiptContract {

    /**
     * Each method sets a single part of the screen; the type carries no state of its own.
     */
    interface ReceiptView extends FragmentActivityView {
        void initHeaderProgress(GetFlightObject flightObject);

        void setGoingLabel(String goingLabel);

        void setGoingDate(String goingDate);

        void setReturnWrapperVisibility(int visibility);

        void setReturnLabel(String returnLabel);

        void setReturnDate(String returnDate);

        /**
         * Receives the bill response data used to fill the receipt's main fields.
         */
        void initView(BillAirPlanTicketResponse.BillAirPlanTicketData data);

        void setTvRuleTitle(String title);

        void setTvRuleBody(String body);

        void initRulesCheckBox();

        void openPayBrowser(String url);

        /**
         * Takes the passenger entries from the bill response rather than the PassengerInfo list
         * that came in through the intent.
         */
        void initPassengerAdapter(List<BillAirPlanTicketResponse.BillAirPlanTicketData.PassengerInfoBean> passengerInfoBeanList);

        void initBankPortalRecyclerView();

        /**
         * Adds to whatever bank items are already shown; clearBankItems is the way to empty the
         * list first.
         */
        void addBankItems(List<GetBanksResponse.DataBean> bankItems);

        void clearBankItems();

        void dismissSnackBar();

        void showSelectReceiptSnackBar();

        void updateSendTicketInfo(String type, String email, String mobile);

        void updateRefundDescription(String description);
    }

    /**
     * The setters named for the intent take the screen's launch arguments and must be called
     * before the presenter needs that data.
     */
    interface ReceiptPresenter extends ViewLifecycle {
        void setPassengerListFromIntent(ArrayList<PassengerInfo> passengerListFromIntent);

        void setReturnDataFromIntent(FlightData flightDataFromIntent);

        /**
         * Takes a Parcelable, unlike setReturnDataFromIntent, which takes FlightData, so any cast
         * to a concrete type happens in the implementation.
         */
        void setFlightDataFromIntent(Parcelable flightDataFromIntent);

        void setFlightObjectFromIntent(GetFlightObject getFlightObjectFromIntent);

        void onBankItemClicked(GetBanksResponse.DataBean dataBean);

        void makePayBillAndOpenBankPortal();

        void setRulesIsChecked(boolean isChecked);

        void updateContactInfo(String email, String cellPhoneNumber);

        void updateBySelfContactInfo();

        void onClickDetailButton();

        void onClickReturnDetailButton();

        void anywhereClicked();

        void onReturnToMainActivityClicked();

        void onSelectReceiptDialogClicked();

        void onPayClicked();
    }

    /**
     * Adds no methods of its own beyond DialogHandle.
     */
    interface ReceiptHost extends DialogHandle {
    }

    /**
     * What the receipt keeps between the intent values, the bank list, the bill and the reserve
     * request.
     */
    interface ReceiptState extends LoggedInUserSession {
        ArrayList<PassengerInfo> getPassengers();

        void setPassengers(ArrayList<PassengerInfo> passengers);

        FlightData getFlightData();

        void setFlightData(FlightData flightData);

        FlightData getReturnFlight();

        void setReturnFlight(FlightData returnFlight);

        GetFlightObject getFlightObject();

        void setFlightObject(GetFlightObject flightObject);

        /**
         * Read-only: the state offers no setter for this code.
         */
        String getAirplanePayRuleCode();

        List<GetBanksResponse.DataBean> getBankList();

        void setBankList(List<GetBanksResponse.DataBean> bankList);

        /**
         * Returns a boxed Integer while the setter takes an int, so null can only mean that the
         * setter has not been called yet.
         */
        Integer getBankCode();

        void setSelectedBankCode(int bankCode);

        /**
         * The going and return legs share the GoingBean type.
         */
        BillAirPlanTicketObject.GoingBean getGoingBean();

        void setGoingBean(BillAirPlanTicketObject.GoingBean goingBean);

        BillAirPlanTicketObject.GoingBean getReturnBean();

        void setReturnBean(BillAirPlanTicketObject.GoingBean returnBean);

        List<String> getPassengerInfoIdList();

        void setPassengerInfoIdList(List<String> passengerInfoIdList);

        String getReceiptEmail();

        void setReceiptEmail(String email);

        String getReceiptMobile();

        void setReceiptMobile(String mobile);

        String getRequestId();

        void setRequestId(String requestId);

        /**
         * Write-only in this contract, since there is no matching getter.
         */
        void setRulesIsChecked(boolean isChecked);
    }
}
