package com.sollevan.ok.ui.fragment.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainScreen;
import com.sollevan.ok.ui.activity.tv.TvFullScreenActivity;
import com.sollevan.ok.ui.fragment.more.MoreFragment;
import com.sollevan.ok.ui.fragment.tv.comments.TvCommentsFragment;
import com.sollevan.ok.ui.fragment.tv.detail.TvDetailFragment;
import com.sollevan.ok.ui.fragment.tv.liveList.TvLiveListFragment;

import server.ClubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TvTest {

    @Rule
    public final TestRule server = AppDriver.server();

    /** More, Club TV: the live channels, a channel's page playing its stream, its dislike kept on reopening, its comments (none yet); a too long one refused, a fitting one kept under it and not under the news channel. */
    @Test
    public void liveChannelsAndDetail() throws Exception {
        MainScreen main = MainScreen.open();
        main.openTab(4);
        openSportChannel(main);
        // The stand-in player shows the address of the stream the channel's stream service gave.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(AppDriver.fragment(main.activity, TvDetailFragment.class).getView()).contains(ClubServer.getUrl() + "files/tv-sport.m3u8")));
        assertTrue(AppDriver.texts(AppDriver.fragment(main.activity, TvDetailFragment.class).getView()).contains("Club sport channel"));
        // The member's dislike takes the place of the like: 29 and 5, and so again when Club TV is opened anew.
        assertEquals("30/4 liked", likes(main));
        AppDriver.click(AppDriver.fragment(main.activity, TvDetailFragment.class).getView().findViewById(R.id.fragment_tv_detail_dislike));
        assertTrue(AppDriver.waitFor(() -> likes(main).equals("29/5 disliked")));
        main.activity.onBackPressed();
        main.activity.onBackPressed();
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, TvLiveListFragment.class) == null));
        openSportChannel(main);
        assertEquals("29/5 disliked", likes(main));
        AppDriver.click(AppDriver.fragment(main.activity, TvDetailFragment.class).getView().findViewById(R.id.fragment_tv_detail_comments));
        // The sport channel has no comments yet: the news channel's two are not its own.
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, TvCommentsFragment.class) != null
                && AppDriver.fragment(main.activity, TvCommentsFragment.class).getView().findViewById(R.id.fragment_tv_comments_no_result).isShown()));
        View comments = AppDriver.fragment(main.activity, TvCommentsFragment.class).getView();
        // A comment longer than the channel allows (200) is not sent: the screen stays.
        ((EditText) comments.findViewById(R.id.fragment_tv_comments_comment)).setText("a".repeat(201));
        AppDriver.click(comments.findViewById(R.id.fragment_tv_comments_send_comment));
        AppDriver.waitFor(() -> false);
        assertTrue(AppDriver.fragment(main.activity, TvCommentsFragment.class) != null);
        ((EditText) comments.findViewById(R.id.fragment_tv_comments_comment)).setText("Good match");
        AppDriver.click(comments.findViewById(R.id.fragment_tv_comments_send_comment));
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, TvCommentsFragment.class) == null));
        openComments(main, 1);
        // The news channel, from the sport channel's list of the others, keeps its own two comments without this one.
        main.tap(AppDriver.fragment(main.activity, TvDetailFragment.class).getView().findViewById(R.id.fragment_tv_detail_recycler_view), 0);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(AppDriver.fragment(main.activity, TvDetailFragment.class).getView()).contains(ClubServer.getUrl() + "files/tv-news.m3u8")));
        openComments(main, 2);
        assertFalse(AppDriver.texts(AppDriver.fragment(main.activity, TvCommentsFragment.class).getView()).contains("Good match"));
    }

    /** Club TV left: the players playing its live channels' rows are released with the list. */
    @Test
    public void leavingTheLiveListReleasesItsPlayers() throws Exception {
        MainScreen main = MainScreen.open();
        main.openTab(4);
        main.tap(AppDriver.fragment(main.activity, MoreFragment.class).getView().findViewById(R.id.rv_panel), "Club TV");
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppDriver.waitFor(() -> {
            TvLiveListFragment f = AppDriver.fragment(main.activity, TvLiveListFragment.class);
            list[0] = f == null ? null : f.getView().findViewById(R.id.fragment_tv_live_recycler_view);
            return list[0] != null && AppDriver.texts(list[0]).contains(ClubServer.getUrl() + "files/tv-sport.m3u8");
        }));
        List<SimpleExoPlayer> players = new ArrayList<>();
        for (int i = 0; i < list[0].getChildCount(); i++) {
            Object row = list[0].getChildViewHolder(list[0].getChildAt(i));
            Field player = row.getClass().getDeclaredField("player");
            player.setAccessible(true);
            players.add((SimpleExoPlayer) player.get(row));
        }
        main.activity.onBackPressed();
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, TvLiveListFragment.class) == null));
        assertEquals(2, players.size());
        for (SimpleExoPlayer player : players) {
            assertNull(player.getMediaSource());
        }
    }

    /** Taps More's Club TV and, once it lists its two live channels, the sport channel. */
    private static void openSportChannel(MainScreen main) {
        main.tap(AppDriver.fragment(main.activity, MoreFragment.class).getView().findViewById(R.id.rv_panel), "Club TV");
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppDriver.waitFor(() -> {
            TvLiveListFragment f = AppDriver.fragment(main.activity, TvLiveListFragment.class);
            list[0] = f == null ? null : f.getView().findViewById(R.id.fragment_tv_live_recycler_view);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2;
        }));
        main.tap(list[0], 1);
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, TvDetailFragment.class) != null));
    }

    /** The channel page's like and dislike counts and which of the two is chosen, e.g. "30/4 liked". */
    private static String likes(MainScreen main) {
        View page = AppDriver.fragment(main.activity, TvDetailFragment.class).getView();
        return ((TextView) page.findViewById(R.id.fragment_tv_detail_like_count)).getText() + "/" + ((TextView) page.findViewById(R.id.fragment_tv_detail_dislike_count)).getText()
                + (page.findViewById(R.id.fragment_tv_detail_like).isSelected() ? " liked" : page.findViewById(R.id.fragment_tv_detail_dislike).isSelected() ? " disliked" : "");
    }

    /** Opens the channel's comments from its page, once they list the number given. */
    private static void openComments(MainScreen main, int count) {
        AppDriver.click(AppDriver.fragment(main.activity, TvDetailFragment.class).getView().findViewById(R.id.fragment_tv_detail_comments));
        assertTrue(AppDriver.waitFor(() -> AppDriver.fragment(main.activity, TvCommentsFragment.class) != null && ((RecyclerView) AppDriver.fragment(main.activity, TvCommentsFragment.class)
                .getView().findViewById(R.id.fragment_tv_comments_recycler_view)).getAdapter().getItemCount() == count));
    }

    /** The full-screen player, opened with the intent the live list's goToFullScreenActivity builds (no control calls it): it plays the stream; without one it stays empty and back closes it. */
    @Test
    public void fullScreenPlayer() throws Exception {
        String stream = ClubServer.getUrl() + "files/tv-sport.m3u8";
        TvFullScreenActivity player = Robolectric.buildActivity(TvFullScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TvFullScreenActivity.class).putExtra("STREAM", stream)).setup().get();
        assertTrue(AppDriver.texts(player.findViewById(R.id.activity_tv_full_screen_player)).contains(stream));
        TvFullScreenActivity empty = Robolectric.buildActivity(TvFullScreenActivity.class).setup().get();
        assertTrue(AppDriver.texts(empty.findViewById(R.id.activity_tv_full_screen_player)).isEmpty());
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
    }
}
