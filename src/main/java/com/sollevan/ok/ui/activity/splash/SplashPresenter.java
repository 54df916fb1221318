/*
 * Runs the splash startup. After an optional JWT step for old installs, it either sends the user
 * to language selection or fires seven startup requests one after another and stores each result.
 * Two independent events, the end of those requests and the end of the splash video, are joined
 * through the tasksCompleted, videoFinished and pendingError fields. Whichever event arrives
 * second reports a held-back error or checks the app version, then shows banners or navigates on.
 * Dialog handlers called from the view either leave the app, open the update page, or resume the
 * same flow.
 */
package com.sollevan.ok.ui.activity.splash;

import app.filter.AppSettings;
import app.repository.DictionaryRepository;
import app.repository.MenuRepository;
import app.repository.UserRepository;
import app.repository.CityRepository;
import app.ui.contract.DisposableLifecycle;

import android.content.Context;
import android.provider.Settings;

import io.reactivex.Observable;

import com.lorredex.push.AdpPushClient;
import com.sollevan.ok.base.BasePresenter2;
import com.sollevan.ok.base.ErrorLogger;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.GetBaseSettingResponse;
import com.sollevan.ok.domain.entities.GetjwtTokenAfterUpdateRequest;
import com.sollevan.ok.domain.entities.NotificationRoute;
import com.sollevan.ok.domain.entities.VersionAppControl;
import com.sollevan.ok.domain.entities.firstVisibilityChecker.FirstVisibilityChecker;
import com.sollevan.ok.domain.entities.webapiresponse.CityRequest;
import com.sollevan.ok.domain.entities.webapiresponse.CityResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetLanguageDictionaryRequest;
import com.sollevan.ok.domain.entities.webapiresponse.GetLanguageDictionaryResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetjwtTokenAfterUpdateResponse;
import com.sollevan.ok.domain.entities.webapiresponse.OfoghKouroshRespons;
import com.sollevan.ok.domain.entities.webapiresponse.VersionControlRespons;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;
import com.sollevan.ok.ui.activity.intro.newIntro.IntroActivity;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.SecurityHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Acts both as the view's presenter and as the model's callback target, since getModelInstance
 * passes this to SplashModelImpl.
 */
final class SplashPresenter extends BasePresenter2<SplashContracts.SplashView, SplashContracts.SplashModel> implements SplashContracts.SplashApiCallbacks, DisposableLifecycle {

    private final MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
    private GeneralApi generalApi = createRetrofit(GeneralApi.class);

    /**
     * Error and failed task from the request chain, held back so the error is reported only once
     * the video has also finished.
     */
    private Throwable pendingError;
    private ObservableRequest<?> pendingErrorTask;
    /**
     * Join flags: tasksCompleted is set by finishTasks and cleared by resetState, while
     * videoFinished is set by onFinishVideo and never cleared.
     */
    private boolean tasksCompleted;
    private boolean videoFinished;

    SplashPresenter(SplashContracts.SplashView splashView) {
        super(splashView);
    }

    @Override
    public SplashContracts.SplashModel getModelInstance() {
        return new SplashModelImpl(this);
    }

    public void setGuest(boolean guest) {
        mModel.setGuest(guest);
    }

    public void setHasDictionary(boolean hasDictionary) {
        mModel.setHasDictionary(hasDictionary);
    }

    @Override
    public void viewCreated() {
        // Loads user info up front; any failure is only printed, so startup continues.
        try {
            UserRepository.getInstance().getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        registerPushClient();
        long currentVersion = AppSettings.getInstance().getVersionCodeBeforeEncrypt();
        String currentJwtToken = AppSettings.getInstance().getJwtToken();

        // Old installs need a JWT first. For example, a stored version of 80 with no token
        // triggers the request, while a stored 0, a stored version of 84 or more, or an existing
        // token goes straight on.
        if (currentVersion != 0 && currentVersion < 84 && (currentJwtToken == null || currentJwtToken.isEmpty())) {
            // Without stored user info there is nothing to build the request from, so the flow
            // falls through to normal startup.
            if(mModel.getUserInfo()!=null){
                MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
                GetjwtTokenAfterUpdateRequest getjwtTokenAfterUpdateRequest = new GetjwtTokenAfterUpdateRequest(mModel.getUserInfo().getPrimaryMobile(), mModel.getUserInfo().getContactId(), mModel.getFcmToken(), SecurityHelper.getInstance().encrypt(AppSettings.getInstance().getPassword()), 1);
                // The response handler continues startup itself, so the early return keeps startup
                // from running twice.
                runTask(new ObservableRequest<>(this, (masterDataApi.getjwtTokenAfterUpdate(getjwtTokenAfterUpdateRequest)))
                        .onResponse(this::handleJwtUpdate));
                return;
            }
        }
        startSetupOrChooseLanguage();
    }

    private void handleJwtUpdate(GetjwtTokenAfterUpdateResponse getjwtTokenAfterUpdateResponse) {
        String jwtToken = getjwtTokenAfterUpdateResponse.getData();
        AppSettings.getInstance().setJwtToken(jwtToken);
        // Records the running version code as the stored one, which the check above reads on later
        // launches.
        AppSettings.getInstance().setVersionCodeBeforeEncrypt(MasterApplication.getInstance().getVersionCode());
        startSetupOrChooseLanguage();
    }

    @Override
    public void onStartTask() {
        // Clears any error dialog from an earlier failure whenever a request starts.
        super.destroyErrorDialog();
    }

    private void startSetupOrChooseLanguage() {
        boolean isLanguageSelected = AppSettings.getInstance().isLanguageSelected();
        getModel().isFirstVisit();
        // Without a chosen language no requests run; language selection starts instead.
        if (!isLanguageSelected) {
            getView().goToLanguageSelectorActivity();
        } else {
            callApiTasks();
        }
    }

    /**
     * Registers the push client: with the stored user id when there is one, otherwise as a guest.
     * Failures are only printed, so push problems never block the splash.
     */
    private static void registerPushClient() {
        try {
            String userId = AdpPushClient.get().getUserId();

            if(userId != null && !userId.isEmpty()){
                AdpPushClient.get().register(userId);
            } else {
                AdpPushClient.get().registerAsGuest();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Observable.concat subscribes to each request only after the previous one completes. Results
     * therefore reach handleApiResult in the order they are added below, and an error ends the
     * sequence without running the rest.
     */
    public void callApiTasks() {
        MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);

        List<Observable<?>> observables = new ArrayList<>();
        observables.add(generalApi.getOkId());
        observables.add(masterDataApi.getVersionNoApp(getBody(new JSONObject())));
        observables.add(getItemBanners());
        observables.add(generalApi.getMenuSetting(new BaseServerRequest()));
        observables.add(generalApi.getBaseSetting(AppSettings.getInstance().getLanguageAbbreviationCode()));
        observables.add(generalApi.getLanguageDictionary(new GetLanguageDictionaryRequest()));
        // The stored language choice supplies the country for the city request; with none saved,
        // 200 is sent.
        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean languageBean = AppSettings.get("SELECTED_LANGUAGE_COUNTRY", GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class, true);
        int countryCode = (languageBean!=null)? languageBean.getCountryCode(): 200;
        observables.add(masterDataApi.getCity(new CityRequest(false,countryCode)));
        Observable<?> task = Observable.concat(observables);

        // onStart clears the join state so each run of the chain starts fresh; onComplete then
        // runs the tasks half of the join in finishTasks.
        runTask(new ObservableRequest<>(this, task)
                .onStart(this::resetState)
                .onResponse(this::handleApiResult)
                .onError(this::handleError)
                .onComplete(this::finishTasks));

        // Runs right after the chain is started, not after it finishes, and creates the checker
        // only when none is stored.
        if (AppSettings.getInstance().getFirstVisibilityChecker() == null) {
            FirstVisibilityChecker firstVisibilityChecker = new FirstVisibilityChecker();
            AppSettings.getInstance().setFirstVisibilityChecker(firstVisibilityChecker);
        }

    }

    /**
     * Dispatches each emitted response by its class and stores it; a response of any other type is
     * ignored.
     */
    private void handleApiResult(Object response) {
        if (response instanceof OfoghKouroshRespons) {
            String kouroshId = ((OfoghKouroshRespons) response).Data;
            // A non-empty id is stored and ends handling; an empty one brings up the retry dialog
            // with an empty message.
            if (kouroshId.length() > 0) {
                AppSettings.getInstance().setOfoghKouroshId(kouroshId);
                return;
            }
            getView().showOfoghKouroshRetryDialog("");
        } else if (response instanceof VersionControlRespons) {
            VersionAppControl versionAppControl = ((VersionControlRespons) response).Data;
            getModel().setVersionControl(versionAppControl);
            // Registers push again once the version response is in, but only when that setting is
            // enabled.
            if (AppSettings.getInstance().isChabokEnabled())
                registerPushClient();
        } else if (response instanceof GetBanersResponse) {
            GetBanersResponse getBanersResponse = (GetBanersResponse) response;
            mModel.setBannersResponse(getBanersResponse);
        } else if (response instanceof GetMenuSettingResponse) {
            MenuRepository.saveMenuSetting(((GetMenuSettingResponse) response).getData());
        } else if (response instanceof GetBaseSettingResponse) {
            GetBaseSettingResponse baseSettingResponse = (GetBaseSettingResponse) response;
            AppSettings.getInstance().setBaseSetting(baseSettingResponse);
            AppSettings.getInstance().setLoginOTP(baseSettingResponse.getData().isLoginOTP());
            AppSettings.getInstance().setStartMobileWithZero(baseSettingResponse.getData().isStartMobileWithZero());
            // Both image caches use the view's current activity.
            ImageCacheUtils.cacheNoDataImageDrawable(mView.getActivity(), null);
            ImageCacheUtils.cacheLogoImageBitmap(mView.getActivity());
        } else if (response instanceof GetLanguageDictionaryResponse) {
            DictionaryRepository.saveItems(((GetLanguageDictionaryResponse) response).getData());
            MasterApplication.getInstance().initRestring();
        } else if (response instanceof CityResponse) {
            List<City> data = ((CityResponse) response).Data.CityInfo;
            CityRepository.getInstance().clearOldDataAndSaveNewOnes(data);
        }
    }

    /**
     * Calls cancelDispose on the model and logs the error. The error and its task are then kept
     * rather than reported, so finishTasks or onFinishVideo can raise them once the video has
     * ended.
     */
    private void handleError(Throwable error, ObservableRequest<?> task) {
        mModel.cancelDispose();
        ErrorLogger.log(error);
        pendingError = error;
        pendingErrorTask = task;
    }

    private void resetState() {
        pendingError = null;
        tasksCompleted = false;
    }

    private void finishTasks() {
        super.onCompleteTask();
        tasksCompleted = true;

        // A first visit goes to the intro as soon as the requests finish, without waiting for the
        // video or looking at a held error.
        if (getModel().isFirstVisit()) {
            getView().goToNextActivity(IntroActivity.class);
        } else if (videoFinished) {
            if (pendingError == null) {
                if (checkAppVersion()) {
                    showSplashBanners();
                }
            } else {
                onErrorTask(pendingError, pendingErrorTask);
            }
        }
    }

    /**
     * Returns false when a dialog takes over the flow. For example, status "0" with server version
     * 120 and installed 115 shows the optional update dialog and returns false, while installed
     * 120 returns true. Status "1" always shows the close dialog, and status "2" shows the
     * required-update dialog only when the server version is newer. Any other status returns true.
     */
    private boolean checkAppVersion() {
        VersionAppControl versionAppControl = mModel.getVersionControl();
        try {
            int statusCode = Integer.parseInt(versionAppControl.getStatus());
            int newVersionCode = Integer.parseInt(versionAppControl.getAndroidVersion());
            switch (statusCode) {
                case 0:
                    if (newVersionCode > getView().getVersionCode()) {
                        getView().showUpdateDialogAndContinuation(versionAppControl);
                        return false;
                    }
                    break;
                case 1:
                    getView().forceCloseDialog();
                    return false;
                case 2:
                    if (newVersionCode > getView().getVersionCode()) {
                        getView().shouldBeUpdateDialog(versionAppControl);
                        return false;
                    }
            }
        } catch (Exception e) {
            // a missing or unparsable version lets the splash go on
        }
        return true;
    }

    private void showSplashBanners() {
        // The activity may be gone by the time the join fires; in that case nothing is shown.
        if (mView.getActivity() == null) {
            return;
        }
        mView.dismissLoadingDialog();
        List<BanersBean> bannersBeanList = (mModel.getBannersResponse().Data.getBaners());
        // With no banners the splash skips straight to navigation.
        if (bannersBeanList == null || bannersBeanList.size() <= 0) {
            navigateAfterSplash();
        } else {
            getView().showSplashImage(bannersBeanList, mModel.getBannersResponse().Data.getSplashInterval());
        }
    }

    /**
     * Builds the banner request body with type true and IsMain 1; a JSON error while building it
     * is only printed, and the request is still returned.
     */
    public Observable<GetBanersResponse> getItemBanners() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", true);
            jsonObject.put("IsMain", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GeneralApi generalApi = createRetrofit(GeneralApi.class);
        return generalApi.getBaners(getBody(jsonObject));
    }

    /**
     * Retries the whole startup from the language check.
     */
    public void onPositiveDialogClick() {
        startSetupOrChooseLanguage();
    }

    public void setIntentRegion(String region) {
        getModel().setIntentRegion(region);
    }

    public void setIntentId(String id) {
        mModel.setIntentId(id);
    }

    public void setNotificationRoute(NotificationRoute notificationRoute) {
        this.mModel.setNotificationRoute(notificationRoute);
    }

    /**
     * The video half of the join. If requests are still running, it schedules a one-second no-op
     * and returns, leaving finishTasks to continue once they complete. If they are done, it checks
     * the version and shows banners. A held error is reported right away.
     */
    public void onFinishVideo() {
        videoFinished = true;
        if (pendingError == null) {
            if (!tasksCompleted) {
                // The subscription is added to the model's disposables; acknowledge ignores the
                // emitted value.
                mModel.addDispose(Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .delay(1, TimeUnit.SECONDS)
                        .subscribe(this::acknowledge));

                return;
            }
            if (checkAppVersion()) {
                showSplashBanners();
            }
        } else {
            onErrorTask(pendingError, pendingErrorTask);
        }
    }

    public void onFinishShowImage() {
        navigateAfterSplash();
    }

    /**
     * Logged-in users go to the main tab, carrying any notification route, and guests go to the
     * main tab too. Anyone else goes to login, but only when a language is already selected;
     * otherwise no navigation happens.
     */
    private void navigateAfterSplash() {
        if (getModel().getLoginStatus()) {
            AnalyticsTracker.send("Logined_User_Loaded|akqpb|0");
            if (getModel().getNotificationRoute() != null) {
                getView().goToMainTabWithIntent(getModel().getNotificationRoute());
            } else {
                getView().goToNextActivity(MainTabActivity.class);
            }
        } else if (mModel.isGuest()) {
            getView().goToNextActivity(MainTabActivity.class);
        } else {
            if (AppSettings.getInstance().isLanguageSelected()) {
                getView().goToNextActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void WebApiFCMTokenSuccessFulResult() {
        getModel().setFcmTokenStatus(true);
    }

    @Override
    public void WebApiFCMTokenErrorHappened(String error) {
        getModel().setFcmTokenStatus(false);
    }

    /**
     * Required-update path: opens the update page and closes the app.
     */
    public void dialogShouldUpdateClicked() {
        getView().intentWeb(buildUpdateUrl());
        getView().closeApp();
    }

    /**
     * Adds the device id as fpid with the right separator. A link "page?a=1" becomes
     * "page?a=1&fpid=AN_<id>", while "page" becomes "page?fpid=AN_<id>".
     */
    private String buildUpdateUrl() {
        String updateUrl;
        String fpid = buildDeviceId();
        String link = getModel().getVersionControl().getWebLink();
        if (link.contains("?")) {
            updateUrl = link + "&fpid=" + fpid;
        } else {
            updateUrl = link + "?fpid=" + fpid;
        }
        return updateUrl;
    }

    /**
     * Prefixes "AN_" to the device's ANDROID_ID, read through the view's activity.
     */
    private String buildDeviceId() {
        Context context = getView().getActivity();
        return "AN_" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void dialogShouldUpdateCloseClicked() {
        getView().closeApp();
    }

    public void dialogButtonCloseClicked() {
        getView().closeApp();
    }

    /**
     * Optional-update path: opens the update page without closing the app. It then continues to
     * navigation if an id is already stored, or reruns startup if not.
     */
    public void dialogUpdateClicked() {
        getView().intentWeb(buildUpdateUrl());

        if (AppSettings.getInstance().getOfoghKouroshId().length() > 0) {
            navigateAfterSplash();
        } else {
            startSetupOrChooseLanguage();
        }
    }

    /**
     * Continuing from the optional dialog skips a second version check and goes straight to
     * banners.
     */
    public void dialogButtonContinueClicked() {
        showSplashBanners();
    }

    @Override
    public void WEbApiIpInfoSuccessFulResult(String country) {
        // A null country is ignored; otherwise the comparison with "ir" ignores case, so "IR" also
        // counts as a match.
        if (country == null) {
            return;
        }
        if (country.toLowerCase().equals("ir")) {
            getModel().isIpValid(true);
        } else {
            getModel().isIpValid(false);
        }
    }

    @Override
    public void WebApiGetManagerMessage(Boolean haveManagerMessage) {
        AppSettings.getInstance().setManagerMessage(haveManagerMessage);
    }

    @Override
    public void WebApiGetAboutOk(Boolean haveAboutOk) {
        AppSettings.getInstance().setAboutOk(haveAboutOk);
    }

    public void onNegativeClick() {
    }

    // nothing to do once the delay has elapsed
    private void acknowledge(Boolean ack) throws Exception {
    }

}
