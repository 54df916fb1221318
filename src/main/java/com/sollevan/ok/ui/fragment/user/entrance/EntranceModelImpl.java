/*
 * Model for the entrance screen whose only work of its own is turning on guest mode in the global
 * AppSettings singleton; it receives the presenter as its EntranceLifecycle.
 */
package com.sollevan.ok.ui.fragment.user.entrance;

import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.ui.fragment.user.entrance.EntranceContract.EntranceLifecycle;
import com.sollevan.ok.ui.fragment.user.entrance.EntranceContract.EntranceModel;

final class EntranceModelImpl extends BasePresenter<EntranceLifecycle> implements EntranceModel {

    EntranceModelImpl(EntranceLifecycle lifecycle) {
        super(lifecycle);
    }

    @Override
    public void setGuestModeTrueAtSharedPreference() {
        AppSettings.getInstance().setGuestMode(true);
    }

}
