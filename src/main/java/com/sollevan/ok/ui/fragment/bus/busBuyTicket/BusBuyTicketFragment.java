/*
 * Shows the bus ticket purchase screen and passes user actions to its presenter, which answers
 * through the view methods here. onViewCreated binds the date text and click handlers, then asks
 * the presenter to record today's date and load origin and destination cities, whose names return
 * through the adapter methods. A date tap opens a Persian date picker whose pick goes back to the
 * presenter for checking, and apply opens the ticket list.
 */
package com.sollevan.ok.ui.fragment.bus.busBuyTicket;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.ui.fragment.bus.busTicketList.BusTicketListFragment;

import java.util.ArrayList;
import java.util.Objects;
import com.sollevan.ok.utility.PersianCalendar;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.Listener;

public class BusBuyTicketFragment extends CustomMasterFragment<BusBuyTicketContract.BusBuyTicketPresenterContract> implements BusBuyTicketContract.BusBuyTicketViewContract {

    private static final String TICKET_TYPE = "ticket_type";

    /**
     * The ticket type goes into the arguments bundle, so it survives the framework recreating the
     * fragment.
     */
    public static BusBuyTicketFragment newInstance(int ticketType) {
        Bundle args = new Bundle();
        args.putInt(TICKET_TYPE, ticketType);
        BusBuyTicketFragment fragment = new BusBuyTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BusBuyTicketContract.BusBuyTicketPresenterContract getPresenterInstance() {
        // Each call builds a new presenter with this fragment as its view.
        return new BusBuyTicketPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated layout replaces the superclass result, and attachToRoot is false because
        // the container attaches it.
        return inflater.inflate(R.layout.fragment_bus_buy_ticket, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so tvDepartureDate exists before any presenter callback. viewCreated
        // precedes the loads because it stores the today date that the picker and the date check
        // rely on.
        mUnbinder = ButterKnife.bind(this, view);
        getPresenter().viewCreated();
        getPresenter().getOriginCities();
        getPresenter().getDestCities();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps the presenter and its dates across configuration changes,
        // while the view is rebuilt and onViewCreated runs again.
        setRetainInstance(true);
    }

    private Unbinder mUnbinder;
    @BindView(R.id.fragment_bus_buy_ticket_date)
    CustomTextView tvDepartureDate;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The retained fragment outlives its view, so the bound field and listeners are cleared
        // here; mUnbinder comes from onViewCreated.
        mUnbinder.unbind();
    }


    @Override
    public void goToBusListFragment() {
        goToFragmentWithoutRemovingCurrent(BusTicketListFragment.newInstance());
    }


    @Override
    public int getSpinnerByType(BusBuyTicketContract.SpinnerType spinnerType) {
        return 0;
    }

    @Override
    public void initOriginCityAdapter(ArrayList<String> AgencyName) {
        Log.e("spi--->", "!");

        // requireNonNull throws if the city list arrives after the fragment has left its activity;
        // the closed item and the drop-down rows use different layouts.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getActivity()), R.layout.layout_simple_spinner_item, AgencyName);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
    }

    @Override
    public void initOriginTerminalAdapter(ArrayList<String> AgencyName) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getActivity()), R.layout.layout_simple_spinner_item, AgencyName);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
    }

    @Override
    public void initDestCityAdapter(ArrayList<String> AgencyName) {

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getActivity()), R.layout.layout_simple_spinner_item, AgencyName);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
    }

    @Override
    public void initDestTerminalAdapter(ArrayList<String> AgencyName) {

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getActivity()), R.layout.layout_simple_spinner_item, AgencyName);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
    }

    @Override
    public void showDepartureDatePickerDialog(PersianCalendar leavingDate) {
        // The picker opens on the given date and ignores dismissal, and the presenter may still
        // reject the pick if it is before today.
        new PersianDatePickerDialog(getFragment().getContext())
                .setTodayButtonVisible(true)
                .setInitDate(leavingDate, true)
                .setListener(new Listener() {
                    @Override
                    public void onDismissed() {
                    }

                    @Override
                    public void onDateSelected(PersianCalendar persianDate) {
                        getPresenter().setDepartureDate(persianDate);
                    }
                })
                .show();
    }

    @Override
    public void setTvDepartureDate(String value) {
        tvDepartureDate.setText(value);
    }

    @OnClick({R.id.fragment_bus_buy_ticket_date, R.id.fragment_bus_buy_ticket_apply})
    public void onClick(View view) {
        // The generated binding routes both ids here through debounced listeners.
        switch (view.getId()) {
            case R.id.fragment_bus_buy_ticket_apply:
                getPresenter().onApplyButtonClicked();
                break;
            case R.id.fragment_bus_buy_ticket_date:
                getPresenter().onDepartureDateClicked();
                break;
        }
    }
}
