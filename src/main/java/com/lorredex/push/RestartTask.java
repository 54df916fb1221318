/*
 * Marks subscriptions dirty on the client, then sends a RESTART action to the push service using
 * the manager's context.
 */
package com.lorredex.push;

final class RestartTask implements Runnable {
    final PushTopicManager manager;

    RestartTask(PushTopicManager manager) {
        this.manager = manager;
    }

    public final void run() {
        AdpPushClient.get().makeSubsDirty();
        PushService.performAction(this.manager.context, "RESTART");
    }
}
