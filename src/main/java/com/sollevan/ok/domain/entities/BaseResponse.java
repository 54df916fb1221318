/*
 * Holds a single string and serves as the Data type of BaseEntity replies such as
 * RedeemDiscountQrModel.
 */
package com.sollevan.ok.domain.entities;

/**
 * Data of a reply that only reports an outcome: the message meant for the user.
 */
public class BaseResponse {

    private String InternalMessage;

    public String getInternalMessage() {
        return InternalMessage;
    }

    public void setInternalMessage(String internalMessage) {
        InternalMessage = internalMessage;
    }
}
