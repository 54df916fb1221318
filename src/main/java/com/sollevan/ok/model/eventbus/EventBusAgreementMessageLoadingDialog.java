/*
 * Immutable holder of one int visibility value, fixed by the constructor and exposed through a
 * getter.
 */
package com.sollevan.ok.model.eventbus;

public class EventBusAgreementMessageLoadingDialog {
    private int visibility;

    public EventBusAgreementMessageLoadingDialog(int visibility) {
        this.visibility = visibility;
    }

    public int getVisibility() {
        return visibility;
    }
}
