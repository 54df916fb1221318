/*
 * Lists the invoice lines of a purchase in a RecyclerView, binding each Factor's product name,
 * grouped quantity, discount and price into a row. Every row shows a divider below it except the
 * last.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.customview.PriceTextView;
import com.sollevan.ok.domain.entities.Factor;

import java.text.DecimalFormat;
import java.util.List;

public class PurchasesAdapter extends RecyclerView.Adapter<PurchasesAdapter.InvoiceViewHolder> {
    /**
     * Held by reference; the adapter only reads it.
     */
    private final List<Factor> mFactorList;

    public PurchasesAdapter(List<Factor> mFactorList) {
        this.mFactorList = mFactorList;
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_purchase_details, parent, false));
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, int position) {
        Factor data = mFactorList.get(position);
        // The "#,###" pattern groups thousands with the default locale's grouping separator and
        // shows no fraction digits; in an English locale a quantity of 1234 shows as 1,234.
        DecimalFormat formatter = new DecimalFormat("#,###");
        holder.countText.setText(formatter.format(data.getQuantity()));
        holder.titleText.setText(data.getProduct());
        holder.discountText.setText(data.getDiscount());
        holder.totalText.setText(data.getPrice());

        // Only the last row hides the divider: with 3 lines, positions 0 and 1 show it and
        // position 2 does not. Setting visibility both ways keeps recycled rows correct.
        holder.dividerView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mFactorList.size();
    }

    final class InvoiceViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextViewBold titleText;
        private final PriceTextView totalText;
        private final CustomTextView countText;
        private final PriceTextView discountText;
        private final View dividerView;

        public InvoiceViewHolder(View view) {
            super(view);

            titleText = view.findViewById(R.id.customTextView_row_invoice_title);
            discountText = view.findViewById(R.id.customTextView_row_invoice_discountAmount);
            countText = view.findViewById(R.id.customTextView_row_invoice_count);
            totalText = view.findViewById(R.id.customTextView_row_invoice_totalAmount);
            dividerView = view.findViewById(R.id.row_purchase_details_divider);
        }
    }
}
