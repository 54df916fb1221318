/*
 * Shows the bank list in a RecyclerView. Each row is built in code as a vertical, centred
 * LinearLayout holding a square logo above a centred name. Binding reads the item at that position
 * from BaseAdapter's item list. The item's own selected flag sets both the row's selected state
 * and its alpha, and Glide loads the logo into the ImageView.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketReceipt;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.domain.entities.airplan.GetBanksResponse;

/**
 * The bank portals a ticket can be paid through: logo and name, the picked one fully drawn and
 * the others faded.
 */
final class AirportTicketReceiptBankAdapter extends BaseAdapter<AirportTicketReceiptBankAdapter.ViewHolder, GetBanksResponse.DataBean> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LinearLayout row = new LinearLayout(viewGroup.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = (int) (48 * viewGroup.getResources().getDisplayMetrics().density);
        ImageView logo = new ImageView(viewGroup.getContext());
        row.addView(logo, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(viewGroup.getContext());
        name.setGravity(Gravity.CENTER);
        row.addView(name);
        return new ViewHolder(row, logo, name);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Selection comes only from the item, so changing which bank is selected means updating
        // the items' flags and redrawing the affected rows.
        GetBanksResponse.DataBean item = getItems().get(i);
        viewHolder.name.setText(item.getBankName());
        // Both selected and alpha are set on every bind, for both outcomes, so a recycled row
        // never keeps the previous item's state.
        viewHolder.itemView.setSelected(item.isSelected());
        viewHolder.itemView.setAlpha(item.isSelected() ? 1f : 0.5f);
        // The request is tied to the ImageView, so loading a new logo into a reused row replaces
        // the earlier request for that view.
        Glide.with(viewHolder.logo).load(item.getBankLogo()).into(viewHolder.logo);
    }

    /**
     * Keeps the logo and name views so binding does not have to search the row for them each time.
     */
    public class ViewHolder extends BaseAdapter.ViewHolder {
        final ImageView logo;
        final TextView name;

        ViewHolder(LinearLayout itemView, ImageView logo, TextView name) {
            super(itemView);
            this.logo = logo;
            this.name = name;
        }
    }
}
