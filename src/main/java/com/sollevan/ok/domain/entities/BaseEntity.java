/*
 * Generic reply holder whose Data type is fixed by the declared or subclass type, as
 * RedeemDiscountQrModel does with BaseResponse.
 */
package com.sollevan.ok.domain.entities;

/**
 * Server reply whose payload type is given: Success, Message and the Data of type T.
 */
public class BaseEntity<T> {

    /**
     * A primitive, so it reads false until set.
     */
    private boolean Success;
    private String Message;
    private T Data;

    public boolean getSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
