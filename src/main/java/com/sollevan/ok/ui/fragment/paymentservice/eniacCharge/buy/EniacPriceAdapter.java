/*
 * Lists the prices of one charge type. Each row shows the price formatted through the
 * price_currency string, a description and a buy button, with backgrounds picked by the item's
 * operator code. EniacChargeTypeAdapter builds one of these adapters per charge-type row and
 * registers itself as the EniacPriceClickListener. A tap on a buy button looks up the row's
 * current adapter position and hands that price item to the listener, or does nothing when no
 * listener is set.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.repository.DictionaryRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.utility.CurrencyFormatter;

import java.util.List;

/**
 * cost adapter for the rightel, talya, hamrah aval and irancell payment
 */

public class EniacPriceAdapter extends RecyclerView.Adapter<EniacPriceAdapter.ViewHolder>{

    /**
     * The list is kept by reference as passed in, so changes made to it elsewhere show up on the
     * next bind.
     */
    private List<EniacEntities.EniacPrice> eniacPriceList;
    private Context context;
    private EniacPriceClickListener eniacPriceListClickListener;

    public interface EniacPriceClickListener {
        void onBuyClick(View view, EniacEntities.EniacPrice eniacPriceItem);
    }

    public EniacPriceAdapter(Context context, List<EniacEntities.EniacPrice> eniacPriceList) {
        this.eniacPriceList = eniacPriceList;
        this.context = context;
    }

    public void setEniacPriceListClickListener(EniacPriceClickListener eniacPriceListClickListener){
        this.eniacPriceListClickListener = eniacPriceListClickListener;
    }

    /**
     * This only swaps the reference, so RecyclerView shows the new prices only after a notify
     * call.
     */
    public void setEniacPriceList(List<EniacEntities.EniacPrice> eniacPriceList){
        this.eniacPriceList = eniacPriceList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_eniac_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position) {

        int priceBackground = 0;
        int buttonBuyBackground = 0;

        // The codes follow the type adapter's mapping; an unknown code leaves both backgrounds
        // at 0.
        switch (eniacPriceList.get(position).getOperatorCode()){
            case "1":
                priceBackground = R.drawable.charge_item_hamrah_aval;
                buttonBuyBackground = R.drawable.charge_item_hamrah_aval_complement;
                break;
            case "2":
                priceBackground = R.drawable.charge_item_irancell;
                buttonBuyBackground = R.drawable.charge_item_irancell_complement;
                break;
            case "4":
                priceBackground = R.drawable.charge_item_talya;
                buttonBuyBackground = R.drawable.charge_item_talya_complement;
                break;
            case "3":
                priceBackground = R.drawable.charge_item_rightel;
                buttonBuyBackground = R.drawable.charge_item_rightel_complement;
                break;
        }

        // The price goes through floatValue() before formatting, and above 16,777,216 a float
        // cannot hold every whole number. For example, 16,777,217 becomes 16,777,216 here.
        holder.tvPrice.setText(DictionaryRepository.getString(R.string.price_currency, CurrencyFormatter.convertToPointFormat(eniacPriceList.get(position).getPrice().floatValue())));
        holder.tvDescription.setText(eniacPriceList.get(position).getDescription());
        // When the operator code is not one of the four cases, both ids are 0, and
        // setBackgroundResource(0) removes the background instead of setting one.
        holder.btnBuy.setBackgroundResource(buttonBuyBackground);
        holder.pricerl.setBackgroundResource(priceBackground);

    }

    @Override
    public int getItemCount() {
        return eniacPriceList.size();
    }

    /**
     * The holder is its own click listener, set once in the constructor rather than on every bind.
     * This is why onClick has to look up the position when the tap happens.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvPrice;
        TextView tvDescription;
        RelativeLayout pricerl;
        TextView btnBuy;

        ViewHolder(View v) {
            super(v);
            tvPrice = v.findViewById(R.id.text_view_price);
            tvDescription = v.findViewById(R.id.text_view_description);
            pricerl = v.findViewById(R.id.relativeLayout_price);
            btnBuy = v.findViewById(R.id.text_view_buy);
            btnBuy.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (eniacPriceListClickListener != null) {
                // getAdapterPosition() is read at tap time, so a recycled holder reports the price
                // it currently shows rather than the one it was first created for.
                eniacPriceListClickListener.onBuyClick(view, eniacPriceList.get(getAdapterPosition()));
            }
        }
    }
}
