/*
 * Carries one final RequestCategories.MapViewMode value, set once in the constructor and returned
 * by getmMapTypeView.
 */
package com.sollevan.ok.domain.entities.eventbus;

import app.answer.RequestCategories;

public class EventBusShowMapType {

    private final RequestCategories.MapViewMode mMapTypeView;

    public EventBusShowMapType(RequestCategories.MapViewMode mapTypeView) {
        mMapTypeView = mapTypeView;
    }

    public RequestCategories.MapViewMode getmMapTypeView() {
        return mMapTypeView;
    }
}
