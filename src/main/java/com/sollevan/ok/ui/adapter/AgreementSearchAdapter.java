/*
 * Shows a list of JointVentureSearch results, one row per item with its account name, and reports
 * taps on a row through an optional OnItemClickListener. The adapter works on the list passed to
 * its constructor, and addNewItems appends more results to that same list, so the caller's list
 * and the adapter share state and must not be changed elsewhere without notifying the adapter.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

import java.util.List;

public class AgreementSearchAdapter extends RecyclerView.Adapter<AgreementSearchAdapter.SearchViewHolder> {

    private List<JointVentureSearch> mAgreementList;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list itself, not a copy, and addNewItems later adds to it, so the list
     * passed in must be modifiable.
     */
    public AgreementSearchAdapter(List<JointVentureSearch> agreements) {
        mAgreementList = agreements;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_agreement,
                        parent,
                        false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        JointVentureSearch item = mAgreementList.get(position);
        // The listener field is read at tap time, so a listener set after binding still gets taps;
        // with none set, a tap does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener !=null) onItemClickListener.onClick(item);
        });
        holder.accountNameView.setText(item.getAccountName());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mAgreementList.size();
    }


    public void addNewItems(List<JointVentureSearch> newItems) {
        // The old size is the index of the first new row: a list of 5 plus 3 new items reports 3
        // rows inserted at position 5.
        int startIndex = mAgreementList.size();
        mAgreementList.addAll(newItems);
        notifyItemRangeInserted(startIndex, newItems.size());
    }


    final class SearchViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView accountNameView;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            accountNameView = itemView.findViewById(R.id.customTextView_row_agreement_jvName);
        }
    }

    public interface OnItemClickListener {
        void onClick(JointVentureSearch agreement);
    }
}
