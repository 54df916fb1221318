/*
 * Listener that only keeps the Marker2 handed to its constructor.
 */
package com.sollevan.ok.ui.activity.managermessage;

final class ManagerMessageStub implements ManagerMessageContract.Listener{

    private ManagerMessageContract.Marker2 marker;

    ManagerMessageStub(ManagerMessageContract.Marker2 marker) {
        this.marker = marker;
    }
}
