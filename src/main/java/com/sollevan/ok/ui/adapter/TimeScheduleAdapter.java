/*
 * Shows a table of time slots in a RecyclerView, with one header row in front of the data.
 * Positions are shifted by one. Position 0 binds the three header labels on a grey background, and
 * each later position binds the schedule entry one index back. The grey color is resolved when a
 * holder is created, so it is ready before any row is bound.
 */
package com.sollevan.ok.ui.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.webapiresponse.TimeSchedule;

import java.util.ArrayList;
import java.util.List;

public class TimeScheduleAdapter extends RecyclerView.Adapter<TimeScheduleAdapter.TimeScheduleViewHolder> {

    //Fields
    private final String[] mHeader;
    private int greyColor;
    private List<TimeSchedule> mTimeScheduleList = new ArrayList<>();

    //Methods
    public TimeScheduleAdapter(List<TimeSchedule> timeScheduleList, String[] header) {
        // The list is kept as the given reference, so the row count follows later changes to it
        // once the adapter is notified.
        mTimeScheduleList = timeScheduleList;
        mHeader = header;
    }

    @Override
    public TimeScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Resources.getColor with a theme argument exists only from API 23 (M), so older devices
        // use the single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            greyColor = parent.getResources().getColor(R.color.md_blue_grey_300, parent.getContext().getTheme());
        else greyColor = parent.getResources().getColor(R.color.md_blue_grey_300);

        return new TimeScheduleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_time_schdule, parent, false));
    }

    @Override
    public void onBindViewHolder(TimeScheduleViewHolder holder, int position) {

        // Position 0 is the header row
        if (position == 0) {
            // Header labels are read by index: 0 fills the to column, 1 the from column and 2 the
            // day column, so the array needs at least three entries.
            holder.toText.setText(mHeader[0]);
            holder.fromText.setText(mHeader[1]);
            holder.dayText.setText(mHeader[2]);
            holder.itemView.setBackgroundColor(greyColor);
        } else {
            // Subtracting one skips the header row. With 4 schedules there are 5 rows, and
            // position 3 binds list index 2.
            TimeSchedule timeSchedule = mTimeScheduleList.get(position - 1);
            holder.toText.setText(timeSchedule.getToTime());
            holder.fromText.setText(timeSchedule.getFromTime());
            holder.dayText.setText(timeSchedule.getDayName());
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return mTimeScheduleList.size() + 1;
    }


    /*
    ******************
    Inner Classes
    ******************
     */
    final class TimeScheduleViewHolder extends RecyclerView.ViewHolder {
        //Fields
        private final CustomTextView dayText;
        private final CustomTextView fromText;
        private final CustomTextView toText;

        //Methods
        public TimeScheduleViewHolder(View itemView) {
            super(itemView);
            dayText = (CustomTextView) itemView.findViewById(R.id.customView_row_schedule_day);
            fromText = (CustomTextView) itemView.findViewById(R.id.customView_row_schedule_from);
            toText = (CustomTextView) itemView.findViewById(R.id.customView_row_schedule_to);
        }
    }
}
