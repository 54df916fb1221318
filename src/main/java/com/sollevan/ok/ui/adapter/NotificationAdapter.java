/*
 * Binds notification activity entries to rows that show a name and an on/off switch set from
 * getActivity. The caller supplies one click listener for whole rows and one checked-change
 * listener shared by every switch. The adapter passes context to those listeners only through view
 * tags: the full item list on the row and the bind position on the switch.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.notification.NotifyActiviteList;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {


    private View.OnClickListener mClickListener;
    private List<NotifyActiviteList> mItems;
    /**
     * One instance is shared by every row's switch, which is why each switch carries its position
     * in its tag.
     */
    private CompoundButton.OnCheckedChangeListener btnClickListener;

    public NotificationAdapter(List<NotifyActiviteList> items , View.OnClickListener clickListener,
                               CompoundButton.OnCheckedChangeListener btnChickListener) {
        mClickListener = clickListener;
        mItems = items;
        btnClickListener = btnChickListener;
    }

    @Override
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        View vRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_activity,
                parent, false);

        return new NotificationViewHolder(vRow);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, final int position) {
        // The switch is set before its listener is reattached. A recycled row's old listener is
        // detached first so it does not fire with the previous row's position tag during setChecked.
        holder.textViewSubCategory.setText(mItems.get(position).getNotificationActiviteName());
        boolean isActivite = mItems.get(position).getActivity();
        holder.switchSubCategory.setOnCheckedChangeListener(null);
        holder.switchSubCategory.setChecked(isActivite);

        // The tag is the whole item list, not the single entry, so the row click listener receives
        // the list.
        holder.wrapper.setTag(mItems);
        holder.wrapper.setOnClickListener(mClickListener);

        // Stored so the shared checked-change listener can work out which entry changed. It is the
        // position at bind time.
        holder.switchSubCategory.setTag(position);
        holder.switchSubCategory.setOnCheckedChangeListener(btnClickListener);

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    /**
     * Caches the name, the switch and the row view itself, which serves as the click target.
     */
    final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewSubCategory;
        public Switch switchSubCategory;
        public View wrapper;

        NotificationViewHolder(View vRow) {
            super(vRow);
            textViewSubCategory = (TextView) vRow.findViewById(R.id.textview_sub_catagory);
            switchSubCategory = (Switch) vRow.findViewById(R.id.switch_sub_catagory);
            wrapper = vRow;
        }
    }
}
