/*
 * Holds three independent boolean flags, each starting as true, that callers read and change
 * through getter and setter pairs. The class keeps no other state and needs no call order, so each
 * flag keeps whatever value was set last.
 */
package com.sollevan.ok.domain.entities.firstVisibilityChecker;

public class FirstVisibilityChecker {

    /**
     * Defaults are true, so a new instance reports every flag as set until a setter clears it.
     */
    private boolean isPinFirstVisible = true;
    private boolean isEditPassengersFirstVisible = true;
    private boolean isAddPassengerFirstVisible = true;

    public boolean isPinFirstVisible() {
        return isPinFirstVisible;
    }

    public void setPinFirstVisible(boolean pinFirstVisible) {
        isPinFirstVisible = pinFirstVisible;
    }

    public boolean isEditPassengersFirstVisible() {
        return isEditPassengersFirstVisible;
    }

    public void setEditPassengersFirstVisible(boolean editPassengersFirstVisible) {
        isEditPassengersFirstVisible = editPassengersFirstVisible;
    }

    public boolean isAddPassengerFirstVisible() {
        return isAddPassengerFirstVisible;
    }

    public void setAddPassengerFirstVisible(boolean addPassengerFirstVisible) {
        isAddPassengerFirstVisible = addPassengerFirstVisible;
    }
}
