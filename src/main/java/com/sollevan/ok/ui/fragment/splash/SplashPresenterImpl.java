/*
 * Drives the splash flow: viewCreated posts a banner request and the response is passed to the
 * view. The view then calls back gotoNextActivity, which picks the next screen from the model's
 * login state, region and first-visit flag.
 */
package com.sollevan.ok.ui.fragment.splash;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.ui.activity.intro.newIntro.IntroActivity;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;

import org.json.JSONObject;

final class SplashPresenterImpl extends BasePresenter3<SplashContracts.SplashView, SplashContracts.SplashModel> implements SplashContracts.SplashPresenterContract, SplashContracts.SplashPresenter {

    private String region = null;
    private SplashContracts.SplashView view;

    SplashPresenterImpl(SplashContracts.SplashView view) {
        super(view);
        this.view = view;
    }

    @Override
    public final SplashContracts.SplashModel getModelInstance() {
        return new SplashModelImpl(this);
    }


    private void showSplashImage(GetBanersResponse response) {
        view.setSplashImage(response);
    }


    /**
     * A logged-in user with a non-empty region opens the main tab carrying that region, and a
     * logged-in user with a null or "" region opens the main tab plainly. A logged-out user goes
     * to the intro on a first visit and to login otherwise.
     */
    @Override
    public final void gotoNextActivity() {
        if (getModel().getLoginStatus()) {
            if (getModel().getIntentRegion() != null && !(getModel().getIntentRegion().equals(""))) {
                getView().goToMainTabWithIntent(getModel().getIntentRegion());
            } else {
                getView().goToNextActivity(MainTabActivity.class);
            }
        } else {
            if (getModel().isFirstVisit())
                getView().goToNextActivity(IntroActivity.class);
            else
                getView().goToNextActivity(LoginActivity.class);
        }
    }

    @Override
    public final void viewCreated() {
        JSONObject jObjData = new JSONObject();
        // JSONObject.put declares a checked JSONException, so the catch is needed to compile; the
        // body sent is {"type": true}.
        try {
            jObjData.put("type", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GeneralApi api = createRetrofit(GeneralApi.class);
        runTask(new ObservableRequest<>(this, api.getBaners(getBody(jObjData))).onResponse(
                response -> showSplashImage(response)));
    }
}
