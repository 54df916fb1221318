/*
 * Wraps a single public update flag, always set by the constructor.
 */
package com.sollevan.ok.domain.entities;

public class EventBusUpdateList {
    public boolean update = false;

    public EventBusUpdateList(boolean update) {
        this.update = update;
    }


}
