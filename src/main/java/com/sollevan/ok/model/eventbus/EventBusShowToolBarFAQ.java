/*
 * Carries a toolbar title string set once by its constructor.
 */
package com.sollevan.ok.model.eventbus;

public class EventBusShowToolBarFAQ {
    String title;

    public EventBusShowToolBarFAQ(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
