/*
 * Shows the details of one flight leg: airline image, cities, airports, flight number, class,
 * adult, child and infant prices, times, refund text and whether it is systemic or charter.
 * newInstance packs the search object, the two legs, the select flag and optionally the flight
 * list into the arguments bundle. onViewCreated binds the views, copies each present argument into
 * the presenter and then calls viewCreated, which calls back initialView and, outside select mode,
 * hideSelectButton. A tap on the submit button goes to the presenter, and a tap on the main
 * container pops the back stack.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketInfo;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.utility.CurrencyUtils;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;

public class AirplaneTicketInfoFragment
        extends CustomMasterFragment<AirplaneTicketInfoContract.AirplaneTicketInfoPresenter>
        implements AirplaneTicketInfoContract.AirplaneTicketInfoView {


    /**
     * Bundle key for the select flag, shared by both factories and onViewCreated; the other keys
     * are written as literals and must match in both places.
     */
    private static final String FLIGHT_SELECT_MODE = "FLIGHT_SELECT_MODE";
    private final String FragmentName = AirplaneTicketInfoFragment.class.getName();
    @BindView(R.id.fragment_airplane_ticket_info_image)
    CustomImageView image;
    @BindView(R.id.fragment_airplane_ticket_info_txt_from_city)
    CustomTextView cityFrom;
    @BindView(R.id.fragment_airplane_ticket_info_txt_from_airport)
    CustomTextView airportFrom;
    @BindView(R.id.fragment_airplane_ticket_info_txt_to_city)
    CustomTextView cityTo;
    @BindView(R.id.fragment_airplane_ticket_info_txt_to_airport)
    CustomTextView airportTo;
    @BindView(R.id.fragment_airplane_ticket_info_number_flight)
    CustomTextView numberFlight;
    @BindView(R.id.fragment_airplane_ticket_info_class_flight)
    CustomTextView classFlight;
    @BindView(R.id.fragment_airplane_ticket_info_id_rate_flight)
    CustomTextView rateFlight;
    @BindView(R.id.fragment_airplane_ticket_info_model)
    CustomTextView modelFlight;
    @BindView(R.id.fragment_airplane_ticket_info_wight)
    CustomTextView wightFlight;
    @BindView(R.id.fragment_airplane_ticket_info_txt_price_adult)
    CustomTextView priceAdult;
    @BindView(R.id.fragment_airplane_ticket_info_txt_title)
    CustomTextView title;
    @BindView(R.id.fragment_airplane_ticket_info_txt_price_child)
    CustomTextView priceChild;
    @BindView(R.id.fragment_airplane_ticket_info_txt_price_infant)
    CustomTextView priceBaby;
    @BindView(R.id.fragment_airplane_ticket_info_txt_clock_from)
    CustomTextView clockFrom;
    @BindView(R.id.fragment_airplane_ticket_info_txt_clock_to)
    CustomTextView clockTo;
    @BindView(R.id.fragment_airplane_ticket_info_submit)
    CustomTextView submitButton;
    @BindView(R.id.fragment_airplane_ticket_info_refund_description)
    CustomTextView tvRefundDescription;
    @BindView(R.id.fragment_airplane_ticket_info_lbl_wight)
    CustomTextView tvLabelWight;
    @BindView(R.id.fragment_airplane_ticket_info_kind)
    CustomTextView tvInfoKind;

    /**
     * Leaves FLIGHT_DATA out of the bundle, so the model's flight list stays null; that list is
     * what a round-trip submit without a return leg hands to FlightListFragment.
     */
    public static AirplaneTicketInfoFragment newInstance(GetFlightObject GetFlightObject,
                                                         FlightData departureFlightData,
                                                         FlightData returnFlight,
                                                         boolean selectMode) {
        Bundle args = new Bundle();
        args.putParcelable("FLIGHT_OBJECT", GetFlightObject);
        args.putParcelable("DEPARTURE_FLIGHT_DATA", departureFlightData);
        args.putParcelable("RETURN_FLIGHT", returnFlight);
        args.putBoolean(FLIGHT_SELECT_MODE, selectMode);
        AirplaneTicketInfoFragment fragment = new AirplaneTicketInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same bundle as the four-argument factory plus the flight list under FLIGHT_DATA.
     */
    public static AirplaneTicketInfoFragment newInstance(GetFlightObject GetFlightObject,
                                                         FlightData departureFlightData,
                                                         FlightData returnFlight,
                                                         boolean selectMode,
                                                         ArrayList<FlightData> flightData) {
        Bundle args = new Bundle();
        args.putParcelable("FLIGHT_OBJECT", GetFlightObject);
        args.putParcelable("DEPARTURE_FLIGHT_DATA", departureFlightData);
        args.putParcelable("RETURN_FLIGHT", returnFlight);
        args.putParcelableArrayList("FLIGHT_DATA", flightData);
        args.putBoolean(FLIGHT_SELECT_MODE, selectMode);
        AirplaneTicketInfoFragment fragment = new AirplaneTicketInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AirplaneTicketInfoContract.AirplaneTicketInfoPresenter getPresenterInstance() {
        // Each call builds a new presenter bound to this fragment as its view.
        return new AirplaneTicketInfoPresenterImpl(this);
    }

    @Override
    public void initialView(FlightData returnFlight, GetFlightObject flightObject, boolean isAddFlight) {
        // Glide loads the airline image, showing the no-data drawable as placeholder and a
        // thumbnail at 70 percent of full size first.
        Glide.with(image.getContext())
                .load(returnFlight.getAirLineImage2X())
                .apply(new ImageRequestOptions()
                        .placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
                .thumbnail(0.7f)
                .into(image);

        cityFrom.setText(isAddFlight
                ? flightObject.getFilghtRequest().getDestCityName()
                : flightObject.getFilghtRequest().getOriginCityName());
        title.setText(returnFlight.getAirLineName());
        airportFrom.setText(isAddFlight
                ? flightObject.getFilghtRequest().getDestTitle()
                : flightObject.getFilghtRequest().getOriginTitle());
        airportTo.setText(isAddFlight
                ? flightObject.getFilghtRequest().getOriginTitle()
                : flightObject.getFilghtRequest().getDestTitle());
        cityTo.setText(isAddFlight
                ? flightObject.getFilghtRequest().getOriginCityName()
                : flightObject.getFilghtRequest().getDestCityName());
        numberFlight.setText(returnFlight.getFlightNumber());
        classFlight.setText(returnFlight.getClassTypeName());
        // Appending an empty string turns the value into text whatever its type, so setText never
        // reads it as a string resource id.
        rateFlight.setText(returnFlight.getFlightTypeInfo() + "");
        modelFlight.setText(returnFlight.getAirCraft() + "");

        // The weight label is hidden for every flight.
        tvLabelWight.setVisibility(View.GONE);

        // Prices go through CurrencyUtils for display; the departure and arrival values are
        // strings cut down to a short time by PersianDateUtils.
        priceAdult.setText(CurrencyUtils.getCurrencyFormat(returnFlight.getAdultPrice()));
        priceBaby.setText(CurrencyUtils.getCurrencyFormat(returnFlight.getInfantPrice()));
        priceChild.setText(CurrencyUtils.getCurrencyFormat(returnFlight.getChildPrice()));
        clockFrom.setText(PersianDateUtils.getShortTimeFormat(returnFlight.getDepartureDate()));
        clockTo.setText(PersianDateUtils.getShortTimeFormat(returnFlight.getArrivalDate()));

        tvRefundDescription.setText(returnFlight.getRefundDescription());
        // isSystem picks the systemic label, otherwise the charter label.
        tvInfoKind.setText(returnFlight.isSystem()
                ? getStringFromResource(R.string.systemic)
                : getStringFromResource(R.string.charter));
    }

    @Override
    public void hideSelectButton() {
        // Called by the presenter when select mode is off, so the leg can be viewed but not
        // chosen.
        submitButton.setVisibility(View.GONE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_airplane_ticket_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the presenter calls below, since viewCreated leads to
        // initialView writing to the bound fields.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // Each key is copied only when present; an absent key leaves the matching model field
            // unset.
            if (getArguments().containsKey("DEPARTURE_FLIGHT_DATA")) {
                mPresenter.setDepartureFlightData(getArguments().getParcelable("DEPARTURE_FLIGHT_DATA"));
            }
            if (getArguments().containsKey("RETURN_FLIGHT")) {
                mPresenter.setReturnFlightData(getArguments().getParcelable("RETURN_FLIGHT"));
            }
            if (getArguments().containsKey("FLIGHT_OBJECT")) {
                mPresenter.setFlightObjectFromObject(getArguments().getParcelable("FLIGHT_OBJECT"));
            }
            if (getArguments().containsKey(FLIGHT_SELECT_MODE)) {
                mPresenter.setSelectMode(getArguments().getBoolean(FLIGHT_SELECT_MODE));
            }
            if (getArguments().containsKey("FLIGHT_DATA")) {
                mPresenter.setFlightData(getArguments().getParcelableArrayList("FLIGHT_DATA"));
            }
        }
        // Must run after the setters, because it reads the legs, search object and select flag
        // they stored.
        mPresenter.viewCreated();
        getMasterActivity().setupUI(true, view);
    }

    /**
     * Both ids arrive here and are told apart by getId; the main container closes this screen and
     * the submit button hands control to the presenter.
     */
    @OnClick({R.id.fragment_airplane_ticket_info_submit, R.id.fragment_airplane_ticket_info_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_airplane_ticket_info_main:
                popBackStack();
                break;
            case R.id.fragment_airplane_ticket_info_submit:
                mPresenter.onSubmitTicketClicked();
                break;
        }
    }
}
