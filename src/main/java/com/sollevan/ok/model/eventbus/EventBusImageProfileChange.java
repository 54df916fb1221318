package com.sollevan.ok.model.eventbus;

/**
 * Will be used as a value istance for EventBus
 * when the user profile image changes
 */
public class EventBusImageProfileChange {

}
