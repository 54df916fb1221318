/*
 * Carries one RequestCategories.ListPage value, fixed at construction and returned unchanged by
 * getType.
 */
package com.sollevan.ok.domain.entities.eventbus;

import app.answer.RequestCategories;

public class EventBusIntro {

    private RequestCategories.ListPage type;

    public EventBusIntro(RequestCategories.ListPage type) {
        this.type = type;
    }

    public RequestCategories.ListPage getType() {
        return type;
    }
}
