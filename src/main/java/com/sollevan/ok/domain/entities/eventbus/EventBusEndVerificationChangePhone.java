/*
 * Empty class holding no data; its type alone distinguishes it from others.
 */
package com.sollevan.ok.domain.entities.eventbus;

public class EventBusEndVerificationChangePhone {
}
