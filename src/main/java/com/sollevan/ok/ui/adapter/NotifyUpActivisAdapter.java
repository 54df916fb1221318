/*
 * Adapts a list of NotifyKind entries to row_sub_activity rows, each with a name label and a
 * switch. The switch state is read from the NotificationActivitis object passed in. Row clicks and
 * switch changes go to listeners supplied by the caller, and those listeners find the item list on
 * the view's tag.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.NotifyKind;
import com.sollevan.ok.domain.entities.notification.NotificationActivitis;

import java.util.List;

public class NotifyUpActivisAdapter extends RecyclerView.Adapter<NotifyUpActivisAdapter.SubCategoryViewHolder> {

    /**
     * Source of every switch's checked state; only the first entry of its activity list is read.
     */
    private NotificationActivitis mNotifyUpActivity;
    private View.OnClickListener mClickListener;
    private CompoundButton.OnCheckedChangeListener btnClickListener;
    private List<NotifyKind> mItems;



    /**
     * Stores the references as given, and the two listeners are shared by all rows.
     */
    public NotifyUpActivisAdapter(NotificationActivitis notifyUpActivity, List<NotifyKind> items, View.OnClickListener clickListener, CompoundButton.OnCheckedChangeListener btnL) {
        mNotifyUpActivity = notifyUpActivity;
        mClickListener = clickListener;
        mItems = items;
        btnClickListener  = btnL;
    }

    @NonNull
    @Override
    public SubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubCategoryViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_sub_activity, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryViewHolder holder, int position) {
        NotifyKind subCategoryPack = mItems.get(position);
        holder.textviewSubCatagory.setText(subCategoryPack.getName());
        // Every row reads the first entry of the activity list, so all switches show the same
        // state; the list must hold at least one entry, or next() throws NoSuchElementException.
        boolean status = mNotifyUpActivity.getNotificationActiviteList().iterator().next().getActivity();
        if (status){
            holder.switchSubCatagory.setChecked(true);
        }else {
            holder.switchSubCatagory.setChecked(false);
        }
        // The tag holds the whole item list rather than this row's item, so listeners reading the
        // tag get mItems and no position.
        holder.wrapper.setTag(mItems);
        holder.wrapper.setOnClickListener(mClickListener);
        holder.switchSubCatagory.setTag(mItems);
        holder.switchSubCatagory.setOnCheckedChangeListener(btnClickListener);
    }

    @Override
    public int getItemCount() {
        return 0;
    }


    /**
     * Holds the label and switch, with wrapper pointing at the whole row view for the click
     * listener.
     */
    final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public View wrapper;
        public TextView textviewSubCatagory;
        public Switch switchSubCatagory;

        SubCategoryViewHolder (@NonNull View itemView) {
            super(itemView);
            textviewSubCatagory = itemView.findViewById(R.id.textview_sub_catagory);
            switchSubCatagory = itemView.findViewById(R.id.switch_sub_catagory);
            wrapper = itemView;
        }
    }
}
