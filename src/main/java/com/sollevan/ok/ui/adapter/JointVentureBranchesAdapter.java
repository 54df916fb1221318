/*
 * Shows a list of joint-venture branches, one row per branch, with its name, address, distance in
 * kilometers, an optional phone line, and comment and direction buttons. The adapter holds the
 * list passed to its constructor. addNewItems and clearItems grow or empty that list and notify
 * the RecyclerView of each change. Button taps are passed to a JointVentureClickListener along
 * with the row's item. The isDirection flag, read at bind time, decides whether the direction
 * button is shown.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.interfaces.JointVentureClickListener;
import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class JointVentureBranchesAdapter extends RecyclerView.Adapter<JointVentureBranchesAdapter.BranchHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so addNewItems and
     * clearItems change that same list object.
     */
    private List<JointVenture> mItems = new ArrayList<>();

    /**
     * When true, rows bound afterwards hide the direction button. When false, which is the
     * default, the button is shown and its tap is wired.
     */
    private boolean isDirection=false;

    private JointVentureClickListener mListener;
    private LatLng userLocation;

    public JointVentureBranchesAdapter(List<JointVenture> items, JointVentureClickListener listener) {
        this.mItems = items;
        this.mListener = listener;
    }

    @Override
    public BranchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_branches,
                parent, false);

        // each row takes 90% of the root view's width
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        double width = parent.getRootView().getWidth();
        // For example, a root width of 1080 pixels gives rows 972 pixels wide, and the cast drops
        // any fraction.
        layoutParams.width = (int) (width * 0.9);

        return new BranchHolder(view);
    }

    @Override
    public void onBindViewHolder(BranchHolder holder, int position) {
        final JointVenture item = mItems.get(position);


        // Title and address are cleared when null, so a recycled row does not keep the text of the
        // item it showed before.
        if (item.getName() != null)
            holder.title.setText(item.getName());
        else
            holder.title.setText("");

        if (item.getAddress() != null)
            holder.address.setText(item.getAddress());
        else
            holder.address.setText("");

        // Always shows two decimals, so a distance of 3000 is shown as 3.00 followed by the
        // kilometer unit string.
        DecimalFormat df = new DecimalFormat("0.00");

        // distance is given in meters and shown in kilometers
        if (item.getDistance() != null)
            holder.distance.setText("فاصله از شما : " + df.format(item.getDistance() / 1000) + ContextHolder.context.getString(R.string.km));
        else
            holder.distance.setText("");

        // The phone block is shown only for a non-empty number. Otherwise it is set to GONE, so it
        // takes no space in the row.
        if (item.getPhoneNumber() != null && item.getPhoneNumber().length() > 0) {
            holder.phoneContainer.setVisibility(View.VISIBLE);
            holder.phone.setText(item.getPhoneNumber());
        } else
            holder.phoneContainer.setVisibility(View.GONE);

        // The listener is set again on each bind, so a recycled row reports the item it shows now
        // rather than the one it was first bound to. Taps are ignored while no listener is set.
        holder.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null)
                    mListener.onclickComment(item);
            }
        });

        // Both branches set the visibility, so a recycled row never keeps its previous item's
        // state.
        if(!isDirection) {
            holder.directionButton.setVisibility(View.VISIBLE);

            holder.directionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null)
                        mListener.onClickDirection(item);
                }
            });
        }
        else{
            holder.directionButton.setVisibility(View.GONE);
        }
    }

    public void setLocation(LatLng userLatLng) {
        userLocation = userLatLng;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Appends to the end and reports only the new range. With 5 items held and 3 added, positions
     * 5 to 7 are reported as inserted, so existing rows are not rebound.
     */
    public void addNewItems(List<JointVenture> items) {
        int previousSize = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(previousSize, items.size());
    }

    /**
     * Empties the held list and rebinds everything, since no range of old rows remains to report.
     */
    public void clearItems() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Changes only the flag. Rows already on screen keep their button until they are rebound, so a
     * caller that changes it later must trigger a rebind.
     */
    public void isDirection(boolean direction){
       this.isDirection=direction;
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding only sets their
     * content.
     */
    final class BranchHolder extends RecyclerView.ViewHolder {
        private final CustomTextView title;
        private final CustomTextView address;
        private final CustomTextView phone;
        private final CustomTextView distance;
        private final View phoneContainer;
        private final ImageView commentButton;
        private final ImageView directionButton;

        public BranchHolder(View itemView) {
            super(itemView);

            title = (CustomTextView) itemView.findViewById(R.id.textview_list_branches_title);
            address = (CustomTextView) itemView.findViewById(R.id.textview_list_branches_address);
            phone = (CustomTextView) itemView.findViewById(R.id.textview_list_branches_phone);
            distance = (CustomTextView) itemView.findViewById(R.id.textview_list_branches_distance);
            phoneContainer = itemView.findViewById(R.id.linearLayout_list_branches_phone);
            commentButton = (ImageView) itemView.findViewById(R.id.imageview_list_branches_comment);
            directionButton = (ImageView) itemView.findViewById(R.id.imageView_row_branch_direction);

        }
    }
}
