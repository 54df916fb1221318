package com.sollevan.ok.ui.fragment.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainScreen;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.announcement.main.AnnouncementFragment;
import com.sollevan.ok.ui.fragment.events.eventMain.EventsFragment;
import com.sollevan.ok.ui.fragment.news.news.NewsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Rule
    public final TestRule server = AppDriver.server();

    /** Announcements: festivals lists the club's events, their compact dates spelled out; news shows the news groups. */
    @Test
    public void announcementsFestivalsAndNews() throws Exception {
        MainScreen main = MainScreen.open();
        showFestivals(main);
        List<String> texts = AppDriver.texts(AppDriver.layout(AppDriver.fragment(main.activity, EventsFragment.class).getView().findViewById(R.id.recyclerview_event)));
        assertTrue(texts.contains("Members' night at the central branch") && texts.contains("Starts: 05/09/20") && texts.contains("Ends: 05/09/21"));
        assertTrue(texts.contains("Family weekend") && texts.contains("Starts: 05/10/02"));
        main.activity.getSupportFragmentManager().popBackStackImmediate();
        AppDriver.click(AppDriver.fragment(main.activity, AnnouncementFragment.class).getView().findViewById(R.id.fragment_announcement_button_news));
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, NewsFragment.class) != null
                && ((ViewPager) AppDriver.fragment(main.activity, NewsFragment.class).getView().findViewById(R.id.ac_news_viewpager)).getAdapter() != null));
        PagerAdapter groups = ((ViewPager) AppDriver.fragment(main.activity, NewsFragment.class).getView().findViewById(R.id.ac_news_viewpager)).getAdapter();
        assertEquals(Arrays.asList("Club news", "Partner offers"), Arrays.asList(groups.getPageTitle(0).toString(), groups.getPageTitle(1).toString()));
    }

    /** Tapping an event opens its picture in the zoom dialog. */
    @Test
    public void tappingAnEventZoomsItsPicture() throws Exception {
        MainScreen main = MainScreen.open();
        showFestivals(main);
        AppDriver.click(AppDriver.row(AppDriver.fragment(main.activity, EventsFragment.class).getView().findViewById(R.id.recyclerview_event), "Family weekend"));
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom != null && zoom.isShowing() && zoom.findViewById(R.id.image_event) != null);
    }

    /** Opens Announcements over the main screen and presses festivals, until the events list is filled. */
    private static void showFestivals(MainScreen main) throws Exception {
        ((MainTabActivity) main.activity).goToFragmentWithoutRemovingCurrent(AnnouncementFragment.newInstance());
        AppDriver.idle();
        AppDriver.click(AppDriver.fragment(main.activity, AnnouncementFragment.class).getView().findViewById(R.id.fragment_announcement_button_festivals));
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, EventsFragment.class) != null
                && ((RecyclerView) AppDriver.fragment(main.activity, EventsFragment.class).getView().findViewById(R.id.recyclerview_event)).getAdapter() != null));
    }
}
