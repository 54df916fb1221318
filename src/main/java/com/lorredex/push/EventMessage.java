/*
 * Immutable pair of an event's JSON data and its EventType status, both fixed at construction.
 */
package com.lorredex.push;

import org.json.JSONObject;

/**
 * An event for the event dispatcher: its data and what happened to it.
 */
final class EventMessage {
    final JSONObject data;
    final EventType status;

    EventMessage(JSONObject data, EventType status) {
        this.data = data;
        this.status = status;
    }
}
