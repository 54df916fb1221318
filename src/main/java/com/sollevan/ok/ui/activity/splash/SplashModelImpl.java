/*
 * Keeps the splash screen's state for SplashPresenter. Values taken from intents or startup
 * responses sit in plain fields until the presenter reads them back. Login, first-visit,
 * guest-mode and push-token state is read from or written to the shared AppSettings and
 * UserRepository singletons, so those values outlive this object.
 */
package com.sollevan.ok.ui.activity.splash;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.NotificationRoute;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.VersionAppControl;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;

final class SplashModelImpl extends BasePresenter<SplashContracts.SplashApiCallbacks> implements SplashContracts.SplashModel {

    /**
     * Per-launch fields, empty until the presenter sets them; nothing here writes them to storage,
     * so they go away with this instance.
     */
    private String intentRegion = null;
    private String intentId;
    private NotificationRoute notificationRoute;
    private VersionAppControl versionControl;
    private GetBanersResponse bannersResponse;
    /**
     * Written only by setHasDictionary and read only by isCameFromLogin.
     */
    private boolean cameFromLogin;
    private boolean guest;

    public SplashModelImpl(SplashContracts.SplashApiCallbacks callbacks) {
        super(callbacks);
    }

    @Override
    public Boolean getLoginStatus() {
        return AppSettings.getInstance().isLogin();
    }

    @Override
    public Boolean isFirstVisit() {
        return AppSettings.getInstance().isFirstVisit();
    }

    @Override
    public boolean isGuestMode() {
        return AppSettings.getInstance().isGuestMode();
    }

    @Override
    public User getUserInfo() {
        // User info comes from UserRepository rather than a field, so it reflects whatever the
        // repository currently holds.
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public String getFcmToken() {
        return AppSettings.getInstance().getFcmToken();
    }

    @Override
    public void setFcmTokenStatus(boolean status) {
        // Persists whether the push token was sent; the presenter passes true or false from the
        // two token callbacks.
        AppSettings.getInstance().setFcmTokenSentStatus(status);
    }

    @Override
    public void isIpValid(boolean result) {
    }

    @Override
    public VersionAppControl getVersionControl() {
        // Null until the version-control response has been handled; the presenter's version check
        // treats a null here as permission to carry on.
        return this.versionControl;
    }

    @Override
    public void setVersionControl(VersionAppControl versionControl) {
        this.versionControl = versionControl;
    }

    @Override
    public String getIntentRegion() {
        return intentRegion;
    }

    @Override
    public void setIntentRegion(String intentRegion) {
        this.intentRegion = intentRegion;
    }

    @Override
    public NotificationRoute getNotificationRoute() {
        return this.notificationRoute;
    }

    @Override
    public void setNotificationRoute(NotificationRoute notificationRoute) {
        this.notificationRoute = notificationRoute;
    }

    @Override
    public String getId() {
        return intentId;
    }

    @Override
    public void setIntentId(String intentId) {
        this.intentId = intentId;
    }

    @Override
    public GetBanersResponse getBannersResponse() {
        // Null until the banner response has been handled.
        return bannersResponse;
    }

    @Override
    public void setBannersResponse(GetBanersResponse bannersResponse) {
        this.bannersResponse = bannersResponse;
    }

    @Override
    public boolean isCameFromLogin() {
        return cameFromLogin;
    }

    @Override
    public void setHasDictionary(boolean hasDictionary) {
        this.cameFromLogin = hasDictionary;
    }

    @Override
    public boolean isGuest() {
        return guest;
    }

    @Override
    public void setGuest(boolean guest) {
        this.guest = guest;
    }
}
