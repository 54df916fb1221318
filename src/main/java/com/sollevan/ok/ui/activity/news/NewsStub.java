/*
 * Marker2 implementation that only stores the PresenterMarker given to its constructor.
 */
package com.sollevan.ok.ui.activity.news;

final class NewsStub implements NewsContract.Marker2 {

    private NewsContract.PresenterMarker marker;

    public NewsStub(NewsContract.PresenterMarker marker) {
        this.marker = marker;
    }
}
