/*
 * Shows a list of flights in a RecyclerView, one row per FlightData, using the row_flight_list_pin
 * layout. onCreateViewHolder inflates a row and keeps the parent's Context. onBindViewHolder then
 * uses that Context to fill the holder's views from the item at the given position. It sets the
 * scheduled/charter badge style, loads the airline logo with Glide, and formats the times and
 * prices. Items come from the BaseAdapter list, which the fragment fills through addItems and
 * clearItems.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListPin;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.repository.DictionaryRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.ImageCacheUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.ArrayList;

public class FlightListPinAdapter extends BaseAdapter<FlightListPinAdapter.ViewHolder, FlightData> {

    /**
     * Pattern "H:mm" prints the hour without a leading zero and minutes as two digits: 7:05,
     * 14:30.
     */
    private DateTimeFormatter dateTimeFormatter=DateTimeFormat.forPattern("H:mm");
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder. RecyclerView creates a holder before
     * it binds one, so the field is always set by the time a bind runs.
     */
    private Context context;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_flight_list_pin, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FlightData flightData=getItems().get(position);
        // System flights get a white badge with a green border and green-toned text. Charter
        // flights get a filled green badge with white text. Both branches set text, background and
        // color, because a recycled row keeps whatever the previous item set.
        if (flightData.isSystem()){
            holder.tvScheduledOrCharter.setText(DictionaryRepository.getString(R.string.systemic));
            holder.tvScheduledOrCharter.setBackgroundResource(R.drawable.shape_background_top_left_rounded_white_stroke_green);
            holder.tvScheduledOrCharter.setTextColor(context.getResources().getColor(R.color.border_kind_fly));
        }else {
            holder.tvScheduledOrCharter.setText(DictionaryRepository.getString(R.string.charter));
            holder.tvScheduledOrCharter.setBackgroundResource(R.drawable.shape_background_top_left_rounded_green);
            holder.tvScheduledOrCharter.setTextColor(context.getResources().getColor(R.color.white));
        }
        holder.tvClassType.setText(flightData.getClassTypeName());
        holder.tvAirplaneModel.setText(flightData.getAirCraft());
        // Glide shows the no-data drawable until the 2x logo loads. thumbnail(0.5f) first shows a
        // half-size version of the same image.
        Glide.with(holder.ivAirlineImage).load(flightData.getAirLineImage2X())
                .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(context)))
                .thumbnail(0.5f).into(holder.ivAirlineImage);
        holder.tvAirlineName.setText(flightData.getAirLineName());
        holder.tvRemainingCapacity.setText(flightData.getRemainedStatusName());

        // The date string is parsed as a DateTime and reduced to its local time, so the date part
        // is dropped. A time part of 07:45 prints as 7:45.
        holder.tvDepartureTime.setText(dateTimeFormatter.print(new DateTime(DateTime.parse(flightData.getDepartureDate())).toLocalTime()));

        holder.tvArrivalTime.setText(dateTimeFormatter.print(new DateTime(DateTime.parse(flightData.getArrivalDate())).toLocalTime()));

        holder.tvNumberFlight.setText(flightData.getFlightNumber());

        holder.tvFromCity.setText(flightData.getOriginCityName());

        holder.tvToCity.setText(flightData.getDestCityName());

        holder.tvToAirport.setText(flightData.getDestinationTitle());

        holder.tvFromAirport.setText(flightData.getOriginTitle());

        // Each price goes through Integer.valueOf and then CurrencyFormatter before being shown;
        // the same steps repeat for child and infant prices.
        holder.tvAdultPrice.setText(CurrencyFormatter.getCurrencyFormat(Integer.valueOf(flightData.getAdultPrice())));

        holder.tvChildPrice.setText(CurrencyFormatter.getCurrencyFormat(Integer.valueOf(flightData.getChildPrice())));

        holder.tvInfantPrice.setText(CurrencyFormatter.getCurrencyFormat(Integer.valueOf(flightData.getInfantPrice())));
    }

    /**
     * Only passes through to BaseAdapter; the count is the size of its item list.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Returns BaseAdapter's list, which onBindViewHolder indexes by position.
     */
    @Override
    public ArrayList<FlightData> getItems() {
        return super.getItems();
    }

    /**
     * Holds the row's views. The fields are package-visible so the ViewBinding class can assign
     * and clear them.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.row_flight_list_pin_scheduled_or_charter)
        CustomTextView tvScheduledOrCharter;
        @BindView(R.id.row_flight_list_pin_class_type)
        CustomTextView tvClassType;
        @BindView(R.id.row_flight_list_pin_airplane_model)
        CustomTextView tvAirplaneModel;
        @BindView(R.id.row_flight_list_pin_remaining_Capacity)
        CustomTextView tvRemainingCapacity;
        @BindView(R.id.row_flight_list_pin_airline_name)
        CustomTextView tvAirlineName;
        @BindView(R.id.row_flight_list_pin_airline_image)
        CustomImageView ivAirlineImage;
        @BindView(R.id.row_flight_list_pin_number_flight)
        CustomTextView tvNumberFlight;
        @BindView(R.id.row_flight_list_pin_clock_to)
        CustomTextView tvDepartureTime;
        @BindView(R.id.row_flight_list_pin_clock_from)
        CustomTextView tvArrivalTime;
        @BindView(R.id.row_flight_list_pin_from_city)
        CustomTextView tvFromCity;
        @BindView(R.id.row_flight_list_pin_to_city)
        CustomTextView tvToCity;
        @BindView(R.id.row_flight_list_pin_from_airport)
        CustomTextView tvFromAirport;
        @BindView(R.id.row_flight_list_pin_to_airport)
        CustomTextView tvToAirport;
        @BindView(R.id.row_flight_list_pin_adult_price)
        CustomTextView tvAdultPrice;
        @BindView(R.id.row_flight_list_pin_child_price)
        CustomTextView tvChildPrice;
        @BindView(R.id.row_flight_list_pin_infant_price)
        CustomTextView tvInfantPrice;
        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row. This must happen before onBindViewHolder
            // touches any field.
            ButterKnife.bind(this, view);
        }
    }
}
