/*
 * Only logs the outcome of deleting an installation: a warning with the id and the installation on
 * success, or an error with the throwable on failure.
 */
package com.lorredex.push;

import android.util.Log;

final class DeleteCallback implements Callback<Api.Installation> {
    final AdpPushClient client;

    DeleteCallback(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onSuccess(Api.Installation result) {
        Log.w(AdpPushClient.TAG, "Deleted " + result.getId() + ": " + result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.e(AdpPushClient.TAG, "Delete Error " + throwable);
    }
}
