/*
 * Immutable message holding one flag, fixed at construction, for subscribers to read.
 */
package com.sollevan.ok.domain.entities.clubNew;

/**
 * EventBus event after the feedback screen: whether feedback is still needed.
 */
public class MessageEventFeedback {

    private final boolean needFeedback;

    public MessageEventFeedback(boolean needFeedback) {
        this.needFeedback = needFeedback;
    }

    public boolean getNeedFeedback() {
        return needFeedback;
    }
}
