/*
 * Shows ticket reports in a RecyclerView, one row per report. For airplane reports it fills in a
 * departure leg, an optional return leg, a total price and a passenger section that can be
 * expanded. Each row holder creates its own TicketReportPassengerListAdapter when it is built, and
 * each bind hands that adapter the report's passenger list. The set of expanded rows survives
 * between binds as a list of ticket request history ids: the holder's click handler toggles it,
 * and onBindViewHolder reads it back after notifyItemChanged. Share, details and refund taps are
 * passed out through three listener interfaces, which the owner sets through the setters.
 */
package com.sollevan.ok.ui.adapter;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.report.ReportTicketFragment;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketReportListAdapter extends BaseAdapter<TicketReportListAdapter.TicketViewHolder,
        GetTicketReportResponse.DataEntity> {

    private List<GetTicketReportResponse.DataEntity.PassengerInfoListEntity> passengers;
    /**
     * Ids of the reports whose passenger section is open. Because it is keyed by report id rather
     * than by position, the state follows the report when holders are recycled. An id never
     * appears twice, since onclick adds an id only when it is absent.
     */
    private ArrayList<String> expanded = new ArrayList<>();
    TicketShareListener mShareListener;
    TicketDetailsClickListener mShowDetailsClickListener;
    private TicketRefundListener mTicketRefundListener;
    /**
     * Report kind chosen by the caller. Only rows whose kind equals TICKET_TYPE_AIRPLANE are
     * filled in onBindViewHolder.
     */
    private String ticketReportType;

    /**
     * ticketType must not be null, because onBindViewHolder calls equals on it for every row.
     */
    public TicketReportListAdapter(String ticketType) {
        this.ticketReportType = ticketType;
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so that the row's layout params from the XML are applied.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_ticket_report_list_item, parent, false);
        return new TicketViewHolder(view);
    }

    @Override
    public ArrayList<GetTicketReportResponse.DataEntity> getItems() {
        return super.getItems();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * The share listener may stay unset, because onclick checks it for null before calling it.
     */
    public void setShareListener(TicketReportListAdapter.TicketShareListener shareListener) {
        mShareListener = shareListener;
    }

    /**
     * This listener and the refund listener are called without a null check, so they must be set
     * before their buttons can be tapped.
     */
    public void setDetailsListener(TicketDetailsClickListener listener) {
        mShowDetailsClickListener = listener;
    }

    public void setTicketRefundListener(TicketRefundListener listener) {
        mTicketRefundListener = listener;
    }


    @Override
    public void onBindViewHolder(final TicketViewHolder holder, int position) {
        // position comes from RecyclerView and indexes BaseAdapter's item list directly.
        GetTicketReportResponse.DataEntity item = getItems().get(position);

        // For any other report type, nothing in the row is set by this method.
        if (ticketReportType.equals(ReportTicketFragment.TICKET_TYPE_AIRPLANE)) {

            // if the ticket is two way
            if (item.getReturnFlightNumber() != null) {
                // A NullPointerException from the return airline image load is only logged, and
                // the rest of the return leg is still filled in.
                try {
                    Glide.with(holder.itemView.getContext())
                            .load(item.getReturnAirLineImage())
                            .apply(new ImageRequestOptions()
                                    .placeholder(ImageCacheUtils.getNoDataImageDrawable(holder.itemView.getContext())))
                            .into(holder.returnAirlineImage);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                holder.returnAirlineName.setText(item.getReturnAirlineName());
                holder.returnDate.setText(PersianDateUtils.getPersianShortDate(item.getReturningDate()));
                holder.returnTime.setText(item.getReturningTime());
                holder.returnCode.setText("شماره پرواز : " + item.getReturnFlightNumber());
                // The return leg shows the departure leg's origin and destination names swapped.
                holder.returnOriginCityName.setText(item.getDestinationName());
                holder.returnDestinationCityName.setText(item.getOriginName());
                holder.llReturnTicker.setVisibility(View.VISIBLE);
            } else {
                // The return block is hidden for one-way reports, so a recycled row does not keep
                // showing a previous report's return leg.
                holder.llReturnTicker.setVisibility(View.GONE);
            }

            // Loading into the holder's ImageView replaces any earlier Glide request on that view.
            // The no-data drawable shows until the airline image arrives.
            Glide.with(holder.itemView.getContext())
                    .load(item.getGoingAirLineImage())
                    .apply(new ImageRequestOptions()
                            .placeholder(ImageCacheUtils.getNoDataImageDrawable(holder.itemView.getContext())))
                    .into(holder.departureAirlineImage);
            holder.departureAirlineName.setText(item.getGoingAirlineName());
            holder.departureDate.setText(PersianDateUtils.getPersianShortDate(item.getDepartureDate()));
            holder.departureTime.setText(item.getDepartureTime());
            holder.departureCode.setText("شماره پرواز : " + item.getGoingFlightNumber());
            holder.departureOriginCityName.setText(item.getOriginName());
            holder.departureDestinationCityName.setText(item.getDestinationName());

            holder.sumPrice.setText(item.getSumPrice());

            // The cast holds because every TicketViewHolder installs a
            // TicketReportPassengerListAdapter in its constructor. setList swaps in this report's
            // passengers and redraws the nested list on every bind.
            TicketReportPassengerListAdapter adapter = (TicketReportPassengerListAdapter) holder.rvTicketDetailsPassengers.getAdapter();
            adapter.setList(item.getPassengerInfoList());

            // Example: tapping show details on a report with id X adds X to expanded and rebinds
            // the row, so the details show and the arrow turns to -90. A second tap removes X, and
            // the row goes back to GONE and rotation 0.
            if (expanded.contains(item.getTicketRequestHistoryId())) {
                holder.llTicketDetails.setVisibility(View.VISIBLE);
                holder.ivArrowPassengers.setRotation(-90);
            } else {
                holder.llTicketDetails.setVisibility(View.GONE);
                holder.ivArrowPassengers.setRotation(0);
            }
        }
    }

    /**
     * Inner (non-static) class, so its click handler can reach the adapter's items, expanded ids
     * and listeners.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_ticket_report_list_item_departure_airline_image)
        CustomImageView departureAirlineImage;
        @BindView(R.id.row_ticket_report_list_item_departure_airline_name)
        CustomTextView departureAirlineName;
        @BindView(R.id.row_ticket_report_list_item_departure_date)
        CustomTextView departureDate;
        @BindView(R.id.row_ticket_report_list_item_departure_time)
        CustomTextView departureTime;
        @BindView(R.id.row_ticket_report_list_item_departure_code)
        CustomTextView departureCode;
        @BindView(R.id.row_ticket_report_list_item_departure_origin)
        CustomTextViewBold departureOriginCityName;
        @BindView(R.id.row_ticket_report_list_item_departure_destination)
        CustomTextViewBold departureDestinationCityName;
        @BindView(R.id.row_ticket_report_list_item_return_airline_image)
        CustomImageView returnAirlineImage;
        @BindView(R.id.row_ticket_report_list_item_return_airline_name)
        CustomTextView returnAirlineName;
        @BindView(R.id.row_ticket_report_list_item_return_date)
        CustomTextView returnDate;
        @BindView(R.id.row_ticket_report_list_item_return_time)
        CustomTextView returnTime;
        @BindView(R.id.row_ticket_report_list_item_return_code)
        CustomTextView returnCode;
        @BindView(R.id.row_ticket_report_list_item_return_origin)
        CustomTextViewBold returnOriginCityName;
        @BindView(R.id.row_ticket_report_list_item_return_destination)
        CustomTextViewBold returnDestinationCityName;
        @BindView(R.id.row_ticket_report_list_item_return_ticket)
        LinearLayout llReturnTicker;
        @BindView(R.id.row_ticket_report_list_item_ticket_details)
        LinearLayout llTicketDetails;
        @BindView(R.id.row_ticket_report_list_item_details_passenger)
        RecyclerView rvTicketDetailsPassengers;
        @BindView(R.id.row_ticket_report_list_item_show_details)
        CustomTextView showDetails;
        @BindView(R.id.row_ticket_report_list_item_sum_price)
        CustomTextView sumPrice;
        @BindView(R.id.row_ticket_report_list_item_share)
        ImageView ivShare;
        @BindView(R.id.row_ticket_report_list_item_image_arrow_passenger)
        ImageView ivArrowPassengers;

        public TicketViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the passenger list setup below, which uses
            // rvTicketDetailsPassengers.
            ButterKnife.bind(this, itemView);

            TicketReportPassengerListAdapter detailsPassengerListAdapter = new TicketReportPassengerListAdapter();

            detailsPassengerListAdapter.setChangeListener(item -> {
                GetTicketReportResponse.DataEntity.PassengerInfoListEntity passenger = passengers.get(getLayoutPosition());
                detailsPassengerListAdapter.notifyDataSetChanged();
                TicketReportListAdapter.this.notifyDataSetChanged();
            });

            // Each holder gets its own vertical passenger list and adapter, created once here and
            // reused every time the holder is rebound.
            rvTicketDetailsPassengers.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvTicketDetailsPassengers.setAdapter(detailsPassengerListAdapter);
        }

        @OnClick({R.id.row_ticket_report_list_item_show_details,
                R.id.row_ticket_report_list_item_share,
                R.id.row_ticket_report_list_item_show_ticket_details,
                R.id.row_ticket_report_list_item_ticket_refund})
        public void onclick(View view) {
            // getLayoutPosition gives the row's position as currently laid out, and it is used to
            // find the report that was tapped.
            switch (view.getId()) {
                case R.id.row_ticket_report_list_item_show_details:
                    String ticketId = getItems().get(getLayoutPosition()).getTicketRequestHistoryId();
                    if (!expanded.contains(ticketId)) {
                        expanded.add(ticketId);
                    } else {
                        expanded.remove(ticketId);
                    }
                    // Only this row is rebound, and onBindViewHolder then reads expanded to show
                    // or hide its details.
                    notifyItemChanged(getLayoutPosition());
                    break;
                case R.id.row_ticket_report_list_item_share:
                    if (mShareListener != null) {
                        // The share listener receives the whole row view, not the report.
                        mShareListener.onClick(itemView);
                    }
                    break;

                // The details and refund listeners receive the report of the tapped row.
                case R.id.row_ticket_report_list_item_show_ticket_details:
                    mShowDetailsClickListener.onClick(getItems().get(getLayoutPosition()));
                    break;

                case R.id.row_ticket_report_list_item_ticket_refund:
                    mTicketRefundListener.onClick(getItems().get(getLayoutPosition()));
                    break;
            }
        }
    }


    /**
     * Receives the root view of the row whose share icon was tapped.
     */
    public interface TicketShareListener {
        void onClick(View view);
    }


    /**
     * Receives the report whose show ticket details view was tapped.
     */
    public interface TicketDetailsClickListener {
        void onClick(GetTicketReportResponse.DataEntity item);
    }

    /**
     * Receives the report whose refund view was tapped.
     */
    public interface TicketRefundListener {
        void onClick(GetTicketReportResponse.DataEntity item);
    }
}
