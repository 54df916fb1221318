/*
 * Reads the deepLink field of the server's JSON reply; a missing or empty value, or no registered
 * listener, ends the call without doing anything.
 */
package com.lorredex.push;

import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

/**
 * The deferred deep link of a new install goes to the application's listener, and is opened
 * when the listener agrees.
 */
final class DeepLinkCallback implements Callback<JSONObject> {
    final AdpPushClient client;

    DeepLinkCallback(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onSuccess(JSONObject result) {
        String link = result.optString("deepLink", null);
        if (link == null || link.isEmpty() || client.onDeeplinkResponseListener == null) {
            return;
        }
        // The listener's answer decides: true launches the link through launchSingleTaskUri with
        // no extras, false leaves it to the application.
        if (client.onDeeplinkResponseListener.launchReceivedDeeplink(Uri.parse(link))) {
            client.launchSingleTaskUri(link, null);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.e(AdpPushClient.TAG, "Cannot get deferred deep link", throwable);
    }
}
