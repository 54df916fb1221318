/*
 * Shows one row per internet package, each with a price, a title and a buy button, and colours
 * each row by the package's provider code. The list is held by reference, and setEniacInternetList
 * swaps it without redrawing, so the caller must notify, as the fragment does. Buy clicks go to
 * the registered listener along with that row's package.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.buy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.operator_services.iPackage.core.api.model.EniacInternet;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.utility.CurrencyFormatter;

import java.util.ArrayList;
import java.util.List;

import app.repository.StringResources;
public class EniacInternetAdapter extends RecyclerView.Adapter<EniacInternetAdapter.ViewHolder> {

    /**
     * May stay null, in which case buy clicks are ignored.
     */
    private InternetClickListener eniacInternetListClickListener;
    /**
     * Must not be null, because getItemCount reads its size.
     */
    private List<EniacInternet> eniacInternetList;
    private Context context;

    public EniacInternetAdapter(Context context, ArrayList<EniacInternet> internetList) {
        this.eniacInternetList = internetList;
        this.context = context;
    }

    public void setEniacInternetListClickListener(InternetClickListener eniacInternetListClickListener) {
        this.eniacInternetListClickListener = eniacInternetListClickListener;
    }

    public void setEniacInternetList(List<EniacInternet> eniacInternetList) {
        this.eniacInternetList = eniacInternetList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gridview_package_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        int background = 0, background2 = 0;
        // Uses the same four provider codes as the confirmation snackbar, but gives the button the
        // complement drawable. Any other code leaves both values at 0, and
        // setBackgroundResource(0) then clears both backgrounds.
        switch (eniacInternetList.get(i).getProviderCode()) {
            case "919":
                background = R.drawable.charge_item_hamrah_aval;
                background2 = R.drawable.charge_item_hamrah_aval_complement;
                break;
            case "935":
                background = R.drawable.charge_item_irancell;
                background2 = R.drawable.charge_item_irancell_complement;
                break;
            case "921":
                background = R.drawable.charge_item_talya;
                background2 = R.drawable.charge_item_talya_complement;
                break;
            case "932":
                background = R.drawable.charge_item_rightel;
                background2 = R.drawable.charge_item_rightel_complement;
                break;
            default:
                break;
        }

        // Formats the plain price, converted to float, using the currency string from the shared
        // StringResources instance rather than the stored context.
        viewHolder.textView_cost.setText(StringResources.instance.getString(R.string.price_currency, CurrencyFormatter.convertToPointFormat(eniacInternetList.get(i).getPrice().floatValue())));
        viewHolder.textView_buy.setBackgroundResource(background2);
        viewHolder.textView_cost_ll.setBackgroundResource(background);

        viewHolder.textViewDesc.setText(eniacInternetList.get(i).getTitle());
        // The listener is checked on each click, so a listener set after binding still receives
        // clicks. The package is read from the current list at the bound position when the click
        // happens.
        viewHolder.textView_buy.setOnClickListener(v -> {
            if (eniacInternetListClickListener != null)
                eniacInternetListClickListener.onBuyClick(v, eniacInternetList.get(i));
        });
    }

    @Override
    public int getItemCount() {
        return eniacInternetList.size();
    }

    /**
     * Looks up the row's views once at creation, so binding only has to set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView textView_buy;
        private final CustomTextView textView_cost;
        private final CustomTextView textViewDesc;
        private final View dashed_line;
        private final LinearLayout textView_cost_ll;

        ViewHolder(View itemView) {
            super(itemView);
            textView_buy = itemView.findViewById(R.id.gridview_text_buy);
            textView_cost = itemView.findViewById(R.id.gridview_text_cost);
            textView_cost_ll = itemView.findViewById(R.id.gridview_text_cost_ll);
            dashed_line = itemView.findViewById(R.id.dashed_line);
            textViewDesc = itemView.findViewById(R.id.gridview_text_desc);
        }
    }

    /**
     * Implemented by the fragment, which opens the confirmation for the clicked package.
     */
    public interface InternetClickListener {
        void onBuyClick(View view, EniacInternet eniacInternet);
    }
}
