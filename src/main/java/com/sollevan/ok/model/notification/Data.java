/*
 * Holds a status code, a show-message flag and an internal message as plain mutable fields. Until
 * a setter runs, Status reads 0, ShowMessage reads false and InternalMessage is null.
 */
package com.sollevan.ok.model.notification;

public class Data
{
    private int Status;

    private boolean ShowMessage;

    private String InternalMessage;

    public Data()
    {
    }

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
