/*
 * Carries one RequestCategories.MapViewMode value, stored from the constructor in a
 * package-private field and returned by getMapTypeView.
 */
package com.sollevan.ok.domain.entities.eventbus;

import app.answer.RequestCategories;

public class EventBusSelectDownMapButton {

    RequestCategories.MapViewMode mapTypeView;

    public EventBusSelectDownMapButton(RequestCategories.MapViewMode curMapTypeView) {
        this.mapTypeView = curMapTypeView;
    }

    public RequestCategories.MapViewMode getMapTypeView() {
        return mapTypeView;
    }
}
