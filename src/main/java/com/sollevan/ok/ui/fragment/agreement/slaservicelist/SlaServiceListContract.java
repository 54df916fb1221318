/*
 * Declares the three roles of a screen that lists SLA service groups with a banner slider, a map
 * client, a city choice and an around-me toggle. The presenter reacts to the view's events and
 * lifecycle through SlaPresenter, and it changes the screen through SlaView. It keeps screen state
 * in a SlaModel, and the model is built with a SlaPresenterBase handle to the presenter.
 * REQUEST_CODE links the city chooser back to this screen.
 */
package com.sollevan.ok.ui.fragment.agreement.slaservicelist;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.location.Location;
import android.view.View;

import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.domain.entities.agreement.SlaServiceWithJv;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;
import com.sollevan.ok.utility.FilterSettings;
import com.sollevan.ok.utility.LocationHelper;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;

final class SlaServiceListContract {

    /**
     * The presenter passes this code to setTargetFragment on the city list fragment, so a result
     * with this code belongs to the city pick.
     */
    public static final int REQUEST_CODE = 12035;

    /**
     * Screen operations called by the presenter. Only checkAndRequestPermissions and getSearchEt
     * return values; the rest only act.
     */
    interface SlaView extends FragmentActivityView {
        void initGoogleMap(GoogleApiClient googleApiClient);

        void initRecycleView();

        void initSlider(List<BanersBean> baners, int interval);

        void resetAdapter(List<SlaServiceWithJv> SLAServiceList);

        void showRetryDialogForServiceGroup(String message);

        /**
         * Takes an Android View visibility constant. The presenter passes View.GONE with an empty
         * message before it retries.
         */
        void changeRetryViewVisibility(int retryViewVisibility, String message);

        /**
         * Gets the clicked item together with the current city and around-me flag. The title is
         * the item's group name.
         */
        void showFragmentTemp(SLAService item, City city, boolean aroundMe, String title);

        void showFilterFragment();

        void setColorFilterIcon(boolean isFilter);

        boolean checkAndRequestPermissions();

        void showRemoveIcon(boolean showIcon);

        CustomEditText getSearchEt();

        void setCityName(String cityName);

        void removeSearchEt();

        void setSearchHint(String searchHint);

        @Override
        void setHeaderLabel(String headerLabel);
    }

    /**
     * Holds the screen state (filter, city, around-me, banner) and gives access to stored service
     * groups and user info.
     */
    interface SlaModel extends LoggedInUserSession {
        void saveServiceGroupToDB(List<SLAService> items);

        List<SLAService> getServiceGroup();

        int getServiceGroupSelectedCount();

        void setUserLocation(Location location);

        String getUserCity();

        void clearServiceGroup();

        @Override
        LocationHelper getUserLocationHelper();

        @Override
        User getUserInfo();

        /**
         * In the model this is getMapSharedPreferences().isFilterSetting(), so the filter settings
         * must be set.
         */
        boolean isFilter();

        FilterSettings getMapSharedPreferences();

        void setMapSharedPreferences(FilterSettings mapSharedPreferences);

        City getCity();

        void setCity(City cityGroup);

        boolean isAroundMe();

        void setAroundMe(boolean aroundMe);

        String getBannerTitle();

        void setBannerTitle(String bannerTitle);

        BanersBean getSelectedBanner();

        void setSelectedBanner(BanersBean selectedBanner);
    }

    /**
     * User actions and lifecycle callbacks that the view forwards to the presenter.
     */
    interface SlaPresenter extends ViewLifecycle {
        @Override
        void viewCreated();

        void onItemClicked(SLAService SLAService);

        void onClickFilter();

        void dialogServiceGroupRetryButtonClicked();

        void dialogServiceGroupRetryCancelled();

        void locationReceived(Location location);

        void changeBackgroundIconFilter();

        void buttonRetryClick();

        @Override
        void onDestroy();

        void showDialogRequestPermission();

        void onRequestPermissionsResult();

        FilterSettings getFilter();

        void setFilter(FilterSettings filterData);

        /**
         * Stores the whole City in the model. viewCreated reads it for the first request and for
         * the remove icon, so set it before the view is created.
         */
        void setCityIdFromIntent(City cityGroup);

        void onSearchEtClickListener(View view);

        void onCityChooserClicked(View view);

        void removeCitySelected();

        void onCityPicked();

        void setBannerTitle(String bannerTitle);

        void onBannerClick(BanersBean banersBean);


        void onClickAroundMe(boolean aroundMe);
    }

    /**
     * Adds nothing to DialogHandle. It is the type that the model's constructor takes, and the
     * presenter implements it.
     */
    interface SlaPresenterBase extends DialogHandle {
    }
}
