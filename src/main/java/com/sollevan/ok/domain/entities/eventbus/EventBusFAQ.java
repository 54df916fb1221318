/*
 * Wraps one URL string, stored as a final field when the object is built.
 */
package com.sollevan.ok.domain.entities.eventbus;

public class EventBusFAQ {

    private final String URL;

    public EventBusFAQ(String URL) {
        this.URL = URL;
    }
}
