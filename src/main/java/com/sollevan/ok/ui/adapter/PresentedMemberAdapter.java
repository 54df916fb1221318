/*
 * Shows presented members in a table-like RecyclerView with one extra header row at position 0, so
 * adapter positions are one ahead of member list indexes. getItemViewType gives position 0 type 0,
 * and onCreateViewHolder styles that view as a red, double-height header. onBindViewHolder fills
 * member rows from list index position - 1 and only turns the header's texts white. An empty
 * member list still yields one row, the header.
 */
package com.sollevan.ok.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.PresentedMember;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.List;

public class PresentedMemberAdapter extends RecyclerView.Adapter<PresentedMemberAdapter.MemberViewHolder> {
    private List<PresentedMember> mPresentedMembersList;


    public PresentedMemberAdapter(List<PresentedMember> presentedMembers) {
        this.mPresentedMembersList = presentedMembers;
    }
    /** View type 0 is the header row, any other type is a member row. */

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View headerRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_presented_member, parent, false);
            // The height is doubled inside post, which runs after the view has been laid out, so
            // getHeight returns the measured height instead of 0; a header measured at 48 px
            // becomes 96 px.
            headerRow.post(new Runnable() {
                @Override
                public void run() {
                    headerRow.setBackgroundColor(Color.parseColor("#F44336"));
                    ViewGroup.LayoutParams params = headerRow.getLayoutParams();
                    params.height = headerRow.getHeight() * 2;
                    headerRow.setLayoutParams(params);
                }
            });
            return new MemberViewHolder(headerRow);

        } else {
            View memberRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_presented_member, parent, false);
            // Member rows get a white background set explicitly, which sets them apart from the
            // header's color.
            memberRow.setBackgroundColor(Color.WHITE);
            return new MemberViewHolder(memberRow);

        }

    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        // Position 0 binds no data: the header keeps whatever text its layout holds, and only its
        // text colors change.
        if (position != 0) {
            // Position 1 reads member index 0, and position n reads index n - 1.
            PresentedMember data = mPresentedMembersList.get(position - 1);
            holder.nameText.setText(data.getFullContactName());
            holder.phoneText.setText(data.getPrimaryMobile());
            holder.transactionText.setText(PersianDateUtils.getDate(data.getFirstTransactionDate()));
            // The earned points are shown with a leading space.
            holder.scoreText.setText(" " + data.getEarnedPoint());

        } else {
            holder.nameText.setTextColor(Color.WHITE);
            holder.phoneText.setTextColor(Color.WHITE);
            holder.transactionText.setTextColor(Color.WHITE);
            holder.scoreText.setTextColor(Color.WHITE);
        }

    }

    @Override
    public int getItemCount() {
        // One more than the member count, to make room for the header row.
        return mPresentedMembersList.size() + 1;

    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    static final class MemberViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView nameText;
        private final CustomTextView phoneText;
        private final CustomTextView transactionText;
        private final CustomTextView scoreText;

        public MemberViewHolder(View view) {
            super(view);
            scoreText = view.findViewById(R.id.row_presenter_member_score);
            phoneText = view.findViewById(R.id.row_presenter_member_phone);
            nameText = view.findViewById(R.id.row_presenter_member_name);
            transactionText = view.findViewById(R.id.row_presenter_member_transaction);
        }
    }


}
