/*
 * Shows the flight list filter screen and copies every user choice into the presenter. After the
 * view is bound, an optional FilterObject from the arguments goes to the presenter and viewCreated
 * is called. The view methods, reached through the contract, set seek bar bounds, restore saved
 * selections and build checkbox rows for buy types, airlines, aircraft and flight classes.
 * Departure times arrive as "H:mm" strings but are kept on the seek bar and in the presenter as
 * minutes since midnight, while prices are whole integers. Apply and clear clicks are forwarded to
 * the presenter.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListFilter;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.domain.entities.airplan.FilterObject;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FlightListFilterFragment extends CustomMasterFragment<FlightListFilterContract.FilterPresenterContract> implements FlightListFilterContract.FilterViewContract {
    private final String FragmentName = FlightListFilterFragment.class.getName();

    //region Class Variables

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");


    //endregion

    //region init

    public FlightListFilterFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a new presenter wired to this fragment as its view contract.
     */
    @Override
    public FlightListFilterContract.FilterPresenterContract getPresenterInstance() {
        return new FlightListFilterPresenter(this);
    }

    //endregion


    //region Override Fragment Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching, because the fragment framework adds the returned view to
        // container itself.
        View v = inflater.inflate(R.layout.fragment_flight_list_filter, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Binding must happen before the presenter is called below, since view methods it may
        // trigger read rsbDate, llAirLine and the other bound fields. ButterKnife fills them
        // through the generated FlightListFilterFragment_ViewBinding.
        ButterKnife.bind(this, v);

        // The filter passed under "FILTER_OBJECT" reaches the presenter before viewCreated, so it
        // is in place when the presenter starts. With no arguments or no such key, setFilterObject
        // is not called at all.
        if (getArguments() != null) {
            if (getArguments().containsKey("FILTER_OBJECT")) {
                FilterObject filterObject = (FilterObject) getArguments().getSerializable("FILTER_OBJECT");
                mPresenter.setFilterObject(filterObject);
            }
        }

        mPresenter.viewCreated();
        getMasterActivity().setupUI(true, v);
    }

    //endregion

    //region View Methods

    @Override
    public void setMinMaxDate(String minDate, String maxDate) {
        // Converts an "H:mm" string to minutes since midnight, e.g. "06:30" gives 6*60+30 = 390. A
        // string without a colon throws ArrayIndexOutOfBoundsException, and a non-numeric part
        // throws NumberFormatException.
        String[] minDateSplit = minDate.split(":");
        int minMinute = (Integer.parseInt(minDateSplit[0]) * 60) + (Integer.parseInt(minDateSplit[1]));

        String[] maxDateSplit = maxDate.split(":");
        int maxMinute = (Integer.parseInt(maxDateSplit[0]) * 60) + (Integer.parseInt(maxDateSplit[1]));

        tvMaxDate.setText(maxDate);
        tvMinDate.setText(minDate);

        // When the two times are equal, e.g. both 390, setRange is skipped and the bar keeps its
        // earlier range, but the thumbs are still placed below.
        if (maxMinute != minMinute) {

            rsbDate.setRange(minMinute, maxMinute);
        }
        // Both thumbs start at the outer bounds, so the initial selection covers the whole range.
        rsbDate.setValue(minMinute, maxMinute);

        // The presenter stores the full bounds and an identical selected range. Later seek bar
        // changes overwrite both pairs.
        mPresenter.setMaxRangeDate(maxMinute);
        mPresenter.setMinRangeDate(minMinute);

        mPresenter.setSelectedMaxRangeDate(maxMinute);
        mPresenter.setSelectedMinRangeDate(minMinute);

    }

    @Override
    public void setMinMaxPrice(int minPrice, int maxPrice) {
        tvMinPrice.setText(CurrencyFormatter.getCurrencyFormat(minPrice));
        tvMaxPrice.setText(CurrencyFormatter.getCurrencyFormat(maxPrice));

        // Unlike the date bar, the price range is set even when minPrice equals maxPrice.
        rsbPrice.setRange(minPrice, maxPrice);
        rsbPrice.setValue(minPrice, maxPrice);

        mPresenter.setMaxRangePrice(maxPrice);
        mPresenter.setMinRangePrice(minPrice);

        mPresenter.setSelectedMaxRangePrice(maxPrice);
        mPresenter.setSelectedMinRangePrice(minPrice);
    }

    @Override
    public void setInitView(FilterObject filterObject) {

        // Every change the bar reports is handled the same way, because isFromUser is not checked.
        rsbDate.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

                // Turns minutes back into text by truncating division and remainder, with no zero
                // padding: 390 shows "6:30" and 365 shows "6:5".
                tvMinDate.setText(((int) (min / 60)) + ":" + ((int) (min % 60)));
                tvMaxDate.setText(((int) (max / 60)) + ":" + ((int) (max % 60)));

                // Both the range bounds and the selected values follow the thumbs, so after a drag
                // the presenter's min and max equal the current selection.
                mPresenter.setMinRangeDate((int) min);
                mPresenter.setMaxRangeDate((int) max);

                mPresenter.setSelectedMaxRangeDate((int) max);
                mPresenter.setSelectedMinRangeDate((int) min);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        rsbPrice.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Float thumb positions are truncated to whole prices, e.g. 1499.8 becomes 1499,
                // before they go to the presenter and the currency texts.
                mPresenter.setMinRangePrice((int) min);
                mPresenter.setMaxRangePrice((int) max);

                mPresenter.setSelectedMaxRangePrice((int) max);
                mPresenter.setSelectedMinRangePrice((int) min);

                tvMaxPrice.setText(CurrencyFormatter.getCurrencyFormat((int) max));
                tvMinPrice.setText(CurrencyFormatter.getCurrencyFormat((int) min));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        //region SeekBar Date

        String minDate = filterObject.getMinDate();
        // Starts from the full bounds; each non-null saved selection then replaces its end.
        String maxDate = filterObject.getMaxDate();


        if (filterObject.getSelectedMaxDate() != null) {
            maxDate = filterObject.getSelectedMaxDate();
        }

        if (filterObject.getSelectedMinDate() != null) {
            minDate = filterObject.getSelectedMinDate();
        }

        // Uses the same "H:mm" to minutes conversion and the same format precondition as
        // setMinMaxDate.
        String[] minDateSplit = minDate.split(":");
        int minMinute = (Integer.parseInt(minDateSplit[0]) * 60) + (Integer.parseInt(minDateSplit[1]));

        String[] maxDateSplit = maxDate.split(":");
        int maxMinute = (Integer.parseInt(maxDateSplit[0]) * 60) + (Integer.parseInt(maxDateSplit[1]));

        // Only the thumbs move here; the bar's range is set by setMinMaxDate.
        rsbDate.setValue(minMinute, maxMinute);

        //endregion

        //region SeekBar Price

        int maxPrice = filterObject.getMaxPrice();
        int minPrice = filterObject.getMinPrice();

        // -1 marks a price selection that was never saved; any other value replaces the bound.
        if (filterObject.getSelectedMaxPrice() != -1) {
            maxPrice = filterObject.getSelectedMaxPrice();
        }

        if (filterObject.getSelectedMaxPrice() != -1) {
            minPrice = filterObject.getSelectedMinPrice();
        }

        rsbPrice.setValue(minPrice, maxPrice);

        //endregion

    }

    @Override
    public void setInitBuyTypeView(ArrayList<FilterModelImpl.BuyType> list, ArrayList<FilterModelImpl.BuyType> selectedTypes) {

        // Collects the type flags of the selected entries, so the rows below are matched by
        // Boolean value rather than by object.
        ArrayList<Boolean> listBuyType = new ArrayList<>();
        for (FilterModelImpl.BuyType bt : selectedTypes) {
            listBuyType.add(bt.getType());
        }

        // Clearing first lets a repeated call rebuild the rows instead of appending duplicates.
        llBuyType.removeAllViews();

        for (FilterModelImpl.BuyType buyType : list) {
            // Inflated against llBuyType for its layout params, but attached only by addView at
            // the end of the loop.
            View v = getLayoutInflater().inflate(R.layout.row_airplane_filter_checkbox, llBuyType, false);

            TextView title = v.findViewById(R.id.row_airplane_filter_checkbox_tv);
            AppCompatCheckBox checkBox = v.findViewById(R.id.row_airplane_filter_checkbox_check);

            title.setText(buyType.name);
            // The tag carries the Boolean type, which the listener casts back and sends to the
            // presenter.
            checkBox.setTag(buyType.type);
            // The checked state is set before the listener is attached, so restoring a saved
            // selection calls neither addBuyType nor removeBuyType.
            checkBox.setChecked(listBuyType.contains(buyType.getType()));

            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked)
                    mPresenter.addBuyType((Boolean) checkBox.getTag());
                else
                    mPresenter.removeBuyType((Boolean) checkBox.getTag());
            });

            llBuyType.addView(v);
        }

    }

    @Override
    public void setInitAirLinesView(ArrayList<FilterObject.AirLine> airlinesList, ArrayList<FilterObject.AirLine> selectedAirLines) {


        llAirLine.removeAllViews();

        for (FilterObject.AirLine airLine : airlinesList) {
            View v = getLayoutInflater().inflate(R.layout.row_airplane_filter_checkbox_airline, llAirLine, false);

            TextView title = v.findViewById(R.id.row_airplane_filter_checkbox_airline_name);
            AppCompatCheckBox checkBox = v.findViewById(R.id.row_airplane_filter_checkbox_airline_check);
            ImageView imageView = v.findViewById(R.id.row_airplane_filter_checkbox_airline_image);

            title.setText(airLine.getAirLineName());
            // The presenter works with airline codes, so the tag holds the code rather than the
            // AirLine object.
            checkBox.setTag(airLine.getAirLineCode());

            // Matched against the saved selection through AirLine.equals. It is set before the
            // listener exists, so restoring sends nothing to the presenter.
            checkBox.setChecked(selectedAirLines.contains(airLine));

            // Glide ties the request to imageView, shows the no-data drawable while loading, and
            // loads a half-size thumbnail first.
            Glide.with(imageView).load(airLine.getAirLineImage2X())
                    .apply(new ImageRequestOptions()
                            .placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
                    .thumbnail(0.5f)
                    .into(imageView);

            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked)
                    mPresenter.addAirline((String) checkBox.getTag());
                else
                    mPresenter.removeAirline((String) checkBox.getTag());
            });

            llAirLine.addView(v);
        }


    }

    @Override
    public void setInitAirCraftsView(ArrayList<String> airCraftsList, ArrayList<String> selectedAirCrafts) {

        // Each aircraft name serves as title, tag and selection key, and a saved selection is
        // matched by String equality.
        llAirCraft.removeAllViews();

        for (String aircraft : airCraftsList) {
            View v = getLayoutInflater().inflate(R.layout.row_airplane_filter_checkbox, llAirCraft, false);

            TextView title = v.findViewById(R.id.row_airplane_filter_checkbox_tv);
            AppCompatCheckBox checkBox = v.findViewById(R.id.row_airplane_filter_checkbox_check);

            title.setText(aircraft);
            checkBox.setTag(aircraft);

            checkBox.setChecked(selectedAirCrafts.contains(aircraft));

            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked)
                    mPresenter.addAirCraft((String) checkBox.getTag());
                else
                    mPresenter.removeAirCraft((String) checkBox.getTag());
            });

            llAirCraft.addView(v);
        }


    }

    @Override
    public void setInitFlightClassesView(ArrayList<String> flightClassesList, ArrayList<String> selectedFlightClasses) {

        // Follows the aircraft pattern. The tag is set after setChecked, which is harmless because
        // the listener is attached only afterwards.
        llFlightClass.removeAllViews();

        for (String flightClass : flightClassesList) {
            View v = getLayoutInflater().inflate(R.layout.row_airplane_filter_checkbox, llFlightClass, false);

            TextView title = v.findViewById(R.id.row_airplane_filter_checkbox_tv);
            AppCompatCheckBox checkBox = v.findViewById(R.id.row_airplane_filter_checkbox_check);

            title.setText(flightClass);
            checkBox.setChecked(selectedFlightClasses.contains(flightClass));
            checkBox.setTag(flightClass);

            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked)
                    mPresenter.addFlightClass((String) checkBox.getTag());
                else
                    mPresenter.removeFlightClass((String) checkBox.getTag());
            });

            llFlightClass.addView(v);
        }


    }

    //endregion

    //region Button Clicked

    @OnClick({R.id.fragment_flight_list_filter_apply, R.id.fragment_flight_list_filter_clear})
    public void onClick(View view) {
        // A single handler serves both buttons, wired by the generated binding with debounced
        // listeners. Any other view id is ignored.
        switch (view.getId()) {
            case R.id.fragment_flight_list_filter_apply:
                mPresenter.onFilterButtonClicked();
                break;
            case R.id.fragment_flight_list_filter_clear:
                mPresenter.onRemoveFilterButtonClicked();
                break;
        }
    }

    //endregion

    //region Class Bindings

    @BindView(R.id.fragment_flight_list_filter_max_date)
    TextView tvMaxDate;

    /**
     * The fields are package-private so FlightListFilterFragment_ViewBinding can assign and clear
     * them.
     */
    @BindView(R.id.fragment_flight_list_filter_min_date)
    TextView tvMinDate;

    @BindView(R.id.fragment_flight_list_filter_min_price)
    TextView tvMinPrice;

    @BindView(R.id.fragment_flight_list_filter_max_price)
    TextView tvMaxPrice;

    /**
     * Thumb values are minutes since midnight, as converted in setMinMaxDate.
     */
    @BindView(R.id.fragment_flight_list_filter_seek_bar_date)
    RangeSeekBar rsbDate;
    /**
     * Thumb values are whole prices, and the texts beside the bar are rendered with
     * CurrencyFormatter.
     */
    @BindView(R.id.fragment_flight_list_filter_seek_bar_price)
    RangeSeekBar rsbPrice;

    @BindView(R.id.fragment_flight_list_filter_ll_buy_type)
    LinearLayout llBuyType;

    @BindView(R.id.fragment_flight_list_filter_flight_class)
    LinearLayout llFlightClass;

    @BindView(R.id.fragment_flight_list_filter_air_craft)
    LinearLayout llAirCraft;

    @BindView(R.id.fragment_flight_list_filter_air_line)
    LinearLayout llAirLine;

    /**
     * This view is also the clear button, and its clicks reach onClick through the binding.
     */
    @BindView(R.id.fragment_flight_list_filter_clear)
    CustomImageView ivRemoveFilters;

    //endregion

}
