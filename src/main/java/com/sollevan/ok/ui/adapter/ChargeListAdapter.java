/*
 * Shows charge amounts as a grid of tappable items, each coloured according to the provider id
 * given at construction, and reports the tapped amount to a ChargeIdClickListener. The adapter
 * owns a copy of the amount list; clearItems empties it and setPackageList replaces it, and each
 * sends the matching range notification. The colour scheme is chosen on each bind by mapping
 * providerId to an index, then the index to three drawables: one for the amount area, one for the
 * buy label and one for the dashed divider.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.interfaces.ChargeIdClickListener;
import com.sollevan.ok.utility.CurrencyFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChargeListAdapter extends RecyclerView.Adapter<ChargeListAdapter.ChargeViewHolder> {

    private List<Long> mPackageList;
    private ChargeIdClickListener mListener;
    private String providerId;

    public ChargeListAdapter(List<Long> pack, ChargeIdClickListener listener, String providerId) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        mPackageList = new ArrayList<>(pack);
        mListener = listener;
        this.providerId = providerId;
    }

    public void setPackageList(List<Long> pack) {
        // The whole new list is reported as inserted at position 0, which matches the data only
        // when the adapter was empty before, as it is right after clearItems.
        int count = pack.size();
        mPackageList = new ArrayList<>(pack);
        notifyItemRangeInserted(0, count);
    }

    public void clearItems() {
        // The size is read before clearing, because afterwards it would be 0 and the removal
        // notification would cover no rows.
        int count = mPackageList.size();
        mPackageList.clear();
        notifyItemRangeRemoved(0, count);
    }

    @NonNull
    @Override
    public ChargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.gridview_charge_list_item, parent, false);
        // Every row is drawn in a software layer instead of with hardware acceleration.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return new ChargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChargeViewHolder holder, int position) {
        Long item = mPackageList.get(position);

        // These stay 0 when providerId matches no case, and setBackgroundResource(0) removes the
        // background, so an unknown id gives rows with none of the scheme drawables.
        int costItemBackground = 0;
        int buyItemBackground = 0;
        int dashedLineBackground = 0;

        // Map the operator prefix to its colour scheme
        int operatorType;
        // A switch on a String needs a non-null providerId, because null throws
        // NullPointerException. For example, "0935" gives index 1, which picks the second drawable
        // set below.
        switch (providerId) {
            case "0919":
                operatorType = 0;
                break;
            case "0935":
                operatorType = 1;
                break;
            case "0932":
                operatorType = 2;
                break;
            case "0921":
                operatorType = 3;
                break;
            default:
                operatorType = -1;
        }

        switch (operatorType) {
            case 0:
                costItemBackground = R.drawable.charge_item_hamrah_aval;
                buyItemBackground = R.drawable.charge_item_hamrah_aval_complement;
                dashedLineBackground = R.drawable.charge_item_hamrahe_aval_dashed_line;
                break;
            case 1:
                costItemBackground = R.drawable.charge_item_irancell;
                buyItemBackground = R.drawable.charge_item_irancell_complement;
                dashedLineBackground = R.drawable.charge_item_irancell_dashed_line;
                break;
            case 2:
                costItemBackground = R.drawable.charge_item_talya;
                buyItemBackground = R.drawable.charge_item_talya_complement;
                dashedLineBackground = R.drawable.charge_item_talya_dashed_line;
                break;
            case 3:
                costItemBackground = R.drawable.charge_item_rightel;
                buyItemBackground = R.drawable.charge_item_rightel_complement;
                dashedLineBackground = R.drawable.charge_item_rightel_dashed_line;
                break;
        }

        holder.textView_cost.setText(CurrencyFormatter.convertToPointFormat(mPackageList.get(position)));
        holder.textView_buy.setBackgroundResource(buyItemBackground);
        holder.textView_cost_ll.setBackgroundResource(costItemBackground);
        holder.dashed_line.setBackgroundResource(dashedLineBackground);

        // Reports the amount itself, not its position; with no listener set, a tap does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null)
                 mListener.onItemChargeClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class ChargeViewHolder extends RecyclerView.ViewHolder {

        private final CustomTextView textView_buy;
        private final CustomTextView textView_cost;
        private final LinearLayout textView_cost_ll;
        private final View dashed_line;

        public ChargeViewHolder(View inflate) {
            super(inflate);
            textView_buy = inflate.findViewById(R.id.gridview_text_buy);
            textView_cost = inflate.findViewById(R.id.gridview_text_cost);
            textView_cost_ll = inflate.findViewById(R.id.gridview_text_cost_ll);
            dashed_line = inflate.findViewById(R.id.dashed_line);
        }
    }
}
