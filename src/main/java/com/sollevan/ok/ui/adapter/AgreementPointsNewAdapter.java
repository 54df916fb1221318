/*
 * Shows a points table with the same placeholder header row at index 0, but picks its header and
 * row layouts by point action: Earn uses one pair, any other action another. Data rows show
 * points, a currency discount or a percentage, an optional colour tint, and info and
 * time-exception icons whose clicks report the item to the AgreementPointsClickListener.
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
import com.sollevan.ok.interfaces.AgreementPointsClickListener;
import com.sollevan.ok.utility.CurrencyFormatter;

import app.answer.RequestCategories;

import java.util.ArrayList;
import java.util.List;

public class AgreementPointsNewAdapter extends RecyclerView.Adapter<AgreementPointsNewAdapter.PointsNewViewHolder> {

    private List<AgreementPoints> mItems = new ArrayList<>();
    private final RequestCategories.PointAction pointType;
    private String[] mHeaders = new String[0];
    private final AgreementPointsClickListener listener;

    public AgreementPointsNewAdapter(List<AgreementPoints> items, String[] headers
            , RequestCategories.PointAction pointType, AgreementPointsClickListener listener) {

        // The copy receives the placeholder at index 0, so position n on screen is item n-1 of the
        // caller's list.
        mItems = new ArrayList<>(items);
        this.pointType = pointType;
        mItems.add(0, new AgreementPoints());
        mHeaders = headers;
        this.listener = listener;
    }

    @Override
    public PointsNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // pointType must be non-null, since equals is called on it for every new holder.
        if (pointType.equals(RequestCategories.PointAction.Earn)) {
            if (viewType == 0)
                return new PointsNewViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_agreement_point_header_new, parent, false));

            return new PointsNewViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_agreement_point_new, parent, false));

        } else {

            if (viewType == 0)
                return new PointsNewViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_agreement_point_header_take, parent, false));

            return new PointsNewViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_agreement_point_take, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(PointsNewViewHolder holder, int position) {

        AgreementPoints item = mItems.get(position);

        if (position == 0) {
            // The header reads indexes 0, 1 and 2, and index 4 only when the layout has a
            // description view; index 3 is skipped.
            holder.title.setText(mHeaders[0]);
            holder.price.setText(mHeaders[1]);
            holder.points.setText(mHeaders[2]);
            if (holder.description != null) holder.description.setText(mHeaders[4]);
        } else {

            holder.points.setText(item.getPoint() + "");

            // A zero fixed discount falls back to the percentage, so a row with discount 0 and
            // percent 15 shows "%15".
            if (item.getDiscount() != 0) {
                holder.price.setText(CurrencyFormatter.getCurrencyFormat(item.getDiscount()));
            } else {
                holder.price.setText("%" + item.getDiscountPercent());
            }

            if (item.getDiamondInfo() != null) {
                holder.colorImage.setColorFilter(Color.parseColor(item.getDiamondInfo().getColorCode()));
            }

            // Rows are recycled, so visibility is set on both branches; INVISIBLE still reserves
            // the icon's space, unlike the GONE used for info below.
            if (item.isType()) {
                holder.timeException.setVisibility(View.VISIBLE);

                // The listener captures this row's item, and each bind replaces the previous one.
                holder.timeException.setOnClickListener(v -> {
                    listener.onClickTimeException(item);
                });
            }else holder.timeException.setVisibility(View.INVISIBLE);

            // info is null in layouts without that id, so the check skips it there.
            if (holder.info != null) {
                // The icon shows only for a non-empty description, and tapping it hands the whole
                // item to onClickInfo.
                if (item.getDescription() != null && item.getDescription().length() > 0) {
                    holder.info.setVisibility(View.VISIBLE);

                    holder.info.setOnClickListener(v -> {
                        listener.onClickInfo(item);
                    });
                }else holder.info.setVisibility(View.GONE);
            }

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

    /**
     * Shared by all four layouts; any id missing from the inflated layout leaves its field null.
     */
    final class PointsNewViewHolder extends RecyclerView.ViewHolder {

        private final CustomTextView points;
        private final CustomTextView price;
        private final CustomTextView title;
        private final CustomTextView timeException;
        private final CustomTextView description;
        private final ImageView info;
        private final ImageView colorImage;

        public PointsNewViewHolder(View itemView) {
            super(itemView);
            points = itemView.findViewById(R.id.textview_row_agreement_point_header_points);
            price = itemView.findViewById(R.id.textview_row_agreement_point_header_price);
            title = itemView.findViewById(R.id.textview_row_agreement_point_header_title);
            timeException = itemView.findViewById(R.id.textview_row_agreement_point_header_time_exception);
            description = itemView.findViewById(R.id.textView_row_agreement_point_header_description);
            info = itemView.findViewById(R.id.imageView_row_agreement_description);
            colorImage = itemView.findViewById(R.id.imageview_row_agreement_point_header_color);
        }
    }
}
