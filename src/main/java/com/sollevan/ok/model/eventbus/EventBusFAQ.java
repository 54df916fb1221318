/*
 * Holds one string, passed to the constructor, in a final field.
 */
package com.sollevan.ok.model.eventbus;

public class EventBusFAQ {
    private final String URL;

    public EventBusFAQ(String URLFAQ) {
        this.URL = URLFAQ;
    }
}
