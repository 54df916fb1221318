package com.lorredex.push;

final class RestartTask implements Runnable {
    final PushTopicManager manager;

    RestartTask(PushTopicManager PushTopicManager) {
        this.manager = PushTopicManager;
    }

    public final void run() {
        AdpPushClient.get().makeSubsDirty();
        PushService.performAction(this.manager.context, "RESTART");
    }
}
