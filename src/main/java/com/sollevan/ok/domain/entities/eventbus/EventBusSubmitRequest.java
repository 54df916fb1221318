/*
 * Carries one int request type, set at construction and returned by getRequestType.
 */
package com.sollevan.ok.domain.entities.eventbus;

public class EventBusSubmitRequest {

    int requestType;

    public EventBusSubmitRequest(int requestType) {
        this.requestType = requestType;
    }

    public int getRequestType() {
        return requestType;
    }
}
