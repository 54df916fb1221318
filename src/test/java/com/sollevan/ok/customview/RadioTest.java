/*
 * Checks the club radio from the user's side with Robolectric's media player shadow: starting it
 * from the club tab and the More tab, and in the club case controlling it through the radio
 * notification by sending the notification's action intents to the service. Each created player is
 * collected, and radio() picks out the one playing the club's stream.
 */
package com.sollevan.ok.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sollevan.ok.R;
import com.sollevan.ok.base.NotificationService;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainTabs;
import com.sollevan.ok.ui.activity.languageAndCountrySelector.languageAndCountrySelectorActivity;
import com.sollevan.ok.ui.fragment.club.ClubFragment;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.more.MoreFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import server.ClubServer;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    /**
     * Every media player shadow created during the test, in creation order.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Rule
    public final TestRule server = AppDriver.server();

    @Before
    public void setUp() {
        // The host's media player: every stream loads at once and plays for ten minutes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(600000, 0));
    }

    /** The player told the club's radio address (General/GetRadioOkUrl, fetched at login). */
    private ShadowMediaPlayer radio() {
        // The stream address the fake club server hands the app.
        DataSource stream = DataSource.toDataSource(ClubServer.getUrl() + "files/radio.wav");
        // Players still in INITIALIZED are skipped; gives null until a player for the stream has
        // moved past that state.
        return players.stream().filter(p -> stream.equals(p.getDataSource()) && p.getState() != State.INITIALIZED).findFirst().orElse(null);
    }

    /** Club tab, radio and TV menu, Radio: the stream plays; another screen opened meanwhile shows the radio notification, whose pause, play and close reach the player. */
    @Test
    public void clubRadioAndItsNotification() throws Exception {
        // Logs in through ClubRun and returns the main activity.
        FragmentActivity main = ClubRun.start(false);
        View club = AppDriver.shown(main, ClubFragment.class).getView();
        AppDriver.click(club.findViewById(R.id.fragment_club_broadcast));
        AppDriver.idle();
        // Lays out the list so its items exist before the "Radio" item is clicked by its text.
        AppDriver.layout(club.findViewById(R.id.fragment_club_broadcast_recycler_view));
        AppDriver.click(club.findViewById(R.id.fragment_club_broadcast_recycler_view), "Radio");
        AppDriver.waitFor(() -> radio() != null && radio().getState() == State.STARTED);
        // waitFor's result is not checked, so the state is asserted again here.
        assertEquals(State.STARTED, radio().getState());

        // The host runs the started service and binds it: one instance for both.
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();
        // The binder of this same instance is returned for binding, so binding from the app and
        // the start intents below reach one service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NotificationService.class), service.get().onBind(null));
        AppDriver.click(club.findViewById(R.id.fragment_club_language));
        MainTabs.started(languageAndCountrySelectorActivity.class);
        AppDriver.idle();
        Intent start = shadowOf(app).getNextStartedService();
        // Other started-service intents are skipped until the one that starts the foreground
        // notification.
        while (!"START_FOREGROUND_ACTION".equals(start.getAction())) {
            start = shadowOf(app).getNextStartedService();
        }
        // That start intent is delivered to the bound instance with start id 1.
        service.withIntent(start).startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(12354);
        assertEquals(R.drawable.ic_pause_black_24dp, notification.actions[1].getIcon().getResId());

        // The intent saved in action 1's PendingIntent is sent as a press; while playing it pauses
        // the player.
        service.withIntent(shadowOf(notification.actions[1].actionIntent).getSavedIntent()).startCommand(0, 2);
        assertEquals(State.PAUSED, radio().getState());
        notification = shadowOf(manager).getNotification(12354);
        assertEquals(R.drawable.ic_play24, notification.actions[1].getIcon().getResId());
        // Action 1 now holds the play intent; the player may restart later, so the test waits.
        service.withIntent(shadowOf(notification.actions[1].actionIntent).getSavedIntent()).startCommand(0, 3);
        AppDriver.waitFor(() -> radio().getState() == State.STARTED);
        assertEquals(State.STARTED, radio().getState());
        // Action 0 closes: the player pauses and the notification is removed.
        service.withIntent(shadowOf(notification.actions[0].actionIntent).getSavedIntent()).startCommand(0, 4);
        assertEquals(State.PAUSED, radio().getState());
        assertNull(shadowOf(manager).getNotification(12354));
    }

    /** More tab, the header's radio icon: the stream plays and the icon turns to pause; pressed again, it pauses. */
    @Test
    public void moreTabRadio() throws Exception {
        FragmentActivity main = ClubRun.start(false);
        ((com.sollevan.ok.ui.activity.main.MainTabActivity) main).setCurrentItem(4);
        AppDriver.idle();
        View icon = AppDriver.shown(main, MoreFragment.class).getView().findViewById(R.id.custom_icon);
        AppDriver.click(icon);
        AppDriver.waitFor(() -> radio() != null && radio().getState() == State.STARTED);
        assertEquals(State.STARTED, radio().getState());
        // The icon's drawable shows which resource it was made from: radio_pause while playing,
        // radio_play after the second press.
        assertEquals(R.drawable.radio_pause, shadowOf(((android.widget.ImageView) icon).getDrawable()).getCreatedFromResId());
        AppDriver.click(icon);
        assertEquals(State.PAUSED, radio().getState());
        assertEquals(R.drawable.radio_play, shadowOf(((android.widget.ImageView) icon).getDrawable()).getCreatedFromResId());
    }
}
