/*
 * Carries one int visibility value, fixed at construction and read back through getVisibility,
 * with no range check.
 */
package com.sollevan.ok.domain.entities.eventbus;

public class EventBusAgreementMessageLoadingDialog {

    private int visibility;

    public EventBusAgreementMessageLoadingDialog(int visibility){
        this.visibility = visibility;
    }

    public int getVisibility() {
        return visibility;
    }

}
