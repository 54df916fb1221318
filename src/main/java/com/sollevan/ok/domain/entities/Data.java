/*
 * Holds a status code, an internal message and a show-message flag with plain accessors; the
 * fields are package-private, so code in this package can also set them directly.
 */
package com.sollevan.ok.domain.entities;

public class Data {

    String InternalMessage;




    int Status;
    boolean ShowMessage;

    public String getInternalMessage() {
        return InternalMessage;
    }

    public void setInternalMessage(String internalMessage) {
        InternalMessage = internalMessage;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public boolean isShowMessage() {
        return ShowMessage;
    }

    public void setShowMessage(boolean showMessage) {
        ShowMessage = showMessage;
    }
}
