/*
 * Runs off the main thread once platform push registration has answered, copying the registration
 * result onto the installation and handing it to the client to save together with the client's
 * restartServiceState.
 */
package com.lorredex.push;

import android.os.AsyncTask;

/**
 * Once the device token is known (or known to be missing), the installation is saved with it.
 */
final class LocalInstallationTask extends AsyncTask<Void, Void, Boolean> {
    final AdpPushClient client;
    final RegistrationResult result;
    final Api.Installation installation;

    LocalInstallationTask(AdpPushClient client, RegistrationResult result, Api.Installation installation) {
        this.client = client;
        this.result = result;
        this.installation = installation;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        installation.setDeviceToken(result.getToken());
        // A null error leaves any earlier token status on the installation as it was.
        if (result.getError() != null) {
            installation.setTokenStatus(result.getError());
        }
        client.saveInstallation(installation, client.restartServiceState);
        return true;
    }
}
