/*
 * Binds SpecialTransaction records into rows showing description, absolute point count, tracking
 * code, creation date, base value as a price, type name, an optional parent transaction name and a
 * validity range. As with the point list, the adapter operates on the list reference given by the
 * caller, appending batches through addNewItems and emptying it through clear with the matching
 * RecyclerView notifications. Only the detail button is clickable, and only for transactions with
 * a reference number; it carries the transaction as its tag for the shared listener.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.repository.StringResources;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.DateTextView;
import com.sollevan.ok.domain.entities.SpecialTransaction;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.List;

public class SpecialTransactionAdapter extends RecyclerView.Adapter<SpecialTransactionAdapter.ViewHolder> {

    private final List<SpecialTransaction> transactionList;
    private final View.OnClickListener listener;

    public SpecialTransactionAdapter(List<SpecialTransaction> transactionList, View.OnClickListener listener) {
        this.transactionList = transactionList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_special_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpecialTransaction transaction = transactionList.get(position);
        // The description is wrapped in a template resource before the visibility check below, so
        // the text is set even when the view ends up hidden.
        holder.description.setText(StringResources.getString(R.string.description_new_line, transaction.getDescription()));
        // Math.abs drops the sign, so a transaction of -30 points and one of 30 points both show
        // 30 in the score text.
        holder.point.setText(StringResources.getString(R.string.score, Math.abs(transaction.getSpecialPointCount())));
        holder.code.setText(StringResources.getString(R.string.tracing_code_, transaction.getTrackingCode()));
        holder.time.setText(PersianDateUtils.getDate(transaction.getCreatedDate()));
        holder.maxDiscount.setText(StringResources.getString(R.string.price_currency, CurrencyFormatter.getCurrencyFormat(transaction.getSpecialPointBaseValue())));
        holder.type.setText(transaction.getTransactionTypeName());
        // A null or empty parent name hides the view; both branches set visibility because a
        // recycled holder may still be VISIBLE from an earlier row.
        if (transaction.getParentTransactionName() != null && transaction.getParentTransactionName().length() > 0) {
            holder.tvParentTransactionName.setText(transaction.getParentTransactionName());
            holder.tvParentTransactionName.setVisibility(View.VISIBLE);
        } else {
            holder.tvParentTransactionName.setVisibility(View.GONE);
        }
        // The start date goes straight into the DateTextView as returned, while the end date is
        // converted through PersianDateUtils.getDate.
        holder.tvDateFrom.setText(transaction.getSpecialPointStartValidatyDate());
        holder.tvDateTo.setText(PersianDateUtils.getDate(transaction.getSpecialPointValidatyDate()));

        changeColorBasedONType(holder.topHeader, holder.btnDetail, transaction);

        // Emptiness is judged by CurrencyFormatter.isEmpty on the raw description, not on the
        // templated text shown.
        if (CurrencyFormatter.isEmpty(transaction.getDescription()))
            holder.description.setVisibility(View.GONE);
        else
            holder.description.setVisibility(View.VISIBLE);
        // Without a reference number the button is only hidden; its tag and listener are set only
        // in the visible branch, so they are refreshed whenever the button is shown again.
        if (CurrencyFormatter.isEmpty(transaction.getReferenceNumber())) {
            holder.btnDetail.setVisibility(View.GONE);
        } else {
            holder.btnDetail.setVisibility(View.VISIBLE);
            holder.btnDetail.setTag(transaction);
            holder.btnDetail.setOnClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    public void addNewItems(List<SpecialTransaction> list) {
        if (list.size() == 0) return;
        // The previous size is the first inserted position; 8 rows plus 4 new items reports
        // positions 8 to 11.
        int pre_size = transactionList.size();
        transactionList.addAll(list);
        notifyItemRangeInserted(pre_size, list.size());
    }

    public void clear() {
        // All rows vanish together, so a full data-set change is reported.
        transactionList.clear();
        notifyDataSetChanged();
    }

    private void changeColorBasedONType(View topHeader, View detailButton, SpecialTransaction transaction) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomTextView description;
        final CustomTextView point;
        final CustomTextView maxDiscount;
        final CustomTextView type;
        final CustomTextView code;
        final CustomTextView time;
        final View wrapper;
        final View topHeader;
        final CustomButton btnDetail;
        final DateTextView tvDateFrom;
        final CustomTextView tvDateTo;
        private final CustomTextView tvParentTransactionName;

        public ViewHolder(View v) {
            super(v);
            tvDateTo = v.findViewById(R.id.tv_date_to);
            tvDateFrom = v.findViewById(R.id.tv_date_from);
            description = v.findViewById(R.id.textview_row_special_transaction_coupon_description);
            point = v.findViewById(R.id.textview_row_special_transaction_coupon_point);
            maxDiscount = v.findViewById(R.id.textview_row_special_transaction_coupon_max_discount);
            type = v.findViewById(R.id.textview_row_special_transaction_coupon_type);
            code = v.findViewById(R.id.textview_row_special_transaction_coupon_code);
            time = v.findViewById(R.id.textview_row_special_transaction_coupon_date);
            tvParentTransactionName = v.findViewById(R.id.textview_row_special_transaction_coupon_ParentTransactionName);
            btnDetail = v.findViewById(R.id.button_row_special_transaction_coupon_detail);
            topHeader = v.findViewById(R.id.view_row_special_transaction_top_header);
            wrapper = v;
        }
    }
}
