/*
 * Drives the train ticket search from the services tab against the fake server's station list.
 * openBuyScreen must run first: it stores the main tabs that the passenger-count steps look
 * through, and it waits for the stations to arrive. The helpers pick a station in the spinner's
 * search dialog, shift a date dialog's year wheel and confirm, press search and compare the newest
 * toast, and read a label. The tests chain these and assert on the buy screen's labels and toasts.
 */
package com.sollevan.ok.ui.fragment.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainTabs;
import com.sollevan.ok.ui.fragment.bus.BusTicketTest;
import com.sollevan.ok.ui.fragment.services.main.MainServicesFragment;
import com.sollevan.ok.ui.fragment.train.trainBuyTicket.TrainBuyTicketFragment;
import com.sollevan.ok.ui.fragment.train.trainTicketList.TrainTicketListFragment;
import com.sollevan.ok.ui.fragment.train.trainTravelType.TrainTravelTypeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

/** Job 50: train tickets from the services menu: travel type, stations, dates, passengers, the trains asked for. */
@RunWith(RobolectricTestRunner.class)
public class TrainTicketTest {

    /**
     * Set by openBuyScreen; the passenger-count snack bar is found through its activity.
     */
    private MainTabs tabs;

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void searchTrains() throws Exception {
        TrainBuyTicketFragment buy = openBuyScreen();
        // Both ends are set to the same station so that the search below is refused for that
        // reason.
        choose(buy, R.id.fragment_buy_train_ticket_origin, "Tehran");
        choose(buy, R.id.fragment_buy_train_ticket_destination, "Tehran");
        // The departure is set one year past the wheel's shown year, and its label is kept to
        // compare with the train list's header.
        pickDate(buy, R.id.fragment_buy_train_ticket_departure_date_target, 1);
        String departure = text(buy, R.id.fragment_buy_train_ticket_departure_date);
        // Two adults added, one taken off.
        AppDriver.click(buy.getView().findViewById(R.id.fragment_buy_train_ticket_passenger_count_target));
        AppDriver.idle();
        // The snack bar is found through the activity by its apply button and taken to its root
        // view, so that its other buttons can be found from there.
        View snack = tabs.activity.findViewById(R.id.snack_bar_train_passenger_count_apply).getRootView();
        AppDriver.click(snack.findViewById(R.id.snack_bar_train_passenger_count_add_adult));
        AppDriver.click(snack.findViewById(R.id.snack_bar_train_passenger_count_add_adult));
        // The count starts at 0 and goes 0 → 1 → 2 → 1, so the label shows "1" followed by the
        // persons string.
        AppDriver.click(snack.findViewById(R.id.snack_bar_train_passenger_count_minus_adult));
        AppDriver.idle();
        AppDriver.click(snack.findViewById(R.id.snack_bar_train_passenger_count_apply));
        AppDriver.idle();
        assertEquals("1" + buy.getString(R.string.persons), text(buy, R.id.fragment_buy_train_ticket_passenger_count));

        // One station for both ends is refused.
        apply(buy, R.string.origin_destination_can_not_be_same);
        // With different ends and a date and count already set, the search passes and the train
        // list opens.
        choose(buy, R.id.fragment_buy_train_ticket_destination, "Mashhad");
        AppDriver.click(buy.getView().findViewById(R.id.fragment_buy_train_ticket_apply));

        TrainTicketListFragment trains = AppDriver.shown(tabs.activity, TrainTicketListFragment.class);
        // With no return date chosen, the list's date header equals the departure label's text.
        assertEquals(departure, text(trains, R.id.fragment_train_ticket_list_departure_and_return_date));
    }

    @Test
    public void searchChecks() throws Exception {
        TrainBuyTicketFragment buy = openBuyScreen();
        // Both spinners start on the first station; what is missing is named, departure before passengers.
        apply(buy, R.string.please_choose_your_departure_date);
        // A return date alone sets the departure to it; one before today is refused.
        pickDate(buy, R.id.fragment_buy_train_ticket_return_date_target, 1);
        // The return date is set one year ahead.
        assertEquals(text(buy, R.id.fragment_buy_train_ticket_return_date), text(buy, R.id.fragment_buy_train_ticket_departure_date));
        // The wheel moves one year back from the year it opens on; that date counts as before
        // today and is refused.
        pickDate(buy, R.id.fragment_buy_train_ticket_return_date_target, -1);
        assertEquals(buy.getString(R.string.return_can_not_before_today), ShadowToast.getTextOfLatestToast());
        AppDriver.click(buy.getView().findViewById(R.id.fragment_buy_train_ticket_remove_return_date));
        AppDriver.idle();
        // Removing the return date puts its placeholder label back.
        assertEquals(buy.getString(R.string.add_return_date), text(buy, R.id.fragment_buy_train_ticket_return_date));
        // With a departure set, the missing passenger count is named next.
        apply(buy, R.string.please_specify_passenger_count);
        // The count goes no lower than none, and none is asked for again.
        AppDriver.click(buy.getView().findViewById(R.id.fragment_buy_train_ticket_passenger_count_target));
        AppDriver.idle();
        View snack = tabs.activity.findViewById(R.id.snack_bar_train_passenger_count_apply).getRootView();
        AppDriver.click(snack.findViewById(R.id.snack_bar_train_passenger_count_minus_adult));
        AppDriver.idle();
        assertEquals("0", ((TextView) snack.findViewById(R.id.snack_bar_train_passenger_count_txt_adult)).getText().toString());
        AppDriver.click(snack.findViewById(R.id.snack_bar_train_passenger_count_apply));
        AppDriver.idle();
        // Applying a count of zero brings back the placeholder instead of "0" with the persons
        // word.
        assertEquals(buy.getString(R.string.enter_passenger_count), text(buy, R.id.fragment_buy_train_ticket_passenger_count));
        apply(buy, R.string.please_specify_passenger_count);
    }

    private static void apply(Fragment buy, int message) {
        AppDriver.click(buy.getView().findViewById(R.id.fragment_buy_train_ticket_apply));
        AppDriver.idle();
        // The newest toast must be the refusal that this press produced.
        assertEquals(buy.getString(message), ShadowToast.getTextOfLatestToast());
    }

    private TrainBuyTicketFragment openBuyScreen() throws Exception {
        tabs = MainTabs.open();
        // Tab 0 holds the services menu; idling lets its fragment load before the recycler is
        // looked up.
        tabs.activity.setCurrentItem(0);
        AppDriver.idle();
        RecyclerView menu = AppDriver.fragment(tabs.activity, MainServicesFragment.class).getView().findViewById(R.id.fragment_main_service_recycler);
        // Layout creates the menu rows so that the click can find "Train tickets" by its text.
        AppDriver.layout(menu);
        AppDriver.click(menu, "Train tickets");
        AppDriver.click(AppDriver.shown(tabs.activity, TrainTravelTypeFragment.class).getView().findViewById(R.id.fragment_travel_type_domestic_travel));
        TrainBuyTicketFragment buy = AppDriver.shown(tabs.activity, TrainBuyTicketFragment.class);
        Spinner origin = buy.getView().findViewById(R.id.fragment_buy_train_ticket_origin);
        // The stations come from the server; the canned reply's four stations must be in the
        // spinner's adapter before any station is chosen.
        assertTrue(AppDriver.waitFor(() -> origin.getAdapter() != null && origin.getAdapter().getCount() == 4));
        return buy;
    }

    /** Opens the station search of the spinner, types part of the name and picks the station. */
    private static void choose(Fragment buy, int spinner, String station) {
        AppDriver.click(buy.getView().findViewById(spinner));
        AppDriver.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's list is found as the parent of the "Tabriz" row, so that station must be
        // among those listed.
        ListView list = (ListView) ((android.view.ViewGroup) AppDriver.find(dialog.getWindow().getDecorView(), "Tabriz").getParent());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (station.equals(list.getAdapter().getItem(i))) {
                // Every entry equal to the name is clicked; the child index matches the adapter
                // position only while every row is a laid-out child.
                list.performItemClick(AppDriver.onScreen(list.getChildAt(i)), i, i);
            }
        }
        AppDriver.idle();
    }

    private static void pickDate(Fragment buy, int target, int years) {
        AppDriver.click(buy.getView().findViewById(target));
        AppDriver.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker year = BusTicketTest.yearWheel(dialog.getWindow().getDecorView());
        // years may be negative; it is added to the year the wheel shows, and the positive button
        // then confirms the date.
        year.setValue(year.getValue() + years);
        AppDriver.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        AppDriver.idle();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
