/*
 * Airport-search screen: a text field whose every change goes to the presenter, a result list
 * filled through the View2 callbacks, a no-result component and an origin line. Callers pick a
 * newInstance variant to set the airport type and, optionally, a hint, a removed search item and
 * an origin. onViewCreated copies whichever of these the bundle holds into the presenter, then
 * subscribes to text changes and calls viewCreated. The instance is retained across configuration
 * changes, while its views are bound on each onViewCreated and unbound in onDestroyView.
 */
package com.sollevan.ok.ui.fragment.airPlane.airportSearch;

import com.jakewharton.rxbinding2.widget.RxTextView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomLinearLayout;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetAirportResponse;

import java.util.List;

public class AirportSearchFragment extends CustomMasterFragment<AirportSearchContract.Presenter> implements AirportSearchContract.View2 {

    @BindView(R.id.fragment_airport_search_text)
    CustomEditText etSearchText;

    @BindView(R.id.fragment_airport_search_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_airport_search_no_result)
    NoResultComponent noResult;

    @BindView(R.id.fragment_airport_search_origin)
    CustomLinearLayout cllOrigin;

    /**
     * Bound with the same id as a result row's city-name text; the lookup runs over the freshly
     * inflated layout, before any adapter is set on the new recycler view.
     */
    @BindView(R.id.row_airport_search_city_name)
    CustomTextView tvCityName;

    /**
     * Bindings of the current view only; replaced on each onViewCreated and released in
     * onDestroyView.
     */
    private Unbinder mUnbinder;
    /**
     * Set only by initRecyclerView; addItems and clearItems dereference it, so that call has to
     * come first.
     */
    private AirportSearchAdapter adapter;

    /**
     * Carries only the airport type, so onViewCreated sets no hint, removed search item or origin.
     */
    public static AirportSearchFragment newInstance(int airportType) {
        Bundle args = new Bundle();
        args.putInt("AIRPORT_TYPE", airportType);
        AirportSearchFragment fragment = new AirportSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The hint string goes under TRAVEL_TYPE and the item under REMOVED_SEARCH_ITEM as a
     * Parcelable.
     */
    public static AirportSearchFragment newInstance(int airportType, String airportTitle, GetAirportResponse.RowsFieldInGetAirport removedSearchItem) {
        Bundle args = new Bundle();
        args.putInt("AIRPORT_TYPE", airportType);
        args.putString("TRAVEL_TYPE", airportTitle);
        args.putParcelable("REMOVED_SEARCH_ITEM", removedSearchItem);
        AirportSearchFragment fragment = new AirportSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores an origin under REGION_SEARCH_ITEM, which onViewCreated passes to setOriginCity.
     */
    public static AirportSearchFragment newInstance(int airportType, String airportTitle, GetAirportResponse.RowsFieldInGetAirport removedSearchItem, GetAirportResponse.RowsFieldInGetAirport originSearchItem) {
        Bundle args = new Bundle();
        args.putInt("AIRPORT_TYPE", airportType);
        args.putString("TRAVEL_TYPE", airportTitle);
        args.putParcelable("REMOVED_SEARCH_ITEM", removedSearchItem);
        args.putParcelable("REGION_SEARCH_ITEM", originSearchItem);

        AirportSearchFragment fragment = new AirportSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AirportSearchContract.Presenter getPresenterInstance() {
        return new AirportSearchPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_airport_search, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object and its fields across a configuration change, while the view
        // is still destroyed and recreated; this is why binding happens once per view.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so the retained fragment holds no views from the
        // destroyed hierarchy.
        mUnbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // Without arguments no presenter setter runs, but text changes are still subscribed and
        // viewCreated is still called.
        if (getArguments() != null) {
            if (getArguments().containsKey("AIRPORT_TYPE"))
                mPresenter.setAirportType(getArguments().getInt("AIRPORT_TYPE"));

            // The TRAVEL_TYPE string becomes the search field's hint.
            if (getArguments().containsKey("TRAVEL_TYPE")) {
                etSearchText.setHint(getArguments().getString("TRAVEL_TYPE"));
                mPresenter.setAirportType(getArguments().getInt("AIRPORT_TYPE"));
            }

            // A null item stored by newInstance still makes containsKey true, so the presenter can
            // receive null here.
            if (getArguments().containsKey("REMOVED_SEARCH_ITEM"))
                mPresenter.setRemovedSearchItem(getArguments().getParcelable("REMOVED_SEARCH_ITEM"));

            if (getArguments().containsKey("REGION_SEARCH_ITEM"))
                mPresenter.setOriginCity(getArguments().getParcelable("REGION_SEARCH_ITEM"));
        }

        // RxTextView emits the current text as soon as it is subscribed and then on every edit, so
        // searchAirport runs once right away with the initial text; the Disposable is passed to
        // addDispose.
        addDispose(RxTextView.textChanges(etSearchText).subscribe(mPresenter::searchAirport));

        // Runs after every bundle value has reached the presenter, so by viewCreated the airport
        // type, removed item and origin are already set.
        mPresenter.viewCreated();
        getMasterActivity().setupUI(true, view);
    }

    @Override
    public void setTvOriginCity(String vehicleLine) {
        // Nothing in this fragment hides the origin block again once a city name has arrived.
        cllOrigin.setVisibility(View.VISIBLE);
        tvCityName.setText(vehicleLine);
    }

    @Override
    public void initRecyclerView(int airportType) {
        // Each call installs a new adapter, dropping any items the previous one held; the
        // item-click listener passes the tapped row's model to the presenter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AirportSearchAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(mPresenter::onSearchedItemClicked);
    }

    @Override
    public void addItems(List<GetAirportResponse.RowsFieldInGetAirport> airportList) {
        // Appends to what the adapter already holds; showing a fresh result set needs clearItems
        // first.
        adapter.addItems(airportList);
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }

    @Override
    public void setNoResultVisibility(boolean visibility) {
        if (visibility)
            noResult.setVisibility(View.VISIBLE);
        else
            noResult.setVisibility(View.GONE);
    }

    @OnClick(R.id.fragment_airport_search_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

}
