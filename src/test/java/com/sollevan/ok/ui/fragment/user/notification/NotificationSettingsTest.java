/*
 * Exercises the notification settings screen, which loads the member's channels, redeem-point
 * option and topics from the server. Every change on screen sends an edit request, and the test
 * reads it back through last(). A second case shows the main switch turning the channels on, and
 * that the next single-channel edit sends the state the main switch set. Fixed idle times let each
 * request settle before ClubServer's record is read.
 */
package com.sollevan.ok.ui.fragment.user.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.user.LoggedInUser;
import com.sollevan.ok.ui.fragment.user.profile.ProfileFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ClubServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @Rule
    public final TestRule server = AppDriver.server();

    /**
     * Returns the newest body ClubServer recorded for the route, so after several edits only the
     * latest state is checked. The route needs at least one recorded request; with an empty list,
     * get(-1) throws.
     */
    private static JsonObject last(String route) {
        List<JsonObject> bodies = ClubServer.getReceived(route);
        return bodies.get(bodies.size() - 1);
    }

    @Test
    public void channelsAndTopicsComeFromTheServerAndChangesGoBack() throws Exception {
        MainTabActivity main = LoggedInUser.openMainScreen("09121110007");
        AppDriver.click(LoggedInUser.openProfile(main).requireView(), "Notification settings");
        View screen = AppDriver.shown(main, NotificationFragment.class).requireView();
        AppDriver.idle(1000);

        Switch email = screen.findViewById(R.id.switch_email);
        Switch telegram = screen.findViewById(R.id.switch_telegram);
        // The loaded settings are: email on, the second channel off, message on and the cf option
        // chosen.
        assertTrue(email.isChecked());
        assertFalse(telegram.isChecked());
        assertTrue(((Switch) screen.findViewById(R.id.switch_message)).isChecked());
        assertTrue(((RadioButton) screen.findViewById(R.id.cf)).isChecked());
        View topic = AppDriver.find(screen, "Points earned");
        assertNotNull(AppDriver.find(screen, "New offers"));

        AppDriver.click(telegram);
        AppDriver.idle(500);
        // A channel edit sends every channel, so email stays true in the same request that turns
        // the tapped channel on.
        assertTrue(last("CustomerClub/EditOffersClubMember").get("ViaTelegram").getAsBoolean());
        assertTrue(last("CustomerClub/EditOffersClubMember").get("ViaEmail").getAsBoolean());

        AppDriver.click(screen.findViewById(R.id.ask));
        AppDriver.idle(500);
        // Choosing the ask option sends RedeemPointStatus 3.
        assertEquals(3, last("CustomerClub/EditOffersClubMember").get("RedeemPointStatus").getAsInt());

        // the topic's own switch sends the whole topic list with its new state
        ViewGroup row = (ViewGroup) topic.getParent();
        AppDriver.click(row.findViewById(R.id.switch_sub_catagory));
        AppDriver.idle(1500);
        // The topic request holds all three topics, and the tapped one, at index 1, is now active.
        JsonObject topics = last("MasterData/SelectedPersonEventsTrading");
        assertEquals(3, topics.getAsJsonArray("NotificationActiviteList").size());
        assertTrue(topics.getAsJsonArray("NotificationActiviteList").get(1).getAsJsonObject().get("IsActivity").getAsBoolean());

        // Opened again, it shows what was saved
        main.onBackPressed();
        AppDriver.idle();
        // The reopened fragment must show the edited channel, the chosen option and the topic
        // state.
        AppDriver.click(AppDriver.shown(main, ProfileFragment.class).requireView(), "Notification settings");
        View again = AppDriver.shown(main, NotificationFragment.class).requireView();
        AppDriver.idle(1000);
        assertTrue(((Switch) again.findViewById(R.id.switch_telegram)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.ask)).isChecked());
        assertTrue(((Switch) ((ViewGroup) AppDriver.find(again, "Points earned").getParent()).findViewById(R.id.switch_sub_catagory)).isChecked());
    }

    @Test
    public void theMainSwitchTurnsTheChannelsOnScreenToo() throws Exception {
        MainTabActivity main = LoggedInUser.openMainScreen("09121110009");
        AppDriver.click(LoggedInUser.openProfile(main).requireView(), "Notification settings");
        View screen = AppDriver.shown(main, NotificationFragment.class).requireView();
        AppDriver.idle(1000);

        // Turning the main switch on also turns the channel switches on screen on.
        AppDriver.click(screen.findViewById(R.id.main_switch));
        AppDriver.idle(500);
        assertTrue(((Switch) screen.findViewById(R.id.switch_telegram)).isChecked());

        // the next channel edit keeps what the main switch set
        AppDriver.click(screen.findViewById(R.id.switch_email));
        AppDriver.idle(500);
        // Tapping email turns it off, and the same request still has the second channel on. That
        // value comes from what the main switch set, not from the state loaded at first.
        assertFalse(last("CustomerClub/EditOffersClubMember").get("ViaEmail").getAsBoolean());
        assertTrue(last("CustomerClub/EditOffersClubMember").get("ViaTelegram").getAsBoolean());
    }
}
