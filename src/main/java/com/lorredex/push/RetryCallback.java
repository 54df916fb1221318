/*
 * Wraps a Boolean callback. A success is passed straight on. On failure, unless status is true,
 * the channel, topic and cancel flag are first queued on the PushTopicManager as a pending topic;
 * then the failure is passed on.
 */
package com.lorredex.push;

final class RetryCallback implements Callback<Boolean> {
    final PushTopicManager service;
    final Callback callback;
    final boolean status;
    final String channel;
    final boolean cancel;
    final String topicName;

    RetryCallback(PushTopicManager service, Callback callback, boolean status, String channel, String topicName, boolean cancel) {
        this.service = service;
        this.callback = callback;
        this.status = status;
        this.channel = channel;
        this.topicName = topicName;
        this.cancel = cancel;
    }

    public void onSuccess(Boolean r) {
        this.callback.onSuccess(r);
    }

    public void onFailure(Throwable th) {
        if (!this.status) {
            this.service.queuePendingTopic(this.channel, this.topicName, this.cancel);
        }
        this.callback.onFailure(th);
    }
}
