/*
 * Binds PointHistory entries to list_point_history rows showing subject, point sum, date-time and
 * market name. A positive point sum is drawn green and a negative one red. The context passed to
 * the constructor is kept but only returned by a private getter.
 */
package com.sollevan.ok.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.PointHistory;

import java.util.List;

public class PointHistoryAdapter extends RecyclerView.Adapter<PointHistoryAdapter.ViewHolder>{
    //list
    private List<PointHistory> mPointHistoryList;
    //Context
    private Context mContext;

    /**
     * The list is kept by reference, and getItemCount reads its size on every call.
     */
    public PointHistoryAdapter (Context context, List<PointHistory> pointHistoryList){
        mPointHistoryList = pointHistoryList;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // INFLATE THE LAYOUT
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // INFLATE THE CUSTOM-LAYOUT USING THE INFLATER OBJECT CALLING ITS INFLATE METHOD
        // PASS THE LAYOUT NAME , THE VIEWGROUP OBJECT passed in method VIEWGROUP TO EXTRACT LAYOUTPARAMS
        // SIMILAR TO THIS ONE : android:layout_height="wrap_content" , DONT ATTACH TO PARENT <<<< IMPORTANT PART
        View listItem = inflater.inflate(R.layout.list_point_history,viewGroup,false);
        // RETURN A NEW VIEWHOLDER
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        PointHistory pointHistory = mPointHistoryList.get(i);

        AppCompatTextView SubjectTextView = viewHolder.SubjectTextView;
        AppCompatTextView PointTextView = viewHolder.PointTextView;
        AppCompatTextView TimeTextView = viewHolder.TimeTextView;
        AppCompatTextView DateTextView = viewHolder.DateTextView;
        AppCompatTextView MarketNameTextView = viewHolder.MarketNameTextView;

        SubjectTextView.setText(pointHistory.getSubject());
        // String.valueOf is needed because setText with a bare int would treat it as a string
        // resource id.
        PointTextView.setText(String.valueOf(pointHistory.getPointSum()));
        // A zero sum sets no colour, so the text keeps whatever colour the view already had.
        if (pointHistory.getPointSum() > 0){
            PointTextView.setTextColor(Color.GREEN);
        } else if (pointHistory.getPointSum() < 0){
            PointTextView.setTextColor(Color.RED);
        }
        // The time and date views both receive the same getDateTime value.
        TimeTextView.setText(pointHistory.getDateTime());
        DateTextView.setText(pointHistory.getDateTime());
        MarketNameTextView.setText(pointHistory.getMarakezRefahiName());
    }

    @Override
    public int getItemCount() {
        return mPointHistoryList.size();
    }
    /**
     * Returns the context given to the constructor, not the parent's context used for inflation.
     */
    private Context getContext(){
        return this.mContext;
    }

    /**
     * Caches the five text views of one row so binding does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView SubjectTextView;
        AppCompatTextView PointTextView;
        AppCompatTextView TimeTextView;
        AppCompatTextView DateTextView;
        AppCompatTextView MarketNameTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            // The casts require these ids to be AppCompatTextView instances in the layout, or a
            // ClassCastException is thrown when the holder is created.
            this.SubjectTextView = (AppCompatTextView) itemView.findViewById(R.id.text_view_point_history_subject);
            this.PointTextView = (AppCompatTextView) itemView.findViewById(R.id.text_view_point_history_point);
            this.TimeTextView = (AppCompatTextView) itemView.findViewById(R.id.text_view_point_history_time);
            this.DateTextView = (AppCompatTextView) itemView.findViewById(R.id.text_view_point_history_date);
            this.MarketNameTextView = (AppCompatTextView) itemView.findViewById(R.id.text_view_point_history_market_name);

        }
    }
}
