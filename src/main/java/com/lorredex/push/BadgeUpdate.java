/*
 * Immutable holder of one badge count, set once in the constructor and only read after.
 */
package com.lorredex.push;

/**
 * Posted when the application badge count changes.
 */
public class BadgeUpdate {
    private final int badge;

    public BadgeUpdate(int badge) {
        this.badge = badge;
    }

    public int getBadge() {
        return badge;
    }
}
