/*
 * Backs the card-to-card bank gallery: the constructor maps each issuer BIN to a bank name and
 * logo and keeps only entries that have a name. With more than five banks, the count becomes
 * Integer.MAX_VALUE and positions wrap modulo the list size, so the gallery can scroll without
 * end. With five or fewer banks, it behaves as a normal finite list.
 */
package ir.draritra.paymentmodule.Screen.CardToCard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.draritra.paymentmodule.Helper.CardValidator;
import ir.draritra.paymentmodule.Helper.FontProvider;
import ir.draritra.paymentmodule.R;

import java.util.ArrayList;

public final class CardToCardAdapter extends BaseAdapter {
    private Context context;

    ArrayList<CardToCardBankItem> items;

    public CardToCardAdapter(Context context, ArrayList<CardIssuerInfo> results) {
        this.context = context;
        items = new ArrayList<>();
        for (CardIssuerInfo result : results) {
            CardToCardBankItem itemInfo = CardValidator.getBankInfo(result.issuerBin, this.context);
            // TextUtils.isEmpty is true for both null and empty names, so issuers whose BIN yields
            // no bank name are left out.
            if (!TextUtils.isEmpty(itemInfo.bankName)) {
                items.add(itemInfo);
            }
        }

    }

    @Override
    public int getCount() {
        if (items.size() > 5) {
            return Integer.MAX_VALUE;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // In looping mode the position is wrapped back into range, as in getView.
        if (getCount() == Integer.MAX_VALUE) {
            position = position % items.size();
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Wraps positions in looping mode; for example, position 9 with 7 banks shows bank 2, and
        // the negative check maps -1 to 6.
        if (getCount() == Integer.MAX_VALUE) {
            position = position % items.size();
            if (position < 0) position += items.size();
        }
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        convertView = inflater.inflate(R.layout.item_gallery_cardtocard, parent, false);
        ImageView ivBank = convertView.findViewById(R.id.iv_item_gallery_cardtocard);
        ivBank.setImageResource(items.get(position).logoResId);

        TextView tvTitle=convertView.findViewById(R.id.tv_item_gallery_cardtocard);
        // The font comes from the context given to the constructor, while inflation uses the
        // parent's context.
        tvTitle.setTypeface( FontProvider.getRegularFont(this.context));
        tvTitle.setText(items.get(position).bankName);

        return convertView;
    }
}
