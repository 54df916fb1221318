package com.sollevan.ok.model.eventbus;

/**
 * Will be used as a value istance for EventBus for the news filter
 */
public class EventBusNewsFilter {
}
