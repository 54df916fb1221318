package com.sollevan.ok.model.eventbus;

/**
 * Will be used as a value istance for EventBus
 * It will inform that the user's email is now verified
 * this Class does not have any instance variable
 */
public class EventBusEmailVerified {

}
