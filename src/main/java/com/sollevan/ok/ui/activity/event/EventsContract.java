/*
 * Groups the interfaces through which the event activity and its presenter call each other; Holder
 * and Retainable declare no methods.
 */
package com.sollevan.ok.ui.activity.event;

import com.sollevan.ok.interfaces.BaseView;

final class EventsContract
{
    interface View2 extends BaseView
    {
        void showFragment(int eventType);
    }

    interface Holder { }

    interface Presenter
    {
        void viewCreated();

        void setEventTypeFromIntent(int eventType);
    }

    interface Retainable { }
}
