/*
 * Binds internet-package items into single-row cells, each showing a formatted price and the
 * service name. The operator position given to the constructor picks one set of three backgrounds
 * (cell body, buy label, dashed divider) that every cell uses, so all cells share one look until a
 * new adapter is built. Item storage and click dispatch come from BaseAdapter; this class only
 * creates the cell views and fills them.
 */
package com.sollevan.ok.ui.fragment.paymentservice.packageInternet.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.utility.CurrencyFormatter;
import app.repository.DictionaryRepository;

import ir.draritra.paymentmodule.Model.TopupItem;

public class PackageInternetListAdapter extends BaseAdapter<PackageInternetListAdapter.PackageViewHolder, TopupItem.TopupServiceItem> {

    /**
     * Operator index, expected in 0–3, fixed at construction and read on every bind, so switching
     * operator needs a new adapter instance.
     */
    private int selectedPosition;

    public PackageInternetListAdapter(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_package_list_item, parent, false);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return new PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        // The ids stay 0 when the position falls outside 0–3, and setBackgroundResource(0) then
        // removes the background rather than failing.
        int chargeLlBackgroundDrawable = 0;
        int chargeTxtBackgroundDrawable = 0;
        int withLineItem = 0;
        switch (selectedPosition) {
            case 0:
                withLineItem = R.drawable.charge_item_talya_dashed_line;
                chargeLlBackgroundDrawable = R.drawable.charge_item_talya;
                chargeTxtBackgroundDrawable = R.drawable.charge_item_talya_complement;
                break;
            case 1:
                withLineItem = R.drawable.charge_item_rightel_dashed_line;
                chargeLlBackgroundDrawable = R.drawable.charge_item_rightel;
                chargeTxtBackgroundDrawable = R.drawable.charge_item_rightel_complement;
                break;
            case 2:
                withLineItem = R.drawable.charge_item_irancell_dashed_line;
                chargeLlBackgroundDrawable = R.drawable.charge_item_irancell;
                chargeTxtBackgroundDrawable = R.drawable.charge_item_irancell_complement;
                break;
            case 3:
                withLineItem = R.drawable.charge_item_hamrahe_aval_dashed_line;
                chargeLlBackgroundDrawable = R.drawable.charge_item_hamrah_aval;
                chargeTxtBackgroundDrawable = R.drawable.charge_item_hamrah_aval_complement;
                break;
        }
        // The amount is cut to a long before convertToPointFormat groups it, so any fractional
        // part is dropped, and the grouped text fills the price_currency template from
        // DictionaryRepository.
        holder.textView_cost.setText(DictionaryRepository.getString(R.string.price_currency, CurrencyFormatter.convertToPointFormat(getItems().get(position).getAmount().longValue())));
        holder.textView_buy.setBackgroundResource(chargeTxtBackgroundDrawable);
        holder.textView_cost_ll.setBackgroundResource(chargeLlBackgroundDrawable);
        holder.dashed_line.setBackgroundResource(withLineItem);
        holder.textViewDesc.setText(getItems().get(position).getServiceName());
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds the five child views, looked up once per inflated cell, so binding does no
     * findViewById calls.
     */
    public class PackageViewHolder extends BaseAdapter.ViewHolder {

        private final CustomTextView textView_buy;
        private final CustomTextView textView_cost;
        private final LinearLayout textView_cost_ll;
        private final View dashed_line;
        private final CustomTextView textViewDesc;

        public PackageViewHolder(View itemView) {
            super(itemView);
            textView_buy = (CustomTextView) itemView.findViewById(R.id.gridview_text_buy);
            textView_cost = (CustomTextView) itemView.findViewById(R.id.gridview_text_cost);
            textView_cost_ll = (LinearLayout) itemView.findViewById(R.id.gridview_text_cost_ll);
            dashed_line = itemView.findViewById(R.id.dashed_line);
            textViewDesc = itemView.findViewById(R.id.gridview_text_desc);
        }
    }
}
