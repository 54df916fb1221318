package com.sollevan.ok.model.eventbus;

/**
 * Will be used as a value istance for EventBus to clear the map filter
 */
public class EventBusMapClearFilter {
}
