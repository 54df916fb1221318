/*
 * Carries a toolbar title string, set at construction and read through getTitle.
 */
package com.sollevan.ok.domain.entities.eventbus;

public class EventBusShowToolBarFAQ {

    String title;

    public EventBusShowToolBarFAQ(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
