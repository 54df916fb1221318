/*
 * Lists notifications, each row showing a title, the text, a send time built from the creation
 * date, a coloured delivery dot and, when coordinates are present, a location icon. The list
 * starts empty and grows only through updateList, which appends and reports just the inserted
 * range. The click listener given at construction is shared by every location icon. Each icon
 * carries its notification as its tag, so the listener can tell which row was tapped.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.notification.Notification;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.repository.StringResources;
public class MyNotificationAdapter extends RecyclerView.Adapter<MyNotificationAdapter.ViewHolder> {

    private final View.OnClickListener mListener;

    private ArrayList<Notification> mList;

    public MyNotificationAdapter(View.OnClickListener listener) {
        mList = new ArrayList<>();
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Notification notification = mList.get(position);
        // Concatenating with an empty string turns the value into a String, so a null value shows
        // as the word null.
        holder.tvText.setText(notification.getText() + "");
        holder.tvTitle.setText(notification.getTitle() + "");


        Calendar calendar = PersianDateUtils.convertBirthdayToCalendar(notification.getCreateOn());

        // The time reads as the send-date label, then the hour and minute of the converted
        // calendar, then the Persian date of that same calendar.
        holder.tvTime.setText(StringResources.DictionaryRepository.getString(R.string.send_date) +
                calendar.get(Calendar.HOUR_OF_DAY) + ":" +
                calendar.get(Calendar.MINUTE) + " " +
                PersianDateUtils.convertCalendarToPersian(calendar));


        // Result 0 shows red, 1 shows yellow and 2 shows green; any other value leaves the
        // background unchanged.
        if (notification.getNotifyResult() == 0) {
            holder.flDelivery.setBackgroundResource(R.drawable.shape_drawable_circle_red);
        } else if (notification.getNotifyResult() == 2) {
            holder.flDelivery.setBackgroundResource(R.drawable.shape_drawable_circle_green);
        } else if (notification.getNotifyResult() == 1) {
            holder.flDelivery.setBackgroundResource(R.drawable.shape_drawable_circle_yellow);
        }

        // A zero in either coordinate is treated as no location.
        if (notification.getLongitude() == 0 || notification.getLatitude() == 0) {
            holder.ivLocation.setVisibility(View.GONE);
        } else {
            holder.ivLocation.setVisibility(View.VISIBLE);
            // The tag is what the shared listener can read to find the tapped notification.
            holder.ivLocation.setTag(notification);
            holder.ivLocation.setOnClickListener(mListener);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * For example, with 5 rows and a 3-item list, rows 5 to 7 are reported as inserted; an empty
     * list returns before any notify.
     */
    public void updateList(List<Notification> list) {
        if (list.size() == 0)
            return;
        int cur = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(cur, list.size());
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final CustomTextView tvTitle, tvTime, tvText;
        private final FrameLayout flDelivery;
        private final View ivLocation;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.customTextView_my_notification_title);
            tvTime = itemView.findViewById(R.id.customTextView_my_notification_time);
            tvText = itemView.findViewById(R.id.customTextView_my_notification_text);
            flDelivery = itemView.findViewById(R.id.ImageView_row_delivery);
            ivLocation = itemView.findViewById(R.id.imageView_mynotification_location);
        }
    }
}
