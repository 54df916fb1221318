/*
 * Shows point plans as RecyclerView rows. Each row gets the plan's header color, name, price and
 * monthly discount with a currency label, its validity and description, a buy button, and a
 * description that expands on tap. The plan list is the caller's own list, held by reference, so
 * addNewItems and clear change it in place and then notify the RecyclerView. Each row's wrapper
 * and buy button carry the bound plan as their tag, so the buy listener passed in at construction
 * can read which plan was tapped. When buyIssShow is false, buy buttons are hidden.
 */
package com.sollevan.ok.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.plan.SpecialPointPlan;
import com.sollevan.ok.utility.CurrencyFormatter;

import java.util.List;

import app.repository.DictionaryRepository;

public class PointPlanAdapter extends RecyclerView.Adapter<PointPlanAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so it must be mutable for addNewItems and clear, and those
     * calls also change the caller's list.
     */
    private final List<SpecialPointPlan> transactionList;
    private final View.OnClickListener listener;
    private View.OnClickListener clickBuyListener;
    private Drawable mDrawable;
    /**
     * False hides the buy button on each bound row.
     */
    private final boolean buyIssShow;

    public PointPlanAdapter(List<SpecialPointPlan> transactionList, View.OnClickListener listener, View.OnClickListener clickBuyListener, boolean buyIssShow) {
        this.transactionList = transactionList;
        this.listener = listener;
        this.clickBuyListener = clickBuyListener;
        this.buyIssShow = buyIssShow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mDrawable = ContextCompat.getDrawable(parent.getContext(), R.drawable.club_bg);
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpecialPointPlan entity = transactionList.get(position);
        // parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a malformed value, so a plan with a bad color code fails
        // the whole bind.
        holder.llRowPlanHeader.setBackgroundColor(Color.parseColor(entity.getColorCode()));
        holder.colorName.setText(entity.getName());
        // The formatted amount is followed directly by the localized currency label, with no
        // separator added here.
        holder.buyPrice.setText(CurrencyFormatter.getCurrencyFormat(entity.getPlanAmount()) + DictionaryRepository.getString(R.string.currency));
        holder.monthDiscount.setText(CurrencyFormatter.getCurrencyFormat(entity.getMonthDiscount()) + DictionaryRepository.getString(R.string.currency));
        holder.periodValid.setText((entity.getPlanValidityPeriod() + entity.getPlanValidityType()));
        holder.desc.setText(entity.getDescription());


        // The tags carry the plan, so a shared click listener can get it back with getTag instead
        // of looking it up by position.
        holder.wrapper.setTag(entity);
        holder.btnPlanBuy.setTag(entity);
        holder.btnPlanBuy.setOnClickListener(clickBuyListener);
        if (!buyIssShow) {
            holder.btnPlanBuy.setVisibility(View.GONE);
        }


        // The two description panels act as a toggle: tapping the collapsed panel swaps in the
        // full one, and tapping the full one swaps back.
        holder.llDownDesc.setOnClickListener(view -> {
            holder.llDownDesc.setVisibility(View.GONE);
            holder.llAllDesc.setVisibility(View.VISIBLE);
        });
        holder.llAllDesc.setOnClickListener(view -> {
            holder.llDownDesc.setVisibility(View.VISIBLE);
            holder.llAllDesc.setVisibility(View.GONE);
        });
    }


    @Override
    public int getItemCount() {
        return transactionList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        final View wrapper;
        final CustomTextView desc;
        final CustomTextView colorName;
        final CustomTextView buyPrice;
        final CustomTextView monthDiscount;
        final CustomTextView periodValid;
        final FrameLayout llRowPlanHeader;
        final ImageView upDesc;
        final ImageView downDesc;
        final View llRecover;
        final CustomButton btnPlanBuy;
        final LinearLayout llAllDesc, llDownDesc;


        public ViewHolder(View itemView) {
            super(itemView);
            llRowPlanHeader = itemView.findViewById(R.id.linearlayout_row_plan_header);
            llRecover = itemView.findViewById(R.id.ll_recover);
            llAllDesc = itemView.findViewById(R.id.ll_all_desc);
            llDownDesc = itemView.findViewById(R.id.ll_down_desc);
            desc = itemView.findViewById(R.id.tv_desc);
            colorName = itemView.findViewById(R.id.customView_plan_header);
            periodValid = itemView.findViewById(R.id.tv_duration);
            buyPrice = itemView.findViewById(R.id.buy_price);
            monthDiscount = itemView.findViewById(R.id.discount_in_month);
            btnPlanBuy = itemView.findViewById(R.id.btn_plan_buy);
            upDesc = itemView.findViewById(R.id.imageView_down_desc);
            downDesc = itemView.findViewById(R.id.image_up_desc);


            wrapper = itemView;
        }
    }

    public void addNewItems(List<SpecialPointPlan> items) {
        if (items.size() != 0) {
            // Worked example: with 10 rows already shown and 5 new items, the insert is reported
            // as range start 10, count 5. An empty batch does nothing, so an empty range is never
            // reported.
            int startIndex = transactionList.size();
            transactionList.addAll(items);
            notifyItemRangeInserted(startIndex, items.size());
        }
    }


    public void clear() {
        // Empties the shared list itself, then tells RecyclerView that the whole data set changed.
        transactionList.clear();
        notifyDataSetChanged();
    }

}
