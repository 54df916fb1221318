/*
 * Shows a list of FlightData as flight rows: each row gets pin state, a scheduled or charter
 * badge, class, aircraft, airline logo and name, price, remaining capacity, and departure and
 * arrival times. The context is taken from the parent in onCreateViewHolder and reused during
 * binding for colors and the placeholder image. Taps on a row's pin reach the holder's onClick,
 * which looks up the flight at the holder's adapter position and passes it to the registered
 * OnPinClickListener.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightList;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.repository.DictionaryRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.ImageCacheUtils;

import java.util.ArrayList;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.DateTime;

public class FlightListAdapter extends BaseAdapter<FlightListAdapter.ViewHolder, FlightData> {
    private DateTimeFormatter dateTimeFormatter;
    private Context context;

    public FlightListAdapter() {
        // Pattern H:mm prints the hour without padding, so 07:05 shows as 7:05 and 19:30 as 19:30.
        dateTimeFormatter = DateTimeFormat.forPattern("H:mm");
    }

    @Override
    public FlightListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_flight_list, parent, false);
        return new FlightListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlightListAdapter.ViewHolder holder, int position) {
        FlightData flightData = getItems().get(position);
        // Pinned flights tint the pin icon blue and others gray; both branches set a tint so a
        // recycled holder never keeps the previous row's color.
        if (flightData.hasPin())
            holder.ivPin.setColorFilter(context.getResources().getColor(R.color.airplane_blue));
        else holder.ivPin.setColorFilter(context.getResources().getColor(R.color.gray));
        // isSystem picks the label, background and text color together; setting all three in each
        // branch keeps recycled rows consistent.
        if (flightData.isSystem()) {
            holder.tvScheduledOrCharter.setText(DictionaryRepository.getString(R.string.systemic));
            holder.tvScheduledOrCharter.setBackgroundResource(R.drawable.shape_background_top_left_rounded_white_stroke_green);
            holder.tvScheduledOrCharter.setTextColor(context.getResources().getColor(R.color.border_kind_fly));
        } else {
            holder.tvScheduledOrCharter.setText(DictionaryRepository.getString(R.string.charter));
            holder.tvScheduledOrCharter.setBackgroundResource(R.drawable.shape_background_top_left_rounded_green);
            holder.tvScheduledOrCharter.setTextColor(context.getResources().getColor(R.color.white));
        }

        holder.tvClassType.setText(flightData.getClassTypeName());
        holder.tvAirplaneModel.setText(flightData.getAirCraft());
        // Glide shows the no-data drawable until the logo loads, and thumbnail(0.5f) first shows a
        // half-size version of the same image.
        Glide.with(holder.ivAirlineImage)
                .load(flightData.getAirLineImage2X())
                .apply(new RequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(context)))
                .thumbnail(0.5f)
                .into(holder.ivAirlineImage);
        holder.tvAirlineName.setText(flightData.getAirLineName());
        holder.tvPrice.setText(CurrencyFormatter.getCurrencyFormat(Integer.valueOf(flightData.getTotalPrice())));

        holder.tvRemainingCapacity.setText(flightData.getRemainedStatusName());

        // Each date string is parsed by Joda's ISO parser and only its time of day is printed with
        // the H:mm formatter; a string that fails to parse throws during binding.
        holder.tvDepartureTime.setText(dateTimeFormatter.print(new DateTime(DateTime.parse(flightData.getDepartureDate())).toLocalTime()));
        holder.tvArrivalTime.setText(dateTimeFormatter.print(new DateTime(DateTime.parse(flightData.getArrivalDate())).toLocalTime()));


    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public ArrayList<FlightData> getItems() {
        return super.getItems();
    }


    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.row_flight_time_scheduled_or_charter)
        CustomTextView tvScheduledOrCharter;
        @BindView(R.id.row_flight_time_class_type)
        CustomTextView tvClassType;
        @BindView(R.id.row_flight_time_airplane_model)
        CustomTextView tvAirplaneModel;
        @BindView(R.id.row_flight_list_pin)
        CustomImageView ivPin;
        @BindView(R.id.row_flight_time_remaining_Capacity)
        CustomTextView tvRemainingCapacity;
        @BindView(R.id.row_flight_time_airline_name)
        CustomTextView tvAirlineName;
        @BindView(R.id.row_flight_time_airline_image)
        CustomImageView ivAirlineImage;
        @BindView(R.id.row_flight_time_price)
        CustomTextView tvPrice;
        @BindView(R.id.row_flight_time_arrival_time)
        CustomTextView tvArrivalTime;
        @BindView(R.id.row_flight_time_departure_time)
        CustomTextView tvDepartureTime;

        ViewHolder(View itemView) {
            super(itemView);

            // Binding in the constructor means every field is set before onBindViewHolder touches
            // the holder.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Uses the adapter position, as getLayoutPosition can be stale or -1 during layout changes;
         * a click with no valid position is ignored.
         */
        @OnClick({R.id.row_flight_list_pin})
        public void onClick(View view) {
            if (view.getId() == R.id.row_flight_list_pin) {
                int position = getAdapterPosition();
                if (onPinClickListener != null && position >= 0 && position < getItems().size())

                    onPinClickListener.onPinClicked(getItems().get(position));
            }
        }
    }

    /**
     * Optional; while it is null, onClick ignores pin taps.
     */
    private OnPinClickListener onPinClickListener;

    public void setOnPinClickListener(OnPinClickListener onPinClickListener) {
        this.onPinClickListener = onPinClickListener;
    }

    /**
     * Receives the FlightData of the row whose pin was tapped; the adapter itself does not change
     * any pin state on a tap.
     */
    public interface OnPinClickListener {
        void onPinClicked(FlightData data);

    }
}
