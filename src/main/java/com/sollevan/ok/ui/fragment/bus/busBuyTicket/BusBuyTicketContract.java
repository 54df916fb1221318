/*
 * Declares the interfaces and enum that tie the bus ticket purchase screen together. The fragment
 * calls the presenter contract on user actions, and the presenter drives the fragment through the
 * view contract. The model contract holds the today and departure dates that the presenter reads
 * and writes, stored in seconds.
 */
package com.sollevan.ok.ui.fragment.bus.busBuyTicket;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import java.util.ArrayList;
import com.sollevan.ok.utility.PersianCalendar;

final class BusBuyTicketContract {

    interface BusBuyTicketPresenterContract extends ViewLifecycle {

        void onChooseOriginCity(int indexChooseOriginCity);

        void onChooseOriginTerminal(int indexChooseOriginTerminal);

        void onChooseDestCity(int indexChooseDestCity);

        void onChooseDestTerminal(int indexChooseDestTerminal);

        void getOriginCities();

        void getDestCities();

        void onDepartureDateClicked();

        void setDepartureDate(PersianCalendar departureDate);

        void onApplyButtonClicked();
    }

    interface BusBuyTicketViewContract extends FragmentActivityView {
        int getSpinnerByType(SpinnerType spinnerType);
        void goToBusListFragment();


        void initOriginCityAdapter(ArrayList<String> AgencyName);
        void initOriginTerminalAdapter(ArrayList<String> AgencyName);

        void initDestCityAdapter(ArrayList<String> AgencyName);
        void initDestTerminalAdapter(ArrayList<String> AgencyName);

        void showDepartureDatePickerDialog(PersianCalendar leavingDate);

        void setTvDepartureDate(String value);
    }

    /**
     * Names the four selectors of the screen: origin and destination each have a city selector and
     * a terminal selector.
     */
    enum SpinnerType {
        CITY_DESTINATION, CITY_SOURCE, TERMINAL_DESTINATION, TERMINAL_SOURCE
    }

    interface BusBuyTicketModelContract extends LoggedInUserSession {
        /**
         * Boxed Long, so an implementation can return null when no date has been chosen, unlike
         * the primitive today date below.
         */
        Long getDepartureDate();

        void setDepartureDate(Long departureDate);

        long getTodayDate();

        void setTodayDate(long todayDate);
    }

    interface BusBuyTicketModelPresenter extends DialogHandle{

    }

}
