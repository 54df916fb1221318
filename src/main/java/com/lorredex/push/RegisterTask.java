/*
 * A Runnable that runs the client's updateRegistration later, on whatever thread or handler runs
 * it. It passes the restart flag fixed when the task was built.
 */
package com.lorredex.push;

final class RegisterTask implements Runnable {
    final AdpPushClient client;
    final boolean restartServiceState;

    RegisterTask(AdpPushClient client, boolean restartServiceState) {
        this.client = client;
        this.restartServiceState = restartServiceState;
    }

    public final void run() {
        this.client.updateRegistration(this.restartServiceState);
    }
}
