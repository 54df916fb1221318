/*
 * Shows a list of CardBank entries as rows, each with a spaced card number and two action icons.
 * Taps on those icons go to a single CardActionListener as an option code plus the card and its
 * row position. The list changes only through the add and clear methods, and each of them notifies
 * the RecyclerView itself. The listener has to be set before any row is tapped, because the
 * no-argument constructor leaves it null.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.card.CardBank;

import java.util.ArrayList;
import java.util.List;

public class ManageCardBankAdapter extends RecyclerView.Adapter<ManageCardBankAdapter.ViewHolder> {
    private List<CardBank> cardBankList = new ArrayList<>();

    private CardActionListener listener;

    public ManageCardBankAdapter() {
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later add and clear calls
     * change that list too.
     */
    public ManageCardBankAdapter(List<CardBank> cardBankList, CardActionListener listener, View.OnClickListener chargeClickListener, View.OnClickListener removeClickListener) {
        this.cardBankList = cardBankList;
        this.listener = listener;
    }

    /**
     * Notifies the whole data set, while addNewItems below notifies only the inserted range.
     */
    public void addItems(List<CardBank> items) {
        cardBankList.addAll(items);
        notifyDataSetChanged();
    }

    public List<CardBank> getCardBankList() {
        return cardBankList;
    }

    public void clearItems() {
        cardBankList.clear();
        notifyDataSetChanged();
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ManageCardBankAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ok_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CardBank cardBank = cardBankList.get(position);
        // Inserts two spaces after every four characters and then trims the trailing pair, so
        // "1234567812345678" becomes "1234  5678  1234  5678". A null card number would throw
        // here.
        String creditCardNo = cardBank.getCreditCardNumber()
                .replaceAll("(.{4})", "$0  ")
                .trim();
        holder.tvCardNo.setText(creditCardNo);

        // Refresh sends option 1 and delete sends option 0. The position passed is the one
        // captured when this row was bound.
        holder.refresh.setOnClickListener(view -> listener.onClick(1, cardBank, position));
        holder.removeCard.setOnClickListener(view -> listener.onClick(0, cardBank, position));
    }

    @Override
    public int getItemCount() {
        return cardBankList.size();
    }

    interface CardActionListener{
        void onClick(int option, CardBank cardBank, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomTextView tvCardNo;
        final CustomTextView tvCardCharge;
        final ImageView refresh, removeCard;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCardNo = (CustomTextView) itemView.findViewById(R.id.tv_card_number);
            removeCard = (ImageView) itemView.findViewById(R.id.iv_delete);
            tvCardCharge = (CustomTextView) itemView.findViewById(R.id.iv_charge);
            refresh = (ImageView) itemView.findViewById(R.id.iv_refresh);
        }
    }


    /**
     * Does nothing for an empty list. Otherwise it appends the items and reports the range
     * starting at the old size, so 3 existing and 2 new items give notifyItemRangeInserted(3, 2).
     */
    public void addNewItems(List<CardBank> newCardBankList){
        if (newCardBankList.size() != 0) {
            int currentSize = cardBankList.size();
            cardBankList.addAll(newCardBankList);
            notifyItemRangeInserted(currentSize, newCardBankList.size());
        }
    }

    public void clear() {
        this.cardBankList.clear();
        notifyDataSetChanged();
    }
}
