/*
 * Immutable EventBus message whose two flags are fixed at construction, so every subscriber to one
 * post sees the same values.
 */
package com.sollevan.ok.domain.entities;

/**
 * EventBus event after an action that changes the user's points: whether screens should reload
 * their data, and whether the branch map should check the location again.
 */
public class MessageEvent {

    private final boolean refresh;
    private final boolean checkLocation;

    /**
     * The two flags are independent: a post may ask for either, both or neither.
     */
    public MessageEvent(boolean refresh, boolean checkLocation) {
        this.refresh = refresh;
        this.checkLocation = checkLocation;
    }

    public boolean getRefresh() {
        return refresh;
    }

    public boolean getCheckLocation() {
        return checkLocation;
    }
}
