/*
 * Lists customer clubs, showing each club's name and member count, and the user's points for clubs
 * the user belongs to. One click listener from the constructor is attached to every row, and the
 * clicked CustomerClub is read back from the row's tag.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.CustomerClub;

import java.util.ArrayList;
import java.util.List;

public class CustomerClubAdapter extends RecyclerView.Adapter<CustomerClubAdapter.ClubViewHolder> {

    private List<CustomerClub> mItems = new ArrayList<>();
    private View.OnClickListener mClickListener;

    public CustomerClubAdapter(List<CustomerClub> items, View.OnClickListener listener) {
        // Keeps the caller's list object, so the caller must notify the adapter after changing it.
        this.mItems = items;
        this.mClickListener = listener;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_customer_club, parent, false);

        return new ClubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, int position) {

        final CustomerClub item = getItem(position);

        holder.clubName.setText(item.getClubName());
        holder.members.setText(String.valueOf(item.getCountofClubMember()));

        // The GONE branch matters because holders are reused: without it, a non-member club could
        // show the points of the member club the row showed before.
        if (item.getMember()) {
            holder.points.setVisibility(View.VISIBLE);
            holder.points.setText(String.valueOf(item.getMemberPoint()));
        } else {
            holder.points.setVisibility(View.GONE);
        }

        // The tag is set again on every bind, because a recycled row now stands for a different
        // club.
        holder.rootView.setTag(item);
        holder.rootView.setOnClickListener(mClickListener);
    }

    private CustomerClub getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    final class ClubViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        CustomTextView clubName;
        CustomTextView members;
        CustomTextView points;
        ImageView image;

        ClubViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            clubName = itemView.findViewById(R.id.textView_clubName);
            points = itemView.findViewById(R.id.textView_points);
            members = itemView.findViewById(R.id.textView_members);
            image = itemView.findViewById(R.id.imageView);
        }
    }
}
