/*
 * Shows one leg of a flight search as a paged list and passes the user's actions to a presenter.
 * The factory methods pack the search object, an optional chosen departure flight and an optional
 * flight list into the arguments bundle. onViewCreated binds the views, copies whichever of those
 * keys are present into the presenter, then calls viewCreated, so the presenter holds its inputs
 * before it starts driving the screen. The presenter then fills the screen through the view
 * contract methods such as initView, initRecyclerView, addItems and setProgressStep. Choices made
 * on the sort and filter screens come back through onActivityResult and are handed to the
 * presenter.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightList;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomLinearLayout;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.FlightHeaderProgress;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.customview.PagingRecyclerView;
import com.sollevan.ok.domain.entities.airplan.FilterObject;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.ui.fragment.airPlane.flightListSort.FlightListSortFragment;
import com.sollevan.ok.utility.CurrencyUtils;
import com.sollevan.ok.utility.PersianDateUtils;
import com.wooplr.spotlight.SpotlightView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FlightListFragment
    extends CustomMasterFragment<FlightListContract.FlightListPresenter>
    implements FlightListContract.FlightListView {
  private final String FragmentName = FlightListFragment.class.getName();
  @BindView(R.id.fragment_flight_time_recycler_view)
  PagingRecyclerView recyclerView;
  @BindView(R.id.fragment_flight_list_destination)
  CustomTextView tvDestination;
  @BindView(R.id.fragment_flight_list_origin)
  CustomTextView tvOrigin;
  @BindView(R.id.fragment_flight_list_destination_city_name)
  CustomTextView tvDestCityName;
  @BindView(R.id.fragment_flight_list_origin_city_name)
  CustomTextView tvOriginCityName;
  @BindView(R.id.fragment_flight_list_departure_and_return_date)
  CustomTextView tvDepartureAndReturnDate;
  @BindView(R.id.fragment_flight_list_departure_and_return_title)
  CustomTextView tvDepartureAndReturnTitle;
  @BindView(R.id.fragment_flight_list_ticket_type)
  CustomTextView ticketType;
  @BindView(R.id.layout_header_progress_root)
  FlightHeaderProgress flightHeaderProgress;
  @BindView(R.id.fragment_flight_list_no_result)
  NoResultComponent noResult;
  @BindView(R.id.fragment_flight_list_pin_count)
  CustomTextView tvPinCount;
  @BindView(R.id.fragment_flight_list_lyt_departure_flight)
  CustomLinearLayout llDepartureFlight;
  @BindView(R.id.fragment_flight_list_txt_departure_flight)
  CustomTextView tvDepartureFlight;
  @BindView(R.id.fragment_flight_list_active_filter)
  ImageView ivActiveFilter;
  /**
   * Created in initRecyclerView. addItems, clearItems, notifyItemPined and showCases all
   * dereference it, so initRecyclerView must run before any of them.
   */
  private FlightListAdapter adapter;

  public FlightListFragment() {
  }

  /**
   * Builds the fragment without a preloaded list. The bundle keys used here must match the keys
   * onViewCreated reads.
   */
  public static FlightListFragment newInstance(
      GetFlightObject getFlightObject,
      FlightData flightData) {
    Bundle args = new Bundle();
    args.putParcelable("FLIGHT_OBJECT", getFlightObject);
    args.putParcelable("DEPARTURE_FLIGHT_DATA", flightData);
    FlightListFragment fragment = new FlightListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Same as the two-argument factory, plus a flight list stored under FLIGHT_DATA, which
   * onViewCreated passes to setFlightData.
   */
  public static FlightListFragment newInstance(
      GetFlightObject getFlightObject,
      FlightData flightData,
      ArrayList<FlightData> flightDataList) {
    Bundle args = new Bundle();
    args.putParcelable("FLIGHT_OBJECT", getFlightObject);
    args.putParcelable("DEPARTURE_FLIGHT_DATA", flightData);
    args.putParcelableArrayList("FLIGHT_DATA", flightDataList);
    FlightListFragment fragment = new FlightListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public FlightListContract.FlightListPresenter getPresenterInstance() {

    return new FlightListPresenter(this);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.fragment_flight_list, container, false);
  }

  @Override public void onViewCreated(
      @NonNull View view,
      @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // Each key is checked on its own. For a fragment made by the two-argument factory, FLIGHT_DATA
    // is absent and setFlightData is simply not called.
    if (getArguments() != null) {
      if (getArguments().containsKey("FLIGHT_OBJECT")) {
        mPresenter.setFlightObject(getArguments().getParcelable("FLIGHT_OBJECT"));
      }
      if (getArguments().containsKey("DEPARTURE_FLIGHT_DATA")) {
        mPresenter.setDepartureFlightData(getArguments().getParcelable("DEPARTURE_FLIGHT_DATA"));
      }
      if (getArguments().containsKey("FLIGHT_DATA")) {
        mPresenter.setFlightData(getArguments().getParcelableArrayList("FLIGHT_DATA"));
      }
    }
    // Runs after the arguments are copied, so the presenter already has its search object and
    // flight data when it starts.
    mPresenter.viewCreated();
    getMasterActivity().setupUI(true, view);
  }

  @OnClick({
      R.id.fragment_flight_list_filter, R.id.fragment_flight_list_sort_ll,
      R.id.fragment_flight_list_go_to_before_date, R.id.fragment_flight_list_go_to_next_date,
      R.id.fragment_flight_list_pins
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fragment_flight_list_filter: {
        mPresenter.onFilterClicked();
        break;
      }
      case R.id.fragment_flight_list_sort_ll: {
        mPresenter.onSortClicked();
        break;
      }
      case R.id.fragment_flight_list_pins: {
        mPresenter.onPinClicked();
        break;
      }
      case R.id.fragment_flight_list_go_to_next_date: {
        mPresenter.onGoToNextDateClicked();
        break;
      }
      case R.id.fragment_flight_list_go_to_before_date: {
        mPresenter.onGoToBeforeDateClicked();
        break;
      }
    }
  }

  @Override
  public void initView(
      GetFlightObject getFlightObject,
      boolean isReturningFlight) {
    // When isReturningFlight is true, origin and destination swap, both as codes and as city
    // names. A request from A to B is therefore shown as B to A on the return list.
    ticketType.setText(isReturningFlight ?
        R.string._return :
        R.string.going);
    tvOrigin.setText(isReturningFlight ?
        getFlightObject.getFilghtRequest()
            .getDestination() :
        getFlightObject.getFilghtRequest()
            .getOrigin());
    tvDestination.setText(isReturningFlight ?
        getFlightObject.getFilghtRequest()
            .getOrigin() :
        getFlightObject.getFilghtRequest()
            .getDestination());
    tvOriginCityName.setText(isReturningFlight ?
        getFlightObject.getFilghtRequest()
            .getDestCityName() :
        getFlightObject.getFilghtRequest()
            .getOriginCityName());
    tvDestCityName.setText(isReturningFlight ?
        getFlightObject.getFilghtRequest()
            .getOriginCityName() :
        getFlightObject.getFilghtRequest()
            .getDestCityName());
    // A stored return date selects the round-trip header, where the title and date follow the
    // current leg. Otherwise the one-way branch runs.
    if (getFlightObject.getFilghtRequest()
        .getTempReturningDate() != null) {
      tvDepartureAndReturnTitle.setText(isReturningFlight ?
          getStringFromResource(R.string.return_date) :
          getStringFromResource(R.string.going_date));
      tvDepartureAndReturnDate.setText(isReturningFlight ?
          PersianDateUtils.getPersianShortDate(getFlightObject.getFilghtRequest()
              .getTempReturningDate()) :
          PersianDateUtils.getPersianShortDate(getFlightObject.getFilghtRequest()
              .getDepartureDate()));
    } else {
      // One-way search: hides step 3 of the header progress. Persian and Arabic digits in the
      // departure date are converted to English digits before it is formatted; the round-trip
      // branch formats the dates unconverted.
      flightHeaderProgress.hideStep(3);
      tvDepartureAndReturnDate.setText(PersianDateUtils.getPersianShortDate(CurrencyUtils.convertDigitPersianAndArabicToEnglishNumber(
          getFlightObject.getFilghtRequest()
              .getDepartureDate())));
    }
  }

  @Override
  public void initRecyclerView(int maxPrice) {
    // Pagination is locked at setup. Page requests, ticket clicks and pin clicks are all routed
    // back to the presenter.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setFirstOnly(true);
    adapter = new FlightListAdapter();
    recyclerView.setAdapter(adapter);
    recyclerView.setLockedPagination(true);
    recyclerView.setOnRequestGetDataListener(page -> mPresenter.onRequestGetPaginationData(page));
    adapter.setOnItemClickListener(flightData -> mPresenter.onTicketItemClicked(flightData));
    adapter.setOnPinClickListener(mPresenter::onPinClickListener);
  }

  @Override public void addItems(
      List<FlightData> flightData,
      boolean cleardBeforeAdd) {
    // The presenter sorts a fresh ArrayList copy. Whatever updateSort does to that copy, it leaves
    // the caller's list object alone.
    adapter.addItems(mPresenter.updateSort(new ArrayList<>(flightData)));
    // On a cleared reload, pin clicks are switched off. The only place that sets them again is the
    // spotlight listener in showCases.
    if (cleardBeforeAdd) {
      adapter.setOnPinClickListener(null);
    }
    // Waits one second on the io scheduler, then switches back to the main thread for showCases,
    // which targets the first visible row. The getView check skips the guide if the fragment's
    // view is gone by then.
    Observable.just(true)
        .delay(1000, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aBoolean -> {
          if (getView() != null) {
            showCases(cleardBeforeAdd);
          }
        });
  }

  @Override public void clearItems() {
    adapter.clearItems();
  }

  @Override public void notifyItemPined(FlightData flightData) {
    adapter.notifyItemChanged(flightData);
  }

  @Override
  public void setNoResultVisibility(boolean visibility) {

    if (visibility) {
      noResult.setVisibility(View.VISIBLE);
    } else {
      noResult.setVisibility(View.GONE);
    }
  }

  @Override
  public void setTvPinCount(int count) {

    tvPinCount.setText(String.valueOf(count));
  }

  @Override public void setProgressStep(int step) {
    flightHeaderProgress.setProgressStep(step);
  }

  @Override
  public void initSwipeRefreshLayout(int... color) {
  }

  @Override
  public void setSwipeRefreshLayoutStatus(boolean isActive) {
  }

  @Override public void showCases(boolean showCases) {
    // Requires at least one adapter item, because the spotlight target is the pin view inside the
    // recycler view's first child. With no rows, getChildAt(0) would have nothing to search.
    if (showCases && adapter.getItemCount() > 0) {
      new SpotlightView.Builder(getActivity()).introAnimationDuration(400)
          .enableRevealAnimation(true)
          .performClick(true)
          .fadeinTextDuration(400)
          .headingTvColor(Color.parseColor("#eb273f"))
          .headingTvSize(32)
          .headingTvText(getStringFromResource(R.string.pin_and_compare_flights))
          .subHeadingTvColor(Color.parseColor("#ffffff"))
          .subHeadingTvSize(16)
          .subHeadingTvText("\u0628\u0627 \u067e\u06cc\u0646 \u06a9\u0631\u062f\u0646 \u062f\u0648 \u06cc\u0627 \u0686\u0646\u062f \u067e\u0631\u0648\u0627\u0632\n\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0645\u0634\u062e\u0635\u0627\u062a \u0622\u0646\u0647\u0627 \u0631\u0627 \u0628\u0627 \u0647\u0645 \u0645\u0642\u0627\u06cc\u0633\u0647 "
              + "\u0646\u0645\u0627\u06cc\u06cc\u062f")
          .maskColor(Color.parseColor("#dc000000"))
          .target(recyclerView.getChildAt(0)
              .findViewById(R.id.row_flight_list_pin))
          .lineAnimDuration(400)
          .lineAndArcColor(Color.parseColor("#eb273f"))
          .dismissOnTouch(true)
          .dismissOnBackPress(true)
          .enableDismissAfterShown(true)
          .setListener(spotlightView -> {
            // Once the spotlight reports back, pin clicks are routed to the presenter again,
            // undoing the null listener set in addItems.
            adapter.setOnPinClickListener(mPresenter::onPinClickListener);
          })
          .usageId(String.valueOf(new Date().getTime()))
          .show();
      // Records in the presenter that the pin guide has been shown.
      mPresenter.setPinFirstVisible(false);
    }
  }

  @Override
  public void showDepartureFlight(FlightData flight) {

    llDepartureFlight.setVisibility(View.VISIBLE);
    // Formats airline name, time and date with two spaces around the dash. For example, an airline
    // "X" departing at 10:30 gives "X 10:30  -  " followed by the short Persian date.
    tvDepartureFlight.setText(String.format("%s %s  -  %s", flight.getAirLineName(),
        PersianDateUtils.getShortTimeFormat(flight.getDepartureDate()),
        PersianDateUtils.getPersianShortDate(flight.getDepartureDate())));
  }

  @Override
  public void showActiveFilter(boolean isActive) {

    ivActiveFilter.setVisibility(isActive ?
        View.GONE :
        View.VISIBLE);
  }

  @Override public void onActivityResult(
      int requestCode,
      int resultCode,
      @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 8585 brings a sort choice under SEARCHED_ITEM, and 8584 brings a filter under
    // FILTER_OBJECT. Any other code, or any result other than RESULT_OK, is ignored.
    if (requestCode == 8585) {
      if (resultCode == Activity.RESULT_OK) {
        FlightListSortFragment.SortType sortType =
            (FlightListSortFragment.SortType) data.getSerializableExtra("SEARCHED_ITEM");
        mPresenter.setSortAirport(sortType);
      }
    }
    if (requestCode == 8584) {
      if (resultCode == Activity.RESULT_OK) {
        FilterObject filterObject =
            (FilterObject) data.getSerializableExtra("FILTER_OBJECT");
        mPresenter.setFilterAirport(filterObject);
      }
    }
  }

  /**
   * The close button has its own handler, separate from onViewClicked; the presenter decides where
   * it returns to.
   */
  @OnClick(R.id.fragment_flight_list_close)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.fragment_flight_list_close: {
        mPresenter.onReturnToMainActivityClicked();
      }
      break;
    }
  }
}
