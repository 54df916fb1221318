/*
 * Drives a bus ticket purchase from the services tab through every screen in order: ticket type,
 * cities, date, trip list, company filter, trip info, passengers and receipt. Each screen is
 * reached by a click, and AppDriver.shown waits for it. The server records request bodies, which
 * lets the test check that both city lists were requested. The date picker is exercised twice,
 * first with a past year and then a future one. pickDate and yearWheel operate the picker dialog,
 * while text and rows read values and laid-out lists from fragment views.
 */
package com.sollevan.ok.ui.fragment.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainTabs;
import com.sollevan.ok.ui.fragment.bus.busBuyTicket.BusBuyTicketFragment;
import com.sollevan.ok.ui.fragment.bus.busSelectPassenger.BusSelectPassengerFragment;
import com.sollevan.ok.ui.fragment.bus.busTicketInfo.BusTicketInfoFragment;
import com.sollevan.ok.ui.fragment.bus.busTicketList.BusTicketListFragment;
import com.sollevan.ok.ui.fragment.bus.busTicketListFilter.BusTicketListFilterFragment;
import com.sollevan.ok.ui.fragment.bus.busTicketReceipt.BusReceiptFragment;
import com.sollevan.ok.ui.fragment.bus.busTicketType.BusTicketTypeFragment;
import com.sollevan.ok.ui.fragment.services.main.MainServicesFragment;
import com.sollevan.ok.utility.PersianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

/** Job 49: bus tickets from the services menu: type, cities and date, trip list and filter, trip, passengers, receipt. */
@RunWith(RobolectricTestRunner.class)
public class BusTicketTest {

    /**
     * Each test runs inside AppDriver.server(), whose recorded requests ClubServer.getReceived
     * reads below.
     */
    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void buyBusTicket() throws Exception {
        MainTabs tabs = MainTabs.open();
        // Pager item 0 holds the services fragment whose menu lists "Bus tickets".
        tabs.activity.setCurrentItem(0);
        AppDriver.idle();
        RecyclerView menu = AppDriver.fragment(tabs.activity, MainServicesFragment.class).getView().findViewById(R.id.fragment_main_service_recycler);
        // The menu is laid out first so its rows exist before one is clicked by its text.
        AppDriver.layout(menu);
        AppDriver.click(menu, "Bus tickets");
        AppDriver.click(AppDriver.shown(tabs.activity, BusTicketTypeFragment.class).getView().findViewById(R.id.fragment_bus_type_domestic));

        BusBuyTicketFragment buy = AppDriver.shown(tabs.activity, BusBuyTicketFragment.class);
        // Origin (path type 1) and destination (path type 3) cities are asked for, in either order.
        assertTrue(AppDriver.waitFor(() -> ClubServer.getReceived("Bus/GetPathList").size() == 2));
        // Summing the PathType values checks both requests without depending on the order they
        // arrived in: 1 + 3 = 4.
        assertEquals(4, ClubServer.getReceived("Bus/GetPathList").stream().mapToInt(body -> body.get("PathType").getAsInt()).sum());

        // A departure a year back is refused; a year on is shown.
        pickDate(buy, -1);
        // The year-back pick is refused by a toast and leaves the date field empty.
        assertEquals(buy.getString(R.string.leaving_date_before_today), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(buy, R.id.fragment_bus_buy_ticket_date));
        pickDate(buy, 1);
        // The expected text is today's Persian date moved forward one year, formatted with the
        // same getPersianShortDate the field shows.
        PersianCalendar next = new PersianCalendar();
        next.setPersianDate(next.getPersianYear() + 1, next.getPersianMonth(), next.getPersianDay());
        assertEquals(next.getPersianShortDate(), text(buy, R.id.fragment_bus_buy_ticket_date));

        AppDriver.click(buy.getView().findViewById(R.id.fragment_bus_buy_ticket_apply));
        BusTicketListFragment list = AppDriver.shown(tabs.activity, BusTicketListFragment.class);
        // rows lays the list out first; the trip list then holds four trips.
        assertEquals(4, rows(list, R.id.fragment_bus_time_recycler_view).getAdapter().getItemCount());
        AppDriver.click(list.getView().findViewById(R.id.fragment_bus_list_filter));
        BusTicketListFilterFragment filter = AppDriver.shown(tabs.activity, BusTicketListFilterFragment.class);
        RecyclerView companies = rows(filter, R.id.fragment_bus_list_filter_companies);
        // rows has laid out the companies list, so the view holder at adapter position 1 exists.
        // Clicking it leads on to the trip info screen awaited next.
        AppDriver.click(companies.findViewHolderForAdapterPosition(1).itemView);
        AppDriver.idle();

        BusTicketInfoFragment info = AppDriver.shown(tabs.activity, BusTicketInfoFragment.class);
        AppDriver.click(info.getView().findViewById(R.id.fragment_bus_ticket_info_apply));
        BusSelectPassengerFragment passengers = AppDriver.shown(tabs.activity, BusSelectPassengerFragment.class);
        AppDriver.click(passengers.getView().findViewById(R.id.fragment_bus_ticket_info_receipt));
        assertNotNull(AppDriver.shown(tabs.activity, BusReceiptFragment.class));
    }

    /** Opens the date picker and moves its year wheel by the given years before pressing OK. */
    private static void pickDate(BusBuyTicketFragment buy, int years) {
        AppDriver.click(buy.getView().findViewById(R.id.fragment_bus_buy_ticket_date));
        AppDriver.idle();
        // The picker is the most recent AlertDialog, opened by the click on the date field.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker year = yearWheel(dialog.getWindow().getDecorView());
        year.setValue(year.getValue() + years);
        // Pressing the positive button applies the chosen date; the idle lets the field or the
        // toast update before the caller checks them.
        AppDriver.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        AppDriver.idle();
    }

    /** The last of the picker's wheels (day, month, year). */
    public static NumberPicker yearWheel(View view) {
        // Returns the last NumberPicker in depth-first order, because each later match found in a
        // child overwrites found. With day, month and year wheels in that order, the year wheel is
        // returned. The result is null when there is no wheel at all.
        NumberPicker found = view instanceof NumberPicker ? (NumberPicker) view : null;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            NumberPicker inner = yearWheel(((android.view.ViewGroup) view).getChildAt(i));
            found = inner != null ? inner : found;
        }
        return found;
    }

    private static String text(Fragment fragment, int id) {
        // The id must name a TextView, since the cast would fail for any other view.
        return ((android.widget.TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        // Laying the list out binds its rows, so item counts and view holders can be read at once.
        AppDriver.layout(list);
        return list;
    }
}
