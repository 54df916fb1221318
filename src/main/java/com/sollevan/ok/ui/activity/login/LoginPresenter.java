/*
 * Decides where the login screen leads. viewCreated first checks for a rooted device and shows a
 * force-close dialog if it finds one. Otherwise it fetches a radio URL for the current language,
 * stores it, and routes through proceedAfterVerification. That method goes to main after a
 * 4-second intro video when logged in, to the OTP fragment when OTP login is set, and to the
 * entrance fragment otherwise. Sticky guest events play the video, set the model's guest flag and
 * open main after 4 seconds; onResume also opens main while that flag is set.
 */
package com.sollevan.ok.ui.activity.login;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;

import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter2;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.domain.entities.eventbus.EventBusEndVerification;
import com.sollevan.ok.domain.entities.eventbus.EventBusGustUser;
import com.sollevan.ok.domain.entities.webapiresponse.RadioUrlRespons;
import com.sollevan.ok.utility.LocationHelper;
import com.sollevan.ok.utility.RootDetector;

import org.greenrobot.eventbus.EventBus;

final class LoginPresenter extends BasePresenter2<LoginContract.LoginView, LoginContract.LoginModelContract> implements LoginContract.LoginModelHost, LoginContract.LoginPresenterContract {

    protected LoginPresenter(LoginContract.LoginView view) { super(view); }

    @Override
    public final LoginContract.LoginModelContract getModelInstance() { return new LoginModel(this); }

    @Override
    public final void viewCreated() {
        if (!RootDetector.isDeviceRooted()) {
            GeneralApi api = this.createRetrofit(GeneralApi.class);
            // Only a successful response is handled here, by loadRadioUrlAndProceed; the request
            // itself is run by the base presenter's runTask.
            this.runTask(new ObservableRequest<>(this, api.getRadioOkUrl(AppSettings.getInstance().getLanguageAbbreviationCode())).onResponse(this::loadRadioUrlAndProceed));
        } else getView().showRootDialogForceClose();
    }

    private void loadRadioUrlAndProceed(RadioUrlRespons response) {
        AppSettings.getInstance().setUrlRadioId(response.Data);
        // Null because there is no verification event on this path, so the main screen starts
        // without HAS_CARD.
        proceedAfterVerification(null);
    }

    @Override
    public final void newEndProcessReceived(EventBusEndVerification eventBusEndVerification) {
        if (eventBusEndVerification.getEndActivity()) proceedAfterVerification(eventBusEndVerification);
    }

    @Override
    public final void onGuestUserLogin(EventBusGustUser event) {
        // The sticky event is removed first so the next register in onStart does not deliver it
        // again and restart the intro.
        EventBus.getDefault().removeStickyEvent(event);
        getView().initVideoView();
        // While this flag is true, a resume during the 4-second wait sends the view straight to
        // main.
        getModel().setGuestLogin(true);

        // let the intro video play before moving on
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 4000 ms the view goes to main and the flag is cleared; any exception here
                // is ignored.
                try {
                    getView().finishActivityAndGoToMain(null);
                    getModel().setGuestLogin(false);
                } catch (Exception ignored) {
                }
            }
        }, 4000);
    }

    private void proceedAfterVerification(EventBusEndVerification eventBusEndVerification) {
        // Logged-in is checked before the OTP flag, so a logged-in user never sees the OTP
        // fragment.
        if (AppSettings.getInstance().isLogin()) {
            getView().initVideoView();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getView().finishActivityAndGoToMain(eventBusEndVerification);
                }
            }, 4000);

        } else if (AppSettings.getInstance().isLoginOTP())
            getView().goToOtpLoginFragment();

        else getView().showLoginFragment();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If any result is denied, an error dialog is shown, and its dismissal reconnects the
        // existing location client.
        if (!hasAllPermissionsGranted(grantResults))
            mView.showConfirmDialog("\u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0647\u0627\u06cc \u0644\u0627\u0632\u0645 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0639\u0645\u0627\u0644 \u06a9\u0646\u06cc\u062f",
                    LoginPresenter::onErrorDialogDismissed);
        else {
            // When every permission is granted, the LocationHelper singleton is dropped and a
            // fresh instance's Google API client is reconnected.
            LocationHelper.clearInstance();
            LocationHelper.getInstance().getGoogleApiClient().reconnect();
        }
    }

    private static void onErrorDialogDismissed(DialogInterface dialog) { LocationHelper.getInstance().getGoogleApiClient().reconnect(); }

    public final boolean hasAllPermissionsGranted(int[] grantResults) {
        // Stops at the first PERMISSION_DENIED (-1); for {0, -1} it returns false, and an empty
        // array returns true.
        for (int grantResult : grantResults) if (grantResult == PackageManager.PERMISSION_DENIED) return false;
        return true;
    }

    @Override
    public final void onResume() {
        if (getModel().isGuestLogin()) getView().finishActivityAndGoToMain(null);
    }

    @Override
    public final void setView(LoginContract.LoginView view) {
        // Replaces the view reference so a retained presenter sends calls to the current activity.
        mView = view;
    }

}
