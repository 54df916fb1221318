/*
 * Declares an empty type with no fields, methods or behaviour.
 */
package com.sollevan.ok.model.notification;

public class EventsTrading
{
}
