/*
 * Handles the result of saving a SaveInstallationTask's installation. On success it resets the
 * client's registration state and the static failure counter, and posts REGISTERED. It may then
 * fetch a deferred deep link, records the installation in preferences, and starts or restarts the
 * push service. On error it clears the flags, logs, posts disconnected and failed-installation
 * events, and asks the client for a backoff retry.
 */
package com.lorredex.push;

import android.util.Log;

final class RegistrationListener implements Api.Model.SaveCallback {
    final SaveInstallationTask holder;

    RegistrationListener(SaveInstallationTask saveInstallationTask) {
        this.holder = saveInstallationTask;
    }

    public final void onSuccess() {
        this.holder.client.registering = false;
        this.holder.client.registeredOnce = true;
        AdpPushClient.failed_tries = 0;
        Object id = this.holder.installation.getId();
        StringBuilder stringBuilder = new StringBuilder("Device saved: ");
        stringBuilder.append(id);
        this.holder.client.eventBus.post(AppState.REGISTERED);
        // The deep link is fetched only on the first successful save of a new install that has a
        // listener set; clearing isNewInstall next means later saves skip it.
        if (this.holder.client.isNewInstall && this.holder.client.onDeeplinkResponseListener != null) {
            this.holder.client.getDeferredDeepLink();
        }
        this.holder.client.isNewInstall = false;
        this.holder.client.getSharedPreferences().edit().putBoolean("chabokInstallation", true).apply();
        this.holder.client.isLaunched = false;
        // For a restart, subscriptions are marked dirty before RESTART is sent, and the return
        // skips START.
        if (this.holder.restart) {
            AdpPushClient.get().makeSubsDirty();
            PushService.performAction(this.holder.client.getApplicationContext(), "RESTART");
            return;
        }
        PushService.performAction(this.holder.client.getApplicationContext(), "START");
    }

    public final void onError(Throwable th) {
        this.holder.client.registering = false;
        this.holder.client.registeredOnce = false;
        StringBuilder sb = new StringBuilder("Cannot save device, Reason: ");
        sb.append(th.getMessage());
        Log.e(AdpPushClient.TAG, sb.toString(), th);
        this.holder.client.eventBus.post(ConnectionStatus.DISCONNECTED);
        this.holder.client.eventBus.post(EventType.FailInstallationReq);
        this.holder.client.retryRegistrationBackoff();
    }
}
