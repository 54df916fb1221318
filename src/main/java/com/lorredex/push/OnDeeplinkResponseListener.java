/*
 * Implemented by the application and called with the received deep link.
 */
package com.lorredex.push;

import android.net.Uri;

/**
 * Receives the deferred deep link of a new install; returning true lets the client open it.
 */
public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
