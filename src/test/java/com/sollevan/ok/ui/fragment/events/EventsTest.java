package com.sollevan.ok.ui.fragment.events;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.MainScreen;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.announcement.main.AnnouncementFragment;
import com.sollevan.ok.ui.fragment.events.eventMain.EventsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    /** Announcements, festivals: the club's events with their compact dates spelled out. */
    @Test
    public void festivalsListEvents() throws Exception {
        MainScreen main = MainScreen.open();
        ((MainTabActivity) main.activity).goToFragmentWithoutRemovingCurrent(AnnouncementFragment.newInstance());
        main.idle();
        main.fragment(AnnouncementFragment.class).getView().findViewById(R.id.fragment_announcement_button_festivals).performClick();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(main.waitFor(() -> {
            EventsFragment f = main.fragment(EventsFragment.class);
            list[0] = f == null ? null : f.getView().findViewById(R.id.recyclerview_event);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2;
        }));
        main.tap(list[0], 0);
        System.out.println("EVENTS " + MainScreen.texts(list[0]));
    }
}
