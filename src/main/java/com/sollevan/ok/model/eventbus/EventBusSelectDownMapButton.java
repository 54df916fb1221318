/*
 * Holds one DiamondConstants.MapType set at construction; it has no setter, though same-package
 * code can write the package-private field.
 */
package com.sollevan.ok.model.eventbus;

import com.sollevan.ok.constants.DiamondConstants;

public class EventBusSelectDownMapButton {

    DiamondConstants.MapType mapTypeView;

    public EventBusSelectDownMapButton(DiamondConstants.MapType mapTypeView) {
        this.mapTypeView = mapTypeView;
    }

    public DiamondConstants.MapType getMapTypeView() {
        return mapTypeView;
    }
}
