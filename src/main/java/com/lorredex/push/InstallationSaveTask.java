package com.lorredex.push;

import android.os.AsyncTask;

import installation.InstallationPayload;
import installation.InstallationStore;

final class InstallationSaveTask extends AsyncTask<Void, Void, Boolean> {

    final AdpPushClient client;
    final InstallationStore installationStore;
    final Callback listener;
    final InstallationPayload payload;

    InstallationSaveTask(AdpPushClient client, InstallationStore installationStore, Callback listener, InstallationPayload payload) {
        this.client = client;
        this.installationStore = installationStore;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    protected final Boolean doInBackground(Void... objects) {
        installationStore.save(new InstallationCallbackAdapter(this), client.beforeSend());
        return true;
    }

    @Override
    protected final void onPostExecute(Boolean aBoolean) {

    }
}
