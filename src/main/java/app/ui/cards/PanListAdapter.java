package app.ui.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import persiancalendar.CardInputHelper;

import ir.dorrora.mobilepayment.R;

public final class PanListAdapter extends ArrayAdapter<String> {

    private final Context context;
    private LayoutInflater inflater  = null;

    public PanListAdapter(Context ctx, String[] data) {
        super(ctx, R.layout.zz_sep_item_pan, data);
        this.context             = ctx;
        this.inflater            = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PanViewHolder holder = new PanViewHolder();

        convertView = inflater.inflate(R.layout.zz_sep_item_pan, parent, false);

        holder.panDigits = convertView.findViewById(R.id.pan_4_digits);
        holder.aliasName = convertView.findViewById(R.id.alias_name);
        holder.icon      = convertView.findViewById(R.id.icon);

        holder.icon.setVisibility(View.VISIBLE);

        holder.aliasName.setText(context.getString(CardInputHelper.getCardNameRes(getItem(position))));
        holder.panDigits.setText(getItem(position).substring((getItem(position).length() - 4), getItem(position).length()));
        holder.icon.setImageResource(CardInputHelper.getBankLogo(getItem(position)));

        convertView.setTag(holder);

        return convertView;
    }

    final class PanViewHolder {
        public TextView         panDigits;
        public TextView         aliasName;
        public AppCompatImageView icon;
    }
}
