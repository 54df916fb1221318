/*
 * Supplies the presenter's routing inputs. The login and first-visit flags are read from
 * AppSettings on each call, while the region is a per-instance field that stays null until
 * setIntentRegion is called.
 */
package com.sollevan.ok.ui.fragment.splash;

import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter;

final class SplashModelImpl extends BasePresenter<SplashContracts.SplashPresenterContract> implements SplashContracts.SplashModel {

    private String intentRegion = null;

    SplashModelImpl(SplashContracts.SplashPresenterContract presenter) {
        super(presenter);
    }

    @Override
    public final Boolean getLoginStatus() {
        return AppSettings.getInstance().isLogin();
    }

    @Override
    public final String getIntentRegion() {
        return intentRegion;
    }

    @Override
    public final void setIntentRegion(String s) {
        intentRegion = s;
    }


    @Override
    public final Boolean isFirstVisit() {
        return AppSettings.getInstance().isFirstVisit();
    }
}
