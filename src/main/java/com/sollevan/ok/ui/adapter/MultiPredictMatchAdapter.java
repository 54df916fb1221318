/*
 * Shows a list of match groups, each row with a date, a group name, a predict button tinted by
 * status and an optional expandable list of predicted contestants drawn by a nested
 * PredictedListAdapter. The caller owns the backing list and an optional root view group used to
 * animate expand and collapse. Rows are added with addItems and cleared with removeItems, and both
 * redraw the whole list. Taps on the card or on the predict button go to the single OnClicked
 * listener set through setOnClicked, while taps on the show-prediction header toggle an expand
 * state stored on the model itself.
 */
package com.sollevan.ok.ui.adapter;

import android.content.Context;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.GetMatchGroupingListModel;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.List;

public final class MultiPredictMatchAdapter extends RecyclerView.Adapter<MultiPredictMatchAdapter.ViewHolder> {
    /**
     * Holds the same list object the caller passed in, so the caller and this adapter share it,
     * and changes made from outside need a notify call before the rows redraw.
     */
    private final ArrayList<GetMatchGroupingListModel> items;
    /**
     * May be null; when set, it is the scene root for the expand and collapse transition.
     */
    private final ViewGroup root;
    /**
     * Taken from the parent in onCreateViewHolder and used in onBindViewHolder for tints and
     * layout managers, so binding relies on a holder having been created first.
     */
    private Context context;
    private OnClicked onClickListener;

    public final ArrayList<GetMatchGroupingListModel> getItems() {
        return items;
    }

    public final ViewGroup getRoot() {
        return root;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Appends without removing duplicates and refreshes every row rather than only the inserted
     * range.
     */
    public final void addItems(List<GetMatchGroupingListModel> newItems) {
        this.items.addAll(newItems);
        this.notifyDataSetChanged();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_predict_list_multi_opp, parent,
                false);
        return new MultiPredictMatchAdapter.ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads the item through the holder's adapter position rather than the position argument;
        // the click listeners below capture this item, so each tap acts on the model bound here.
        final GetMatchGroupingListModel item = items.get(holder.getAdapterPosition());
        holder.getDate().setText(PersianDateUtils.getDateAndTimeSpecial(item.getMatchDateEpoch(),
                "ساعت"));
        holder.getTitle().setText(item.getMatchGroupName());
        // The card and the predict button report the same item; with no listener set, taps do
        // nothing.
        holder.getItemContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnClicked listener = onClickListener;
                if (listener != null) {
                    listener.onItemClicked(item);
                }

            }
        });
        holder.getPredict().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnClicked listener = onClickListener;
                if (listener != null) {
                    listener.onItemClicked(item);
                }

            }
        });
        holder.getShowPredict().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                it.setClickable(false);
                if (getRoot() != null) {
                    // Starting the transition before the visibility change lets the framework
                    // animate the resulting layout shift across the whole root, not only this row.
                    TransitionManager.beginDelayedTransition(getRoot());
                }

                // Only EXPAND becomes COLLAPSE; INIT and COLLAPSE both become EXPAND. For example,
                // an item in INIT expands on its first tap, which shows the nested list and the up
                // arrow, and it collapses on the second tap.
                item.setAnswerContainerStatus(item.getAnswerContainerStatus() == MultiPredictMatchAdapter.DescState.EXPAND ? MultiPredictMatchAdapter.DescState.COLLAPSE : MultiPredictMatchAdapter.DescState.EXPAND);
                // The arrow is looked up inside the tapped header; if the header has no such view,
                // the icon is left unchanged.
                CustomImageView arrow = it.findViewById(R.id.iv_arrow);
                if (item.getAnswerContainerStatus() == MultiPredictMatchAdapter.DescState.COLLAPSE) {
                    holder.getPredictList().setVisibility(View.GONE);
                    if (arrow != null) {
                        arrow.setImageDrawable(ContextCompat.getDrawable(holder.getPredictList().getContext(),
                                R.drawable.ic_arrow_down));
                    }
                } else {
                    holder.getPredictList().setVisibility(View.VISIBLE);
                    if (arrow != null) {
                        arrow.setImageDrawable(ContextCompat.getDrawable(holder.getPredictList().getContext(),
                                R.drawable.ic_arrow_up));
                    }
                }

                it.setClickable(true);
            }
        });
        // Status chooses the button tint: 0 and 1 give red, 2 gives violet and 3 gives green;
        // other values leave the views untouched.
        switch(item.getStatus()) {
            case 0:
            case 1:
                holder.getPredict().setSupportBackgroundTintList(ContextCompat.getColorStateList(context,
                        R.color.predict_red));
                holder.getPredict().setText(item.getStatusTitle());
                // An all-zero id means no prediction has been made yet
                if (item.getMatchGroupPredictionId() != null && !"00000000-0000-0000-0000-000000000000".equals(
                        item.getMatchGroupPredictionId())) {
                    // The header is shown only when a prediction id is stored; the nested list
                    // starts hidden on every bind, whatever the item's stored expand state.
                    holder.getShowPredict().setVisibility(View.VISIBLE);
                    holder.getPredictList().setVisibility(View.GONE);
                    // A new nested adapter and layout manager are built on each bind, so a reused
                    // row gets its contestants from the current item.
                    PredictedListAdapter adapter = new PredictedListAdapter(new PredictedListAdapter.Setting(false),
                            null);
                    holder.getPredictList().setLayoutManager(new LinearLayoutManager(context));
                    holder.getPredictList().setAdapter(adapter);
                    adapter.addItems(item.getPredictionContestants());
                    adapter.notifyDataSetChanged();
                } else {
                    holder.getShowPredict().setVisibility(View.GONE);
                    holder.getPredictList().setVisibility(View.GONE);
                }
                break;
            case 2:
                holder.getPredict().setSupportBackgroundTintList(ContextCompat.getColorStateList(context,
                        R.color.predict_violet));
                holder.getPredict().setText(item.getStatusTitle());
                // Status 2 always offers the header and does not check the prediction id.
                holder.getShowPredict().setVisibility(View.VISIBLE);
                holder.getPredictList().setVisibility(View.GONE);
                PredictedListAdapter adapter = new PredictedListAdapter(new PredictedListAdapter.Setting(false),
                        null);
                holder.getPredictList().setLayoutManager(new LinearLayoutManager(context));
                holder.getPredictList().setAdapter(adapter);
                adapter.addItems(item.getPredictionContestants());
                adapter.notifyDataSetChanged();
                break;
            case 3:
                holder.getPredict().setSupportBackgroundTintList(ContextCompat.getColorStateList(context,
                        R.color.predict_green));
                holder.getPredict().setText(item.getStatusTitle());
                // Status 3 hides both the header and the list, so no prediction can be expanded.
                holder.getShowPredict().setVisibility(View.GONE);
                holder.getPredictList().setVisibility(View.GONE);
        }

    }

    /**
     * Rows that are already bound also use the new listener, because their click handlers read
     * this field at tap time.
     */
    public final void setOnClicked(OnClicked onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Clears the list that is shared with the caller, so the caller's list is emptied too.
     */
    public final void removeItems() {
        items.clear();
        notifyDataSetChanged();
    }

    private final void switchDesc(ViewHolder holder) {

    }

    /**
     * Stores the given list reference as the backing store; a null root only turns off the
     * transition.
     */
    public MultiPredictMatchAdapter(ArrayList<GetMatchGroupingListModel> items, ViewGroup root) {
        super();
        this.items = items;
        this.root = root;
    }

    /**
     * Kept on each model as its answer container state; INIT is the state before any tap, and the
     * toggle moves it to EXPAND just as it does COLLAPSE.
     */
    public enum DescState {
        INIT,
        EXPAND,
        COLLAPSE;
    }

    public interface OnClicked {
        void onItemClicked(GetMatchGroupingListModel item);
    }

    /**
     * Finds each row view once by id, so binding does not search the layout again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomButton predict;
        private final RecyclerView predictList;
        private final LinearLayout showPredict;
        private final CustomTextView date;
        private final CustomTextView title;
        private final CardView itemContainer;

        public final CustomButton getPredict() {
            return this.predict;
        }

        public final RecyclerView getPredictList() {
            return this.predictList;
        }

        public final LinearLayout getShowPredict() {
            return this.showPredict;
        }

        public final CustomTextView getDate() {
            return this.date;
        }

        public final CustomTextView getTitle() {
            return this.title;
        }

        public final CardView getItemContainer() {
            return this.itemContainer;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            this.predict = itemView.findViewById(R.id.predict);
            this.predictList = itemView.findViewById(R.id.predicted_list);
            this.showPredict = itemView.findViewById(R.id.show_predicted);
            this.date = itemView.findViewById(R.id.date);
            this.title = itemView.findViewById(R.id.title);
            this.itemContainer = itemView.findViewById(R.id.container);
        }
    }
}
