package com.sollevan.ok.model.eventbus;

/**
 * Event Bus Class for submitting a survey; it carries no instance data
 */
public class EventBusSubmitSurvey {
}
