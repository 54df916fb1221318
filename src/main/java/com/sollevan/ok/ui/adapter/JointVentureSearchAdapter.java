/*
 * Lists joint-venture search results as rows that show the trimmed account name. Each row's view
 * carries its result as its tag, and all rows share one click listener. The listener identifies
 * the tapped result by reading the tag of the view it receives. renewList swaps in new results and
 * redraws every row.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

import java.util.ArrayList;
import java.util.List;

public class JointVentureSearchAdapter extends RecyclerView.Adapter<JointVentureSearchAdapter.ItemHolder> {

    /**
     * The constructor replaces this with the caller's list, so renewList edits that list in place.
     */
    private List<JointVentureSearch> mJointVentureList = new ArrayList();
    private View.OnClickListener mListener;

    public JointVentureSearchAdapter(List<JointVentureSearch> mJointVentureList, View.OnClickListener listener)
    {
        this.mJointVentureList = mJointVentureList;
        this.mListener=listener;
    }

    @Override
    public JointVentureSearchAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_joint_venture_search, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(JointVentureSearchAdapter.ItemHolder holder, int position) {

        JointVentureSearch product =this.mJointVentureList.get(position);

        // Leading and trailing whitespace is trimmed from the name before it is displayed.
        holder.title.setText( product.getAccountName().trim());

        // The tag is reset on every bind, so a recycled row always points the shared listener at
        // the result it currently shows.
        holder.itemView.setTag(product);
        if (mListener != null) {
            holder.itemView.setOnClickListener(mListener);
        }

    }

    public void renewList(List<JointVentureSearch> jointVentureList)
    {
        // A null list empties the adapter instead of throwing. Passing the held list itself keeps
        // its contents, because they are copied before it is cleared.
        List<JointVentureSearch> newList = jointVentureList != null ? new ArrayList<>(jointVentureList) : new ArrayList<>();
        mJointVentureList.clear();
        mJointVentureList.addAll(newList);
        // Every row is redrawn, because the old and new results are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return  this.mJointVentureList.size();
    }


    protected class ItemHolder extends RecyclerView.ViewHolder {
        protected CustomTextView title;

        public ItemHolder(View itemView) {
            super(itemView);
            title = (CustomTextView) itemView.findViewById(R.id.textview_list_joint_venture_search);
        }
    }
}
