/*
 * Empty class; instances carry no data, so only the type tells them apart.
 */
package com.sollevan.ok.domain.entities.event;

public class EventBusSurvey {
}
