/*
 * Shows invoice line items, one row per Factor, with product title, quantity, discount and total
 * price. Numbers are grouped by thousands. The count label comes from a string resource, while the
 * two amount labels are fixed Persian text.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.Factor;

import java.text.DecimalFormat;
import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {

    /**
     * A final reference to the caller's list; the caller must notify the adapter after changing
     * it.
     */
    private final List<Factor> mFactorList;

    public InvoiceAdapter(List<Factor> list) {
        mFactorList = list;
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_invoice_details, parent, false));
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, int position) {

        Factor f = mFactorList.get(position);
        // "#,###" groups thousands and shows no decimals, so 1250000 becomes "1,250,000" under a
        // locale that groups with commas. Fractional parts are rounded away.
        DecimalFormat format = new DecimalFormat("#,###");

        // The label is read through the application instance rather than the row's context.
        holder.count.setText(MasterApplication.getInstance().getString(R.string.count) + " : " + format.format(f.getQuantity()));
        holder.title.setText(f.getProduct());
        holder.discountAmount.setText("مبلغ تخفیف : " + format.format(f.getDiscount()));
        holder.totalAmount.setText("مبلغ کل : " + format.format(f.getPrice()));

    }

    @Override
    public int getItemCount() {
        return mFactorList.size();
    }


    final class InvoiceViewHolder extends RecyclerView.ViewHolder {

        private final CustomTextView title;
        private final CustomTextView discountAmount;
        private final CustomTextView count;
        private final CustomTextView totalAmount;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.customTextView_row_invoice_title);
            discountAmount = itemView.findViewById(R.id.customTextView_row_invoice_discountAmount);
            count = itemView.findViewById(R.id.customTextView_row_invoice_count);
            totalAmount = itemView.findViewById(R.id.customTextView_row_invoice_totalAmount);

        }
    }
}
