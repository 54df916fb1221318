/*
 * The constructor does all the work: it asks the package manager for the store's referrer service
 * and, when no such service is found, reports a null referrer to the listener at once.
 */
package com.lorredex.push;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;

/**
 * Reads the install referrer from the store's referrer service. The service's client library
 * is not carried, so a referrer is read only where the store hands it over; elsewhere the
 * listener hears that there is none.
 */
final class InstallReferrerFetcher {
    static final String REFERRER_SERVICE = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";

    final Context context;
    final InstallReferrerListener listener;

    InstallReferrerFetcher(Context context, InstallReferrerListener listener) {
        this.context = context;
        this.listener = listener;
        // Two durations go to the listener: the time spent on this check and the time since the
        // process started, both in elapsed-realtime milliseconds.
        long start = SystemClock.elapsedRealtime();
        Intent service = new Intent(REFERRER_SERVICE).setPackage("com.android.vending");
        if (context.getPackageManager().queryIntentServices(service, 0).isEmpty()) {
            long now = SystemClock.elapsedRealtime();
            listener.onInstallReferrerRead(null, now - start, now - Process.getStartElapsedRealtime());
        }
    }
}
