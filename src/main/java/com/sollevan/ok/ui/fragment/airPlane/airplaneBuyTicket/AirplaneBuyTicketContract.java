/*
 * Defines how the flight search screen's parts talk to each other. The presenter drives the
 * fragment through AirplaneBuyTicketView with date pickers, titles and the passenger snackbar. The
 * fragment reports clicks, speech text, airport picks, dates and counts through
 * AirplaneBuyTicketPresenter, and AirplaneBuyTicketModel keeps the search being built.
 * goToFlightListFragment hands a GetFlightObject on to the flight list.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneBuyTicket;

import android.widget.TextView;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.airplan.SpeechSearch;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetAirportResponse;
import com.sollevan.ok.utility.PersianCalendar;

import java.util.Calendar;
import java.util.List;

/**
 * Groups the view, presenter, model host and model interfaces of the airplane ticket search
 * screen (origin, destination, dates, passengers and class).
 */
final class AirplaneBuyTicketContract {

    interface AirplaneBuyTicketView extends FragmentActivityView {
        void goToFlightListFragment(GetFlightObject getFlightObject);

        /**
         * Each date picker comes in two forms, one taking java.util.Calendar values and the other
         * PersianCalendar values, and both take a starting date and a minimum selectable date.
         */
        void showEnglishDepartureDatePickerDialog(Calendar defaultTime, Calendar minTime);

        void showEnglishReturnDatePickerDialog(Calendar defaultTime, Calendar minTime);

        void showDepartureDatePickerDialog(PersianCalendar defaultDate, PersianCalendar minDate);

        void showReturnDatePickerDialog(PersianCalendar defaultDate, PersianCalendar minDate);

        void setTvDepartureDate(String startDateName);

        void setTvReturnDate(String endDate);

        /**
         * Receives all three passenger counts, plus the class as a float, while the presenter's
         * setClassType takes an int.
         */
        void showPassengerSnackBar(int adultPassenger, int child, int baby, float classType);

        void plusPassenger(TextView txt);

        void minusPassenger(TextView txt);

        void dismissSnackBar();

        void setTvOriginTitle(String titleName);

        void setTvDestTitle(String titleName);

        void showSpeechDialog();

        void requestForPermission();

        void changeAutoStep(boolean isAuto);

        /**
         * Airport titles and IATA fields are set separately for the origin and the destination.
         */
        void setTvDepartureIATAField(String name);

        void setTvDestIATAField(String name);
    }

    interface AirplaneBuyTicketPresenter extends ViewLifecycle {
        /**
         * Speech search runs in steps: the text is parsed into a SpeechSearch, and the airport
         * lookup's answer comes back together with that same SpeechSearch through
         * onSuccessGetAirports.
         */
        SpeechSearch onParseSpeechText(String speechText);

        void searchSpeechResult(SpeechSearch speechSearch);

        void onSuccessGetAirports(GetAirportResponse getAirportResponse, SpeechSearch speechSearch);

        void searchAirport(String text, int tag);

        void onSpeechClicked();

        void setOriginAirport(GetAirportResponse.RowsFieldInGetAirport airport);

        void setDestinationAirport(GetAirportResponse.RowsFieldInGetAirport airport);

        void onReverseClicked();

        void onDestinationClicked();

        void onOriginClicked();

        void onApplyButtonClicked();

        void setTotalPassengerCount(int totalPassengerCount);

        void onPassengerCountClicked();

        void setClassType(int classType);

        void setAirportType(int airportType);

        PersianCalendar[] getDates(PersianCalendar startDate, PersianCalendar endDate);

        void onDepartureDateClicked();

        void onReturnDateClicked();

        void setDepartureDate(PersianCalendar mCalendar);

        void setReturnDate(PersianCalendar mCalendar);

        /**
         * Calendar switches carry the picked year, month and day as ints, with one method for each
         * date and direction.
         */
        void onDepartureChangeToShamsiClicked(int year, int month, int date);

        void onReturnChangeToShamsiClicked(int year, int month, int date);

        void onDepartureChangeToMiladiButtonClicked(int year, int month, int date);

        void onReturnChangeToMiladiButtonClicked(int year, int month, int date);

        void onRemoveReturnDateClicked();

        void setAdultCount(int adultCount);

        void setChildCount(int childCount);

        void setInfantCount(int infantCount);

        void onReturnToMainActivityClicked();
    }

    /**
     * Adds no methods of its own; its dialog handling comes entirely from DialogHandle.
     */
    interface AirplaneBuyTicketStore extends DialogHandle {
    }

    /**
     * The search being built: airports, dates in seconds since the epoch (return may be null),
     * passenger counts, class and airport type.
     */
    interface AirplaneBuyTicketModel extends LoggedInUserSession {
        /**
         * getRemovedSearchItem has no setter here, unlike origin and destination.
         */
        GetAirportResponse.RowsFieldInGetAirport getOrigin();

        void setOrigin(GetAirportResponse.RowsFieldInGetAirport origin);

        GetAirportResponse.RowsFieldInGetAirport getDestination();

        void setDestination(GetAirportResponse.RowsFieldInGetAirport destination);

        GetAirportResponse.RowsFieldInGetAirport getRemovedSearchItem();

        List<GetAirportResponse.RowsFieldInGetAirport> getAirportList();

        void setAirportList(List<GetAirportResponse.RowsFieldInGetAirport> airportList);

        /**
         * Departure is a boxed Long as well, so it too can be null, while getTodayDate returns a
         * primitive long.
         */
        Long getDepartureDate();

        void setDepartureDate(Long departureDate);

        Long getReturnDate();

        void setReturnDate(Long returnDate);

        long getTodayDate();

        void setTodayDate(long todayDate);

        int getAdultCount();

        void setAdultCount(int adultCount);

        int getChildCount();

        void setChildCount(int childCount);

        int getInfantCount();

        void setInfantCount(int infantCount);

        /**
         * The total has its own setter beside the adult, child and infant counts; the interface
         * alone does not tie it to their sum.
         */
        int getTotalPassengerCount();

        void setTotalPassengerCount(int totalPassengerCount);

        int getClassType();

        void setClassType(int classType);

        int getAirportType();

        void setAirportType(int airportType);
    }
}
