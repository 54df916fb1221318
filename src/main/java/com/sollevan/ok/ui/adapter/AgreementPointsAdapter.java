/*
 * Shows a points table whose first row is a header: the constructor copies the items and inserts
 * an empty AgreementPoints at index 0, which getItemViewType marks as type 0 so it gets the header
 * layout. onBindViewHolder fills that row from the headers array and every other row with the
 * item's points, formatted discount and a colour tint from its diamond info.
 */
package com.sollevan.ok.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import com.sollevan.ok.utility.CurrencyFormatter;

import java.util.ArrayList;
import java.util.List;

public class AgreementPointsAdapter extends RecyclerView.Adapter<AgreementPointsAdapter.PointsViewHolder> {

    private List<AgreementPoints> mItems = new ArrayList<>();
    private String[] mHeaders = new String[0];

    public AgreementPointsAdapter(List<AgreementPoints> items, String[] headers) {
        // Copying keeps the caller's list unchanged by the placeholder insert; the row count is
        // therefore the item count plus one, e.g. 3 items give 4 rows.
        mItems = new ArrayList<>(items);
        mItems.add(0, new AgreementPoints());
        mHeaders = headers;
    }

    @Override
    public PointsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The holder class is shared, so views missing from one layout are left null; data rows
        // never touch title or timeException, and the header never touches colorImage.
        if (viewType == 0) {
            return new PointsViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_agreement_point_header, parent, false));
        }
        return new PointsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_agreement_point, parent, false));
    }

    @Override
    public void onBindViewHolder(PointsViewHolder holder, int position) {

        AgreementPoints item = mItems.get(position);

        if (position == 0) {
            // Every caller passes three headers; the fourth column's header is used only when given.
            holder.points.setText(mHeaders[0]);
            holder.price.setText(mHeaders[1]);
            holder.title.setText(mHeaders[2]);
            holder.timeException.setText(mHeaders.length > 3 ? mHeaders[3] : "");
            // Returning early keeps the empty placeholder item from being read as data.
            return;
        }

        holder.points.setText(item.getPoint()+"");
        holder.price.setText(CurrencyFormatter.getCurrencyFormat(item.getDiscount()));
        // Throws if the colour code cannot be parsed.
        if (item.getDiamondInfo() != null) {
            holder.colorImage.setColorFilter(Color.parseColor(item.getDiamondInfo().getColorCode()));
        } else {
            holder.colorImage.clearColorFilter();
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 0;
        return 1;
    }

    final class PointsViewHolder extends RecyclerView.ViewHolder {

        private final CustomTextView points;
        private final CustomTextView price;
        private final CustomTextView title;
        private final CustomTextView timeException;
        private final ImageView colorImage;

        public PointsViewHolder(View itemView) {
            super(itemView);
            points = itemView.findViewById(R.id.textview_row_agreement_point_header_points);
            price = itemView.findViewById(R.id.textview_row_agreement_point_header_price);
            title = itemView.findViewById(R.id.textview_row_agreement_point_header_title);
            timeException = itemView.findViewById(R.id.textview_row_agreement_point_header_time_exception);
            colorImage = itemView.findViewById(R.id.imageview_row_agreement_point_header_color);
        }
    }
}
