/*
 * Defines the roles of the events screen. The fragment is the view, and the presenter reacts to
 * its callbacks and drives it. The model holds the chosen audience type and reads the signed-in
 * user. The presenter also implements the model-facing interface, so the model can reach it
 * through DialogHandle.
 */
package com.sollevan.ok.ui.fragment.events.eventMain;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import app.answer.RequestCategories;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.event.Event;

import java.util.List;

final class EventsContract {

    interface EventsModelPresenter extends DialogHandle {

    }

    interface EventsModel extends LoggedInUserSession {
        RequestCategories.AudienceType getFragType();
        @Override
        User getUserInfo();
        void setFragType(RequestCategories.AudienceType value);
    }

    interface EventsPresenter extends ViewLifecycle {
        void setTypeFromIntent(int type);
        void userClickedOnListItem(Event event);
        void onClickRetry();
        @Override
        void viewCreated();
    }

    interface EventsView extends FragmentActivityView {
        void goToZoomFragment(String image);
        /**
         * Both visibility arguments take View constants such as View.VISIBLE or View.GONE.
         */
        void changeRetryViewVisibility(int visible, String retry);
        void showNoResult(int visible);
        void initEventList(List<Event> list);
    }
}
