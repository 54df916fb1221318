/*
 * Presenter for the event screen that keeps its view and passes the event type straight back to
 * that view, which picks the fragment.
 */
package com.sollevan.ok.ui.activity.event;

final class EventsPresenter implements EventsContract.Retainable, EventsContract.Presenter
{
    private EventsContract.View2 view;
    private EventsContract.Holder holder;

    EventsPresenter(EventsContract.View2 view)
    {
        this.view = view;
        holder = new EventsPresenterHolder(this);
    }

    @Override
    public final void setEventTypeFromIntent(int eventType)
    {
        view.showFragment(eventType);
    }

    /**
     * Does nothing, because the activity calls setEventTypeFromIntent first and that call already
     * chooses the fragment.
     */
    @Override
    public final void viewCreated()
    {

    }
}
