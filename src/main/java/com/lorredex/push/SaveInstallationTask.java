/*
 * Builds the installation model off the main thread and starts its save. It passes itself to
 * RegistrationListener, so the listener can reach the client, the installation and the restart
 * flag.
 */
package com.lorredex.push;

import android.os.AsyncTask;

import java.util.HashMap;

/**
 * Sends the installation with the device's details to the push server; RegistrationListener
 * handles the answer.
 */
final class SaveInstallationTask extends AsyncTask<Void, Void, Boolean> {
    final AdpPushClient client;
    final Api.Installation installation;
    final HashMap<String, Object> extraInfo;
    final boolean restart;

    SaveInstallationTask(AdpPushClient client, Api.Installation installation, HashMap<String, Object> extraInfo, boolean restart) {
        this.client = client;
        this.installation = installation;
        this.extraInfo = extraInfo;
        this.restart = restart;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The model starts from the installation's non-null properties that have setters; required
        // params and then extraInfo are added on top, in that order.
        Api.Model model = installation.adapter.createRepository("installation")
                .createModel(ModelUtils.ModelProps.getProperties(installation, false, false));
        model.putAll(installation.getRequireParams());
        model.putAll(extraInfo);
        model.save(new RegistrationListener(this), client.beforeSend());
        return true;
    }
}
