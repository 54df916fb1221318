package com.sollevan.ok.model.eventbus;

/**
 * Will be used as Instance of EventBus, so This Class does not have any Instance variable
 */
public class EventBusGustUser {
}
