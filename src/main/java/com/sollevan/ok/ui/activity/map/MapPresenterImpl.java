/*
 * Presenter whose viewCreated asks the view to show the map fragment; the constructor also creates
 * a MapStub that keeps this presenter.
 */
package com.sollevan.ok.ui.activity.map;

final class MapPresenterImpl implements MapContract.Marker2, MapContract.Presenter {
    private MapContract.View2 view;
    private MapContract.Listener listener;

    MapPresenterImpl(MapContract.View2 view) {
        this.view = view;
        listener = new MapStub(this);
    }

    @Override
    public final void viewCreated() {
        view.showFragmentMap();
    }
}
