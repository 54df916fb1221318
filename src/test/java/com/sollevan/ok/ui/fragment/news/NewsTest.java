package com.sollevan.ok.ui.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainScreen;
import com.sollevan.ok.ui.fragment.news.details.NewsDetailsFragment;
import com.sollevan.ok.ui.fragment.news.filter.NewsFilterFragment;
import com.sollevan.ok.ui.fragment.news.list.NewsListFragment;
import com.sollevan.ok.ui.fragment.news.main.NewsMainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Rule
    public final TestRule server = AppDriver.server();

    private static RecyclerView newsList(MainScreen main) {
        NewsListFragment f = AppDriver.fragment(main.activity, NewsListFragment.class);
        return f == null ? null : f.getView().findViewById(R.id.recyclerview_news_list);
    }

    /** The news tab shows the groups and a group's news; a tap opens the details with related news. */
    @Test
    public void newsTabListsAndOpensDetails() throws Exception {
        MainScreen main = MainScreen.open();
        main.openTab(3);
        assertTrue(AppDriver.waitFor(() -> newsList(main) != null && newsList(main).getAdapter().getItemCount() == 2));
        List<String> tabs = AppDriver.texts(AppDriver.fragment(main.activity, NewsMainFragment.class).getView());
        assertTrue(tabs.contains("Club news") && tabs.contains("Partner offers"));
        main.tap(newsList(main), 0);
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, NewsDetailsFragment.class) != null));
        View details = AppDriver.fragment(main.activity, NewsDetailsFragment.class).getView();
        // The related news leave out the item shown: three come back, two are listed.
        assertTrue(AppDriver.waitFor(() -> ((RecyclerView) details.findViewById(R.id.recycler_view_news_details)).getAdapter().getItemCount() == 2));
        String texts = AppDriver.texts(details).toString();
        assertTrue(texts.contains("New branches open in the north") && texts.contains("Members can now use their card at three more branches."));

        // Back in the list, the second row opens its own item once the server's copy shows (its "Insert date").
        main.activity.onBackPressed();
        assertTrue(AppDriver.waitFor(() -> newsList(main) != null && newsList(main).getAdapter().getItemCount() == 2));
        main.tap(newsList(main), 1);
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, NewsDetailsFragment.class) != null
                && AppDriver.texts(AppDriver.fragment(main.activity, NewsDetailsFragment.class).getView()).toString().contains("Insert date")));
        String second = AppDriver.texts(AppDriver.fragment(main.activity, NewsDetailsFragment.class).getView()).toString();
        assertTrue(second, second.contains("Double points this weekend") && second.contains("Every purchase earns double points until Sunday."));
        // Its related news are those sharing its tag (Points), not the branch news.
        RecyclerView related = AppDriver.fragment(main.activity, NewsDetailsFragment.class).getView().findViewById(R.id.recycler_view_news_details);
        assertTrue(AppDriver.waitFor(() -> related.getAdapter().getItemCount() == 1));
        assertEquals("Points now reach family cards", AppDriver.texts(AppDriver.layout(related)).get(0));
        // It shows 9 likes, liked: a tap unlikes it (8, not liked) and refetches it and then its related
        // news, its tag and related news still shown once; a second tap likes it again (9, liked).
        View item = AppDriver.fragment(main.activity, NewsDetailsFragment.class).getView();
        ImageView heart = item.findViewById(R.id.imageView_newsDetails_like);
        TextView likes = item.findViewById(R.id.CustomTextView_newsDetails_like);
        int fetched = ClubServer.getReceived("News/GetNewsByTagIds").size();
        AppDriver.click(item.findViewById(R.id.linearLyout_newsDetails_like));
        assertTrue(AppDriver.waitFor(() -> likes.getText().toString().equals("8") && shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_vector_heart_normal
                && ClubServer.getReceived("News/GetNewsByTagIds").size() > fetched));
        AppDriver.idle(500);
        assertEquals(Collections.singletonList("Points"), AppDriver.texts(item.findViewById(R.id.linearLayout_news_details_tags)));
        assertEquals(1, related.getAdapter().getItemCount());
        AppDriver.click(item.findViewById(R.id.linearLyout_newsDetails_like));
        assertTrue(AppDriver.waitFor(() -> likes.getText().toString().equals("9") && shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_vector_heart_fill));

        // The "Partner offers" tab lists its own news, not the club's.
        main.activity.onBackPressed();
        AppDriver.click(AppDriver.fragment(main.activity, NewsMainFragment.class).getView(), "Partner offers");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(newsList(main)).contains("Saffron Cafe: a free dessert")));
        List<String> offers = AppDriver.texts(newsList(main));
        assertTrue(offers.toString(), offers.contains("Parsian Bookshop: 15% off all books") && !offers.contains("New branches open in the north"));
    }

    /** On a device with no app to play a news item's video, its play box leaves the details shown. */
    @Test
    public void aVideoWithNoPlayerLeavesTheDetailsShown() throws Exception {
        ClubServer.setAnswer("News/GetNewsByGroupId", "{Success: true, Message: '', SuccessStatus: 0, Data: {NewsByGroupIdList: ["
                + "{NewsId: 'n-9', NewsGroupId: 'g-club', NewsName: 'A branch tour', VideoLink: '${server}/files/tour.mp4'}]}}");
        MainScreen main = MainScreen.open();
        main.openTab(3);
        assertTrue(AppDriver.waitFor(() -> newsList(main) != null && newsList(main).getAdapter().getItemCount() == 1));
        main.tap(newsList(main), 0);
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, NewsDetailsFragment.class) != null));
        shadowOf(main.activity.getApplication()).checkActivities(true);
        AppDriver.click(AppDriver.fragment(main.activity, NewsDetailsFragment.class).getView().findViewById(R.id.linearLyout_newsDetails_play));
        assertTrue(AppDriver.fragment(main.activity, NewsDetailsFragment.class).isResumed());
    }

    /** A filter text marks the filter icon and reloads the list; clearing it says so and unmarks it. */
    @Test
    public void filterMarksIconAndClearRemovesIt() throws Exception {
        MainScreen main = MainScreen.open();
        main.openTab(3);
        assertTrue(AppDriver.waitFor(() -> newsList(main) != null && newsList(main).getAdapter().getItemCount() == 2));
        ImageView icon = AppDriver.fragment(main.activity, NewsMainFragment.class).getView().findViewById(R.id.imageview_news_toolbar_filter);
        AppDriver.click(icon);
        View filter = AppDriver.fragment(main.activity, NewsFilterFragment.class).getView();
        ((EditText) filter.findViewById(R.id.matrialEditText_news_filter_text)).setText("points");
        AppDriver.click(filter.findViewById(R.id.imageview_news_toolbar_btnFilter));
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, NewsFilterFragment.class) == null && newsList(main).getAdapter().getItemCount() == 2));
        assertEquals(R.drawable.vector_icon_filter_full, shadowOf(icon.getDrawable()).getCreatedFromResId());
        AppDriver.click(icon);
        AppDriver.click(AppDriver.fragment(main.activity, NewsFilterFragment.class).getView().findViewById(R.id.customTextView_fr_news_filter_clear));
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, NewsFilterFragment.class) == null));
        assertEquals(main.activity.getString(R.string.filter_remove), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.vector_icon_filter, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** A subject to filter by asks the filter query, and the list shows its answer instead of the group's news. */
    @Test
    public void filterBySubjectListsTheFilteredNews() throws Exception {
        MainScreen main = MainScreen.open();
        main.openTab(3);
        assertTrue(AppDriver.waitFor(() -> newsList(main) != null && newsList(main).getAdapter().getItemCount() == 2));
        AppDriver.click(AppDriver.fragment(main.activity, NewsMainFragment.class).getView().findViewById(R.id.imageview_news_toolbar_filter));
        View filter = AppDriver.fragment(main.activity, NewsFilterFragment.class).getView();
        ((EditText) filter.findViewById(R.id.matrialEditText_news_filter_subject)).setText("Points");
        AppDriver.click(filter.findViewById(R.id.imageview_news_toolbar_btnFilter));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(newsList(main)).contains("Points now reach family cards")));
        assertFalse(AppDriver.texts(newsList(main)).contains("New branches open in the north"));
        JsonObject subject = ClubServer.getReceived("News/GetNewsByFilter").get(0).getAsJsonObject("Criterias").getAsJsonArray("Items").get(0).getAsJsonObject();
        assertEquals("Points", subject.getAsJsonArray("Values").get(0).getAsString());
    }
}
