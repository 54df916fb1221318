/*
 * Carries one int visibility value, set at construction and returned by getVisible.
 */
package com.sollevan.ok.domain.entities.eventbus;

public class EventBusShowContainerFragmentMap {

    private int visible;

    public EventBusShowContainerFragmentMap(int visible) {
        this.visible = visible;
    }

    public int getVisible() {
        return visible;
    }
}
