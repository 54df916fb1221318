/*
 * Declares the three interfaces that tie the splash screen together. SplashPresenter implements
 * SplashApiCallbacks and drives a SplashView. SplashModelImpl implements SplashModel and holds the
 * state the presenter reads back after its startup requests finish. Navigation, update dialogs and
 * banner display are all requested through SplashView, so the presenter works without calling
 * activity code directly.
 */
package com.sollevan.ok.ui.activity.splash;

import com.sollevan.ok.interfaces.BaseView;
import app.ui.contract.RetryCallback;
import app.ui.contract.UserSession;

import com.sollevan.ok.domain.entities.NotificationRoute;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.VersionAppControl;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;

import java.util.List;

final class SplashContracts {

    /**
     * Result callbacks for startup web calls; in the presenter each one only writes a flag or
     * setting and starts no navigation of its own.
     */
    interface SplashApiCallbacks extends RetryCallback {

        void WEbApiIpInfoSuccessFulResult(String country);
        void WebApiFCMTokenSuccessFulResult();
        void WebApiFCMTokenErrorHappened(String error);
        void WebApiGetAboutOk(Boolean haveAboutOk);
        void WebApiGetManagerMessage(Boolean haveManagerMessage);
    }

    interface SplashView extends BaseView, app.ui.contract.SimpleView {

        void showUpdateDialogAndContinuation(VersionAppControl versionAppControl);

        void shouldBeUpdateDialog(VersionAppControl versionAppControl);

        void closeApp();

        void forceCloseDialog();

        void goToNextActivity(Class<?> nextActivityClass);

        void goToFragmentSplashImage();

        /**
         * Installed version code; the presenter shows an update dialog only when the server's
         * Android version is greater than this.
         */
        int getVersionCode();

        void intentWeb(String urlToWeb);

        void initVideoView();

        /**
         * splashInterval comes from the same banner response as the list; the presenter calls this
         * only with a non-empty list.
         */
        void showSplashImage(List<BanersBean> bannersBeanList, int splashInterval);

        void goToMainTabWithIntent(NotificationRoute message);

        void goToLanguageSelectorActivity();

        void showOfoghKouroshRetryDialog(String errorMessage);

    }

    interface SplashModel extends UserSession {

        Boolean getLoginStatus();

        Boolean isFirstVisit();

        boolean isGuestMode();

        @Override
        User getUserInfo();

        String getFcmToken();

        void setFcmTokenStatus(boolean token);

        void isIpValid(boolean b);

        VersionAppControl getVersionControl();

        void setVersionControl(VersionAppControl response);

        String getIntentRegion();

        void setIntentRegion(String intentRegion);

        NotificationRoute getNotificationRoute();

        void setNotificationRoute(NotificationRoute notificationRoute);

        String getId();

        void setIntentId(String intentId);

        GetBanersResponse getBannersResponse();

        void setBannersResponse(GetBanersResponse bannersResponse);

        boolean isCameFromLogin();

        /**
         * Stores the value that isCameFromLogin later returns.
         */
        void setHasDictionary(boolean hasDictionary);

        boolean isGuest();

        void setGuest(boolean guest);
    }

}
