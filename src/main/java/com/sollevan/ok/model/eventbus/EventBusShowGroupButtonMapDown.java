/*
 * Carries one int visibility value set by the constructor and exposed only through getVisibility.
 */
package com.sollevan.ok.model.eventbus;

public class EventBusShowGroupButtonMapDown {

    private int visibility;

    public EventBusShowGroupButtonMapDown(int visibility) {
        this.visibility = visibility;
    }

    public int getVisibility() {
        return visibility;
    }
}
