package com.sollevan.ok.ui.fragment.paymentservice.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundAccept.RefundTicketAcceptFragment;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundInfo.RefundTicketInfoFragment;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundStatus.RefundTicketStatusFragment;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.report.ReportTicketFragment;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.reportList.ReportListFragment;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.showTicketDetails.TicketDetailsFragment;
import com.sollevan.ok.ui.fragment.services.main.MainServicesFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

/** Job 51: the tickets bought, by kind, a ticket's details and its file, and asking for a refund. */
@RunWith(RobolectricTestRunner.class)
public class TicketReportTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void ticketsDetailsAndRefund() throws Exception {
        FragmentActivity main = ClubRun.start();
        ReportTicketFragment report = openTickets(main);
        View planes = page(report, ReportTicketFragment.TICKET_TYPE_AIRPLANE);
        AppDriver.waitFor(() -> AppDriver.texts(planes).contains("Mahan Air"));
        List<String> texts = AppDriver.texts(planes);
        // The two-way flight shows its return leg; passengers show once the row is opened.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Iran Air", "شماره پرواز : IR-453", "9,400,000", "Shiraz", "2,150,000")));
        assertFalse(texts.contains("REZA AMINI"));
        AppDriver.click(AppDriver.inRow(planes, "Iran Air", R.id.row_ticket_report_list_item_show_details));
        AppDriver.texts(planes);
        assertTrue(AppDriver.texts(planes).containsAll(Arrays.asList("REZA AMINI", "Passport No :K1234567")));

        // Each kind is its own tab; the server is asked for each kind's tickets.
        AppDriver.click(report.getView().findViewById(R.id.fragment_ticket_report_viewpager_tab), "Train");
        RecyclerView trains = (RecyclerView) page(report, ReportTicketFragment.TICKET_TYPE_TRAIN);
        AppDriver.waitFor(() -> trains.getAdapter().getItemCount() == 2);
        assertEquals(2, trains.getAdapter().getItemCount());
        List<String> kinds = Arrays.asList(ReportTicketFragment.TICKET_TYPE_AIRPLANE, ReportTicketFragment.TICKET_TYPE_TRAIN, ReportTicketFragment.TICKET_TYPE_BUS);
        for (com.google.gson.JsonObject body : ClubServer.getReceived("Report/GetTicketReport")) {
            assertEquals("c-100246", body.get("ContactId").getAsString());
            assertTrue(kinds.contains(body.get("TicketType").getAsString()));
        }
        assertEquals(3, ClubServer.getReceived("Report/GetTicketReport").size());
        AppDriver.click(report.getView().findViewById(R.id.fragment_ticket_report_viewpager_tab), "Airplane");
        AppDriver.texts(planes);

        AppDriver.click(AppDriver.inRow(planes, "Mahan Air", R.id.row_ticket_report_list_item_show_ticket_details));
        TicketDetailsFragment details = AppDriver.shown(main, TicketDetailsFragment.class);
        WebView web = details.getView().findViewById(R.id.ticket_details_web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("url=https://reports.example/Payment/ExportReport"));
        AppDriver.click(details.getView().findViewById(R.id.ticket_details_download));
        AppDriver.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", viewer.getType());
        // The viewer is given a content URI it may read: a file URI may not leave the app.
        assertEquals("content", viewer.getData().getScheme());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new String(main.getContentResolver().openInputStream(viewer.getData()).readAllBytes(), "UTF-8").contains("Mahan Air W5-1127"));
        details.popBackStack();
        AppDriver.texts(planes);
        AppDriver.click(AppDriver.inRow(planes, "Iran Air", R.id.row_ticket_report_list_item_ticket_refund));
        RefundTicketInfoFragment info = AppDriver.shown(main, RefundTicketInfoFragment.class);
        assertEquals(Arrays.asList("08:30", "Tehran", "THR", "08:30", "Mashhad", "MHD", "Iran Air"), AppDriver.texts(info.getView()).subList(0, 7));
        AppDriver.click(info.getView().findViewById(R.id.refund_ticket_info_apply));
        RefundTicketAcceptFragment accept = AppDriver.shown(main, RefundTicketAcceptFragment.class);
        assertTrue(AppDriver.texts(accept.getView()).containsAll(Arrays.asList("Iran Air", "THR", "MHD")));
        AppDriver.click(accept.getView().findViewById(R.id.refund_ticket_accept_apply));
        RefundTicketStatusFragment status = AppDriver.shown(main, RefundTicketStatusFragment.class);
        // The status screen is given the ticket; this version sends no refund to the server.
        assertEquals("tr-5101", ((GetTicketReportResponse.DataEntity) status.getArguments().getSerializable("TICKET_DETAILS")).getTicketRequestHistoryId());
        // What the system does with the screen's arguments when the app goes to the background.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeBundle(status.getArguments());
        parcel.setDataPosition(0);
        assertEquals(2, ((GetTicketReportResponse.DataEntity) parcel.readBundle(getClass().getClassLoader()).getSerializable("TICKET_DETAILS")).getPassengerInfoList().size());
        assertEquals(3, ClubServer.getReceived("Report/GetTicketReport").size());
        assertEquals(1, ClubServer.getReceived("Payment/ExportReport").size());
    }

    @Test
    public void returnLegFliesBack() throws Exception {
        FragmentActivity main = ClubRun.start();
        View planes = page(openTickets(main), ReportTicketFragment.TICKET_TYPE_AIRPLANE);
        AppDriver.waitFor(() -> AppDriver.texts(planes).contains("Mahan Air"));
        // Tehran to Mashhad and back: the return flight leaves Mashhad for Tehran.
        assertEquals("Mashhad", ((TextView) AppDriver.inRow(planes, "Iran Air", R.id.row_ticket_report_list_item_return_origin)).getText().toString());
        assertEquals("Tehran", ((TextView) AppDriver.inRow(planes, "Iran Air", R.id.row_ticket_report_list_item_return_destination)).getText().toString());
    }

    /** Without a connection the ticket's file does not come: the wait ends and the user is told. */
    @Test
    public void downloadWithoutConnection() throws Exception {
        FragmentActivity main = ClubRun.start();
        View planes = page(openTickets(main), ReportTicketFragment.TICKET_TYPE_AIRPLANE);
        AppDriver.waitFor(() -> AppDriver.texts(planes).contains("Mahan Air"));
        AppDriver.click(AppDriver.inRow(planes, "Mahan Air", R.id.row_ticket_report_list_item_show_ticket_details));
        TicketDetailsFragment details = AppDriver.shown(main, TicketDetailsFragment.class);
        ClubServer.stop();
        AppDriver.click(details.getView().findViewById(R.id.ticket_details_download));
        AppDriver.waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.idle(1000);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        // The wait's spinner is closed; the app's notice of no connection may show.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && spinner(dialog.getWindow().getDecorView()));
        }
    }

    @Test
    public void serverFailureAndNoTickets() throws Exception {
        FragmentActivity main = ClubRun.start();
        ClubServer.setAnswer("Report/GetTicketReport", "{Success: false, Message: 'Ticket reports are not available now'}");
        ReportTicketFragment report = openTickets(main);
        AppDriver.dialogWith("Ticket reports are not available now");
        report.popBackStack();
        AppDriver.idle();

        ClubServer.setAnswer("Report/GetTicketReport", "{Success: true, Data: []}");
        report = openTickets(main);
        View planes = page(report, ReportTicketFragment.TICKET_TYPE_AIRPLANE);
        View error = ((View) planes.getParent()).findViewById(R.id.view_news_connection_error);
        AppDriver.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(AppDriver.texts((View) planes.getParent()).contains("No data found"));
        assertEquals(View.GONE, planes.getVisibility());
    }

    /** Whether the view is or holds a spinner, as the app's wait dialog does. */
    private static boolean spinner(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (spinner(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return view instanceof ProgressBar;
    }

    /** The control in the row of the list that shows the text, the list scrolled to that row. */
    /** Opens the services tab and presses its tickets item, as the user does. */
    private static ReportTicketFragment openTickets(FragmentActivity main) {
        ((MainTabActivity) main).setCurrentItem(0);
        AppDriver.idle();
        View services = AppDriver.shown(main, MainServicesFragment.class).getView().findViewById(R.id.fragment_main_service_recycler);
        AppDriver.waitFor(() -> AppDriver.texts(services).contains("My tickets"));
        AppDriver.click(services, "My tickets");
        return AppDriver.shown(main, ReportTicketFragment.class);
    }

    /** The list of the report page for a ticket kind. */
    private static View page(ReportTicketFragment report, String type) {
        for (Fragment f : report.getChildFragmentManager().getFragments()) {
            if (f instanceof ReportListFragment && type.equals(f.getArguments().getString("TICKET_REPORT_TYPE"))) {
                return f.getView().findViewById(R.id.ticket_list_grid);
            }
        }
        throw new AssertionError("No page " + type);
    }
}
