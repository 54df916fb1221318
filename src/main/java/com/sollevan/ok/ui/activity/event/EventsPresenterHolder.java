/*
 * Keeps a reference to the event presenter that creates it and does nothing else.
 */
package com.sollevan.ok.ui.activity.event;

final class EventsPresenterHolder implements EventsContract.Holder
{
    private EventsContract.Retainable presenter;

    EventsPresenterHolder(EventsContract.Retainable presenter)
    {
        this.presenter = presenter;
    }
}
