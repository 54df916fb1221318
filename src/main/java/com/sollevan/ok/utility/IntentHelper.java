/*
 * Instance methods launch through start(), which works with any Context; static methods take an
 * Activity and launch directly. Many link methods are aliases that all end in openLinkInBrowser,
 * which first passes the URL through CurrencyFormatter.makeITUrlCorrect. Instagram and Telegram
 * try their own app first and fall back to the browser with the same URL.
 */
package com.sollevan.ok.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

/**
 * Starts the outside apps a screen hands the user to: dialer, browser, mail, messages,
 * Instagram, Telegram, video player, maps and the share sheet.
 */
public class IntentHelper {

    /**
     * May be an application or activity context; start() checks which one it is to decide on the
     * new-task flag.
     */
    private final Context context;

    public IntentHelper(Context context) {
        this.context = context;
    }

    public void call(String number) {
        // ACTION_DIAL only fills in the dialer and needs no call permission; the user places the
        // call.
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public void openLinkInBrowser(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(CurrencyFormatter.makeITUrlCorrect(url))));
    }

    public void openLink(String url) {
        openLinkInBrowser(url);
    }

    public void openExternalLink(String url) {
        openLinkInBrowser(url);
    }

    public void openWebsite(String url) {
        openLinkInBrowser(url);
    }

    public void openUrl(String url) {
        openLinkInBrowser(url);
    }

    public void open(String url) {
        openLinkInBrowser(url);
    }

    /**
     * Opens a page id or link in the Instagram app, or in the browser when the app is missing.
     */
    public void openInstagramPage(String address) {
        String url = address.startsWith("http") ? address : "https://instagram.com/_u/" + address.replace("@", "");
        openInApp(url, "com.instagram.android");
    }

    public void openInstagram(String address) {
        openInstagramPage(address);
    }

    /**
     * Opens a channel id or link in Telegram, or in the browser when the app is missing.
     */
    public void openTelegram(String address) {
        String url = address.startsWith("http") ? address : "https://t.me/" + address.replace("@", "");
        openInApp(url, "org.telegram.messenger");
    }

    public void share(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser is shown every time, titled with the subject, instead of a remembered
        // default app.
        start(Intent.createChooser(intent, subject));
    }

    public void shareImage(Uri imageUri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Lets the receiving app read the content Uri it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(Intent.createChooser(intent, null));
    }

    public void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        show(message);
    }

    public static void sendEmail(Activity activity, String[] addresses, String subject, String body) {
        // mailto: with no address limits the choice to mail apps; the recipients come from
        // EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // These static launches have no fallback like openInApp when no app can handle the intent.
        activity.startActivity(intent);
    }

    /**
     * Opens the messages app to the given numbers with the body text.
     */
    public static void sendMessage(Activity activity, String[] numbers, String subject, String body) {
        // Numbers are joined with semicolons into one smsto: Uri; for example, 111 and 222 give
        // smsto:111;222.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + String.join(";", numbers)));
        intent.putExtra("subject", subject);
        intent.putExtra("sms_body", body);
        activity.startActivity(intent);
    }

    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CurrencyFormatter.makeITUrlCorrect(url))));
    }

    public static void openVideo(Activity activity, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(link), "video/*");
        activity.startActivity(intent);
    }

    /**
     * Route from origin to destination in the maps app.
     */
    public static void luncheMapDirection(Activity activity, LatLng origin, LatLng destination) {
        activity.startActivity(MapsIntentHelper.directionBetweenTwoPoints(origin, destination));
    }

    private void openInApp(String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Pinning the package makes the launch throw ActivityNotFoundException when that app is
        // missing, which triggers the browser fallback below.
        intent.setPackage(packageName);
        try {
            start(intent);
        } catch (ActivityNotFoundException e) {
            openLinkInBrowser(url);
        }
    }

    private void start(Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, and throws without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
