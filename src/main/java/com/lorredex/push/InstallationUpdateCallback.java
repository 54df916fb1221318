/*
 * Logs the result of an installation update: the returned installation's id on success, the error
 * on failure; nothing else is changed.
 */
package com.lorredex.push;

import android.util.Log;

final class InstallationUpdateCallback implements Callback<Api.Installation> {
    final AdpPushClient client;

    InstallationUpdateCallback(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onSuccess(Api.Installation installation) {
        Log.i(AdpPushClient.TAG, "Installation updated: " + installation.getId());
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.e(AdpPushClient.TAG, "Cannot update installation", throwable);
    }
}
