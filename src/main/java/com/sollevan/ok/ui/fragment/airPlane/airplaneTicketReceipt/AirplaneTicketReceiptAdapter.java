/*
 * Shows one row per passenger on the flight ticket receipt. onCreateViewHolder inflates the row
 * layout and wraps it in a ViewHolder, whose constructor binds the four text views.
 * onBindViewHolder takes the passenger at the given position from the base class's item list. It
 * writes the display name, the English name, the ticket price and the passenger-type label into
 * those views.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketReceipt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.PriceTextView;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.BillAirPlanTicketResponse;
import app.answer.AppConstants;

final class AirplaneTicketReceiptAdapter extends BaseAdapter<AirplaneTicketReceiptAdapter.ViewHolder, BillAirPlanTicketResponse.BillAirPlanTicketData.PassengerInfoBean> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot false, so the parent's layout params apply but
        // RecyclerView itself attaches the row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_ticket_receipt, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        BillAirPlanTicketResponse.BillAirPlanTicketData.PassengerInfoBean item = getItems().get(i);

        // The Persian slot shows the Persian name only when both Persian parts are non-null.
        // Otherwise it falls back to the English name, so a passenger with only a Persian first
        // name shows the English name in both slots.
        if (item.getPersianFirstName() != null && item.getPersianLastName() != null ) {
            viewHolder.rowPassengerPayPersianFullName.setText(item.getPersianFirstName() + " " + item.getPersianLastName());
        } else {
            viewHolder.rowPassengerPayPersianFullName.setText(item.getEnglishFirstName() + " " + item.getEnglishLastName());
        }

        viewHolder.rowPassengerPayEnglishFullName.setText(item.getEnglishFirstName() + " " + item.getEnglishLastName());
        viewHolder.rowPassengerPayPrice.setText(item.getTicketPrice());
        // The age field is mapped to a text label through AppConstants.PassengerType rather than
        // shown as a number.
        viewHolder.rowPassengerPayAge.setText(AppConstants.PassengerType.getLabel(item.getAges()));
    }

    public class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.row_ticket_receipt_persian_full_name)
        CustomTextView rowPassengerPayPersianFullName;

        @BindView(R.id.row_ticket_receipt_english_full_name)
        CustomTextView rowPassengerPayEnglishFullName;

        @BindView(R.id.row_ticket_receipt_age)
        CustomTextView rowPassengerPayAge;

        @BindView(R.id.row_ticket_receipt_price)
        PriceTextView rowPassengerPayPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs here, filling the @BindView fields from itemView before any
            // onBindViewHolder call writes to them.
            ButterKnife.bind(this, itemView);
        }
    }
}
