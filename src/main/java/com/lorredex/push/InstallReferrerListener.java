/*
 * Receives install referrer parameters together with two durations.
 */
package com.lorredex.push;

public interface InstallReferrerListener {
    void onInstallReferrerRead(String referralParams, long durationInstallReferrerCalled, long durationInstallReferrerAppStart);
}
