/*
 * A service that can be both started and bound, and that posts a playback notification with close
 * and play/pause buttons. Those buttons send start commands back to this same service.
 * onStartCommand branches on the intent's action: start shows the playing state, stop pauses
 * through the registered PlaybackCallback and removes the notification, and pause toggles the
 * shared isPaused flag and redraws the notification. Bound clients reach the instance through
 * LocalBinder. Every notification is posted under id 12354, so each post replaces the previous
 * one.
 */
package com.sollevan.ok.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.repository.DictionaryRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.activity.main.MainTabActivity;

public class NotificationService extends Service {
    public static final String          CHANNEL_ID      = "default";
    public static final String          CHANNEL_DESC    = "default";
    /**
     * Not assigned in this class; while it is null, the stop and pause actions skip every playback
     * call.
     */
    PlaybackCallback playbackCallback;
    private RemoteViews      statusBarViews;
    /**
     * Static, so every instance in the process shares the paused state and it survives the service
     * stopping.
     */
    private static Boolean       isPaused = false;
    private final  IBinder       mBinder  = new LocalBinder();

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public IBinder onBind(Intent intent) {

        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        statusBarViews = new RemoteViews(getPackageName(), R.layout.status_bar);
        // A null intent or action, such as on a sticky restart, changes nothing and only returns
        // START_STICKY.
        if (intent != null && intent.getAction() != null)
            if (intent.getAction().equals("START_FOREGROUND_ACTION")) {
                isPaused = false;
                showNotification(true);

            }
            else if (intent.getAction().equals("STOP_FOREGROUND_ACTION")) {
                // The explicit cancel runs only when a callback exists; stop(true) then drops the
                // foreground notification and ends the service anyway.
                if (playbackCallback != null) {
                    playbackCallback.onPause();
                    ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(12354);
                }
                stop(true);
            }
            else if (intent.getAction().equals("PAUSE_FOREGROUND_ACTION")) {
                // The state toggles, and only when a callback exists. The first press pauses and
                // redraws with a play button; the next resumes and shows the pause button again.
                if (playbackCallback != null) {
                    if (!isPaused) {
                        isPaused = true;
                        playbackCallback.onPauseKeepNotif();
                        showNotification(false);
                    }
                    else {
                        isPaused = false;
                        playbackCallback.onPlay();
                        statusBarViews.setImageViewResource(R.id.status_bar_pause, R.drawable.ic_pause_black_24dp);
                        showNotification(true);
                    }

                }

                // Leaves the foreground state and stops the service but keeps the notification, so
                // its buttons can start the service again.
                stop(false);

            }


        return START_STICKY;
    }


    /**
     * stopForeground(true) removes the notification; false leaves it visible after the foreground
     * state ends.
     */
    public void stop(final Boolean removeNotification) {
        stopForeground(removeNotification);

        stopSelf();
    }

    /**
     * Returned by onBind so that clients in the same process get this instance directly.
     */
    public final class LocalBinder extends Binder {
        public final NotificationService getService() {
            return NotificationService.this;
        }


    }

    public interface PlaybackCallback {
        void onPlay();

        void onPause();

        void onPauseKeepNotif();
    }


    private void showNotification(Boolean isPlaying) {
        // Tapping the notification opens MainTabActivity in a new task that replaces any existing
        // one.
        Intent notificationIntent = new Intent(this, MainTabActivity.class);
        notificationIntent.setAction("MAIN_ACTION");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent stopIntent = new Intent(this, NotificationService.class);
        stopIntent.setAction("STOP_FOREGROUND_ACTION");
        Intent pause = new Intent(this, NotificationService.class);
        pause.setAction("PAUSE_FOREGROUND_ACTION");
        // Both PendingIntents target this service, so a button press arrives as a new
        // onStartCommand carrying that action.
        PendingIntent stopPendingIntent = PendingIntent.getService(this, 0, stopIntent, 0);
        PendingIntent pausePendingIntent = PendingIntent.getService(this, 1, pause, 0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(DictionaryRepository.getString(R.string.ok_radio));
        PendingIntent pi = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);

        mBuilder.setContentIntent(pi);

        // Below Lollipop, older drawable variants are used for the same three actions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            mBuilder.addAction(R.drawable.ic_stop, DictionaryRepository.getString(R.string.close), stopPendingIntent);
            if (isPlaying) {
                mBuilder.addAction(R.drawable.ic_pause_radio2, DictionaryRepository.getString(R.string.stop), pausePendingIntent);
            }
            else {
                mBuilder.addAction(R.drawable.ic_play2, DictionaryRepository.getString(R.string.play), pausePendingIntent);
            }
        }
        else {

            mBuilder.addAction(R.drawable.ic_stop_black_24dp, DictionaryRepository.getString(R.string.close), stopPendingIntent);
            // isPlaying decides whether the second button shows pause (labelled stop) or play.
            // Both send PAUSE_FOREGROUND_ACTION, which onStartCommand toggles.
            if (isPlaying) {
                mBuilder.addAction(R.drawable.ic_pause_black_24dp, DictionaryRepository.getString(R.string.stop), pausePendingIntent);

            }
            else {
                mBuilder.addAction(R.drawable.ic_play24, DictionaryRepository.getString(R.string.play), pausePendingIntent);
            }
        }
        NotificationManager notificationManager = (NotificationManager) MasterApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; creating one with an existing id leaves
        // it in place, so this runs on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_DESC, NotificationManager.IMPORTANCE_LOW));
        }
        // Uses the same fixed id that the stop branch cancels, so each call replaces the
        // notification shown before.
        notificationManager.notify(12354, mBuilder.build());

    }

}
