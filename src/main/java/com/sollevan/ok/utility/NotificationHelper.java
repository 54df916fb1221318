/*
 * Builds and posts notifications on the "default" channel through the system NotificationManager,
 * using the application context. makeBigPictureNotification downloads an optional image and
 * chooses a layout by API level. MakeSmallNotification posts a plain notification whose tap opens
 * the given intent with SplashActivity's declared parent activities beneath it. removeNotification
 * cancels either kind by id. On Android O and later, every post first creates the channel, with
 * its description set to the message being posted.
 */
package com.sollevan.ok.utility;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.ui.activity.splash.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

public final class NotificationHelper {
    /**
     * Serves as both the channel id and the channel name that users see.
     */
    public static final String CHANNEL_ID = "default";

    /**
     * imageUrl must not be null, and an empty string skips the download. The download runs on the
     * calling thread and blocks it until the image arrives or fails.
     */
    public static void makeBigPictureNotification(int notificationId, String imageUrl, String title, String message, Intent notificationIntent) {

        // These flags let the tap start a new task if needed, and bring an existing instance of
        // the target activity to the top instead of stacking another.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means notifications whose intents match (same
        // action, data and component) share one PendingIntent. That PendingIntent's extras are
        // replaced by the latest call.
        PendingIntent pendingIntent = PendingIntent.getActivity(MasterApplication.getInstance(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap bitmap = null;
        // A malformed URL or a failed download is caught and leaves bitmap null, which falls back
        // to the text-only style. decodeStream also returns null for data that is not an image.
        if (!imageUrl.equals("")) {
            try {
                URL url = new URL(imageUrl);
                bitmap = BitmapFactory.decodeStream((InputStream) url.getContent());

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        NotificationCompat.Builder notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With a picture the BigPictureStyle is attached to the builder below, so the bitmap
            // shows both expanded and as the large icon; without one the message shows in full.
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(title);
            bigPictureStyle.setSummaryText(message);
            if (bitmap != null) {
                bigPictureStyle.bigPicture(bitmap);
            }
            notification = new NotificationCompat.Builder(MasterApplication.getInstance(), CHANNEL_ID)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setTicker(title)
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.drawable.ic_notification_kc)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setStyle(bitmap != null ? bigPictureStyle : new NotificationCompat.BigTextStyle().bigText(message));
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(title);
            bigPictureStyle.setSummaryText(message);
            if (bitmap != null) {
                bigPictureStyle.bigPicture(bitmap);
            }
            notification = new NotificationCompat.Builder(MasterApplication.getInstance(), CHANNEL_ID)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.drawable.ic_notification_kc)
                    .setTicker(title)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setStyle(bitmap != null ? bigPictureStyle : new NotificationCompat.BigTextStyle().bigText(message));
        }
        else {
            // Below API 16 no expanded style is used. The launcher icon serves as the large icon,
            // and the message appears as plain content text.
            notification = new NotificationCompat.Builder(MasterApplication.getInstance(), CHANNEL_ID)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setLargeIcon(BitmapFactory.decodeResource(MasterApplication.getInstance().getResources(),R.drawable.ic_launcher))
                    .setSmallIcon(R.drawable.ic_notification_kc)
                    .setContentText(message)
                    .setTicker(title)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(pendingIntent);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(MasterApplication.getInstance());
        stackBuilder.addParentStack(SplashActivity.class);
        stackBuilder.addNextIntent(notificationIntent);


        NotificationManager nm = (NotificationManager) MasterApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel that already exists adds no duplicate; the call only updates its name
        // and description, so the description follows the latest message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, importance);
            notificationChannel.setDescription(message);
            nm.createNotificationChannel(notificationChannel);
        }

        if (nm != null) {
            nm.notify(notificationId, notification.build());
        }
    }

    /**
     * Posts a basic notification with the system default sound, vibration and lights. Unlike the
     * method above, the tap goes through the back stack built here.
     */
    public static void MakeSmallNotification(String title, String message, int id, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MasterApplication.getInstance(), CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(MasterApplication.getInstance());
        stackBuilder.addParentStack(SplashActivity.class);
        stackBuilder.addNextIntent(intent);

        // A new random request code on each call makes it unlikely that two calls share a
        // PendingIntent, so a later call rarely replaces an earlier notification's extras.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(new Random().nextInt(), PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        NotificationManager nm = (NotificationManager) MasterApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, importance);
                notificationChannel.setDescription(message);
                nm.createNotificationChannel(notificationChannel);
            }

            // Posting with an id that is already shown replaces that notification.
            nm.notify(id, builder.build());
        }
    }

    /**
     * Cancels a notification posted by either method under the same id; cancelling an id that is
     * not shown has no effect.
     */
    public static void removeNotification(int id) {
        NotificationManager nMgr = (NotificationManager) MasterApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancel(id);

    }
}
