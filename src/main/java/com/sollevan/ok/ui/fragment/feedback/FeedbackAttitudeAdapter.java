/*
 * Adapter shared by the good-point and bad-point feedback tabs. It keeps its own copy of the
 * attitudes and inflates one row_feedback_attitude row per item. It passes the same click action
 * and feedback type to every FeedbackHolder, and the holder does the binding.
 */
package com.sollevan.ok.ui.fragment.feedback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.row.feedback.action.IFeedbackAttitude;
import com.sollevan.ok.customview.row.feedback.view.FeedbackHolder;
import com.sollevan.ok.domain.entities.feedback.FeedBackAttitude;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of good or bad points a customer can tick on the feedback screen.
 */
final class FeedbackAttitudeAdapter extends RecyclerView.Adapter<FeedbackHolder> {

    /**
     * Own copy, so later changes to the caller's list show only after setItems.
     */
    private final List<FeedBackAttitude> attitudes = new ArrayList<>();
    private final IFeedbackAttitude action;
    private final FeedbackType type;

    FeedbackAttitudeAdapter(List<FeedBackAttitude> attitudes, IFeedbackAttitude action, FeedbackType type) {
        this.action = action;
        this.type = type;
        // Reusing setItems means a null list gives an empty adapter rather than a crash.
        setItems(attitudes);
    }

    /**
     * Clears, then copies, then redraws everything. Passing null or an empty list empties the
     * rows.
     */
    void setItems(List<FeedBackAttitude> items) {
        attitudes.clear();
        if (items != null) {
            attitudes.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public FeedbackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type decides for every row whether the holder treats it as good or bad.
        return new FeedbackHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feedback_attitude, parent, false), action, type);
    }

    @Override
    public void onBindViewHolder(FeedbackHolder holder, int position) {
        holder.bind(attitudes.get(position));
    }

    @Override
    public int getItemCount() {
        return attitudes.size();
    }
}
