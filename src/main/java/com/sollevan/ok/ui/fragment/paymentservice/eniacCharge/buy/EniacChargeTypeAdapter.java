/*
 * Lists charge types as expandable cards, one per EniacChargeType, with a background and text
 * colour chosen by operator code. Each card holds a nested list of prices backed by a new
 * EniacPriceAdapter. Tapping a card collapses the card tapped before it, toggles the tapped card
 * and reports its type to the EniacChargeTypeClickListener. Buy taps from any nested price list
 * come back through onBuyClick and are forwarded as onPriceItemClick. Both callbacks are skipped
 * while no listener is set.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.sollevan.ok.R;

import java.util.List;

/**
 * Implementing the price click interface lets this adapter register itself on every nested
 * EniacPriceAdapter that onBindViewHolder creates.
 */
public class EniacChargeTypeAdapter extends RecyclerView.Adapter<EniacChargeTypeAdapter.ViewHolder> implements EniacPriceAdapter.EniacPriceClickListener{

    private List<EniacEntities.EniacChargeType> eniacType;
    private Context context;
    private EniacChargeTypeClickListener eniacChargeTypeItemClickListener;

    // holds the last selected item
    private ViewHolder lastSelectItemViewHolder = null;

    public interface EniacChargeTypeClickListener {
        void onChargeTypeItemClick(View view, EniacEntities.EniacChargeType eniacType);
        void onPriceItemClick(View view, EniacEntities.EniacPrice eniacPriceItem);
    }

    public EniacChargeTypeAdapter(Context context, List<EniacEntities.EniacChargeType> eniacType) {
        this.eniacType = eniacType;
        this.context = context;
    }

    public void setEniacChargeTypeItemClickListener(EniacChargeTypeClickListener eniacChargeTypeItemClickListener){
        this.eniacChargeTypeItemClickListener = eniacChargeTypeItemClickListener;
    }

    /**
     * This only swaps the list reference, so RecyclerView shows the new list only after a notify
     * call on this adapter.
     */
    public void setEniacTypelist(List<EniacEntities.EniacChargeType> eniacType){
        this.eniacType = eniacType;
    }

    @Override
    public EniacChargeTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_eniac_charge_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EniacChargeTypeAdapter.ViewHolder holder, final int position) {

        // Both ids stay 0 when the operator code is not one of the four cases below.
        int drawableId = 0;
        int colorId = 0;
        switch (eniacType.get(position).getOperatorCode()){
            case "1":
                drawableId =  R.drawable.charge_type_eniac_hamrah_aval;
                colorId = R.color.charge_background_hamrahe_aval;
                break;
            case "2":
                drawableId =  R.drawable.charge_type_eniac_irancell;
                colorId = R.color.charge_background_irancell;
                break;
            case "3":
                drawableId =  R.drawable.charge_type_eniac_rightel;
                colorId = R.color.charge_background_rightel;
                break;
            case "4":
                drawableId =  R.drawable.charge_type_eniac_taliya;
                colorId = R.color.charge_background_talya;
                break;

        }
        holder.relativeLayout.setBackgroundResource(drawableId);
        holder.tvName.setText(eniacType.get(position).getName());
        holder.tvName.setTextColor(context.getResources().getColor(colorId));
        holder.tvDescription.setText(eniacType.get(position).getDescription());
        // A new price adapter is built on every bind, so a recycled row gets its nested list
        // replaced with this position's prices.
        EniacPriceAdapter eniacPriceAdapter = new EniacPriceAdapter(context,eniacType.get(position).getEniacPrice());
        eniacPriceAdapter.setEniacPriceListClickListener(this);
        holder.recyclerView.setAdapter(eniacPriceAdapter);

        // The lambda captures position and holder at bind time, so the reported type is the one
        // bound when this listener was set.
        holder.itemView.setOnClickListener(view -> {
            // check for last toggle item
            if (lastSelectItemViewHolder != null) {
                // The earlier card is collapsed only when it is a different holder. If it were
                // collapsed when it was the same card, an open card that was tapped again would
                // first collapse and then reopen in the toggle below.
                if (lastSelectItemViewHolder != holder) {
                    lastSelectItemViewHolder.rlExpandable.collapse();
                    lastSelectItemViewHolder.imageView.setImageResource(R.drawable.ic_arrow_down_24px);
                }
            }
            // For example, tapping card A, then card B, collapses A and toggles B open. Tapping B
            // again skips the collapse and toggles B shut.
            holder.rlExpandable.toggle();

            // The arrow icon is chosen from isExpanded as read right after toggle(), with the down
            // arrow for true and the up arrow for false.
            if (holder.rlExpandable.isExpanded()) {
                holder.imageView.setImageResource(R.drawable.ic_arrow_down_24px);
            }else {
                holder.imageView.setImageResource(R.drawable.ic_arrow_up_24px);
            }

            // The holder is remembered even when the tap closed its card, so the next tap on
            // another card collapses this one again.
            lastSelectItemViewHolder = holder;

            if (eniacChargeTypeItemClickListener != null) {
                // position is the value captured when the row was bound.
                eniacChargeTypeItemClickListener.onChargeTypeItemClick(view, eniacType.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return eniacType.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout relativeLayout;
        TextView tvName;
        TextView tvDescription;
        ExpandableRelativeLayout rlExpandable;
        ImageView imageView;
        RecyclerView recyclerView;

        ViewHolder(View v) {
            super(v);

            relativeLayout = v.findViewById(R.id.relativeLayout);
            tvName = v.findViewById(R.id.text_view_name);
            tvDescription = v.findViewById(R.id.text_view_description);
            imageView = v.findViewById(R.id.image_view);
            rlExpandable = v.findViewById(R.id.expandable);
            // New rows start collapsed. onBindViewHolder never touches rlExpandable, so a reused
            // holder keeps whatever expanded state it had.
            rlExpandable.collapse();
            recyclerView = v.findViewById(R.id.recyclerView);
            // Each row has its own nested RecyclerView, so each needs its own layout manager.
            // ViewHolder is an inner class so that it can read the adapter's context here.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * Relays a buy tap from any nested price list unchanged to the outer listener, and drops it
     * when none is set.
     */
    @Override
    public void onBuyClick(View view, EniacEntities.EniacPrice eniacPriceItem) {
        if (eniacChargeTypeItemClickListener != null) {
            eniacChargeTypeItemClickListener.onPriceItemClick(view, eniacPriceItem);
        }
    }
}
