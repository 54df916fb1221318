/*
 * Buys domestic plane tickets through the app's screens against the test server, checking both
 * what the screens show and the requests the server logs. Each test but the last starts from
 * flightList, which uses form and pickAirport to fill the search form from the services tab. The
 * tests then move through the flight list, ticket info, passenger choice and receipt fragments in
 * the order the app shows them. ClubServer holds the shared state: its log of received requests is
 * read to check what was sent, and setPaid changes the payment answer in the middle of a test. The
 * helpers airlines, yearWheel and collectWheels read rows and date wheels off the live view tree.
 */
package com.sollevan.ok.ui.fragment.airPlane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainTabs;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.agreement.PartnersRun;
import com.sollevan.ok.ui.fragment.airPlane.airplaneBuyTicket.AirplaneBuyTicketFragment;
import com.sollevan.ok.ui.fragment.airPlane.airplaneSelectPassenger.AirplaneSelectPassengerFragment;
import com.sollevan.ok.ui.fragment.airPlane.airplaneTicketInfo.AirplaneTicketInfoFragment;
import com.sollevan.ok.ui.fragment.airPlane.airplaneTicketReceipt.AirplaneTicketReceiptFragment;
import com.sollevan.ok.ui.fragment.airPlane.airplaneTicketType.AirplaneTicketTypeFragment;
import com.sollevan.ok.ui.fragment.airPlane.airportSearch.AirportSearchFragment;
import com.sollevan.ok.ui.fragment.airPlane.flightList.FlightListFragment;
import com.sollevan.ok.ui.fragment.airPlane.flightListFilter.FlightListFilterFragment;
import com.sollevan.ok.ui.fragment.airPlane.flightListPin.FlightListPinFragment;
import com.sollevan.ok.ui.fragment.airPlane.flightListSort.FlightListSortFragment;
import com.sollevan.ok.ui.fragment.airPlane.newForeignerPassenger.NewForeignerPassengerFragment;
import com.sollevan.ok.ui.fragment.airPlane.newIranianPassenger.NewIranianPassengerFragment;
import com.sollevan.ok.ui.fragment.services.main.MainServicesFragment;
import com.sollevan.ok.utility.PersianCalendar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ClubServer;

/**
 * Job 48: a domestic plane ticket from the services tab: airports searched, date and passengers
 * picked, a flight from the list, passengers chosen, the bill, and the reservation (unpaid, then paid).
 */
@RunWith(RobolectricTestRunner.class)
public class PlaneTicketTest {

    /**
     * This rule takes no login step; the one test that uses PartnersRun calls PartnersRun.logIn
     * itself.
     */
    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void buyATicket() throws Exception {
        // One child beside the adult makes the flight request carry the counts 1 and 1, which the
        // check below joins into THR MHD 1 1.
        FragmentActivity main = flightList(1, false);
        View list = AppDriver.shown(main, FlightListFragment.class).getView();
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("Aseman Airlines"));
        assertTrue(AppDriver.texts(list).containsAll(Arrays.asList("Tehran", "Mashhad", "Iran Air", "Mahan Air")));
        JsonObject asked = ClubServer.getReceived("AirPlan/GetFlight").get(0).getAsJsonObject("FilghtRequest");
        assertEquals("THR MHD 1 1", asked.get("Origin").getAsString() + " " + asked.get("Destination").getAsString() + " "
                + asked.get("AdultCount").getAsInt() + " " + asked.get("ChildCount").getAsInt());
        // Choosing a flight opens its info screen, and submitting there leads on to the passenger
        // choice.
        AppDriver.click(list, "Iran Air");
        View info = AppDriver.shown(main, AirplaneTicketInfoFragment.class).getView();
        assertTrue(AppDriver.texts(info).contains("IR821"));
        AppDriver.click(info.findViewById(R.id.fragment_airplane_ticket_info_submit));

        View passengers = AppDriver.shown(main, AirplaneSelectPassengerFragment.class).getView();
        AppDriver.waitFor(() -> AppDriver.texts(passengers).contains("Emma Brown"));
        // Each check box is found through its row's passenger name rather than by its position in
        // the list.
        AppDriver.click(AppDriver.inRow(passengers.findViewById(R.id.fragment_airplane_select_passenger_recycler_view), "Sara Amini", R.id.row_select_passenger_check_box));
        AppDriver.click(AppDriver.inRow(passengers.findViewById(R.id.fragment_airplane_select_passenger_recycler_view), "Arash Amini", R.id.row_select_passenger_check_box));
        // Idling lets both ticks reach the screen's state before submit reads them.
        AppDriver.idle();
        AppDriver.click(passengers.findViewById(R.id.fragment_airplane_select_passenger_submit_passengers));

        View receipt = AppDriver.shown(main, AirplaneTicketReceiptFragment.class).getView();
        // The bill comes from the server after the screen opens, so the test waits for it. The
        // total is the adult fare plus the child fare: 1,850,000 + 1,400,000 = 3,250,000.
        AppDriver.waitFor(() -> AppDriver.texts(receipt).contains("Mellat Bank") && AppDriver.texts(receipt).contains("3,250,000"));
        // Each passenger at the flight's price for their age group, and the total.
        assertTrue(AppDriver.texts(receipt).containsAll(Arrays.asList("Mellat Bank", "Sara Amini", "Adult", "1,850,000",
                "Arash Amini", "Child", "1,400,000", "3,250,000")));
        // The bill request names both chosen passengers by their server ids.
        assertEquals("[\"p-1\",\"p-2\"]", ClubServer.getReceived("AirPlan/BillAirPlanTicket").get(0).get("PassengerInfoId").toString());
        // A different bank is picked, and the rules box is ticked before pay is pressed.
        AppDriver.click(receipt, "Saman Bank");
        AppDriver.click(receipt.findViewById(R.id.fragment_airplane_ticket_receipt_rules_check_box));
        AppDriver.click(receipt.findViewById(R.id.fragment_airplane_ticket_receipt_pay));
        // While the server still answers unpaid, paying sends the reservation for the outbound
        // flight but ends in the not-paid dialog; the Reserve request is checked for that flight
        // number.
        AppDriver.dialogWith("Not paid: the seats were not reserved");
        assertEquals("IR821", ClubServer.getReceived("AirPlan/Reserve").get(0).getAsJsonObject("Going").get("FlightNumber").getAsString());

        // Once the server answers paid, the same pay button starts an activity. Only the end of
        // its data string is checked, which carries the reservation id and a bank parameter.
        ClubServer.setPaid(true);
        AppDriver.idle();
        AppDriver.click(receipt.findViewById(R.id.fragment_airplane_ticket_receipt_pay));
        AppDriver.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent gateway = shadowOf(main).getNextStartedActivity();
        assertTrue(gateway.getDataString(), gateway.getDataString().endsWith("id=RQ-7001&bank=11"));
    }

    @Test
    public void sortFilterAndPin() throws Exception {
        // With no children the search is for one adult. The server's answer also holds a return
        // leg, which this one-way list leaves out.
        FragmentActivity main = flightList(0, false);
        FlightListFragment flights = AppDriver.shown(main, FlightListFragment.class);
        View list = flights.getView().findViewById(R.id.fragment_flight_time_recycler_view);
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("Aseman Airlines"));
        // By departure time first; the return leg of the answer is not shown
        assertEquals(Arrays.asList("Iran Air", "Mahan Air", "Aseman Airlines"), airlines(list));

        // Each sort opens the sort sheet from the list's sort bar. The list reorders after the
        // choice, so the test waits for the new first row before it compares the whole order.
        AppDriver.click(flights.getView().findViewById(R.id.fragment_flight_list_sort_ll));
        AppDriver.click(AppDriver.shown(main, FlightListSortFragment.class).getView().findViewById(R.id.fragment_flight_list_sort_min_price));
        AppDriver.waitFor(() -> airlines(list).get(0).equals("Mahan Air"));
        assertEquals(Arrays.asList("Mahan Air", "Iran Air", "Aseman Airlines"), airlines(list));
        AppDriver.click(flights.getView().findViewById(R.id.fragment_flight_list_sort_ll));
        // Highest price first gives exactly the reverse of the cheapest-first order.
        AppDriver.click(AppDriver.shown(main, FlightListSortFragment.class).getView().findViewById(R.id.fragment_flight_list_sort_max_price));
        AppDriver.waitFor(() -> airlines(list).get(0).equals("Aseman Airlines"));
        assertEquals(Arrays.asList("Aseman Airlines", "Iran Air", "Mahan Air"), airlines(list));

        // Scheduled Economy flights only
        AppDriver.click(flights.getView().findViewById(R.id.fragment_flight_list_filter));
        View filter = AppDriver.shown(main, FlightListFilterFragment.class).getView();
        // Ticking one class and one buy type narrows the three flights to the single one that
        // matches both.
        AppDriver.click(AppDriver.inRow(filter.findViewById(R.id.fragment_flight_list_filter_flight_class), "Economy", R.id.row_airplane_filter_checkbox_check));
        AppDriver.click(AppDriver.inRow(filter.findViewById(R.id.fragment_flight_list_filter_ll_buy_type), "Systemic", R.id.row_airplane_filter_checkbox_check));
        AppDriver.click(filter.findViewById(R.id.fragment_flight_list_filter_apply));
        AppDriver.waitFor(() -> airlines(list).size() == 1);
        assertEquals(Arrays.asList("Iran Air"), airlines(list));

        // The pin sits inside the flight's row. Pinning raises the count on the list screen to 1,
        // and the pins screen then lists the flight by its number.
        AppDriver.click(AppDriver.row((ViewGroup) list, "Iran Air").findViewById(R.id.row_flight_list_pin));
        AppDriver.idle();
        assertTrue(AppDriver.texts(flights.getView().findViewById(R.id.fragment_flight_list_pin_count)).contains("1"));
        AppDriver.click(flights.getView().findViewById(R.id.fragment_flight_list_pins));
        assertTrue(AppDriver.texts(AppDriver.shown(main, FlightListPinFragment.class).getView()).contains("IR821"));
    }

    @Test
    public void passengerChecks() throws Exception {
        // A search with no children asks for exactly one adult, which the passenger checks below
        // compare against.
        FragmentActivity main = flightList(0, false);
        View list = AppDriver.shown(main, FlightListFragment.class).getView();
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("Mahan Air"));
        AppDriver.click(list, "Mahan Air");
        AppDriver.click(AppDriver.shown(main, AirplaneTicketInfoFragment.class).getView().findViewById(R.id.fragment_airplane_ticket_info_submit));
        View passengers = AppDriver.shown(main, AirplaneSelectPassengerFragment.class).getView();
        AppDriver.waitFor(() -> AppDriver.texts(passengers).contains("Emma Brown"));

        // One adult was asked for: none, or a child, is not taken
        AppDriver.click(passengers.findViewById(R.id.fragment_airplane_select_passenger_submit_passengers));
        // The expected message is built from the app's own string resource with the adult count 1,
        // so the check follows whatever wording that resource has.
        AppDriver.dialogWith(String.format(main.getString(R.string.adult_count_should_be), 1));
        ShadowDialog.getLatestDialog().dismiss();
        // Ticking only the child is refused too, with a different message.
        AppDriver.click(AppDriver.inRow(passengers.findViewById(R.id.fragment_airplane_select_passenger_recycler_view), "Arash Amini", R.id.row_select_passenger_check_box));
        AppDriver.idle();
        AppDriver.click(passengers.findViewById(R.id.fragment_airplane_select_passenger_submit_passengers));
        AppDriver.dialogWith("You cannot choose child");
        ShadowDialog.getLatestDialog().dismiss();

        // A new Iranian passenger, first with a wrong national code
        AppDriver.click(passengers.findViewById(R.id.fragment_airplane_select_passenger_add_new_passenger));
        AppDriver.idle();
        // The add button shows a bar in the activity with Iranian and foreign options; idling lets
        // the bar appear before the Iranian option is clicked.
        AppDriver.click(main.findViewById(R.id.snack_bar_add_passenger_iranian));
        View form = AppDriver.shown(main, NewIranianPassengerFragment.class).getView();
        ((EditText) form.findViewById(R.id.fragment_iranian_passenger_register_first_name_persian)).setText("مینا");
        ((EditText) form.findViewById(R.id.fragment_iranian_passenger_register_last_name_persian)).setText("رضایی");
        ((EditText) form.findViewById(R.id.fragment_iranian_passenger_register_first_name_english)).setText("Mina");
        ((EditText) form.findViewById(R.id.fragment_iranian_passenger_register_last_name_english)).setText("Rezaei");
        ((EditText) form.findViewById(R.id.fragment_iranian_passenger_register_national_code)).setText("0012345678");
        ((Spinner) form.findViewById(R.id.fragment_iranian_passenger_register_gender)).setSelection(2);
        AppDriver.layout(form);
        AppDriver.click(form.findViewById(R.id.fragment_iranian_passenger_register_birth_date));
        AppDriver.idle();
        // The birth year wheel turned to 1369
        Dialog picker = ShadowDialog.getLatestDialog();
        // The year is sent straight to the wheel's change listener, so the date dialog gets the
        // new value without the wheel being scrolled.
        NumberPicker year = yearWheel(picker.getWindow().getDecorView());
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), 1369);
        AppDriver.click(((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.idle();
        // The first code fails the form's national code check: an error dialog shows and no save
        // request reaches the server.
        AppDriver.click(form.findViewById(R.id.fragment_iranian_passenger_register_apply));
        AppDriver.dialogWith("Enter national code correctly");
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, ClubServer.getReceived("Passenger/SavePassengerInfo").size());

        ((EditText) form.findViewById(R.id.fragment_iranian_passenger_register_national_code)).setText("0084575948");
        // The second code is accepted and exactly one save is sent. Its birth date starts with
        // 1990, the Gregorian year in which most of Persian year 1369 falls.
        AppDriver.click(form.findViewById(R.id.fragment_iranian_passenger_register_apply));
        AppDriver.waitFor(() -> ClubServer.getReceived("Passenger/SavePassengerInfo").size() == 1);
        JsonObject sent = ClubServer.getReceived("Passenger/SavePassengerInfo").get(0);
        assertEquals("0084575948", sent.get("NationalCode").getAsString());
        assertTrue(sent.get("BirthDate").getAsString().startsWith("1990"));
        // The passenger list shows the new passenger when it is opened again, from the flight
        AppDriver.waitFor(() -> AppDriver.fragment(main, NewIranianPassengerFragment.class) == null);
        main.onBackPressed();
        AppDriver.idle();
        AppDriver.click(list, "Mahan Air");
        AppDriver.click(AppDriver.shown(main, AirplaneTicketInfoFragment.class).getView().findViewById(R.id.fragment_airplane_ticket_info_submit));
        AppDriver.waitFor(() -> ClubServer.getReceived("Passenger/GetPassengerInfo").size() == 2);
        View again = AppDriver.shown(main, AirplaneSelectPassengerFragment.class).getView();
        AppDriver.waitFor(() -> AppDriver.texts(again).contains("Mina Rezaei"));
        assertTrue(AppDriver.texts(again).toString(), AppDriver.texts(again).contains("Mina Rezaei"));

        // A foreign passenger: the countries come from the server, an empty form is not sent
        AppDriver.click(again.findViewById(R.id.fragment_airplane_select_passenger_add_new_passenger));
        AppDriver.idle();
        AppDriver.click(main.findViewById(R.id.snack_bar_add_passenger_foreign));
        View foreign = AppDriver.shown(main, NewForeignerPassengerFragment.class).getView();
        AdapterView<?> countries = foreign.findViewById(R.id.fragment_foreigner_passenger_register_country_spinner);
        // The three countries arrive from the server after the form opens; the check on item 1
        // fixes its exact display text, parentheses included.
        AppDriver.waitFor(() -> countries.getAdapter() != null && countries.getAdapter().getCount() == 3);
        assertEquals("United Kingdom(United Kingdom)", countries.getAdapter().getItem(1));
        // Applying the empty foreign form stops at the first-name message, and the save count
        // stays at the one left by the Iranian passenger.
        AppDriver.click(foreign.findViewById(R.id.fragment_new_passenger_apply_foreigner));
        AppDriver.dialogWith("Enter your first name.");
        assertEquals(1, ClubServer.getReceived("Passenger/SavePassengerInfo").size());
    }

    @Test
    public void roundTrip() throws Exception {
        // Both dates are left at the dialogs' preselected day, so the outbound and return legs are
        // searched for the same day.
        FragmentActivity main = flightList(0, true);
        View list = AppDriver.shown(main, FlightListFragment.class).getView();
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("Aseman Airlines"));
        assertEquals(Arrays.asList("Iran Air", "Mahan Air", "Aseman Airlines"), airlines(list));
        // Mahan Air and charter flights are not sold with a return: the return rule is shown
        AppDriver.click(list, "Mahan Air");
        // A flight that cannot be sold with a return only shows the rules dialog; the list stays
        // open, so another flight can be picked from it.
        AppDriver.dialogWith("Club membership rules");
        ShadowDialog.getLatestDialog().dismiss();

        AppDriver.click(list, "Iran Air");
        AppDriver.click(AppDriver.shown(main, AirplaneTicketInfoFragment.class).getView().findViewById(R.id.fragment_airplane_ticket_info_submit));
        // The return leg's list: only the flight back
        AppDriver.waitFor(() -> AppDriver.fragment(main, AirplaneTicketInfoFragment.class) == null);
        View back = AppDriver.shown(main, FlightListFragment.class).getView();
        AppDriver.waitFor(() -> AppDriver.texts(back).contains("18:00"));
        assertEquals(Arrays.asList("Iran Air"), airlines(back.findViewById(R.id.fragment_flight_time_recycler_view)));
        AppDriver.click(back.findViewById(R.id.fragment_flight_time_recycler_view), "Iran Air");
        View info = AppDriver.shown(main, AirplaneTicketInfoFragment.class).getView();
        assertTrue(AppDriver.texts(info).contains("IR822"));
        AppDriver.click(info.findViewById(R.id.fragment_airplane_ticket_info_submit));

        View passengers = AppDriver.shown(main, AirplaneSelectPassengerFragment.class).getView();
        AppDriver.waitFor(() -> AppDriver.texts(passengers).contains("Sara Amini"));
        AppDriver.click(AppDriver.inRow(passengers.findViewById(R.id.fragment_airplane_select_passenger_recycler_view), "Sara Amini", R.id.row_select_passenger_check_box));
        AppDriver.idle();
        AppDriver.click(passengers.findViewById(R.id.fragment_airplane_select_passenger_submit_passengers));
        View receipt = AppDriver.shown(main, AirplaneTicketReceiptFragment.class).getView();
        AppDriver.waitFor(() -> ClubServer.getReceived("AirPlan/BillAirPlanTicket").size() == 1);
        // The bill: the one passenger chosen, at the adult price of the flight out and of the one
        // back (1,850,000 and 1,950,000), and the total.
        AppDriver.waitFor(() -> AppDriver.texts(receipt).contains("3,800,000"));
        // The one passenger's fares are added over both legs: 1,850,000 out plus 1,950,000 back
        // makes 3,800,000, and that figure is expected exactly twice on the receipt.
        List<String> shown = AppDriver.texts(receipt);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Sara Amini", "Adult")) && !shown.contains("Arash Amini"));
        assertEquals(2, Collections.frequency(shown, "3,800,000"));
        // The bill request carries both legs by flight number, the outbound under Going and the
        // flight back under Return.
        JsonObject bill = ClubServer.getReceived("AirPlan/BillAirPlanTicket").get(0);
        assertEquals("IR821 IR822", bill.getAsJsonObject("Going").get("FlightNumber").getAsString() + " "
                + bill.getAsJsonObject("Return").get("FlightNumber").getAsString());
    }

    /**
     * A user's run, by the start runner's taps: a passenger added on the way (the gender picked from
     * its list, the birth year typed on the date wheel) is listed as an adult once the flight is
     * opened again, and the bill names her at the flight's adult price, on the searched route and day.
     */
    @Test
    public void aPassengerAddedInTheAppIsBilled() throws Exception {
        // The login is done here because this class's rule starts the server with no login step.
        PartnersRun.logIn();
        PartnersRun run = new PartnersRun();
        MainTabActivity main = run.toMainTabs();
        // The current Persian year, written in the default locale, names the wheel entry that the
        // script's year step changes to 1369.
        String year = String.format(Locale.getDefault(), "%d", new PersianCalendar().getPersianYear());
        // The script is one string split on commas, so no step may contain a comma. Steps run in
        // order, and each is retried until tap reports success; the step itself is the failure
        // message.
        for (String tap : ("Services,Plane tickets,Domestic flight,Origin,fragment_airport_search_text=Teh,Tehran,Destination,"
                + "fragment_airport_search_text=sh,Shiraz,Departure date,OK,Count,snack_bar_passenger_count_add_adult,"
                + "snack_bar_passenger_count_apply,Apply,Mahan Air,fragment_airplane_ticket_info_submit,"
                + "fragment_airplane_select_passenger_add_new_passenger,snack_bar_add_passenger_iranian,"
                + "fragment_iranian_passenger_register_first_name_persian=مینا,fragment_iranian_passenger_register_last_name_persian=رضایی,"
                + "fragment_iranian_passenger_register_first_name_english=Mina,fragment_iranian_passenger_register_last_name_english=Rezaei,"
                + "fragment_iranian_passenger_register_national_code=0084575948,fragment_iranian_passenger_register_birth_date," + year + "=1369,OK,"
                + "fragment_iranian_passenger_register_gender,Male,fragment_iranian_passenger_register_apply,OK,back,Mahan Air,"
                + "fragment_airplane_ticket_info_submit,row_select_passenger_check_box@Mina Rezaei,"
                + "fragment_airplane_select_passenger_submit_passengers").split(",")) {
            assertTrue(tap, AppDriver.waitFor(() -> run.app.tap(tap)));
        }
        View bill = AppDriver.shown(main, AirplaneTicketReceiptFragment.class).getView();
        AppDriver.waitFor(() -> AppDriver.texts(bill).contains("Mina Rezaei"));
        List<String> shown = AppDriver.texts(bill);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Mina Rezaei", "Adult")) && !shown.contains("Sara Amini"));
        // A single adult on a one-way bill makes that passenger's fare equal to the total, so the
        // amount is expected twice.
        assertEquals(2, Collections.frequency(shown, "1,490,000"));
        // The flight billed is the one searched: Tehran to Shiraz today
        assertTrue(shown.toString(), shown.contains(new PersianCalendar().getPersianShortDate()));
        // The outbound leg of the bill request is checked against the searched route, Tehran to
        // Shiraz.
        JsonObject going = ClubServer.getReceived("AirPlan/BillAirPlanTicket").get(0).getAsJsonObject("Going");
        assertEquals("THR SYZ", going.get("Origin").getAsString() + " " + going.get("Destination").getAsString());
    }

    /** The control in the row of the screen's list that shows the text, the list scrolled to that row. */
    private static List<String> airlines(View list) {
        // Keeps, in the order AppDriver.texts returns them, every text under the view that ends in
        // Air or Airlines. These are taken as airline names, so any other text with those endings
        // would be counted as well.
        List<String> names = new ArrayList<>();
        for (String text : AppDriver.texts(list)) {
            if (text.endsWith("Air") || text.endsWith("Airlines")) {
                names.add(text);
            }
        }
        return names;
    }

    private static NumberPicker yearWheel(View view) {
        // Gathers every NumberPicker under the dialog's decor view, depth first, and takes the
        // third as the year wheel. A dialog with fewer than three wheels makes get throw.
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(view, wheels);
        return wheels.get(2);
    }

    private static void collectWheels(View view, List<NumberPicker> wheels) {
        // A NumberPicker is added without its own children being visited; any other ViewGroup is
        // searched child by child, in order.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /**
     * From the services tab to the flight list: Tehran to Mashhad today (and back the same day for
     * a round trip), one adult and the given number of children; the form is first applied empty, a
     * harmless mistake it names.
     */
    static FragmentActivity flightList(int children, boolean roundTrip) throws Exception {
        // Applying the empty form first must raise the missing-origin dialog, which is dismissed
        // before the form is filled.
        FragmentActivity main = form();
        View form = AppDriver.shown(main, AirplaneBuyTicketFragment.class).getView();
        AppDriver.click(form, "Apply");
        AppDriver.dialogWith("Please choose your origin");
        ShadowDialog.getLatestDialog().dismiss();

        // Typing Teh must leave exactly one matching airport row.
        pickAirport(main, form, "Origin", "Teh", "Tehran", 1);
        assertTrue(AppDriver.texts(form).containsAll(Arrays.asList("Tehran", "THR")));
        // The origin is left out of the destinations: "sh" finds Mashhad, Shiraz and Kish
        pickAirport(main, form, "Destination", "sh", "Mashhad", 3);
        AppDriver.click(form, "Departure date");
        // The date dialog's positive button accepts its preselected day; the last test checks that
        // day against today's date.
        AppDriver.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.idle();
        if (roundTrip) {
            AppDriver.click(form, "Return date");
            AppDriver.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            AppDriver.idle();
        }
        AppDriver.click(form, "Count");
        // The count panel is reached through the root view of its apply button, so its add buttons
        // are looked up in the panel rather than in the form.
        View panel = main.findViewById(R.id.snack_bar_passenger_count_apply).getRootView();
        AppDriver.click(panel.findViewById(R.id.snack_bar_passenger_count_add_adult));
        // Each press adds one child, and zero children skips the loop.
        for (int i = 0; i < children; i++) {
            AppDriver.click(panel.findViewById(R.id.snack_bar_passenger_count_add_child));
        }
        AppDriver.idle();
        AppDriver.click(panel.findViewById(R.id.snack_bar_passenger_count_apply));
        AppDriver.idle();
        // The second apply, with every field set, moves on to the flight list; callers wait for
        // its rows themselves.
        AppDriver.click(form, "Apply");
        return main;
    }

    /** The plane ticket form, opened from the services tab as the user opens it. */
    public static FragmentActivity form() throws Exception {
        // Tab 0 is the one showing MainServicesFragment; idling lets the page switch settle before
        // that fragment is looked up.
        MainTabs tabs = MainTabs.open();
        tabs.activity.setCurrentItem(0);
        AppDriver.idle();
        View menu = AppDriver.shown(tabs.activity, MainServicesFragment.class).getView().findViewById(R.id.fragment_main_service_recycler);
        // The menu's entries arrive after the fragment appears, so the test waits for the plane
        // ticket entry before clicking it.
        AppDriver.waitFor(() -> AppDriver.texts(menu).contains("Plane tickets"));
        AppDriver.click(menu, "Plane tickets");
        AppDriver.click(AppDriver.shown(tabs.activity, AirplaneTicketTypeFragment.class).getView(), "Domestic flight");
        return tabs.activity;
    }

    /** Presses the form's button, types into the airport search and picks the city from rows of the given count. */
    static void pickAirport(FragmentActivity main, View form, String button, String typed, String city, int rows) {
        AppDriver.click(form, button);
        View search = AppDriver.shown(main, AirportSearchFragment.class).getView();
        // Waiting for an airport known to be in the full list makes sure the list has loaded
        // before the typed text filters it.
        AppDriver.waitFor(() -> AppDriver.texts(search).contains("Kish"));
        ((EditText) search.findViewById(R.id.fragment_airport_search_text)).setText(typed);
        View list = search.findViewById(R.id.fragment_airport_search_recycler_view);
        // The list counts as filtered once a city that matches neither search has gone from it.
        AppDriver.waitFor(() -> !AppDriver.texts(list).contains("Tabriz"));
        // Each airport row adds three texts, so one row gives 3 texts and three rows give 9.
        assertEquals(rows * 3, AppDriver.texts(list).size());
        AppDriver.click(list, city);
    }
}
