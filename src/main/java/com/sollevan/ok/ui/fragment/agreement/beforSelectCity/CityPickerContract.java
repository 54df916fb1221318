/*
 * Declares the interfaces that link the city picker fragment, its presenter and its model. It also
 * holds REQUEST_CODE, which the presenter sets on the city list fragment and the fragment matches
 * in onActivityResult.
 */
package com.sollevan.ok.ui.fragment.agreement.beforSelectCity;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.City;

final class CityPickerContract {

  public static final int REQUEST_CODE = 12035;

    interface CityPickerView extends FragmentActivityView {
        void callOnNothingSelected();

        void callAroundMeSelected();

        void callCityPicked(City selectedCity);

        /**
         * Returns true only when both permissions are held; with true as argument it also requests
         * the missing ones.
         */
        boolean checkAndRequestPermissions(boolean isPopUpRequested);

        boolean checkLocationService();

        /**
         * True when both location providers are off, meaning the settings dialog should be
         * offered.
         */
        boolean canShowLocationSetting();

        void setGreenTextColor(boolean isGreen);

        void setBranchCountText(int count);
    }

    /**
     * Adds nothing beyond DialogHandle; the presenter passes itself to the model as this type.
     */
    interface CityPickerPresenterContract extends DialogHandle {

    }

    interface CityPickerModel extends LoggedInUserSession {
        City getCity();

        void setCity(City city);

        boolean isGoToCityList();

        void setGoToCityList(boolean isGotToListCity);

        /**
         * Set when the user opens the system location settings, then read and cleared on the next
         * resume.
         */
        boolean getLocationSettingClicked();

        void setLocationSettingClicked(boolean clicked);
    }

    interface CityPickerPresenterActions extends ViewLifecycle {
        void setGoToCityList(boolean isGoToCityList);

        void onCityPicked();

        void onClickAroundMe(boolean isClickAround);

        void setCityFromIntent(City selectedCity);

        void onSearchClicked();

        void onYourCityClicked();

        void onDestroyView();

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        void onResumed();

        void onLocationSettingClicked();
    }

}
