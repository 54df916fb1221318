/*
 * Tests the requests and complaints screens reached from the More tab, against the stub server.
 * The management screen's pager lists cases, its add button opens the submit form, and the filter
 * screen sends its choices with the next case-list request. rows() finds the list of whichever
 * pager tab is current and lays it out so that its rows can be read. rowCount() turns every
 * missing piece into -1 so that waits can poll before the screen exists. What the app sent is
 * checked in the bodies ClubServer recorded for CreateCase and GetCases.
 */
package com.sollevan.ok.ui.fragment.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainTabs;
import com.sollevan.ok.ui.fragment.request.filter.RequestFilterFragment;
import com.sollevan.ok.ui.fragment.request.management.RequestManagementFragment;
import com.sollevan.ok.ui.fragment.request.submit.SubmitRequestFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

/**
 * More, Requests and complaints: the cases of the first type, a new one sent (once with no text),
 * and the list again with what the server kept.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void sendARequest() throws Exception {
        MainTabs tabs = MainTabs.open();
        tabs.pressMoreItem("MoreSuggestions");
        // waitFor returns whether its condition came true, so it is wrapped in assertTrue; two
        // cases come from the stub.
        assertTrue(AppDriver.waitFor(() -> rowCount(tabs.activity) == 2));
        String texts = AppDriver.texts(rows(tabs.activity)).toString();
        assertTrue(texts, texts.contains("CS-501") && texts.contains("The shelf price differed from the till"));

        RequestManagementFragment management = AppDriver.fragment(tabs.activity, RequestManagementFragment.class);
        AppDriver.click(management.getView().findViewById(R.id.imageview_request_management_toolbar_add));
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(tabs.activity, SubmitRequestFragment.class) != null));
        SubmitRequestFragment submit = AppDriver.fragment(tabs.activity, SubmitRequestFragment.class);

        // No text: nothing is sent
        AppDriver.click(submit.getView().findViewById(R.id.fragment_submit_request_send));
        // An empty description only raises a toast, and the zero count proves that no CreateCase
        // was sent.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, ClubServer.getReceived("CaseManagement/CreateCase").size());

        ((EditText) submit.getView().findViewById(R.id.fragment_submit_request_description)).setText("Please stock more gluten free bread");
        AppDriver.click(submit.getView().findViewById(R.id.fragment_submit_request_send));
        // Exactly one CreateCase is expected, so the earlier empty send must not have queued a
        // request.
        assertTrue(AppDriver.waitFor(() -> ClubServer.getReceived("CaseManagement/CreateCase").size() == 1));
        JsonObject sent = ClubServer.getReceived("CaseManagement/CreateCase").get(0);
        assertEquals("Please stock more gluten free bread", sent.get("MessageDescription").getAsString());
        // The form has no phone field, so the mobile number in the body is filled in by the app
        // itself.
        assertEquals("09120000001", sent.get("MobileNumber").getAsString());
        // The list grows to three after the send, so a successful create is followed by a reload
        // of the cases.
        assertTrue(AppDriver.waitFor(() -> rowCount(tabs.activity) == 3));
        // Listed with what was written and its state
        String listed = AppDriver.texts(rows(tabs.activity)).toString();
        assertTrue(listed, listed.contains("Please stock more gluten free bread") && listed.contains("Waiting for an answer"));
    }

    @Test
    public void answersAndTheFilter() throws Exception {
        MainTabs tabs = MainTabs.open();
        tabs.pressMoreItem("MoreSuggestions");
        assertTrue(AppDriver.waitFor(() -> rowCount(tabs.activity) == 2));

        // An answered case opens its answer; one in progress has none to open
        AppDriver.click(rows(tabs.activity).getChildAt(1).findViewById(R.id.container));
        // getLatestDialog may be null here, since no dialog need have shown in this test yet.
        Dialog none = ShadowDialog.getLatestDialog();
        assertTrue(none == null || none.findViewById(R.id.customTextView_dialog_request_respon_desc) == null);
        AppDriver.click(rows(tabs.activity).getChildAt(0).findViewById(R.id.container));
        // Row 0 is the answered case, and its dialog holds the answer text.
        TextView answer = ShadowDialog.getLatestDialog().findViewById(R.id.customTextView_dialog_request_respon_desc);
        // Only the end of the answer is compared, with endsWith.
        assertTrue(answer.getText().toString().endsWith("Thank you, we will from next month"));
        // Dismissing the dialog keeps it from being mistaken for a later one.
        ShadowDialog.getLatestDialog().dismiss();

        // Answered cases with a code: both go with the next list request
        AppDriver.click(AppDriver.fragment(tabs.activity, RequestManagementFragment.class).getView().findViewById(R.id.imageview_request_management_toolbar_filter));
        RequestFilterFragment filter = AppDriver.fragment(tabs.activity, RequestFilterFragment.class);
        ((Spinner) filter.getView().findViewById(R.id.fragment_request_filter_Answer)).setSelection(1);
        ((EditText) filter.getView().findViewById(R.id.fragment_request_filter_code)).setText("CS-501");
        // The count before filtering is the index the next request will land on, so get(asked)
        // reads the first GetCases sent after pressing filter.
        int asked = ClubServer.getReceived("CaseManagement/GetCases").size();
        AppDriver.click(filter.getView().findViewById(R.id.imageview_request_toolbar_btnFilter));
        assertTrue(AppDriver.waitFor(() -> ClubServer.getReceived("CaseManagement/GetCases").size() > asked));
        // Only that first request is checked, even if more arrive while waiting.
        JsonObject query = ClubServer.getReceived("CaseManagement/GetCases").get(asked);
        assertTrue(query.get("IsAnswered").getAsBoolean());
        assertEquals("CS-501", query.get("IssueCode").getAsString());
    }

    private static RecyclerView rows(Activity activity) {
        RequestManagementFragment management = AppDriver.fragment(activity, RequestManagementFragment.class);
        // A missing management fragment leaves pager null, so both cases of not-ready end in the
        // null return below.
        ViewPager pager = management == null ? null : management.getView().findViewById(R.id.viewpager_request_management);
        if (pager == null || pager.getAdapter() == null) {
            return null;
        }
        // The shown tab's list
        Fragment list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView_fr_request_list);
        // Layout is forced so that the row views exist when callers read texts or call getChildAt.
        AppDriver.layout(rows);
        return rows;
    }

    private static int rowCount(Activity activity) {
        RecyclerView rows = rows(activity);
        // -1 never equals an expected count, so waits keep polling until the list and its adapter
        // are in place.
        return rows == null || rows.getAdapter() == null ? -1 : rows.getAdapter().getItemCount();
    }
}
