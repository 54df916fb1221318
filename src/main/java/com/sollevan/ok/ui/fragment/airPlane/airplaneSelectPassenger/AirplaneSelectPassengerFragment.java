/*
 * Shows the passenger-picking step of a flight booking and acts as the view half of a presenter
 * pair: getPresenterInstance builds AirplaneSelectPassengerPresenter with this fragment as its
 * view, and the View2 overrides are that presenter's callbacks. newInstance stores the outbound
 * flight, the search object and the return flight as arguments, and onViewCreated passes them to
 * the presenter before calling viewCreated. Adding, editing and deleting passengers go through
 * full-screen snackbars with custom layouts, kept in three fields that dismissSnackBar closes
 * together. First-run spotlight hints run as a chain, add-passenger first and edit/delete second,
 * while the row edit/delete listener is detached.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneSelectPassenger;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.FlightHeaderProgress;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.customview.PagingRecyclerView;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;
import com.sollevan.ok.ui.fragment.airPlane.newForeignerPassenger.NewForeignerPassengerFragment;
import com.sollevan.ok.ui.fragment.airPlane.newIranianPassenger.NewIranianPassengerFragment;
import com.google.android.material.snackbar.Snackbar;
import com.wooplr.spotlight.SpotlightView;
import com.wooplr.spotlight.utils.SpotlightListener;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AirplaneSelectPassengerFragment extends CustomMasterFragment<AirplaneSelectPassengerContract.Presenter>
implements AirplaneSelectPassengerContract.View2{
    private final String FragmentName = AirplaneSelectPassengerFragment.class.getName();
    @BindView(R.id.fragment_airplane_select_passenger_tv_count)
    CustomTextView tvCount;
    @BindView(R.id.fragment_airplane_select_passenger_recycler_view)
    PagingRecyclerView recyclerView;
    @BindView(R.id.fragment_airplane_select_passenger_plus_icon)
    CustomImageView plusIcon;
    @BindView(R.id.fragment_airplane_select_passenger_no_result)
    NoResultComponent noResult;
    @BindView(R.id.layout_header_progress_root)
    FlightHeaderProgress flightHeaderProgress;

    private AirplaneSelectPassengerAdapter adapter;
    /**
     * Argument keys; onViewCreated reads each value back under the same key, so a key renamed here
     * must match there.
     */
    public static final String FLIGHT_DATA = "FLIGHT_DATA";
    public static final String FLIGHT_OBJECT = "FLIGHT_OBJECT";
    public static final String RETURN_FLIGHT = "RETURN_FLIGHT";

    /**
     * All three values are stored as Parcelables, and none is checked for null here.
     */
    public static AirplaneSelectPassengerFragment newInstance(FlightData flightData, GetFlightObject flightObject,
                                                              FlightData returnFlight) {
        Bundle args = new Bundle();
        args.putParcelable(FLIGHT_DATA, flightData);
        args.putParcelable(FLIGHT_OBJECT, flightObject);
        args.putParcelable(RETURN_FLIGHT, returnFlight);
        AirplaneSelectPassengerFragment fragment = new AirplaneSelectPassengerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AirplaneSelectPassengerContract.Presenter getPresenterInstance() {
        return new AirplaneSelectPassengerPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super result is discarded; the view returned is this fragment's own layout, inflated
        // without attaching it to container.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_airplane_select_passenger, container, false);
    }

    /**
     * A field so that the back-key handler and dismissSnackBar can reach the latest add-passenger
     * overlay; each call replaces it.
     */
    private Snackbar addPassengerSnackBar;

    @Override
    public void showAddPassengerSnackBar() {
        // Empty text and LENGTH_INDEFINITE keep the snackbar up until a button or a back press
        // dismisses it; the custom layout is added in front of its default content at index 0.
        addPassengerSnackBar = Snackbar.make(getFragment().getView(), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) addPassengerSnackBar.getView();
        View snack = getFragment().getActivity().getLayoutInflater().inflate(R.layout.snack_bar_add_passenger, null);
        // The inflated view takes focus so that its key listener receives the back key while the
        // overlay is up.
        snack.setFocusableInTouchMode(true);
        snack.requestFocus();
        // A back key-down while the snackbar is shown closes every snackbar through
        // dismissSnackBar and is consumed, and back while it is hidden returns false. All other
        // key events, including every key-up, return true and are consumed.
        snack.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN)
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (addPassengerSnackBar.isShown()) {
                            dismissSnackBar();
                            return true;
                        }
                        return false;
                }
            return true;
        });
        snack.findViewById(R.id.snack_bar_add_passenger_iranian).setOnClickListener(v -> {
            // Passes null where the edit flow passes the existing passenger, then closes the
            // overlay after navigating.
            goToFragment(NewIranianPassengerFragment.newInstance(null));
            addPassengerSnackBar.dismiss();
        });
        snack.findViewById(R.id.snack_bar_add_passenger_foreign).setOnClickListener(v -> {
            goToFragment(NewForeignerPassengerFragment.newInstance(null));
            addPassengerSnackBar.dismiss();
        });

        snack.findViewById(R.id.snack_bar_add_passenger_cancel).setOnClickListener(v -> addPassengerSnackBar.dismiss());
        // Zero padding, a transparent background and MATCH_PARENT width and height make the
        // snackbar cover the whole fragment view with only the custom layout visible.
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(snack, 0);
        snackbarLayout.setBackgroundColor(getFragment().getResources().getColor(R.color.transparent));
        addPassengerSnackBar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        addPassengerSnackBar.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        addPassengerSnackBar.show();
    }

    /**
     * Holds the latest edit/delete overlay; the confirm-delete flow also dismisses it.
     */
    private Snackbar snackBar;

    @Override
    public void showEditDeleteSnackBar(PassengerInfo passengerInfo) {
        snackBar = Snackbar.make(getFragment().getView(), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackBar.getView();
        View snack = getFragment().getActivity().getLayoutInflater().inflate(R.layout.snack_bar_delete_edit_passenger, null);
        snack.setFocusableInTouchMode(true);
        snack.requestFocus();
        snack.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN)
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (snackBar.isShown()) {
                            dismissSnackBar();
                            return true;
                        }
                        return false;
                }
            return true;
        });
        snack.findViewById(R.id.snack_bar_delete_edit_passenger_edit).setOnClickListener(v -> {
            // When isNationality is true the passenger goes to the Iranian form, otherwise to the
            // foreign form; either way the selected passenger is passed in and the overlay closes.
            if (passengerInfo.isNationality()) {
                goToFragment(NewIranianPassengerFragment.newInstance(passengerInfo));
                snackBar.dismiss();
            } else {
                goToFragment(NewForeignerPassengerFragment.newInstance(passengerInfo));
                snackBar.dismiss();
            }
        });
        // Delete leaves this snackbar open and stacks the confirmation over it; only the
        // confirmation's positive button closes both.
        snack.findViewById(R.id.snack_bar_delete_edit_passenger_delete).setOnClickListener(v ->
                showConfirmDeletePassengerSnackBar(passengerInfo));
        snack.findViewById(R.id.snack_bar_delete_edit_passenger_cancel).setOnClickListener(v -> snackBar.dismiss());
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(snack, 0);
        snackbarLayout.setBackgroundColor(getFragment().getResources().getColor(R.color.transparent));
        snackBar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackBar.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        snackBar.show();
    }

    private Snackbar confirmDeletePassengerSnackBar;

    private void showConfirmDeletePassengerSnackBar(PassengerInfo passengerInfo) {
        confirmDeletePassengerSnackBar = Snackbar.make(getFragment().getView(), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) confirmDeletePassengerSnackBar.getView();
        View snack = getFragment().getActivity().getLayoutInflater().inflate(R.layout.snack_bar_confirm_delete_passenger, null);
        snack.setFocusableInTouchMode(true);
        snack.requestFocus();
        // Same key handling as the other overlays, except that it checks whether the inflated view
        // is shown rather than the snackbar.
        snack.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN)
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (snack.isShown()) {
                            dismissSnackBar();
                            return true;
                        }
                        return false;
                }
            return true;
        });
        snack.findViewById(R.id.snack_bar_confirm_delete_passenger_negative).setOnClickListener(v ->
                confirmDeletePassengerSnackBar.dismiss());
        snack.findViewById(R.id.snack_bar_confirm_delete_passenger_positive).setOnClickListener(v -> {
            // The presenter is asked to delete before both overlays close; snackBar is already set
            // because this confirmation is only opened from showEditDeleteSnackBar.
            mPresenter.deletePassenger(passengerInfo);
            confirmDeletePassengerSnackBar.dismiss();
            snackBar.dismiss();
        });
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(snack, 0);
        snackbarLayout.setBackgroundColor(getFragment().getResources().getColor(R.color.transparent));
        confirmDeletePassengerSnackBar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        confirmDeletePassengerSnackBar.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        confirmDeletePassengerSnackBar.show();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // All three setters run before viewCreated, so the presenter has the flight data when it
        // starts building the screen.
        mPresenter.setFlightDataFromIntent(getArguments().getParcelable(FLIGHT_DATA));
        mPresenter.setFlightObjectFromIntent(getArguments().getParcelable(FLIGHT_OBJECT));
        mPresenter.setReturnFlightFromIntent(getArguments().getParcelable(RETURN_FLIGHT));
        mPresenter.viewCreated();
    }

    /**
     * Each field is non-null only once its snackbar has been made, so overlays never created are
     * skipped.
     */
    @Override
    public void dismissSnackBar() {
        if (snackBar != null) snackBar.dismiss();
        if (confirmDeletePassengerSnackBar != null) confirmDeletePassengerSnackBar.dismiss();
        if (addPassengerSnackBar != null) addPassengerSnackBar.dismiss();
    }

    /**
     * One handler serves both buttons and dispatches by view id to the matching presenter action.
     */
    @OnClick({R.id.fragment_airplane_select_passenger_add_new_passenger,
            R.id.fragment_airplane_select_passenger_submit_passengers})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_airplane_select_passenger_add_new_passenger:
                mPresenter.onAddNewPassengerClicked();
                break;
            case R.id.fragment_airplane_select_passenger_submit_passengers:
                mPresenter.onSubmitPassengersClicked();
                break;
        }
    }


    @Override
    public void clearAdapter() {
        // Empties the rows, for example before a fresh addItems.
        adapter.clearItems();
    }

    @Override
    public void initRecycler() {
        // setFirstOnly and setPageSize are PagingRecyclerView settings; the adapter and its
        // listeners are fully set up before the adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setFirstOnly(true);
        adapter = new AirplaneSelectPassengerAdapter();
        // A checkbox tap and a tap on the row itself both go to onPassengerCheckedChanged with
        // that row's passenger, so both paths behave the same.
        adapter.setOnCheckedClickListener(mPresenter::onPassengerCheckedChanged);
        adapter.setOnClickDeleteEditListener(mPresenter::onEditOrDeleteClicked);
        adapter.setOnItemClickListener(passengerInfo -> mPresenter.onPassengerCheckedChanged(passengerInfo));
        recyclerView.setAdapter(adapter);
        recyclerView.setPageSize(20);
    }

    @Override
    public List<PassengerInfo> getPassengerList() {
        // Returns whatever getItems gives back, so the presenter sees the adapter's current rows.
        return adapter.getItems();
    }

    @Override
    public void addItems(List<PassengerInfo> passengerInfoList, boolean first, boolean second) {
        // Appends to the rows already there; clearAdapter is the way to empty them first.
        adapter.addItems(passengerInfoList);
        // During a first-run hint, edit/delete is disabled so the spotlight can target the icon;
        // the hint listener in showCases turns it back on.
        if (first || second) {
            adapter.setOnClickDeleteEditListener(null);
        }
        // The hints run one second later on the main thread, because showCases reads
        // recyclerView.getChildAt(0). The getView null check skips the hints when the fragment's
        // view is gone by then.
        Observable.just(true).delay(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                    if (getView() != null)
                        showCases(first, second);
                });
    }

    @Override
    public void initHeaderProgress(GetFlightObject flightObject) {
        // Marks step 2 of the header progress, and hides step 3 when the flight request has no
        // return date.
        flightHeaderProgress.setProgressStep(2);
        if (flightObject.getFilghtRequest().getTempReturningDate() == null)
            flightHeaderProgress.hideStep(3);
    }


    @OnClick(R.id.fragment_airplane_select_passenger_close)
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_airplane_select_passenger_close) {
            mPresenter.onReturnToMainActivityClicked();
        }
    }

    @Override
    public void notifyItemChanged(PassengerInfo passengerInfo) {
        adapter.notifyItemChanged(passengerInfo);
    }

    @Override
    public void setNoResultVisibility(boolean b) {
        // true shows the no-result component; false removes it from the layout with GONE.
        noResult.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCases(boolean isFirstTime, boolean showAddPassengerCase) {
        // With neither flag set there are no hints and no listener change. With
        // showAddPassengerCase the plus-icon hint shows first and listener runs when it fires;
        // without it, listener runs at once. For example, first=true and second=false with three
        // rows goes straight to the edit/delete hint on the first row's icon.
        if (isFirstTime || showAddPassengerCase) {
            SpotlightListener listener = spotlightView -> {
                // The edit/delete hint needs both a row to point at and the isFirstTime flag. With
                // no items, or without that flag, the edit/delete listener is restored at once and
                // the presenter's edit-hint flag is left untouched.
                if (adapter.getItemCount() > 0 && isFirstTime) {
                    // Points at the edit/delete icon inside the first child row currently laid out
                    // in the RecyclerView.
                    new SpotlightView.Builder(getActivity())
                            .introAnimationDuration(400)
                            .enableRevealAnimation(true)
                            .performClick(true)
                            .fadeinTextDuration(400)
                            .headingTvColor(Color.parseColor("#eb273f"))
                            .headingTvSize(32)
                            .headingTvText(getStringFromResource(R.string.edit_delete))
                            .subHeadingTvColor(Color.parseColor("#ffffff"))
                            .subHeadingTvSize(16)
                            .subHeadingTvText("\u0628\u0627 \u0627\u0633\u062a\u0641\u0627\u062f\u0647\n\u0627\u0632 \u0627\u06cc\u0646 \u06af\u0632\u06cc\u0646\u0647 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0645\u0634\u062e\u0635\u0627\u062a \u0645\u0633\u0627\u0641\u0631 \u0631\u0627 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u06cc\u0627 \u062d\u0630\u0641 \u0646\u0645\u0627\u06cc\u06cc\u062f")
                            .maskColor(Color.parseColor("#dc000000"))
                            .target(recyclerView.getChildAt(0).findViewById(R.id.row_select_passenger_edit_delete))
                            .lineAnimDuration(400)
                            .lineAndArcColor(Color.parseColor("#eb273f"))
                            .dismissOnTouch(true)
                            .dismissOnBackPress(true)
                            .enableDismissAfterShown(true)
                            .usageId(String.valueOf(String.valueOf(new Date().getTime())))
                            .setListener(view -> {
                                // Re-attaches the edit/delete listener that addItems detached,
                                // once this hint's listener fires.
                                adapter.setOnClickDeleteEditListener(mPresenter::onEditOrDeleteClicked);
                            })
                            .show();
                    // Tells the presenter the edit/delete hint has been shown; this runs right
                    // after show(), not when the hint is closed.
                    mPresenter.setEditPassengerFirstVisible(false);
                } else {
                    adapter.setOnClickDeleteEditListener(mPresenter::onEditOrDeleteClicked);
                }
            };
            if (showAddPassengerCase) {
                // usageId is built from the current time, so each show gets a new id.
                new SpotlightView.Builder(getActivity())
                        .introAnimationDuration(400)
                        .enableRevealAnimation(true)
                        .performClick(true)
                        .fadeinTextDuration(400)
                        .headingTvColor(Color.parseColor("#eb273f"))
                        .headingTvSize(32)
                        .headingTvText(getStringFromResource(R.string.add_new_passenger))
                        .subHeadingTvColor(Color.parseColor("#ffffff"))
                        .subHeadingTvSize(16)
                        .subHeadingTvText("\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u0633\u0627\u0641\u0631 \u062c\u062f\u06cc\u062f\n\u0627\u0632 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0645\u0634\u062e\u0635\u0627\u062a \u0645\u0633\u0627\u0641\u0631 \u062c\u062f\u06cc\u062f \u0631\u0627 \u062b\u0628\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f")
                        .maskColor(Color.parseColor("#dc000000"))
                        .target(plusIcon)
                        .lineAnimDuration(400)
                        .lineAndArcColor(Color.parseColor("#eb273f"))
                        .dismissOnTouch(true)
                        .dismissOnBackPress(true)
                        .enableDismissAfterShown(true)
                        .setListener(listener)
                        .usageId(String.valueOf(String.valueOf(new Date().getTime())))
                        .show();
                // Marks the add-passenger hint as shown right after starting it.
                mPresenter.setAddPassengerFirstVisible(false);
            } else {
                // With no add-passenger hint, the chained step runs directly; the listener is
                // passed null and never reads its argument.
                listener.onUserClicked(null);
            }
        }
    }

    @Override
    public void updatePassengerCount(String count) {
        // Shows the count string as given; no formatting happens here.
        tvCount.setText(count);
    }

}
