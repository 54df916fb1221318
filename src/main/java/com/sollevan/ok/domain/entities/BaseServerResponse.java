/*
 * Holds the generic server reply of success flag, message and numeric status, used by calls that
 * return no payload.
 */
package com.sollevan.ok.domain.entities;

public class BaseServerResponse {
     /**
      * The fields are boxed types, so any of them may be null when never set. Unboxing
      * getSuccess() into a boolean would then throw a NullPointerException.
      */
     Boolean Success;
     String Message;
     Long SuccessStatus;

    public Boolean getSuccess() {
        return Success;
    }
    public void setSuccess(Boolean success) {
        this.Success = success;
    }


    public Long getSuccessStatus() {
        return SuccessStatus;
    }

    public void setSuccessStatus(Long successStatus) {
        this.SuccessStatus = successStatus;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
