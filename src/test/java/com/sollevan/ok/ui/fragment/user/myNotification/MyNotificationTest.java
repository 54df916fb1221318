/*
 * Checks the member's notification list. After logging in through LoggedInUser and tapping the
 * profile entry, the list is requested for the logged-in mobile number, each row shows its time,
 * and the location icon opens the map for a notification that has a place. The row helper climbs
 * from a text view to its RecyclerView item so that the row's own views can be looked up.
 */
package com.sollevan.ok.ui.fragment.user.myNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.user.LoggedInUser;
import com.sollevan.ok.ui.fragment.user.mapNotification.MapNotificationFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ClubServer;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void listedNotificationsAndTheMapOfOneWithAPlace() throws Exception {
        MainTabActivity main = LoggedInUser.openMainScreen("09121110008");
        AppDriver.click(LoggedInUser.openProfile(main).requireView(), "My notifications");
        View screen = AppDriver.shown(main, MyNotificationFragment.class).requireView();
        // The 1500 ms wait lets the request finish and the list fill before the recorded request
        // and the rows are read.
        AppDriver.idle(1500);
        assertEquals("09121110008", ClubServer.getReceived("INotification/GetNotification").get(0).get("PrimaryMobile").getAsString());

        View first = AppDriver.find(screen, "Double points this week");
        View second = AppDriver.find(screen, "New branch opened");
        assertNotNull(first);
        assertNotNull(second);
        // The time is led by the dictionary's word for it
        String time = ((TextView) row(first).findViewById(R.id.customTextView_my_notification_time)).getText().toString();
        assertTrue(time, time.startsWith("Sent at "));
        // only a notification with a place offers its map
        assertEquals(View.GONE, row(first).findViewById(R.id.imageView_mynotification_location).getVisibility());
        AppDriver.click(row(second).findViewById(R.id.imageView_mynotification_location));
        assertNotNull(AppDriver.find(AppDriver.shown(main, MapNotificationFragment.class).requireView(), "35.7575, 51.41"));
    }

    /**
     * Walks up the parents of a view inside an item until the next parent is the RecyclerView; the
     * view reached is the item root. The view must sit inside a RecyclerView item, or the walk
     * reaches a parent that is not a View and the cast fails.
     */
    private static ViewGroup row(View text) {
        View view = text;
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return (ViewGroup) view;
    }
}
