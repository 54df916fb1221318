package com.sollevan.ok.ui.fragment.help.helpList;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.help.Help;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainScreen;
import com.sollevan.ok.ui.activity.help.HelpActivity;
import com.sollevan.ok.ui.fragment.club.ClubFragment;
import com.sollevan.ok.ui.fragment.help.details.HelpDetailsFragment;
import com.sollevan.ok.ui.fragment.help.help.HelpEnumsFragment;
import com.sollevan.ok.ui.fragment.user.profile.ProfileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Rule
    public final TestRule server = AppDriver.server();

    /** Profile, help: topics, a topic's help items, and one item's details. */
    @Test
    public void helpTopicsItemsAndDetails() throws Exception {
        MainScreen main = MainScreen.open();
        AppDriver.click(AppDriver.fragment(main.activity, ClubFragment.class).getView().findViewById(R.id.profile_panel));
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, ProfileFragment.class) != null));
        AppDriver.fragment(main.activity, ProfileFragment.class).showHelpFragment();
        RecyclerView[] topics = new RecyclerView[1];
        assertTrue(AppDriver.waitFor(() -> {
            HelpEnumsFragment f = AppDriver.fragment(main.activity, HelpEnumsFragment.class);
            topics[0] = f == null ? null : f.getView().findViewById(R.id.recycler_view_fragment_help);
            return topics[0] != null && topics[0].getAdapter() != null && topics[0].getAdapter().getItemCount() == 2;
        }));
        main.tap(topics[0], 1);
        ExpandableListView[] items = new ExpandableListView[1];
        assertTrue(AppDriver.waitFor(() -> {
            HelpListFragment f = AppDriver.fragment(main.activity, HelpListFragment.class);
            items[0] = f == null ? null : f.getView().findViewById(R.id.expandableListView_fragment_help);
            return items[0] != null && items[0].getExpandableListAdapter() != null && items[0].getExpandableListAdapter().getGroupCount() == 2;
        }));
        assertTrue(AppDriver.texts(AppDriver.layout(items[0])).contains("Finding a branch"));
        Help help = new Gson().fromJson("{HelpId: 'h-2', Name: 'Paying a bill', Text: 'Open Services, choose Pay bills.', VideoLink: 'https://example.com/bill.mp4'}", Help.class);
        AppDriver.fragment(main.activity, HelpListFragment.class).getPresenter().onClickItemHelpAdapter(help);
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, HelpDetailsFragment.class) != null));
        assertTrue(AppDriver.texts(AppDriver.fragment(main.activity, HelpDetailsFragment.class).getView()).contains("Open Services, choose Pay bills."));
        // On a device with no app to play the video, tapping the image leaves the details shown.
        shadowOf(main.activity.getApplication()).checkActivities(true);
        AppDriver.click(AppDriver.fragment(main.activity, HelpDetailsFragment.class).getView().findViewById(R.id.imageView_fragment_help_details));
        assertTrue(AppDriver.fragment(main.activity, HelpDetailsFragment.class).isResumed());
    }

    /** The help screen turned: the screen made first is let go, not kept by the reused presenter. */
    @Test
    public void theTurnedHelpScreenLetsTheFirstOneGo() throws Exception {
        MainScreen.open();
        assertTrue(AppDriver.turnedLetsTheFirstGo(HelpActivity.class));
    }
}
