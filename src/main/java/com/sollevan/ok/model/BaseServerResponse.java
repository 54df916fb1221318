/*
 * Carries a server reply's outcome: a success flag, a status number and a message, through plain
 * accessors.
 */
package com.sollevan.ok.model;

public class BaseServerResponse {

    /**
     * Returns a boxed Boolean that stays null until set, so unboxing it in a condition throws.
     */
    public Boolean getSuccess() {
        return Success;
    }

    public void setSuccess(Boolean value) {
        this.Success = value;
    }

    public Long getSuccessStatus() {
        return SuccessStatus;
    }

    public void setSuccessStatus(Long value) {
        this.SuccessStatus = value;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        this.Message = value;
    }

    Boolean Success;
    Long SuccessStatus;
    String Message;
}
