/*
 * Drives the flight-list filter screen. It creates a FilterModelImpl as its model, copies option
 * and selection lists from the FilterObject into it when the view is created, and pushes them to
 * the view. User toggles and slider moves arrive through the add, remove and setSelected methods
 * and update the model. Applying the filter writes the selections back into the same FilterObject
 * and returns it to the target fragment in an Intent. Removing the filter resets the object and
 * rebuilds the screen.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListFilter;

import android.app.Activity;
import android.content.Intent;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.airplan.FilterObject;
import com.sollevan.ok.utility.KeyboardUtils;

import java.util.ArrayList;
import java.util.Objects;

final class FlightListFilterPresenter extends BasePresenter3<FlightListFilterContract.FilterViewContract,
        FlightListFilterContract.FilterModelContract> implements FlightListFilterContract.FilterModel, FlightListFilterContract.FilterPresenterContract {

    FlightListFilterPresenter(FlightListFilterContract.FilterViewContract filterView) {
        super(filterView);
    }

    @Override
    public FlightListFilterContract.FilterModelContract getModelInstance() {
        // Each call builds a fresh model with this presenter as its owner.
        return new FilterModelImpl(this);
    }

    @Override
    public void viewCreated() {
        FilterObject filterObject = mModel.getFilterObject();

        // The two buy-type options are rebuilt on every call. The Boolean literals are autoboxed
        // to the shared Boolean.TRUE and Boolean.FALSE, which addBuyType relies on when it
        // compares with ==.
        ArrayList<FilterModelImpl.BuyType> buyTypes = new ArrayList<>();
        buyTypes.add(new FilterModelImpl.BuyType(getView().getStringFromResource(R.string.systemic), true));
        buyTypes.add(new FilterModelImpl.BuyType(getView().getStringFromResource(R.string.charter_), false));

        getModel().setBuyTypes(buyTypes);

        getModel().setAirLines(filterObject.getAirLines());
        getModel().setAirCrafts(filterObject.getAirCrafts());
        getModel().setFlightClasses(filterObject.getFlightClasses());

        // The model takes whatever lists the FilterObject returns as its selections, and
        // onFilterButtonClicked later writes them back explicitly.
        getModel().setSelectedBuyTypes(filterObject.getSelectedBuyTypes());
        getModel().setSelectedAirLines(filterObject.getSelectedAirLines());
        getModel().setSelectedAirCrafts(filterObject.getSelectedAirCrafts());
        getModel().setSelectedFlightClasses(filterObject.getSelectedFlightClasses());

        // A zero-width price range is widened to start at 0: a min and max of 500 each become 0 to
        // 500. This changes the FilterObject itself, not just the display.
        if (filterObject.getMinPrice() == filterObject.getMaxPrice()) {
            filterObject.setMinPrice(0);
        }

        getView().setMinMaxDate(filterObject.getMinDate(), filterObject.getMaxDate());
        getView().setMinMaxPrice(filterObject.getMinPrice(), filterObject.getMaxPrice());

        // Each init call sends an offered list with its selected subset, both read back from the
        // model just filled.
        getView().setInitBuyTypeView(mModel.getBuyTypes(), getModel().getSelectedBuyTypes());
        getView().setInitAirLinesView(mModel.getAirLines(), getModel().getSelectedAirLines());
        getView().setInitAirCraftsView(mModel.getAirCrafts(), getModel().getSelectedAirCrafts());
        getView().setInitFlightClassesView(mModel.getFlightClasses(), getModel().getSelectedFlightClasses());

        getView().setInitView(filterObject);
    }

    @Override
    public void setFilterObject(FilterObject filterObject) {
        getModel().setFilterObject(filterObject);
    }

    @Override
    public void setMinRangePrice(int minPrice) {
        getModel().setMinPrice(minPrice);
    }

    @Override
    public void setMaxRangePrice(int maxPrice) {
        getModel().setMaxPrice(maxPrice);
    }

    @Override
    public void setMinRangeDate(int minDate) {
        getModel().setMinDate(minDate);
    }

    @Override
    public void setMaxRangeDate(int maxDate) {
        getModel().setMaxDate(maxDate);
    }

    @Override
    public void addBuyType(Boolean buyType) {
        for (FilterModelImpl.BuyType buyType1 : getModel().getBuyTypes()) {
            // Both operands are Boolean, so == compares references. It matches because autoboxed
            // arguments and the options share the cached TRUE and FALSE instances.
            if (buyType1.getType() == buyType) {
                if (!getModel().getSelectedBuyTypes().contains(buyType1)) {
                    getModel().addSelectedBuyTypes(buyType1);
                }
                break;
            }
        }
    }

    @Override
    public void removeBuyType(Boolean buyType) {
        // The Boolean is unboxed to boolean here, so a null argument throws NullPointerException.
        getModel().removeSelectedBuyTypes(buyType);
    }

    @Override
    public void addFlightClass(String flightClass) {
        getModel().addSelectedFlightClass(flightClass);
    }

    @Override
    public void removeFlightClass(String flightClass) {
        getModel().removeFlightClasses(flightClass);
    }

    @Override
    public void addAirCraft(String airCraft) {
        getModel().addSelectedAirCraft(airCraft);
    }

    @Override
    public void removeAirCraft(String airCraft) {
        getModel().removeAirCrafts(airCraft);
    }

    @Override
    public void addAirline(String airLine) {
        // Looks up the offered AirLine with this code; an unknown code adds nothing.
        for (FilterObject.AirLine airLine1 : getModel().getAirLines()) {
            if (airLine1.getAirLineCode().equals(airLine)) {
                if (!getModel().getSelectedAirLines().contains(airLine1)) {
                    getModel().addSelectedAirline(airLine1);
                }
                break;
            }
        }
    }

    @Override
    public void removeAirline(String airLine) {
        getModel().removeAirline(airLine);
    }

    @Override
    public void onFilterButtonClicked() {
        FilterObject filterObject = getModel().getFilterObject();

        // The lists go back as they are, the date bounds are converted from minutes to h:m
        // strings, and the prices are copied as ints.
        filterObject.setSelectedAirCrafts(getModel().getSelectedAirCrafts());
        filterObject.setSelectedAirLines(getModel().getSelectedAirLines());
        filterObject.setSelectedFlightClasses(getModel().getSelectedFlightClasses());
        filterObject.setSelectedFlightClasses(getModel().getSelectedFlightClasses());
        filterObject.setSelectedBuyTypes(getModel().getSelectedBuyTypes());

        filterObject.setSelectedMaxDate(formatDuration(getModel().getSelectedMaxDate()));
        filterObject.setSelectedMinDate(formatDuration(getModel().getSelectedMinDate()));
        filterObject.setSelectedMaxPrice(getModel().getSelectedMaxPrice());
        filterObject.setSelectedMinPrice(getModel().getSelectedMinPrice());

        Intent resultIntent = new Intent();
        // The FilterObject travels as the FILTER_OBJECT extra.
        resultIntent.putExtra("FILTER_OBJECT", filterObject);
        getView().popBackStack();
        // The result is delivered by calling the target fragment's onActivityResult directly, with
        // its request code and RESULT_OK. requireNonNull throws NullPointerException if no target
        // fragment was set.
        Objects.requireNonNull(getView().getFragment().getTargetFragment())
                .onActivityResult(getView().getFragment().getTargetRequestCode(), Activity.RESULT_OK, resultIntent);
        KeyboardUtils.hideKeyboard(getView().getActivity());
    }

    // Formats a duration in minutes as "hours:minutes".
    private static String formatDuration(int duration) {
        // Integer division happens before the float assignment, so 135 gives 2 and 15 and returns
        // 2:15. Minutes are not zero-padded, so 125 returns 2:5.
        float hH = duration / 60;
        float mM = duration % 60;

        return (int) hH + ":" + (int) mM;
    }


    @Override
    public void onRemoveFilterButtonClicked() {
        FilterObject filterObject = mModel.getFilterObject();

        // The selected bounds are set back to the full range, using the FilterObject's own values
        // rather than the model's.
        filterObject.setSelectedMaxPrice(filterObject.getMaxPrice());
        filterObject.setSelectedMinPrice(filterObject.getMinPrice());

        filterObject.setSelectedMaxDate(filterObject.getMaxDate());
        filterObject.setSelectedMinDate(filterObject.getMinDate());

        // Fresh empty lists replace the selections. viewCreated then copies them into the model
        // and redraws all the option views.
        filterObject.setSelectedFlightClasses(new ArrayList<>());
        filterObject.setSelectedAirLines(new ArrayList<>());
        filterObject.setSelectedAirCrafts(new ArrayList<>());
        filterObject.setSelectedBuyTypes(new ArrayList<>());

        viewCreated();
    }

    /**
     * These four methods only store the user's sub-range in the model; nothing reaches the
     * FilterObject until onFilterButtonClicked.
     */
    @Override
    public void setSelectedMaxRangeDate(int maxDate) {
        getModel().setSelectedMaxDate(maxDate);
    }

    @Override
    public void setSelectedMinRangeDate(int minDate) {
        getModel().setSelectedMinDate(minDate);
    }

    @Override
    public void setSelectedMaxRangePrice(int maxPrice) {
        getModel().setSelectedMaxPrice(maxPrice);
    }

    @Override
    public void setSelectedMinRangePrice(int minPrice) {
        getModel().setSelectedMinPrice(minPrice);
    }
}
