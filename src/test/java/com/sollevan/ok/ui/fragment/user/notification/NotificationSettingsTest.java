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
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.user.LoggedInUser;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ClubServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @After
    public void stop() {
        LoggedInUser.stop();
    }

    private static JsonObject last(String route) {
        List<JsonObject> bodies = ClubServer.getReceived(route);
        return bodies.get(bodies.size() - 1);
    }

    @Test
    public void channelsAndTopicsComeFromTheServerAndChangesGoBack() throws Exception {
        MainTabActivity main = LoggedInUser.openMainScreen("09121110007");
        LoggedInUser.clickText(LoggedInUser.openProfile(main).requireView(), "Notification settings");
        View screen = LoggedInUser.waitFor(main, NotificationFragment.class).requireView();
        LoggedInUser.idle(1000);

        Switch email = screen.findViewById(R.id.switch_email);
        Switch telegram = screen.findViewById(R.id.switch_telegram);
        assertTrue(email.isChecked());
        assertFalse(telegram.isChecked());
        assertTrue(((Switch) screen.findViewById(R.id.switch_message)).isChecked());
        assertTrue(((RadioButton) screen.findViewById(R.id.cf)).isChecked());
        View topic = LoggedInUser.find(screen, "Points earned");
        assertNotNull(LoggedInUser.find(screen, "New offers"));

        LoggedInUser.click(telegram);
        LoggedInUser.idle(500);
        assertTrue(last("CustomerClub/EditOffersClubMember").get("ViaTelegram").getAsBoolean());
        assertTrue(last("CustomerClub/EditOffersClubMember").get("ViaEmail").getAsBoolean());

        LoggedInUser.click(screen.findViewById(R.id.ask));
        LoggedInUser.idle(500);
        assertEquals(3, last("CustomerClub/EditOffersClubMember").get("RedeemPointStatus").getAsInt());

        // the topic's own switch sends the whole topic list with its new state
        ViewGroup row = (ViewGroup) topic.getParent();
        LoggedInUser.click(row.findViewById(R.id.switch_sub_catagory));
        LoggedInUser.idle(1500);
        JsonObject topics = last("MasterData/SelectedPersonEventsTrading");
        assertEquals(3, topics.getAsJsonArray("NotificationActiviteList").size());
        assertTrue(topics.getAsJsonArray("NotificationActiviteList").get(1).getAsJsonObject().get("IsActivity").getAsBoolean());
    }
}
