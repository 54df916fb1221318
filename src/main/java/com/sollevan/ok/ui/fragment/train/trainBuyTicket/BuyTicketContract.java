/*
 * Defines the roles of the train ticket search screen. The view shows station lists, date pickers
 * and the passenger picker, and the presenter reacts to each user choice. The model holds the
 * chosen stations, dates, passenger count and compartment flag. The presenter turns spinner
 * positions into stations by indexing the model's station list, and it stores every date as
 * seconds since the epoch. The enums hold the numeric codes a search request carries for ticket,
 * ration and tariff kind.
 */
package com.sollevan.ok.ui.fragment.train.trainBuyTicket;

import android.widget.TextView;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.train.GetStationsResponse;

import java.util.List;
import com.sollevan.ok.utility.PersianCalendar;

final class BuyTicketContract {
    interface View2 extends FragmentActivityView {

        /**
         * The presenter passes a calendar already set to today, so the picker opens there.
         */
        void showDepartureDatePickerDialog(PersianCalendar date);

        void showReturnDatePickerDialog(PersianCalendar date);

        void setTvDepartureDate(String s);

        void setTvReturnDate(String s);

        void dismissSnackBar();

        void initSwitchButton();

        int getSpinnerByType(CityDirection cityType);

        void initOriginAdapter(String[] stationNames);

        void initDestAdapter(String[] stationNames);

        /**
         * Receives the count currently held in the model, so the picker can start from it.
         */
        void showPassengerSnackBar(int passengerCount);

        void plusPassenger(TextView tvPassenger);

        void minusPassenger(TextView tvPassenger);

        /**
         * The presenter navigates through goToFragmentWithoutRemovingCurrent instead, so this
         * route is not taken by the search flow shown here.
         */
        void goToTicketListFragment(GetFlightObject searchItem);
    }

    interface Presenter extends ViewLifecycle {

        void setTravelType(int type);

        void onChooseOriginStation(int pos);

        void onChooseDestStation(int pos);

        void onDepartureDateClicked();

        void setDepartureDate(PersianCalendar date);

        void onReturnDateClicked();

        void setReturnDate(PersianCalendar date);

        void onRemoveReturnDateClicked();

        void setPassengerCount(int passengerCount);

        void onPassengerCountClicked();

        void setExclusiveCompartment(boolean compartment);

        void onApplyButtonClicked();

        @Override
        void viewCreated();
    }

    interface Model extends LoggedInUserSession {
        /**
         * Spinner positions index into this list, so it must keep the same order as the names
         * given to the adapters.
         */
        List<GetStationsResponse.DataBean.RowsBean> getStationList();

        void setStationList(List<GetStationsResponse.DataBean.RowsBean> list);

        /**
         * Boxed so that null can mean no departure chosen; apply refuses to search while it is
         * null.
         */
        Long getDepartureDate();

        void setDepartureDate(Long date);

        /**
         * Null means a one-way search; removing the return date sets it back to null.
         */
        Long getReturnDate();

        void setReturnDate(Long date);


        /**
         * Primitive seconds value set in viewCreated; it is the lower bound for both chosen dates.
         */
        long getTodayDate();

        void setTodayDate(long date);

        GetStationsResponse.DataBean.RowsBean getOriginStation();

        void setOriginStation(GetStationsResponse.DataBean.RowsBean originStation);

        GetStationsResponse.DataBean.RowsBean getDestStation();

        void setDestStation(GetStationsResponse.DataBean.RowsBean destStation);

        int getTravelType();

        void setTravelType(int type);

        /**
         * Zero means no count chosen, and apply rejects that case.
         */
        int getPassengerCount();

        void setPassengerCount(int passengerCount);

        boolean isExclusiveCompartment();

        void setExclusiveCompartment(boolean exclusiveCompartment);
    }

    enum CityDirection {
        CITY_DESTINATION,
        CITY_SOURCE
    }


    /**
     * Codes sent as the request's ticket type; the presenter sends None, whose value is 0.
     */
    enum TicketType {
        None(0),
        Normal(1),
        car(10);
        private int ticketTypeValue;

        TicketType(int value) {
            this.ticketTypeValue = value;
        }

        public int getTicketTypeValue() {
            return ticketTypeValue;
        }
    }

    /**
     * Codes sent as the request's ration code; the presenter sends None, whose value is 0.
     */
    enum RationType {
        None(0),
        Normal(2),
        Women(16),
        Men(55),
        Float(56),
        Car(61),
        NormalQuota(71);
        private int rationValue;

        RationType(int value) {
            this.rationValue = value;
        }

        public int getRationValue() {
            return rationValue;
        }
    }


    /**
     * Codes sent as the request's tariff code; the presenter sends None, whose value is 0.
     */
    enum TariffType {
        None(0),
        Full(1),
        Child(2),
        Shahed(3),
        Janbaz(4),
        CompartmentFiller(5),
        Infant(6);

        private int tarrifValue;

        TariffType(int value) {
            this.tarrifValue = value;
        }

        public int getTarrifValue() {
            return tarrifValue;
        }
    }

    interface Bridge extends DialogHandle {

    }
}
