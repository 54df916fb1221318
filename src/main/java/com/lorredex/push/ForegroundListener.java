/*
 * Bridges ForegroundManager's callbacks to the client: each switch posts the matching AppState on
 * the event bus and drives the background timer, which is cleared before FOREGROUND is posted and
 * started after BACKGROUND.
 */
package com.lorredex.push;

/**
 * In the foreground the background timer stops and the badge resets (when set to); in the
 * background the timer starts, after which the realtime connection is closed.
 */
final class ForegroundListener implements AppListener {
    final AdpPushClient client;

    ForegroundListener(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onBecameForeground() {
        client.resetBackgroundTimer();
        client.eventBus.post(AppState.FOREGROUND);
        if (client.isAutoResetBadge()) {
            client.resetBadge();
        }
    }

    @Override
    public void onBecameBackground() {
        client.eventBus.post(AppState.BACKGROUND);
        client.startBackgroundTimer();
    }
}
