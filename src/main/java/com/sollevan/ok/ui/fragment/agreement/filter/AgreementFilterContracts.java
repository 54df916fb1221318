/*
 * Declares the contracts of the agreement filter screen: the view renders labels, choosers and
 * section visibility, the presenter receives the user's events, and the model holds the choices
 * and reaches stored cities, service groups and filter settings. The presenter also serves as the
 * city web-API callback that the model is built with. The presenter's viewCreated is expected to
 * run first, because it installs the incoming filter settings and the visibility options that
 * later handlers read.
 */
package com.sollevan.ok.ui.fragment.agreement.filter;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.text.Editable;

import com.appyvet.rangebar.RangeBar;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.utility.FilterSettings;

import java.util.List;

final class AgreementFilterContracts {
    /**
     * Identifies which of the three chooser labels setTextView rewrites.
     */
    enum FilterSection {CITY, SERVICE_GROUP, JOINTVENTURE}

    /**
     * Result hooks for the city request; the presenter implements them and hands itself to the
     * model's constructor.
     */
    interface CityWebApiCallback extends DialogHandle {
        void webApiCitySuccessfulResult(List<City> cities);

        void webApiCityErrorHappened(String errorMessage);
    }

    interface FilterView extends FragmentActivityView {
        void initView();

        void showRetryDialogForCity(String errorcall);

        void initSeekBar();

        void setBestPlan(boolean bestPlan);

        void setRadiusSeekBar(int value);

        RangeBar getRangeBar();

        /**
         * Writes the label of one section; the presenter passes an empty string to blank the
         * joint-venture label when the city changes.
         */
        void setTextView(FilterSection section, String value);

        int getRadius();

        void setRadiusTextBox(int value);

        /**
         * These visibility checks are read when the filter is confirmed, and a hidden section
         * never copies its choice into the settings.
         */
        boolean isVisibleVoteTarget();

        boolean isVisibleJointVenture();

        boolean isVisibleCityTarget();

        boolean isVisibleGroupTarget();

        /**
         * Opens the joint-venture chooser with a starting list that the presenter fills with at
         * most the current choice.
         */
        void showJointVentureChoosing(List<JointVentureSearch> list);

        void showCityChoosingDialog(List<City> list);

        void showServiceGroupChoosing(List<SLAService> list);

        /**
         * Replaces the chooser's items with a joint-venture search result.
         */
        void resetJointVentureAdapter(List<JointVentureSearch> list);

        void updateCityChoosingAdapter(List<City> list);

        void changeVoteTargetVisibility(boolean b);

        void changeCityTargetVisibility(boolean b);

        void changeGroupTargetVisibility(boolean b);

        void changeJointVentureTargetVisibility(boolean b);

        void changeSortTargetVisibility(boolean b);

        /**
         * Takes an android.view.View visibility constant; the presenter shows the bar when a
         * joint-venture search starts and hides it when the result arrives.
         */
        void changeVisibilityProgressDialogBarChooser(int visibility);
    }

    interface FilterPresenterContract extends ViewLifecycle {
        void onProgressChanged(int value);

        void userChooseJointVenture(JointVentureSearch jointVentureSearch);

        void JointVentureChoosingTextChanged(String s);

        void buttonWelriTiaClicked();

        void userChooseACity(City city);

        void buttonCityClicked();

        void cityChoosingTextChanged(Editable editable);

        void dialogCityRetryButtonClicked();

        void dialogCityRetryCancelled();

        void changeBestPlan(boolean check);

        void selectServiceGroup(SLAService serviceGroup);

        void buttonServiceGroupClick();

        void buttonOkFilterClicked();

        void buttonClearClicked();

        void buttonToolbarBackClicked();

        /**
         * Receives which sections the caller wants shown; the model keeps these options for checks
         * made later in the same call.
         */
        void viewCreated(FilterOptions options);

        void onDestroyView();

        @Override
        void onDestroy();
    }

    interface FilterModelContract extends LoggedInUserSession{

        void setChosenJointVenture(JointVentureSearch chosenJointVenture);

        @Override
        User getUserInfo();

        String getOfoghKouroshId();

        /**
         * Holds the sort choice as an int: the presenter stores 2 when best plan is checked and 1
         * otherwise.
         */
        void setBestPlan(int bestPlan);

        int getBestPlan();

        JointVentureSearch getChosenJointVenture();

        City getChosenCity();

        void setChosenCity(City chosenCity);

        City findCityById(String cityId);

        List<City> getCityList();

        void saveCitiesInDb(List<City> cityList);

        List<City> findCity(String cityName);

        int getPageNumber();

        int getRowNumber();

        FilterSettings getMapSharedPreferences();

        void setMapSharedPreferences(FilterSettings mFilterSettings);

        void saveServiceGroupToDB(List<SLAService> list);

        List<SLAService> getServiceGroup();

        void setServiceGroup(SLAService selectedServiceGroup);

        SLAService getSelectedServiceGroup();

        SLAService findServiceGroupById(String serviceGroupId);

        /**
         * Takes no argument and, in the shown model, returns the same settings object as
         * getMapSharedPreferences.
         */
        FilterSettings setMapSharedPreferences();

        /**
         * Returns the visibility options stored by viewCreated; the shown model holds null until
         * then.
         */
        FilterOptions getAgreementFilterVisibility();

        void setAgreementFilterVisibility(FilterOptions value);
    }
}
