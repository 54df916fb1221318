/*
 * Declares the view, presenter and model interfaces of the package-service browsing screen, plus
 * two shared constants. The presenter turns user actions (item taps, filter changes, city picks,
 * around-me toggling) into model updates, each followed by a reload. The model keeps those filter
 * values between reloads.
 */
package com.sollevan.ok.ui.fragment.packageservice.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.JointVentureCardInfoNew;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.SLAService;

import java.util.List;

final class PackageServiceContract
{

    /**
     * Request code under which CityListFragment gets this screen as its target fragment, so the
     * picked city can be routed back to it.
     */
    public static final int CITY_REQUEST_CODE = 1000;

    public static final String ID = "ID";

    interface PackageServiceViewContract extends FragmentActivityView
    {
        void initList(List<JointVentureCardInfoNew> modelList);

        void showFragmentMyService();

        void showFragmentPackageService(JointVentureCardInfoNew jointVentureCardInfo, City city);

        void setCityName(String city);

        void removeSearchEt();

        void initView(User user);

        void showRemoveIcon(boolean isRemove);

        void setClearIconVisibility(boolean isVisible);
    }

    interface PackageServicePresenterContract extends ViewLifecycle
    {
        /**
         * The presenter passes the model's current city along when it opens the tapped item.
         */
        void onClickItem(JointVentureCardInfoNew jointVentureCardInfo);

        void onClickMyService();

        void onFilterClicked(boolean isFilter);

        void onCityPicked(City city);

        /**
         * The first argument becomes the model's name filter. All four values replace the stored
         * ones, nulls included.
         */
        void onApplyFilter(String account, SLAService SLAService, City city, Integer position);

        void removeCitySelected();

        void onSearchEtClickListener();

        /**
         * The id is held until the next list response; if an item's account id matches it, that
         * item's details open once.
         */
        void setIdFromIntent(String id);

        void onClickAroundMe(boolean checked);

        @Override
        void viewCreated();
    }

    interface PackageServiceModelContract extends LoggedInUserSession
    {
        City getCity();

        void setCity(City city);

        SLAService getGroup();

        void setGroup(SLAService group);

        String getName();

        void setName(String name);

        Integer getPosition();

        void setPosition(Integer position);

        String getId();

        void setId(String id);

        boolean isAroundMe();

        void setAroundMe(boolean aroundMe);

        @Override
        User getUserInfo();
    }

    interface PackageServicePresenterMarker extends DialogHandle
    {

    }
}
