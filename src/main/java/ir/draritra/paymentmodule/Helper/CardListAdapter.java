/*
 * Shows saved card tokens as drop-down suggestions, each row a bank logo beside the dash-grouped
 * card number. The constructor keeps a private copy of the tokens, and the adapter's own displayed
 * list starts empty. Rows appear only after the filter runs: publishResults fills the displayed
 * list with the tokens whose number contains the typed digits. getView then draws those tokens and
 * gets each logo from CardValidator.getBankInfo.
 */
package ir.draritra.paymentmodule.Helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import app.card2.CardToken;

import ir.draritra.paymentmodule.R;
import ir.draritra.paymentmodule.Screen.CardToCard.CardToCardBankItem;

import java.util.ArrayList;
import java.util.List;

public final class CardListAdapter extends ArrayAdapter<CardToken> implements Filterable {

    private Context context;
    /**
     * Full, unfiltered source for the filter; the ArrayAdapter's displayed list holds only the
     * current matches.
     */
    private List<CardToken> items;

    /**
     * Tokens are copied into a new list, so later changes to the caller's list are not seen; a
     * null or empty list gives no suggestions.
     */
    public CardListAdapter(Context context, List<CardToken> list) {
        super(context, R.layout.item_card);
        this.context = context;
        items = new ArrayList<>();
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View convertView;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the passed-in view is not reused.
        convertView = inflater.inflate(R.layout.item_card, viewGroup, false);
        TextView tv = (TextView) convertView.findViewById(R.id.tv_item_card_no);
        ImageView iv = (ImageView) convertView.findViewById(R.id.iv_item_card);

        // getItem reads the filtered display list, so i indexes the current matches, not items; a
        // short or unlisted number gets an empty name and a transparent logo.
        CardToCardBankItem bank = CardValidator.getBankInfo(getItem(i).primaryAccNo, context);
        iv.setImageResource(bank.logoResId);
        tv.setText(formatCardNumber(getItem(i).primaryAccNo));
        tv.setTypeface(FontProvider.getRegularFont(context));

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Custom Filter implementation for custom suggestions we provide.
     */
    Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return formatCardNumber(((CardToken) resultValue).primaryAccNo);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Dashes are stripped from the query, so grouped input such as 1234-56 matches the raw
            // digits 123456 inside a stored number.
            if (constraint != null) {
                ArrayList<CardToken> suggestions = new ArrayList<>();
                for (CardToken tempItem : items) {
                    // Note: change the "contains" to "startsWith" if you only want starting matches
                    if (tempItem.primaryAccNo.contains(constraint.toString().replaceAll("-", ""))) {
                        suggestions.add(tempItem);
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list is always cleared first, so a null query or one with no match
            // (count 0) leaves no rows.
            clear();
            if (results != null && results.count > 0) {
                // we have filtered results
                addAll((ArrayList<CardToken>) results.values);
                notifyDataSetChanged();
            } else {
                // no filter matched
                notifyDataSetInvalidated();
            }
        }
    };

    /**
     * Needs at least 16 characters or substring throws; anything past the sixteenth is dropped, so
     * 1234567890123456 becomes 1234-5678-9012-3456.
     */
    private static String formatCardNumber(String text) {
        return text.substring(0, 4) + "-" + text.substring(4, 8) + "-" + text.substring(8, 12) + "-" + text.substring(12, 16);
    }
}
