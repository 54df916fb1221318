/*
 * Runnable that repeats the client's registration by calling doRegister on whatever thread runs
 * it.
 */
package com.lorredex.push;

final class RetryRegistrationTask implements Runnable {
    final AdpPushClient client;

    RetryRegistrationTask(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.doRegister();
    }
}
