/*
 * Fills the header map a request sender passes in with the client's app id, user id and SDK
 * version, reading them from the client at each call so later changes are picked up.
 */
package com.lorredex.push;

import java.util.Map;

/**
 * Names the application, the user and the SDK version on each installation request.
 */
final class BeforeSendHook implements Hooks.SendHook {
    final AdpPushClient client;

    BeforeSendHook(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void beforeSend(Map<String, String> headers) {
        headers.put("X-App-Id", client.getAppId());
        String userId = client.getUserId();
        // The user header is left out, not set to null, while the client has no user id.
        if (userId != null) {
            headers.put("X-User-Id", userId);
        }
        headers.put("X-Sdk-Version", AdpPushClient.SDK_VERSION);
    }
}
