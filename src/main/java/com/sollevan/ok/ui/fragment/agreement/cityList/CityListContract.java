/*
 * Declares the constants and the presenter, model, actions and view interfaces that tie the city
 * list screen together. CityListFragment implements the view and hands its argument flags to the
 * presenter, and CityListModelImpl holds the state the presenter reads.
 */
package com.sollevan.ok.ui.fragment.agreement.cityList;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.webapiresponse.CityResponse;

import java.util.List;

public final class CityListContract {

    /**
     * Request code matched in CityListFragment.onActivityResult; a result with the SEARCH extra
     * set to true reopens the keyboard on the search field.
     */
    public static final int AGREEMENT_SERVICE_LIST_FRAGMENT_REQUEST_KEY = 1222;

    public static final String KEY_CITY = "KEY_CITY";
    public static final String KEY_AROUND = "KEY_AROUND";
    public static final String KEY_CITY_ID = "KEY_CITY_ID";
    /**
     * KEY_RETURNING and ENABLE_KEY_AROUND_ME are read as booleans from the fragment arguments in
     * onViewCreated and default to false when absent.
     */
    public static final String KEY_RETURNING = "KEY_RETURNING";
    public static final String ENABLE_KEY_AROUND_ME= "ENABLE_KEY_AROUND_ME";
    /**
     * Stored as an int by CityListFragment.newInstance(int).
     */
    public static final String KEY_SKIP = "KEY_SKIP";
    public static final String SEARCH = "SEARCH";


    /***************      Presenter      ***************/
    /***************      Presenter      ***************/
    interface CityListPresenter extends ViewLifecycle {

        void onNearServicesClicked(boolean aroundMe);

        void onSearchChanged(CharSequence onTextChanged);

        void onItemClickListener(City data);

        void setReturningFromIntent(boolean isReturning);

        void onErrorSearch(Throwable error);

        void setShouldSkip();

        void setAroundMeFromIntent(boolean aroundMe);
    }

    /***************      Model      ***************/
    /***************      Model      ***************/
    interface CityListModel extends LoggedInUserSession {

        List<City> getCities();

        void setCities(List<City> cities);

        boolean isReturning();

        void setReturning(boolean isReturning);

        CityResponse getCityResponse();

        void setCityResponse(CityResponse cityResponse);

        void setAroundMe(boolean isEnable);

        boolean isEnableAroundMe();

    }

    /***************      Actions      ***************/
    /***************      Actions      ***************/
    interface CityListActions extends DialogHandle {

    }

    /***************      View      ***************/
    /***************      View      ***************/
    interface CityListView extends FragmentActivityView {

        CustomEditText getFragmentCityListText();

        void addTextWatcher();

        void initRecyclerView();

        void addItems(List<City> items);

        void clearItems();

        void setAroundMeVisibility(boolean isEnabled);

        void setGreenTextColor(boolean isEnable);

        /**
         * True when both the GPS and the network location providers are off.
         */
        boolean canShowLocationSetting();

        /**
         * Returns true only when fine and coarse location are both granted; when shouldRequest is
         * set, the missing ones are also requested.
         */
        boolean checkAndRequestPermissions(boolean shouldRequest);
    }
}
