/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.sollevan.ok.domain.entities.notification;

public class EventsTrading {
}
