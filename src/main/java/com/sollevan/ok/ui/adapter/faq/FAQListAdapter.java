/*
 * Lists FAQ functionality names in a RecyclerView and passes the tapped Functionality to a
 * listener defined by the FAQ functionality fragment. The list and the listener are fixed at
 * construction, and the adapter never changes the list itself.
 */
package com.sollevan.ok.ui.adapter.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.help.Functionality;
import com.sollevan.ok.ui.fragment.faq.main.FAQFunctinalityFragment;

import java.util.List;

public class FAQListAdapter extends RecyclerView.Adapter<FAQListAdapter.FAQListViewHolder> {

    //Fields
    private final List<Functionality> mFaqEnumList;
    private final FAQFunctinalityFragment.FunctionalityClickListener mListener;

    //Methods
    public FAQListAdapter(List<Functionality> faqEnumList, FAQFunctinalityFragment.FunctionalityClickListener listener) {
        mFaqEnumList = faqEnumList;
        mListener = listener;
    }

    @Override
    public FAQListViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new FAQListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faq_enums, parent, false));
    }

    @Override
    public void onBindViewHolder(FAQListViewHolder holder, final int position) {
        holder.nameText.setText(mFaqEnumList.get(position).getFunctionalityName());
        // A fresh click listener on each bind replaces the previous one on the recycled row. It
        // looks up the Functionality at the position bound here and hands it to mListener, which
        // must not be null when a row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(mFaqEnumList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the given list, so changes to that list show only after the owner
        // notifies the adapter.
        return mFaqEnumList.size();
    }


    /*
    ******************
    Inner Classes
    ******************
     */

    static final class FAQListViewHolder extends RecyclerView.ViewHolder {
        //Fields
        private final CustomTextView nameText;

        //Methods
        public FAQListViewHolder(View itemView) {
            super(itemView);
            nameText = (CustomTextView) itemView.findViewById(R.id.customTextView_row_faq_enums);
        }
    }
}
