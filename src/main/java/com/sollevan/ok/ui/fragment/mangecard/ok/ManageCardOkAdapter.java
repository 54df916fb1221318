/*
 * Renders a customer's card list as rows showing name, status, card number, issue date and expiry
 * date, with dates converted by PersianDateUtils. Rows whose status code maps to Allocate show the
 * cancel and faulty buttons. Every other status hides both buttons and shows the deactivated
 * overlay on a white card. Button clicks pass the row's card to two separate CardItemListener
 * instances, which are set either in the constructor or later through the setters. addItems and
 * clearItems change the list in place and refresh the whole list.
 */
package com.sollevan.ok.ui.fragment.mangecard.ok;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.answer.RequestCategories;
import com.sollevan.ok.interfaces.CardItemListener;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.card.CustomerCardInfo;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.List;

public class ManageCardOkAdapter extends RecyclerView.Adapter<ManageCardOkAdapter.CardViewHolder> {

    /**
     * Starts empty so that the no-argument constructor gives a usable adapter; the three-argument
     * constructor replaces it with the caller's own list, which addItems and clearItems then
     * modify directly.
     */
    private List<CustomerCardInfo.ListCards> mCardsList = new ArrayList<>();
    /**
     * Both colours are read from the application instance when the adapter is built, so resources
     * must be available at that point.
     */
    private int colorGreen = MasterApplication.getInstance().getResourceColor(R.color.md_green_300);
    private int colorWhite = MasterApplication.getInstance().getResourceColor(R.color.white);
    private CardItemListener mListener;
    private CardItemListener mFaultyListener;

    public ManageCardOkAdapter() {
    }

    public ManageCardOkAdapter(List<CustomerCardInfo.ListCards> cardsList, CardItemListener listener, CardItemListener faultyListener) {
        mCardsList = cardsList;
        mListener = listener;
        mFaultyListener = faultyListener;
        this.colorGreen = MasterApplication.getInstance().getResourceColor(R.color.md_green_300);
        this.colorWhite = MasterApplication.getInstance().getResourceColor(R.color.white);
    }

    public void addItems(List<CustomerCardInfo.ListCards> items) {
        mCardsList.addAll(items);
        // notifyDataSetChanged rebinds every row, not only the newly added range.
        notifyDataSetChanged();
    }

    public void clearItems() {
        mCardsList.clear();
        notifyDataSetChanged();
    }

    public void setListener(CardItemListener listener) {
        mListener = listener;
    }

    public void setFaultyListener(CardItemListener faultyListener) {
        mFaultyListener = faultyListener;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_card_list, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, int position) {
        final CustomerCardInfo.ListCards card = mCardsList.get(position);
        Log.e("CardType", Integer.toString(card.getStatusCode()));

        // The status code is mapped through getTypeById, and type keeps the numeric type of the
        // status returned.
        final int type = RequestCategories.AssetStatus.getTypeById(card.getStatusCode()).getType();

        // Rows are recycled, so each branch sets the visibility of the buttons and the overlay
        // explicitly; this keeps a reused row from showing the previous card's state.
        if (RequestCategories.AssetStatus.getTypeById(card.getStatusCode()) != RequestCategories.AssetStatus.Allocate) {
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnFaulty.setVisibility(View.GONE);

            holder.deactiveContainer.setVisibility(View.VISIBLE);
            holder.cardView.setCardBackgroundColor(colorWhite);
        } else if (type == RequestCategories.AssetStatus.Allocate.getType()) {
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.btnFaulty.setVisibility(View.VISIBLE);
            holder.deactiveContainer.setVisibility(View.GONE);
        } else if (type == RequestCategories.AssetStatus.Lost.getType() || (type == RequestCategories.AssetStatus.Destroy.getType()) || type == RequestCategories.AssetStatus.Expire.getType()) {

            holder.btnCancel.setVisibility(View.GONE);
            holder.btnFaulty.setVisibility(View.GONE);
            holder.deactiveContainer.setVisibility(View.VISIBLE);
        }

        // Listeners are reattached on every bind so that the captured card matches the row being
        // shown; while a listener is null, the click does nothing.
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemNewsClick(card, holder.btnCancel);
                }
            }
        });

        holder.btnFaulty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFaultyListener != null) {
                    mFaultyListener.onItemNewsClick(card, holder.btnFaulty);
                }
            }
        });

        holder.tvName.setText(card.getAccountName());
        // Each label is a fixed Persian prefix joined to the card value; the issue and expiry
        // dates go through PersianDateUtils.getDate.
        holder.tvStatus.setText("وضعیت کارت : " + card.getStatusName());
        holder.tvCardNo.setText("شماره کارت : " + card.getCardNo());
        holder.tvStartDate.setText("تاریخ صدور : " + PersianDateUtils.getDate(card.getStartDate()));
        holder.tvExpireDate.setText("تاریخ انقضا : " + PersianDateUtils.getDate(card.getExpireDate()));
    }

    @Override
    public int getItemCount() {
        return mCardsList.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated, so that binding only sets
     * values.
     */
    final class CardViewHolder extends RecyclerView.ViewHolder {

        private final CustomTextView tvName;
        private final CustomTextView tvStatus;
        private final CustomTextView tvStartDate;
        private final CustomTextView tvExpireDate;
        private final CustomTextView tvCardNo;
        private final CustomButton btnCancel;
        private final RelativeLayout container;
        private final CustomButton btnFaulty;
        private final CardView cardView;
        private final View deactiveContainer;

        CardViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.customTextView_row_card_jvName);
            tvStatus = itemView.findViewById(R.id.customTextView_row_card_status);
            tvStartDate = itemView.findViewById(R.id.customTextView_row_card_startdate);
            tvExpireDate = itemView.findViewById(R.id.customTextView_row_card_expireddate);
            tvCardNo = itemView.findViewById(R.id.customTextView_row_card_jvNumber);
            btnCancel = itemView.findViewById(R.id.button_cancel_enter);
            container = itemView.findViewById(R.id.RelativeLayout_row_card_container);
            cardView = itemView.findViewById(R.id.cardview_list_card_add);
            btnFaulty = itemView.findViewById(R.id.button_cancel_faulty_enter);
            deactiveContainer = itemView.findViewById(R.id.llContainer_deActive);
        }
    }
}
