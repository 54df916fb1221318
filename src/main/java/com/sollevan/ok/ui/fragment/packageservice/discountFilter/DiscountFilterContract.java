/*
 * Holds the keys and request code shared by the discount filter screen, and the interfaces that
 * split that screen into view, presenter and model. The FILTER_ keys name both the fragment
 * arguments that seed the screen and the extras of the result intent sent back to its target
 * fragment.
 */
package com.sollevan.ok.ui.fragment.packageservice.discountFilter;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.SLAService;

import java.util.ArrayList;
import java.util.List;

public final class DiscountFilterContract {

    /**
     * Request code set on the city list fragment; the filter fragment takes a picked city only
     * from results carrying this code.
     */
    public static final int REQUEST_CODE = 22;
    public static final String FILTER_CITY = "FILTER_CITY";
    public static final String FILTER_GROUP = "FILTER_GROUP";
    public static final String FILTER_NAME = "FILTER_NAME";
    /**
     * Spinner position of the chosen group, where 0 is the leading "all" entry and position n is
     * group n-1 of the loaded list.
     */
    public static final String FILTER_GROUP_POSITION = "FILTER_GROUP_POSITION";

    interface DiscountFilterModel extends LoggedInUserSession {

        City getCity();
        void setCity(City city);

        List<SLAService> getGroups();
        void setGroups(List<SLAService> group);

        SLAService getGroup();
        void setGroup(SLAService group);

        String getName();
        void setName(String group);

        Integer getPositionGroup();
        void setPositionGroup(Integer positionGroup);
    }

    interface DiscountFilterView extends FragmentActivityView {
        void setCityName(String cityName);

        String getName();
        void setName(String name);

        /**
         * Selects the spinner entry at an adapter position, so 0 picks the "all" entry.
         */
        void setGroupName(Integer adapterPosition);

        void initGroupAdapter(ArrayList<String> accountsList);

        void showRemoveCityNameIcon(Boolean show);

    }

    interface DiscountFilterPresenter extends ViewLifecycle {
        void onChooseGroup(int position);

        void onClickChooseCity();

        void onCityPicked(City city);

        /**
         * When isRemove is true the screen stays open while the result is still delivered.
         */
        void onApplyClicked(boolean isRemove);

        void setCityFromIntent(City city);

        void setGroupFromIntent(SLAService group);

        void setNameFromIntent(String name);

        void setPositionIntent(Integer adapterPosition);

        void onClickRemoveCityName();

        void onClickRemove();
    }

    interface DiscountFilterDialog extends DialogHandle {
    }
}
