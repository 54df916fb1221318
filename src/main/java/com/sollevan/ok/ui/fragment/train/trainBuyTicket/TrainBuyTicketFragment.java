/*
 * Builds a train ticket search screen that serves as the view for a presenter. It binds the layout
 * widgets, passes the travel type from its arguments to the presenter, and forwards station picks,
 * date taps, the exclusive compartment switch, the passenger count and the apply click to the
 * presenter. The presenter calls back into the View2 methods here to fill the station spinners,
 * open Persian date pickers, update the date labels, show the passenger count snackbar and move on
 * to the result list. The widget fields are set only once onViewCreated binds them, so binding has
 * to happen before any presenter call that touches them.
 */
package com.sollevan.ok.ui.fragment.train.trainBuyTicket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.searchablespinnerlibrary.SearchableSpinner;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.ui.fragment.airPlane.flightList.FlightListFragment;
import com.google.android.material.snackbar.Snackbar;
import com.suke.widget.SwitchButton;

import ir.hamsaa.persiandatepicker.Listener;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import com.sollevan.ok.utility.PersianCalendar;

public class TrainBuyTicketFragment extends CustomMasterFragment<BuyTicketContract.Presenter>
        implements BuyTicketContract.View2{

    private final String FragmentName = TrainBuyTicketFragment.class.getName();

    @BindView(R.id.fragment_buy_train_ticket_origin)
    SearchableSpinner spinnerOriginStation;
    @BindView(R.id.fragment_buy_train_ticket_destination)
    SearchableSpinner spinnerDestStation;
    @BindView(R.id.fragment_buy_train_ticket_departure_date)
    CustomTextView tvDepartureDate;
    @BindView(R.id.fragment_buy_train_ticket_return_date)
    CustomTextView tvReturnDate;
    @BindView(R.id.fragment_buy_train_ticket_passenger_count)
    CustomTextView tvCountPassenger;
    @BindView(R.id.fragment_buy_train_ticket_add_return_date)
    CustomImageView ivAddReturnDate;
    @BindView(R.id.fragment_buy_train_ticket_return_date_title)
    CustomTextView tvReturnDateTitle;
    @BindView(R.id.fragment_buy_train_ticket_remove_return_date)
    CustomImageView ivRemoveReturnDate;
    @BindView(R.id.fragment_buy_train_ticket_switch_button)
    SwitchButton switchButton;
    @BindView(R.id.fragment_buy_train_ticket_switch_title)
    CustomTextView switchTitle;

    /**
     * Holds the most recent passenger snackbar built by showPassengerSnackBar; it stays null until
     * the first call, and dismissSnackBar, the back key and the apply button close it.
     */
    private Snackbar snackbar;

    /**
     * The type is stored under the "TRAVEL_TYPE" key, which onViewCreated reads back and hands to
     * the presenter before viewCreated runs.
     */
    public static TrainBuyTicketFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("TRAVEL_TYPE", type);

        TrainBuyTicketFragment travelListingFragment = new TrainBuyTicketFragment();
        travelListingFragment.setArguments(args);
        return travelListingFragment;
    }


    @Override
    public BuyTicketContract.Presenter getPresenterInstance() {
        // The presenter is created with this fragment so it can call back the View2 methods below.
        return new BuyTicketPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, because the fragment manager
        // attaches the returned view itself.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_buy_train_ticket, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because methods such as initOriginAdapter and setTvDepartureDate use
        // the bound fields, and the presenter may call them from viewCreated.
        ButterKnife.bind(this, view);
        // The travel type is set before viewCreated so the presenter knows it from the start; if
        // the key is absent, setTravelType is not called at all.
        if(getArguments() != null && getArguments().containsKey("TRAVEL_TYPE"))
            mPresenter.setTravelType(getArguments().getInt("TRAVEL_TYPE"));

        mPresenter.viewCreated();
    }


    @Override
    public void initOriginAdapter(String[] items) {
        // Null items, or a fragment with no activity to supply the adapter context, leave the
        // spinner untouched.
        if(items == null || getActivity() == null) return;

        ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(getActivity(), R.layout.layout_simple_spinner_item, items);
        adapterSpinner.setDropDownViewResource(R.layout.spinner_item);
        spinnerOriginStation.setAdapter(adapterSpinner);
        spinnerOriginStation.setTitle(getStringFromResource(R.string.choose_origin));
        spinnerOriginStation.setPositiveButton(getString(R.string.close));
        // Only the selected position is passed on, so the presenter has to map it back to a
        // station using the same order as the items array given here.
        spinnerOriginStation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onChooseOriginStation(position);
            }


            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    @Override
    public void initDestAdapter(String[] items) {
        // Same guard as initOriginAdapter: null items or no activity leaves the destination
        // spinner unchanged.
        if(items == null || getActivity() == null) return;

        ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(getActivity(), R.layout.layout_simple_spinner_item, items);
        adapterSpinner.setDropDownViewResource(R.layout.spinner_item);
        spinnerDestStation.setAdapter(adapterSpinner);
        spinnerDestStation.setTitle(getStringFromResource(R.string.choose_destination_));
        spinnerDestStation.setPositiveButton(getString(R.string.close));
        spinnerDestStation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onChooseDestStation(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    @Override
    public int getSpinnerByType(BuyTicketContract.CityDirection cityDirection) {
        // Lets the presenter read the current selection index for either direction; any other
        // direction returns 0, which is the same index as the first item.
        switch (cityDirection) {
            case CITY_SOURCE:
                return spinnerOriginStation.getSelectedItemPosition();
            case CITY_DESTINATION:
                return spinnerDestStation.getSelectedItemPosition();
                default:return 0;
        }

    }

    @Override
    public void goToTicketListFragment(GetFlightObject getFlightObject) {
        // The search object built by the presenter is handed to the flight list screen, with null
        // as the second argument, and the current fragment is kept underneath.
        goToFragmentWithoutRemovingCurrent(FlightListFragment.newInstance(getFlightObject, null));
    }

    @Override
    public void showDepartureDatePickerDialog(PersianCalendar departureDate) {
        // The dialog opens on the given date; a chosen date goes straight to the presenter, which
        // owns the value, and dismissing the dialog does nothing.
        new PersianDatePickerDialog(getFragment().getContext())
                .setTodayButtonVisible(true)
                .setInitDate(departureDate, true)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianDate) {
                        mPresenter.setDepartureDate(persianDate);
                    }
                    @Override
                    public void onDismissed() {
                    }
                }).show();
    }

    @Override
    public void showReturnDatePickerDialog(PersianCalendar returnDate) {
        // Works like the departure picker but reports the chosen date through setReturnDate.
        new PersianDatePickerDialog(getFragment().getContext())
                .setTodayButtonVisible(true)
                .setInitDate(returnDate, true)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianDate) {
                        mPresenter.setReturnDate(persianDate);
                    }
                    @Override
                    public void onDismissed() {
                    }
                }).show();
    }

    @Override
    public void setTvDepartureDate(String departureDate) {
        tvDepartureDate.setText(departureDate);

    }

    @Override
    public void setTvReturnDate(String returnDate) {
        tvReturnDate.setText(returnDate);
        // Each call flips the return row instead of setting it from the value: a hidden title
        // becomes visible with the remove icon and the add icon hides, otherwise the reverse. For
        // example, a first call reveals the row, and a second call hides it again even though the
        // text is updated.
        if (tvReturnDateTitle.getVisibility() == View.GONE) {
            ivAddReturnDate.setVisibility(View.GONE);
            tvReturnDateTitle.setVisibility(View.VISIBLE);
            ivRemoveReturnDate.setVisibility(View.VISIBLE);
        }else {
            ivAddReturnDate.setVisibility(View.VISIBLE);
            tvReturnDateTitle.setVisibility(View.GONE);
            ivRemoveReturnDate.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.fragment_buy_train_ticket_apply, R.id.fragment_buy_train_ticket_departure_date_target,
    R.id.fragment_buy_train_ticket_passenger_count_target, R.id.fragment_buy_train_ticket_return_date_target,
    R.id.fragment_buy_train_ticket_remove_return_date})
    public void onClick(View view) {
        // Routes the five bound click targets to the presenter; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.fragment_buy_train_ticket_departure_date_target:
                mPresenter.onDepartureDateClicked();
                break;
            case R.id.fragment_buy_train_ticket_return_date_target:
                mPresenter.onReturnDateClicked();
                break;
            case R.id.fragment_buy_train_ticket_apply:
                mPresenter.onApplyButtonClicked();
                break;
            case R.id.fragment_buy_train_ticket_passenger_count_target:
                mPresenter.onPassengerCountClicked();
                break;
            case R.id.fragment_buy_train_ticket_remove_return_date:
                mPresenter.onRemoveReturnDateClicked();
                break;
        }
    }

    @Override
    public void showPassengerSnackBar(int count) {
        // The empty indefinite snackbar only serves as a container for the custom passenger layout
        // and stays up until apply, the back key or dismissSnackBar closes it.
        snackbar = Snackbar.make(getFragment().getView(), "", Snackbar.LENGTH_INDEFINITE);

        Snackbar.SnackbarLayout snackBarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        LayoutInflater inflater = getFragment().getActivity().getLayoutInflater();
        View snackBarView = inflater.inflate(R.layout.snack_bar_train_passenger_count, null);

        // Take focus so key events are handled here; back dismisses the snackbar, other keys are consumed
        snackBarView.setFocusableInTouchMode(true);
        snackBarView.requestFocus();
        snackBarView.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Only ACTION_DOWN of back is checked, so the back key-up event also falls to the
            // final return true and is swallowed. When the snackbar is already hidden, back
            // returns false and propagates.
            if( keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){
                if(snackbar.isShown()) {
                    dismissSnackBar();
                    return true;
                }
                return false;
            }
            return true;
        });

        CustomTextView adultCountView = snackBarView.findViewById(R.id.snack_bar_train_passenger_count_txt_adult);
        // The counter starts from the count the presenter supplies; plus and minus only change
        // this label, and nothing reaches the presenter until apply.
        adultCountView.setText(String.valueOf(count));

        // The work is posted to the main looper, so it runs after the current click dispatch
        // finishes rather than inside it.
        snackBarView.findViewById(R.id.snack_bar_train_passenger_count_add_adult).setOnClickListener(view -> {
            (new Handler(Looper.getMainLooper())).post(() -> {
                plusPassenger(adultCountView);
            });
        });

        snackBarView.findViewById(R.id.snack_bar_train_passenger_count_minus_adult).setOnClickListener(view -> {
            (new Handler(Looper.getMainLooper())).post(() -> {
                minusPassenger(adultCountView);
            });
        });


        snackBarView.findViewById(R.id.snack_bar_train_passenger_count_apply).setOnClickListener(view -> {
            (new Handler(Looper.getMainLooper())).post(() -> {
                // The label is parsed back to an int; text that is not an integer makes
                // Integer.valueOf throw NumberFormatException. For example, starting at 1 and
                // tapping plus twice gives "3", so 3 goes to the presenter.
                int countText = Integer.valueOf(adultCountView.getText().toString());
                mPresenter.setPassengerCount(countText);

                // A zero count shows the prompt string instead of a number followed by the persons
                // label.
                if(countText != 0)
                    tvCountPassenger.setText(countText + getStringFromResource(R.string.persons));
                else
                    tvCountPassenger.setText(getStringFromResource(R.string.enter_passenger_count));

                snackbar.dismiss();
            });
        });
        // Show our custom view
        snackBarLayout.setPadding(0, 0, 0, 0);
        // Index 0 puts the custom view ahead of the snackbar's default children.
        snackBarLayout.addView(snackBarView, 0);
        // Set background to transparent
        snackBarLayout.setBackgroundColor(getFragment().getResources().getColor(R.color.transparent));

        // The params object is changed in place before show lays out the view, so the snackbar
        // fills its parent in both directions.
        ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        snackbar.show();
    }



    @Override
    public void plusPassenger(TextView numberText) {
        int number = 0;
        // Empty text counts as zero and becomes 1; otherwise the parsed number is incremented, so
        // "4" becomes "5". No upper limit is applied here.
        if (String.valueOf(numberText.getText()) != null && !String.valueOf(numberText.getText()).equals(""))
            number = 1 + Integer.parseInt(String.valueOf(numberText.getText()));
        else
            number = 1;


        numberText.setText(number + "");
    }

    @Override
    public void minusPassenger(TextView numberText) {
        int number = 0;
        // The count does not drop below zero: empty or "0" text gives 0, and any other number is
        // decremented, so "2" becomes "1".
        if (String.valueOf(numberText.getText()) != null && !String.valueOf(numberText.getText()).equals("")
                && !String.valueOf(numberText.getText()).equals("0"))
            number = Integer.parseInt(String.valueOf(numberText.getText())) - 1;
        else
            number = 0;


        numberText.setText(number + "");
    }

    @Override
    public void dismissSnackBar() {
        // Does nothing until showPassengerSnackBar has built a snackbar.
        if(snackbar != null)
            snackbar.dismiss();
    }

    @Override
    public void initSwitchButton() {
        // Each toggle sends the exclusive compartment choice to the presenter and sets the title
        // colour to blue when on and light gray when off. Before the first toggle, the colour
        // comes from the layout.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mPresenter.setExclusiveCompartment(isChecked);
                if(isChecked)
                    switchTitle.setTextColor(getResources().getColor(R.color.airplane_blue));
                else
                    switchTitle.setTextColor(getResources().getColor(R.color.light_gray));
            }
        });
    }
}
