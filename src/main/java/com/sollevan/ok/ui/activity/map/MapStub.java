/*
 * Listener that only stores the Marker2 passed to its constructor.
 */
package com.sollevan.ok.ui.activity.map;

final class MapStub implements MapContract.Listener {

    private MapContract.Marker2 marker;

    MapStub(MapContract.Marker2 marker) {
        this.marker = marker;
    }
}
