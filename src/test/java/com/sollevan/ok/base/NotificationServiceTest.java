/*
 * Drives NotificationService directly with action intents and checks the notification it keeps
 * under id 12354: its play/pause action icon, which callback method each press calls, when it
 * stops itself, when the notification is removed, and that its channel exists.
 */
package com.sollevan.ok.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.sollevan.ok.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    /**
     * An explicit intent for the service with the given action, as the notification's buttons
     * send.
     */
    private static Intent action(String action) {
        return new Intent(RuntimeEnvironment.getApplication(), NotificationService.class).setAction(action);
    }

    @Test
    public void radioNotificationFollowsPlayPauseAndStop() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        ServiceController<NotificationService> controller =
                Robolectric.buildService(NotificationService.class, action("START_FOREGROUND_ACTION")).create().startCommand(0, 1);
        Notification playing = shadowOf(manager).getNotification(12354);
        // Action 1 is the play/pause button, showing pause while playing.
        assertEquals(2, playing.actions.length);
        assertEquals(R.drawable.ic_pause_black_24dp, playing.actions[1].getIcon().getResId());

        // the player's callback hears each press; the first pause keeps the notification, with a play action
        StringBuilder heard = new StringBuilder();
        // Set after the start, so only the later presses reach this callback.
        controller.get().playbackCallback = new NotificationService.PlaybackCallback() {
            public void onPlay() {
                heard.append("play ");
            }

            public void onPause() {
                heard.append("stop ");
            }

            public void onPauseKeepNotif() {
                heard.append("pause ");
            }
        };
        // Pausing swaps the icon to play and makes the service stop itself, while the notification
        // stays.
        controller.withIntent(action("PAUSE_FOREGROUND_ACTION")).startCommand(0, 2);
        assertEquals(R.drawable.ic_play24, shadowOf(manager).getNotification(12354).actions[1].getIcon().getResId());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());

        controller.withIntent(action("STOP_FOREGROUND_ACTION")).startCommand(0, 3);
        // The pause press called onPauseKeepNotif and the stop press called onPause; onPlay was
        // never called.
        assertEquals("pause stop ", heard.toString());
        // Stop removes the notification.
        assertNull(shadowOf(manager).getNotification(12354));
    }

    @Test
    public void radioNotificationHasItsChannel() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Start id 1 on a new service, then the notification's channel is checked.
        Robolectric.buildService(NotificationService.class, action("START_FOREGROUND_ACTION")).create().startCommand(0, 1);
        // from Android 8 on, a notification with no existing channel is not shown
        assertEquals(NotificationService.CHANNEL_ID, shadowOf(manager).getNotification(12354).getChannelId());
        // The channel named by CHANNEL_ID has been created.
        assertNotNull(manager.getNotificationChannel(NotificationService.CHANNEL_ID));
    }
}
