/*
 * Horizontal list of the titles of checked options. refresh copies the options whose flag is set
 * into its own list, keeping their order, and redraws. Later flag changes show only after refresh
 * is called again.
 */
package me.torririo.easysurvey.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.torririo.easysurvey.model.QuestionOption;

/**
 * Horizontal row showing the titles of the options checked in the dropdown.
 */
public class SpinnerChekboxAdapter extends RecyclerView.Adapter<SpinnerChekboxAdapter.ViewHolder> {

    private final List<QuestionOption> mChecked = new ArrayList<>();

    public SpinnerChekboxAdapter(List<QuestionOption> choices) {
        refresh(choices);
    }

    /**
     * Keeps only the checked options of the given list.
     */
    public void refresh(List<QuestionOption> choices) {
        // Cleared first so that options unchecked since the last call drop out; for example, [A
        // checked, B, C checked] gives [A, C].
        mChecked.clear();
        for (QuestionOption option : choices) {
            if (option.isChecked()) {
                mChecked.add(option);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // 8dp is converted to pixels: at density 2.0 this gives 16px left and right and 8px top
        // and bottom.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(mChecked.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mChecked.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
