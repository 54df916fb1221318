/*
 * Holds the audience type chosen for the events screen and reads the signed-in user from the
 * shared UserRepository instance. It keeps the presenter it was built with through BasePresenter.
 */
package com.sollevan.ok.ui.fragment.events.eventMain;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;

import app.answer.RequestCategories;

final class EventsModelImpl extends BasePresenter<EventsContract.EventsModelPresenter> implements EventsContract.EventsModel {
    /**
     * Null until setFragType runs, which happens only when the fragment received a non-zero type.
     */
    private RequestCategories.AudienceType fragType;

    EventsModelImpl(EventsContract.EventsModelPresenter presenter) {
        super(presenter);
    }


    @Override
    public final RequestCategories.AudienceType getFragType() {
        return fragType;
    }

    @Override
    public final void setFragType(RequestCategories.AudienceType value) {
        fragType = value;
    }

    @Override
    public final User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

}
