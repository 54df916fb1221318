/*
 * Shows bank cards in a RecyclerView, one row per card with bank name, dashed card number, bank
 * logo and a confirmed or unconfirmed status. Cards are appended through addItems or addNewItems
 * and emptied through clearItems or clear, each followed by a change notification so the view
 * redraws. Each row's remove and activate buttons carry their CardBank as the view tag, so the
 * click listeners supplied by the hosting screen can read which card was tapped.
 */
package com.sollevan.ok.ui.fragment.mangecard.bank;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.repository.DictionaryRepository;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.card.CardBank;
import com.sollevan.ok.utility.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class ManageCardBankAdapter extends RecyclerView.Adapter<ManageCardBankAdapter.ViewHolder> {
    /**
     * The adapter works on this list directly, so a list passed to the constructor is shared with
     * the caller and changed in place by the add and clear methods.
     */
    private List<CardBank> cardBankList = new ArrayList<>();
    private View.OnClickListener listener ,listenerRemove , listenerActiveCard;

    public ManageCardBankAdapter() {
    }

    public ManageCardBankAdapter(List<CardBank> cardBankList, View.OnClickListener listener, View.OnClickListener listenerRemove, View.OnClickListener listenerActiveCard) {
        this.cardBankList = cardBankList;
        this.listener = listener;
        this.listenerRemove = listenerRemove;
        this.listenerActiveCard = listenerActiveCard;
    }
    /**
     * Appends the cards and redraws every row; the fragment calls this after each load.
     */
    public void addItems(List<CardBank> contacts) {
        cardBankList.addAll(contacts);
        notifyDataSetChanged();
    }

    public void clearItems() {
        cardBankList.clear();
        notifyDataSetChanged();
    }

    public void setListenerRemove(View.OnClickListener listenerRemove) {
        this.listenerRemove = listenerRemove;
    }

    public void setListenerActiveCard(View.OnClickListener listenerActiveCard) {
        this.listenerActiveCard = listenerActiveCard;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_card_bank_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CardBank cardBank = cardBankList.get(position);
        holder.tvBankName.setText(holder.tvBankName.getContext().getString(R.string.bank_,cardBank.getBankName()));
        // Splits the number into four groups of four, so "1234567812345678" becomes
        // "1234-5678-1234-5678"; the number must have at least 16 characters, and any beyond 16
        // are not shown.
        String cardNumber =cardBank.getCreditCardNumber().substring(0,4)+"-"+cardBank.getCreditCardNumber().substring(4,8)+"-"+cardBank.getCreditCardNumber().substring(8,12)+"-"+cardBank.getCreditCardNumber().substring(12,16);
        holder.tvCardNo.setText(cardNumber );
        // Glide shows the no-data drawable as a placeholder until the logo has loaded.
        if (cardBank.getPrimaryImage() != null) {
            Glide.with(holder.ivBankIcon).load(cardBank.getPrimaryImage().getUrl()).
                    apply(new ImageRequestOptions()
                            .placeholder(DrawableUtils.getNoDataImageDrawable(holder.ivBankIcon.getContext())))
                    .into(holder.ivBankIcon);
        }
        // status code of a confirmed card
        if(cardBank.getStatusCode()== 899230000){
            // A green tint marks a confirmed card, and its activate button is hidden.
            holder.ivStatus.
                    setColorFilter(Color.parseColor("#4CAF50"));
            holder.tvStatus.setText(DictionaryRepository.getString(R.string.confirmed));
            holder.ivActiveCarBank.setVisibility(View.GONE);
        }else {
            // Rows are recycled, so the tint is cleared here; otherwise a row reused from a
            // confirmed card would stay green.
            holder.ivStatus.setColorFilter(null);
            holder.ivActiveCarBank.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(DictionaryRepository.getString(R.string.dont_confirmed));
        }

        // This replaces the visibility set in the status branch above, so only needValidation
        // decides: an unconfirmed card with needValidation 0 still has its activate button hidden.
        holder.ivActiveCarBank.setVisibility(cardBank.getNeedValidation()==1?View.VISIBLE:View.GONE);
        // The tag lets the one shared listener find which card was tapped.
        holder.ivRemoveCardBank.setTag(cardBank);
        holder.ivRemoveCardBank.setOnClickListener(listenerRemove);
        holder.ivActiveCarBank.setTag(cardBank);
        holder.ivActiveCarBank.setOnClickListener(listenerActiveCard);

    }

    private void changeColorBasedONType(View tvTitle ,View tvDetail , CardBank specialPoints) {
    }

    @Override
    public int getItemCount() {
        return cardBankList.size();
    }

    /**
     * Unlike addItems, this notifies only the inserted range: with 3 cards held and 2 added,
     * positions 3 and 4 are reported. An empty input changes nothing.
     */
    public void addNewItems(List<CardBank> predecessorsList) {
        if(predecessorsList.size()!=0) {
            int oldSize = cardBankList.size();
            cardBankList.addAll(predecessorsList);
            notifyItemRangeInserted(oldSize, predecessorsList.size());
        }
    }

    public void clear() {
        cardBankList.clear();
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's views once when the row is inflated, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomTextView tvBankName, tvCardNo,tvRemoveCardBank;
        final ImageView ivBankIcon ,ivRemoveCardBank, ivStatus;
        private final CustomTextView tvStatus;
        final View wrapper , ivActiveCarBank;

        public ViewHolder(View itemView) {
            super(itemView);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            tvCardNo = itemView.findViewById(R.id.tv_card_no);
            tvRemoveCardBank = itemView.findViewById(R.id.tv_remove_card_bank);
            ivBankIcon= itemView.findViewById(R.id.iv_bank_icon);
            ivRemoveCardBank=itemView.findViewById(R.id.iv_remove_card_bank);
            ivStatus =itemView.findViewById(R.id.iv_status);
            tvStatus = itemView.findViewById(R.id.tv_status);
            ivActiveCarBank=itemView.findViewById(R.id.iv_active_card_bank);
            wrapper = itemView;
        }
    }

}
