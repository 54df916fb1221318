/*
 * Listener that only keeps the Marker2 supplied to its constructor.
 */
package com.sollevan.ok.ui.activity.ok.branch;

final class OkBranchStub implements OkBranchContract.Listener {

    private OkBranchContract.Marker2 marker;

    OkBranchStub(OkBranchContract.Marker2 marker) {
        this.marker = marker;
    }
}
