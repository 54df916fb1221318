/*
 * Defines the keys, the request code and the four interfaces that connect the lottery filter
 * screen's pieces. The FILTER_* keys name the argument Bundle entries that
 * LotteryFilterFragment.newInstance writes and onViewCreated reads back. The fragment implements
 * FilterView and forwards clicks and arguments to a PresenterActions instance.
 * LotteryFilterPresenter stores the chosen city, groups, group, name and group position through
 * FilterState.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryFilter;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.SLAService;

import java.util.ArrayList;
import java.util.List;

public final class LotteryFilterContract {

    /**
     * Bundle key for the City argument; the group, name and position keys below work the same way.
     */
    public static final String FILTER_CITY = "FILTER_CITY";
    public static final String FILTER_GROUP = "FILTER_GROUP";
    public static final String FILTER_NAME = "FILTER_NAME";
    public static final String FILTER_GROUP_POSITION = "FILTER_GROUP_POSITION";
    /**
     * The fragment compares onActivityResult's requestCode against this value before it reads a
     * picked city from the result.
     */
    public static final int REQUEST_CODE = 22;

    interface Router extends DialogHandle {
    }

    /**
     * State holders keep these values between calls; every getter may return null until its setter
     * runs.
     */
    interface FilterState extends LoggedInUserSession {
        City getCity();

        void setCity(City city);

        List<SLAService> getGroups();

        void setGroups(List<SLAService> groups);

        SLAService getGroup();

        void setGroup(SLAService group);

        String getName();

        void setName(String name);

        Integer getPositionGroup();

        void setPositionGroup(Integer positionGroup);
    }

    interface PresenterActions extends ViewLifecycle {
        void setCityFromIntent(City city);

        void setNameFromIntent(String name);

        void setGroupFromIntent(SLAService group);

        void setPositionIntent(Integer position);

        void onClickRemoveCityName();

        void onChooseGroup(int position);

        void onClickChooseCity();

        void onCityPicked(City city);

        void onClickRemove();

        /**
         * isRemove is false when the apply button is clicked; the remove button calls
         * onClickRemove instead.
         */
        void onApplyClicked(boolean isRemove);
    }

    interface FilterView extends FragmentActivityView {
        void initGroupAdapter(ArrayList<String> groupNamesList);

        void setCityName(String city);

        String getName();

        void setName(String name);

        void setGroupName(Integer groupName);

        void showRemoveCityNameIcon(Boolean isShown);
    }
}
