/*
 * Callback for saving user attributes whose outcome is only logged under the client's tag; the
 * server's reply is not read.
 */
package com.lorredex.push;

import android.util.Log;

import org.json.JSONObject;

final class UserInfoCallback implements Callback<JSONObject> {
    final AdpPushClient client;

    UserInfoCallback(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onSuccess(JSONObject result) {
        Log.i(AdpPushClient.TAG, "User attributes saved");
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.e(AdpPushClient.TAG, "Cannot save user attributes", throwable);
    }
}
