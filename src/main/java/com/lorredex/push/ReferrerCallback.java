/*
 * Forwards the install referrer read by the listener to the client, along with the application
 * context; only the referral parameters are passed on.
 */
package com.lorredex.push;

final class ReferrerCallback implements InstallReferrerListener {
    final AdpPushClient client;

    ReferrerCallback(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onInstallReferrerRead(String referralParams, long durationInstallReferrerCalled, long durationInstallReferrerAppStart) {
        client.sendInstallReferrer(referralParams, client.getApplicationContext());
    }
}
