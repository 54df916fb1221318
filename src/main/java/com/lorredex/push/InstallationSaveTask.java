/*
 * Saves an installation in the background through the given model, passing the client's beforeSend
 * value and an adapter that reports the outcome through the bus and the listener.
 */
package com.lorredex.push;

import android.os.AsyncTask;

final class InstallationSaveTask extends AsyncTask<Void, Void, Boolean> {

    final AdpPushClient client;
    final Api.Model installationStore;
    final Callback listener;
    final Api.Installation payload;

    InstallationSaveTask(AdpPushClient client, Api.Model installationStore, Callback listener, Api.Installation payload) {
        this.client = client;
        this.installationStore = installationStore;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    protected final Boolean doInBackground(Void... objects) {
        installationStore.save(new InstallationCallbackAdapter(this), client.beforeSend());
        // Always returns true; success or failure reaches callers only through the adapter
        // callbacks, never through onPostExecute.
        return true;
    }

    @Override
    protected final void onPostExecute(Boolean aBoolean) {

    }
}
