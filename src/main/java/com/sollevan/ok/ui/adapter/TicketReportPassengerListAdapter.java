/*
 * Lists one report's passengers inside a ticket report row. Each passenger row shows a name, an
 * optional national code, an optional passport number and the ticket price. The owning row calls
 * setList on every bind, and onBindViewHolder reads that list by position. clearItems empties the
 * same list and reports the removed range.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;

import java.util.List;

public class TicketReportPassengerListAdapter extends RecyclerView.Adapter<TicketReportPassengerListAdapter.TicketViewHolder> {

    private List<GetTicketReportResponse.DataEntity.PassengerInfoListEntity> mList;

    /**
     * setList must have been called first, since mList is null until then. The size is read before
     * clear so the removed range is correct: with 3 passengers it reports positions 0 to 2 as
     * removed. The list emptied is the one passed to setList, not a copy of it.
     */
    public void clearItems() {
        int size = mList.size();
        mList.clear();
        notifyItemRangeRemoved(0, size);
    }


    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ticket_report_list_passenger_item, parent, false);
        return new TicketViewHolder(view);
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws all rows.
     */
    public void setList(List<GetTicketReportResponse.DataEntity.PassengerInfoListEntity> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    public void setChangeListener(PassengerChangeListener listener) {
    }

    public interface PassengerChangeListener {
        void onChange(GetTicketReportResponse.DataEntity.PassengerInfoListEntity item);
    }

    @Override
    public int getItemCount() {
        // No rows until setList has been called with a list (train and bus rows never call it).
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {
        // If the Persian name is null or empty, the English name moves into the Persian slot and
        // the English line is blanked, so the name never shows twice. For example, an empty
        // Persian name with English name E shows E once, in the Persian slot.
        GetTicketReportResponse.DataEntity.PassengerInfoListEntity passenger = mList.get(position);
        if (passenger.getPassengerPersianFullName() == null ||
                passenger.getPassengerPersianFullName().equals("")) {
            holder.tvPersianName.setText(passenger.getPassengerEnglishFullName());
            holder.tvEnglishName.setText("");
        } else {
            holder.tvPersianName.setText(passenger.getPassengerPersianFullName());
            holder.tvEnglishName.setText(passenger.getPassengerEnglishFullName());
        }

        // The national code and passport lines are each hidden when their value is null or empty.
        // Their text is still set below, so visibility alone decides whether they show.
        if (passenger.getPassengerNationalCode() == null ||
                passenger.getPassengerNationalCode().equals("")) {
            holder.tvNationCode.setVisibility(View.GONE);
        } else {
            holder.tvNationCode.setVisibility(View.VISIBLE);
        }
        if (passenger.getPassengerPasportNo() == null ||
                passenger.getPassengerPasportNo().equals("")) {
            holder.tvPassportNo.setVisibility(View.GONE);
        } else {
            holder.tvPassportNo.setVisibility(View.VISIBLE);
        }

        holder.tvNationCode.setText("کد ملی : " + passenger.getPassengerNationalCode());
        holder.tvPassportNo.setText("Passport No :" + passenger.getPassengerPasportNo());
        holder.tvPrice.setText(passenger.getPassengerTicketPrice());
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    public class TicketViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_ticket_report_list_passenger_item_english_name)
        CustomTextView tvEnglishName;
        @BindView(R.id.row_ticket_report_list_passenger_item_persian_name)
        CustomTextView tvPersianName;
        @BindView(R.id.row_ticket_report_list_passenger_item_national_code)
        CustomTextView tvNationCode;
        @BindView(R.id.row_ticket_report_list_passenger_item_ticket_price)
        CustomTextView tvPrice;
        @BindView(R.id.row_ticket_report_list_passenger_item_passport_no)
        CustomTextView tvPassportNo;

        public TicketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
