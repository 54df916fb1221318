/*
 * Pass-through used for verification requests, forwarding each outcome unchanged to the caller's
 * callback.
 */
package com.lorredex.push;

import org.json.JSONObject;

/**
 * Hands the server's answer to a verification request (request or check a code) to the caller.
 */
final class VerificationCallback implements Callback<JSONObject> {
    final AdpPushClient client;
    /**
     * Must be non-null: every outcome, success or failure, is handed to it.
     */
    final Callback callback;

    VerificationCallback(AdpPushClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject result) {
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        callback.onFailure(throwable);
    }
}
