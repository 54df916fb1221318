package com.sollevan.ok.model.eventbus;

/**
 * Will be used as a value istance for EventBus after rating a JointVenture
 * this class does not have any Istance Variable
 */
public class EventBusRate {
}
