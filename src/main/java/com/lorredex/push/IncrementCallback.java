/*
 * Logs the outcome of a request to increment user attributes, naming the attribute map in both
 * messages; the server's JSON reply is not read.
 */
package com.lorredex.push;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

final class IncrementCallback implements Callback<JSONObject> {
    final AdpPushClient client;
    /**
     * The map as sent, kept only so the log lines can show it.
     */
    final HashMap<String, Double> attributes;

    IncrementCallback(AdpPushClient client, HashMap<String, Double> attributes) {
        this.client = client;
        this.attributes = attributes;
    }

    @Override
    public void onSuccess(JSONObject result) {
        Log.i(AdpPushClient.TAG, "Incremented user attributes " + attributes);
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.e(AdpPushClient.TAG, "Cannot increment user attributes " + attributes, throwable);
    }
}
