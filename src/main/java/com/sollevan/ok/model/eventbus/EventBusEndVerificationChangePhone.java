package com.sollevan.ok.model.eventbus;

/**
 * Will be used as a value istance for EventBus
 * to end the verification when the user changes the phone number
 */
public class EventBusEndVerificationChangePhone {

}
