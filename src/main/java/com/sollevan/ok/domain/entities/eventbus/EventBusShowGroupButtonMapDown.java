/*
 * Holds one int visibility value, fixed by the constructor and exposed through getVisibility
 * alone.
 */
package com.sollevan.ok.domain.entities.eventbus;

public class EventBusShowGroupButtonMapDown {

    private int visibility;

    public EventBusShowGroupButtonMapDown(int visibility) {
        this.visibility = visibility;
    }

    public int getVisibility() {
        return visibility;
    }
}
