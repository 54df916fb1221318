/*
 * Runs the SLA service list screen. When the view is created it sets up the map, list and filter
 * icon, then requests service groups and banners and passes each response to the view. Screen
 * state lives in the model from getModelInstance, and each group request reads the city and
 * around-me flag from it. So actions that change that state, or retry, call requestServiceGroups
 * afterwards. A banner tap opens a web link or routes to a fragment by the banner's route. A
 * received location is stored in the model and posted as a sticky EventBus event.
 */
package com.sollevan.ok.ui.fragment.agreement.slaservicelist;

import android.location.Location;
import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AgreementApi;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.domain.entities.agreement.SlaServiceWithJv;
import com.sollevan.ok.domain.entities.eventbus.EventBusUserLocation;
import com.sollevan.ok.domain.entities.news.News;
import com.sollevan.ok.domain.entities.webapiresponse.SlaServiceGroupItemResponse;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.agreement.cityList.CityListFragment;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.agreement.search.AgreementSearchFragment;
import com.sollevan.ok.ui.fragment.lottery.lotteryMain.LotteryMainFragment;
import com.sollevan.ok.ui.fragment.news.details.NewsDetailsFragment;
import com.sollevan.ok.ui.fragment.packageservice.details.PackageServiceDetailsFragment;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.FilterSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

final class SlaServiceListPresenter extends BasePresenter3<SlaServiceListContract.SlaView, SlaServiceListContract.SlaModel> implements SlaServiceListContract.SlaPresenterBase, SlaServiceListContract.SlaPresenter {

    SlaServiceListPresenter(SlaServiceListContract.SlaView viewFront) {
        super(viewFront);
    }

    /**
     * The model gets this presenter as its SlaPresenterBase handle.
     */
    @Override
    public SlaServiceListContract.SlaModel getModelInstance() {
        return new SlaServiceListModel(this);
    }

    //region:Lifecycle
    @Override
    public void viewCreated() {

        // The header is only changed when setBannerTitle was called earlier; otherwise its label
        // stays as it was.
        if (mModel.getBannerTitle() != null) {
            mView.setHeaderLabel(mModel.getBannerTitle());
        }
        getView().initGoogleMap(getModel().getUserLocationHelper().getGoogleApiClient());
        // Clears earlier selections before the list is built, the same call onDestroy makes.
        getModel().clearServiceGroup();
        getView().initRecycleView();
        getView().setColorFilterIcon(getModel().getMapSharedPreferences().isFilterSetting());
        // Sent before the permission check. Around-me coordinates are only included if a last
        // location is already known.
        requestServiceGroups();
        getView().checkAndRequestPermissions();

        // The remove icon shows only while a city is chosen.
        getView().showRemoveIcon(mModel.getCity() != null);
        AnalyticsTracker.send("OK_Offer_Loaded|ptzee|0");


        // Request body for the banner list. If a put fails, the error is printed and the request
        // still goes out with the keys set so far.
        JSONObject json = new JSONObject();

        try {
            json.put("type", false);
            json.put("IsMain", 1);
            json.put("bannerpagetype", 134260003);
        } catch (Exception e) {
            e.printStackTrace();
        }

        GeneralApi generalApi = createRetrofit(GeneralApi.class);

        // onStart does nothing; onResponse fills the slider.
        runTask(new ObservableRequest<GetBanersResponse>(this, generalApi.getBaners(getBody(json)))
                .onStart(SlaServiceListPresenter::onBannersRequestStart)
                .onResponse(this::onBannersLoaded));
    }

    private static void onBannersRequestStart() {
    }

    private void onBannersLoaded(GetBanersResponse resp) {

        try {
            // A response with null Data throws here; the error is caught and printed, and the
            // slider stays uninitialised.
            mView.initSlider(resp.Data.getBaners(), resp.Data.getInterval());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion

    //region:Request Service Groups
    private void requestServiceGroups() {
        // The city's id when one is chosen, else null, which leaves CityId out of the body. BySla
        // is always TRUE and the name is always "".
        if (mModel.getCity() != null) {
            getSLAServiceGroupFromServer(Boolean.TRUE, "", mModel.getCity().getCityId());
        } else {
            getSLAServiceGroupFromServer(Boolean.TRUE, "", null);
        }
    }
    //endregion

    //region:1.serviceGroup
    public void getSLAServiceGroupFromServer(Boolean hasSLA, String name, String cityId) {
        JSONObject json = new JSONObject();
        try {
            json.put("BySla", hasSLA);

            json.put("AroundMe", mModel.isAroundMe());

            // With around-me on but no last location, AroundMe true is sent without Latitude or
            // Longitude.
            if (mModel.isAroundMe()) {
                if (mModel.getUserLocationHelper().getLastLocation() != null) {
                    json.put("Latitude", mModel.getUserLocationHelper().getLastLocation().getLatitude());
                    json.put("Longitude", mModel.getUserLocationHelper().getLastLocation().getLongitude());
                }
            }

            if (cityId != null)
                json.put("CityId", cityId);

            JSONArray ar = new JSONArray();
            ar.put(name);

        } catch (Exception ignored) {
        }


        // Sent even if building the body failed partway, because the exceptions above are ignored.
        AgreementApi agreementApi = createRetrofit(AgreementApi.class);
        runTask(new ObservableRequest<SlaServiceGroupItemResponse>(this, agreementApi.getListSLAServiceGroupItem(getBody(json)))
                .onStart(SlaServiceListPresenter::onServiceGroupRequestStart)
                .onResponse(this::onServiceGroupLoaded));
    }

    private static void onServiceGroupRequestStart() {
    }

    private void onServiceGroupLoaded(SlaServiceGroupItemResponse resp) {


        List<SlaServiceWithJv> SLAServiceList = resp.Data.SlaServiceGroupList;
        // Replaces the adapter contents with the whole SlaServiceGroupList from the response.
        getView().resetAdapter(SLAServiceList);
    }
    //endregion

    //region:2.serviceItemClicked
    @Override
    public void onItemClicked(SLAService SLAService) {
        AnalyticsTracker.send("OK_Card_Selected|ghhjg|0");


        // Passes the current city and around-me flag, so the next screen uses the same scope.
        getView().showFragmentTemp(SLAService, mModel.getCity(), mModel.isAroundMe(), SLAService.getServiceGroupName());
    }
    //endregion

    //region:3.Filter Click Listener
    @Override
    public void onClickFilter() {
        getView().showFilterFragment();
    }

    @Override
    public void onClickAroundMe(boolean isAroundMe) {
        // The flag must be stored first, because requestServiceGroups reads it from the model. The
        // remove icon follows the flag.
        mModel.setAroundMe(isAroundMe);
        getView().showRemoveIcon(isAroundMe);
        requestServiceGroups();
    }
    //endregion

    //region:Retry Dialog
    @Override
    public void dialogServiceGroupRetryButtonClicked() {
        // Re-sends with the city and around-me flag now in the model.
        requestServiceGroups();
    }

    @Override
    public void dialogServiceGroupRetryCancelled() {

    }
    //endregion

    @Override
    public void onBannerClick(BanersBean cate) {
        // The whole handler is in a try block; any exception is printed and ignored.
        try {
            mModel.setSelectedBanner(cate);
            mView.dismissLoadingDialog();
                // A non-empty link wins over the route. For example, a banner with a link and
                // route "news" opens the web view.
                if (mModel.getSelectedBanner() != null && mModel.getSelectedBanner().getLink() != null && !mModel.getSelectedBanner().getLink().equals("")) {
                    mView.showWebViewActivity(getModel().getSelectedBanner().getLink(),null);
                } else {
                    if (getModel().getSelectedBanner() != null && getModel().getSelectedBanner().getRoute() != null) {
                        BanersBean baner=getModel().getSelectedBanner();
                        // The route is lower-cased, so "News" matches "news". An unknown route
                        // does nothing.
                        switch (baner.getRoute().toLowerCase()) {
                            case "news":
                                AnalyticsTracker.send("News_Banner_Selected|dchsa|0");
                                News news = new News();
                                // The news item is identified only by the banner's id.
                                news.setNewsId(mModel.getSelectedBanner().getId());


                                Map<String, String> aa = new HashMap<>();
                                aa.put("Banner_Link", mModel.getSelectedBanner().getLink());
                                AnalyticsTracker.send("OK_Linked_Banner_Selected|hzsjm|1", aa, null);

                                // News uses goToFragment; account, discountcard and lottery use
                                // goToFragmentWithoutRemovingCurrent.
                                mView.goToFragment(NewsDetailsFragment.newInstance(news, baner.getName()));
                                break;
                            case "survey":
                                AnalyticsTracker.send("Survey_Banner_Selected|favhq|0");
                                // The tab only changes when the host activity is a
                                // MainTabActivity; otherwise the survey route does nothing.
                                if (mView.getActivity() instanceof MainTabActivity)
                                    ((MainTabActivity) mView.getActivity()).setCurrentItem("survey");
                                break;
                            case "account":
                                AnalyticsTracker.send("Account_Banner_Selected|xfpaz|0");
                                mView.goToFragmentWithoutRemovingCurrent(AgreementDetailsFragment.newInstance(baner.getId()));
                                break; case "discountcard":
                                AnalyticsTracker.send("DiscountCard_Banner_Selected|giodk|1");
                                mView.goToFragmentWithoutRemovingCurrent(PackageServiceDetailsFragment.newInstance(baner.getId(),baner.getName()));
                                break; case "lottery_detail_fragment":
                                AnalyticsTracker.send("Lottery_Banner_Selected|gscwa|1");
                                mView.goToFragmentWithoutRemovingCurrent(LotteryMainFragment.newInstance());
                             break;
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //region:GoogleMap
    @Override
    public void locationReceived(Location location) {
        getModel().setUserLocation(location);
        // Posted as sticky, so EventBus delivers the latest location to subscribers that register
        // later.
        EventBus.getDefault().postSticky(new EventBusUserLocation(location));
    }
    //endregion

    //region:Filter
    @Override
    public void changeBackgroundIconFilter() {
        getView().setColorFilterIcon(getModel().isFilter());
    }
    //endregion

    //region:ButtonRetry
    @Override
    public void buttonRetryClick() {
        // The retry view is hidden before the new request is sent.
        getView().changeRetryViewVisibility(View.GONE, "");
        requestServiceGroups();
    }
    //endregion

    @Override
    public void onDestroy() {
        getModel().clearServiceGroup();
    }

    @Override
    public void showDialogRequestPermission() {
    }

    @Override
    public void onRequestPermissionsResult() {
        // Reconnects the shared Google API client after the permission result.
        getModel().getUserLocationHelper().getGoogleApiClient().reconnect();
    }

    @Override
    public FilterSettings getFilter() {
        return getModel().getMapSharedPreferences();
    }

    @Override
    public void setFilter(FilterSettings settings) {
        // Only replaces the settings. The filter icon changes only when changeBackgroundIconFilter
        // is called.
        getModel().setMapSharedPreferences(settings);
    }

    @Override
    public void setCityIdFromIntent(City cityGroup) {
        mModel.setCity(cityGroup);
    }

    @Override
    public void onSearchEtClickListener(View view) {

        // With no city chosen, the search fragment gets a null city id.
        String cityId = mModel.getCity() != null ? mModel.getCity().getCityId() : null;

        AgreementSearchFragment fragment = AgreementSearchFragment.newInstance(cityId);
        mView.goToFragmentWithoutRemovingCurrent(fragment);
    }

    @Override
    public void onCityChooserClicked(View view) {
        CityListFragment cityListFragment = CityListFragment.newInstance(true, true);
        // The target and REQUEST_CODE let the city list send its result back to this screen's
        // fragment.
        cityListFragment.setTargetFragment(getView().getFragment(), SlaServiceListContract.REQUEST_CODE);
        mView.goToFragmentWithoutRemovingCurrent(cityListFragment);
    }

    @Override
    public void removeCitySelected() {
        // City and around-me are reset before viewCreated. The rerun then re-requests groups and
        // banners without a city, and it hides the remove icon.
        getModel().setCity(null);
        getModel().setAroundMe(false);

        viewCreated();

        // These come after viewCreated, so the ok_offers header replaces any banner title that
        // viewCreated set.
        getView().removeSearchEt();
        getView().setHeaderLabel(mView.getStringFromResource(R.string.ok_offers));
    }

    @Override
    public void onCityPicked() {
        // Uses the city that is already in the model.
        requestServiceGroups();

        if (mModel.getCity() != null)
            getView().setCityName(mModel.getCity().getCityName());

        // The header becomes the suggests resource text, a space, then the city name.
        getView().setHeaderLabel(getView().getStringFromResource(R.string.suggests) + " " + getModel().getCity().getCityName());
    }

    @Override
    public void setBannerTitle(String title) {
        // Only stored; viewCreated reads it the next time it runs.
        mModel.setBannerTitle(title);
    }
}
