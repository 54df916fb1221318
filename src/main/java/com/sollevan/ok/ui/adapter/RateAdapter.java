/*
 * Shows rating categories in one of two modes fixed at construction. SHOW inflates a read-only row
 * with a star bar, and SEND inflates a row with a range bar for entering a score. Both modes bind
 * the category title and a score text out of 10. The SEND row also writes the chosen score back
 * into the same Rate object, and getList returns that list so the caller can read the entered
 * scores.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.rangebar.RangeBar;
import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.Rate;

import java.util.List;

import app.answer.RequestCategories;

public class RateAdapter extends RecyclerView.Adapter<RateAdapter.ViewHolder> {

    private final RequestCategories.MessageAction mType;
    private final List<Rate> mList;

    public RateAdapter(RequestCategories.MessageAction type, List<Rate> list) {
        this.mType = type;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on the mode, not on viewType.
        ViewHolder viewHolder = null;
        switch (mType) {
            case SHOW:
                viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rate, parent, false));
                break;
            case SEND:
                viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_submit_rate, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Rate data = mList.get(position);
        holder.tvTitle.setText(data.getVoteTypeName());
        // The whole part comes from floor, so 7.35 gives 7.
        int point = (int) Math.floor(data.getPointAverage());
        // Keeps one decimal by truncating, not rounding: the fraction of 7.35 prints as roughly
        // 0.35, its character at index 2 is "3", and the text becomes 7.3/10.
        String result = point + "." + String.valueOf(data.getPointAverage() - point).substring(2, 3);
        holder.tvQuality.setText(result + "/" + 10);

        // rtQualitySend is non-null only when the inflated row contains the range bar, so this
        // branch runs for the SEND layout.
        if (holder.rtQualitySend != null) {
            // In the SEND form the average is replaced by the entity's own Point, and the score
            // text set above is overwritten with that whole number, for example 8/10.
            data.setPointAverage(data.getPoint());

            holder.rtQualitySend.setTickStart(0);
            holder.rtQualitySend.setDrawTicks(false);
            holder.rtQualitySend.setPinRadius(0);
            holder.rtQualitySend.setSeekPinByValue(data.getPoint());
            holder.tvQuality.setText(String.format("%d/10", data.Point));
            // Moving the pin parses the pin's value string and stores it as both the average and
            // the whole-number Point of this Rate, then updates the text. A value that fails to
            // parse is printed and leaves the data unchanged.
            holder.rtQualitySend.setOnRangeBarChangeListener((rangeBar, leftPinIndex, rightPinIndex, leftPinValue, rightPinValue) -> {
                try {
                    float rateValue = Float.valueOf(rightPinValue);
                    data.setPointAverage(rateValue);
                    data.Point = (int) rateValue;
                    holder.tvQuality.setText((int) rateValue + "/" + 10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        if (holder.rtQuality != null) {
            // Maps the 0–10 score onto the star bar by halving it, so a score of 7 shows as 3.5.
            holder.rtQuality.setRating((float) data.getPointAverage() / 2);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatRatingBar rtQuality;
        private final TextView tvQuality;
        private final TextView tvTitle;
        private final RangeBar rtQualitySend;


        public ViewHolder(View view) {
            super(view);
            rtQuality = view.findViewById(R.id.appcompatratingbar_comment_quality);
            tvQuality = view.findViewById(R.id.textview_comment_rate_quality);
            tvTitle = view.findViewById(R.id.customTextView_row_rate_title);
            rtQualitySend = view.findViewById(R.id.rangebar_RangeBar_comment_send);

        }
    }

    /**
     * Returns the adapter's own list, including any scores entered in SEND rows.
     */
    public List<Rate> getList() {
        return mList;
    }

}
