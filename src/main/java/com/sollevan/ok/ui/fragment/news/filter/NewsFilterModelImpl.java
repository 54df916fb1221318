/*
 * Keeps the filter screen's chosen joint venture in memory and reads a settings id from the
 * AppSettings singleton. It stores no other state, and its host is passed up to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.news.filter;

import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

final class NewsFilterModelImpl extends BasePresenter<NewsFilterContract.NewsFilterModelHost> implements NewsFilterContract.NewsFilterModel {

    /**
     * Null until setChosenJointVenture is called; the value lives only as long as this instance.
     */
    private JointVentureSearch chosenJointVenture;

    NewsFilterModelImpl(NewsFilterContract.NewsFilterModelHost newsFilterModelHost) {
        super(newsFilterModelHost);
    }

    @Override
    public JointVentureSearch getChosenJointVenture() {
        return chosenJointVenture;
    }

    @Override
    public void setChosenJointVenture(JointVentureSearch chosenJointVenture) {
        this.chosenJointVenture = chosenJointVenture;
    }

    @Override
    public String getOfoghKouroshId() {
        // Reads the value from AppSettings on every call and does not cache it.
        return AppSettings.getInstance().getOfoghKouroshId();
    }
}
