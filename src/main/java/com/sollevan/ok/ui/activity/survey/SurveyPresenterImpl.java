/*
 * Presenter for the survey screen: it tells its view to show the survey fragment on creation and
 * after each survey event, and it can be rebound to a new view.
 */
package com.sollevan.ok.ui.activity.survey;

import com.sollevan.ok.domain.entities.event.EventBusSurvey;

import org.greenrobot.eventbus.EventBus;

final class SurveyPresenterImpl implements SurveyContract.SurveyPresenterMarker, SurveyContract.SurveyPresenter {

    private SurveyContract.SurveyView view;
    private SurveyContract.SurveyStateHolderContract stateHolder;

    SurveyPresenterImpl(SurveyContract.SurveyView view) {
        this.view = view;
        stateHolder = new SurveyPresenterHolder(this);
    }

    @Override
    public void viewCreated() {
        view.showSurveyFragment();
    }

    @Override
    public void setView(SurveyContract.SurveyView view) {
        this.view = view;
    }

    @Override
    public void onMessageSurveyFilter() {
        // Removing the sticky event stops it from being delivered again on the next registration
        // in onStart.
        EventBusSurvey stickyEvent = EventBus.getDefault().getStickyEvent(EventBusSurvey.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }

        view.showSurveyFragment();
    }
}
