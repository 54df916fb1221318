package com.sollevan.ok.model.eventbus;

/**
 * Will be used as a value istance for EventBus
 * to get the joint venture list by filter from the server again
 */
public class EventBusGetJoinVenturByFilterFromServer {
}
