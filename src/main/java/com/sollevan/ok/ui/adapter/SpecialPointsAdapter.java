/*
 * Shows special-point plan rows in a RecyclerView, binding each SpecialPoint's plan name, validity
 * date, usable points, maximum discount and remaining points into one inflated row. The adapter
 * works directly on the list reference given to its constructor, so addNewItems and clear change
 * that same list and then tell RecyclerView what changed. One click listener is shared by every
 * row, and the bound item is stored as the row's tag so the listener can tell which plan was
 * tapped.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.repository.StringResources;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.SpecialPoint;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.List;

public class SpecialPointsAdapter extends RecyclerView.Adapter<SpecialPointsAdapter.ViewHolder> {

    private final List<SpecialPoint> transactionList;
    private final View.OnClickListener listener;

    public SpecialPointsAdapter(List<SpecialPoint> transactionList, View.OnClickListener listener) {
        this.transactionList = transactionList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_special_plan_status_summery, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpecialPoint specialTransaction = transactionList.get(position);
        // The tag is replaced on every bind, so a recycled row always hands the listener the
        // SpecialPoint it currently shows.
        holder.itemView.setTag(specialTransaction);
        holder.itemView.setOnClickListener(listener);
        holder.jvName.setText(specialTransaction.getSpecialPointPlanName());
        holder.validTime.setText(PersianDateUtils.getDate(specialTransaction.getValidityDate()));
        holder.pointUsable.setText(CurrencyFormatter.getCurrencyFormat(specialTransaction.getSpecialPointUseable()));
        // Maximum receivable discount is wrapped in the currency template, while usable and
        // remaining points are shown as bare formatted numbers.
        holder.txtAllAoint.setText(StringResources.getString(R.string.price_currency, CurrencyFormatter.getCurrencyFormat(specialTransaction.getMaxReceiveDiscount())));
        holder.txtAllDiscount.setText(CurrencyFormatter.getCurrencyFormat(specialTransaction.getSpecialPointRemain()));
        // A non-zero maximum usable discount gets the currency template; zero is shown as the
        // plain formatted number without the currency wording.
        if(specialTransaction.getMaxUseableReceiveDiscount()!=0) {
            holder.tvMaxDiscountUsable.setText(StringResources.getString(R.string.price_currency, CurrencyFormatter.getCurrencyFormat(specialTransaction.getMaxUseableReceiveDiscount())));
        } else {
            holder.tvMaxDiscountUsable.setText(CurrencyFormatter.getCurrencyFormat(specialTransaction.getMaxUseableReceiveDiscount()));
        }

    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    public void addNewItems(List<SpecialPoint> list) {
        // An empty batch returns early, so no zero-length insert is reported.
        if (list.size() == 0) return;
        // The size before appending is the first inserted position; with 10 rows and 5 new items,
        // positions 10 to 14 are reported as inserted.
        int pre_size = transactionList.size();
        transactionList.addAll(list);
        notifyItemRangeInserted(pre_size, list.size());
    }

    public void clear() {
        // Every position disappears at once, so a full data-set change is reported rather than a
        // range removal.
        transactionList.clear();
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field names do not all match their content: txtAllAoint shows the maximum discount and
         * txtAllDiscount the remaining points.
         */
        final CustomTextView jvName;
        final CustomTextView pointUsable;
        final CustomTextView validTime;
        final CustomTextView txtAllAoint;
        final CustomTextView txtAllDiscount;
        final View wrapper;
        private final CustomTextView tvMaxDiscountUsable;

        public ViewHolder(View v) {
            super(v);
            jvName = v.findViewById(R.id.textview_row_special_transaction_title);
            pointUsable = v.findViewById(R.id.textview_row_special_transaction_score);
            validTime = v.findViewById(R.id.textview_row_special_transaction_date);
            tvMaxDiscountUsable = v.findViewById(R.id.textview_row_special_transaction_discount);
            txtAllAoint = v.findViewById(R.id.txt_all_point);
            txtAllDiscount = v.findViewById(R.id.txt_all_discount);
            wrapper = v;
        }
    }
}
