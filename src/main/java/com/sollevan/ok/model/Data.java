/*
 * Plain holder for a status code, an internal message and a flag telling whether that message
 * should be shown.
 */
package com.sollevan.ok.model;

public class Data {

    public String getInternalMessage() {
        return InternalMessage;
    }

    public void setInternalMessage(String value) {
        this.InternalMessage = value;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int value) {
        this.Status = value;
    }

    public boolean isShowMessage() {
        return ShowMessage;
    }

    public void setShowMessage (boolean value) {
        this.ShowMessage = value;
    }

    String InternalMessage;
    /**
     * Primitive, so an unset status reads as 0 and ShowMessage reads as false.
     */
    int Status;
    boolean ShowMessage;
}
