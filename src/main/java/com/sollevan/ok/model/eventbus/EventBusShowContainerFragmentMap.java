/*
 * Immutable holder for one int visibility value, named visible, read back through getVisible.
 */
package com.sollevan.ok.model.eventbus;

public class EventBusShowContainerFragmentMap {
    private int visible;

    public EventBusShowContainerFragmentMap(int visible) {
        this.visible = visible;
    }

    public int getVisible() {
        return visible;
    }
}
