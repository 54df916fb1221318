/*
 * Carries one int request type, set at construction and read through getRequestType.
 */
package com.sollevan.ok.model.eventbus;

public class EventBusSubmitRequest {

    int requestType;

    public EventBusSubmitRequest(int requestType) {
        this.requestType = requestType;
    }

    public int getRequestType() {
        return requestType;
    }
}
