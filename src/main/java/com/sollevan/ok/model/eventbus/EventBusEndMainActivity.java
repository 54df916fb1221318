package com.sollevan.ok.model.eventbus;

/**
 * Will be used as a value istance for EventBus
 * to end the main activity.
 */
public class EventBusEndMainActivity {
}
