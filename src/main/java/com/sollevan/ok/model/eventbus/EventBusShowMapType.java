/*
 * Holds one final DiamondConstants.MapType fixed at construction and read through getmMapTypeView;
 * the reference cannot be replaced afterwards.
 */
package com.sollevan.ok.model.eventbus;

import com.sollevan.ok.constants.DiamondConstants;

public class EventBusShowMapType {
    private final DiamondConstants.MapType mMapTypeView;

    public EventBusShowMapType(DiamondConstants.MapType mapTypeView) {
        this.mMapTypeView = mapTypeView;

    }
    public DiamondConstants.MapType getmMapTypeView(){
        return mMapTypeView;
    }
}
