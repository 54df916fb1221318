/*
 * Plain mutable holder for a status code, an internal message and a show-message flag, read and
 * written only through its accessors; the fields start as 0, null and false.
 */
package com.sollevan.ok.domain.entities.notification;

public class Data {
    private int Status;

    private String InternalMessage;

    private boolean ShowMessage;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getInternalMessage() {
        return InternalMessage;
    }

    public void setInternalMessage(String internalMessage) {
        InternalMessage = internalMessage;
    }

    public boolean isShowMessage() {
        return ShowMessage;
    }

    public void setShowMessage(boolean showMessage) {
        ShowMessage = showMessage;
    }
}
