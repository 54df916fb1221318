/*
 * Shows FAQ question and answer pairs in a RecyclerView. Tapping a row's link text posts that
 * FAQ's help id as a sticky EventBus event, so a subscriber that registers later still receives
 * the latest one. setFAQList appends to the current list and reports only the inserted range.
 */
package com.sollevan.ok.ui.adapter.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.eventbus.EventBusFAQ;
import com.sollevan.ok.domain.entities.help.FAQ;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.FAQViewHolder> {

    //Fields
    private List<FAQ> FAQList = new ArrayList<>();

    //Methods
    public FAQAdapter(List<FAQ> FAQList) {
        // The list is kept by reference, and setFAQList adds into it, so the caller's list grows
        // as well.
        this.FAQList = FAQList;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        return new FAQViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(final FAQViewHolder holder, final int position) {

        holder.questionText.setText(FAQList.get(position).getQuestion());
        holder.answerText.setText(FAQList.get(position).getAnswer());
        // A new listener is set on every bind, replacing the one from the holder's earlier
        // position. When clicked, it reads the help id of the item at the position passed to this
        // bind.
        holder.linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Sticky post the selected FAQ's help id
                EventBus.getDefault().postSticky(new EventBusFAQ(FAQList.get(position).getHelpId()));

            }
        });


    }

    @Override
    public int getItemCount() {
        return FAQList.size();
    }

    public void setFAQList(List<FAQ> FAQList) {

        // This appends rather than replaces. With 3 items and 4 new ones, rows 3 to 6 are reported
        // as inserted.
        int itemCount = this.FAQList.size();
        this.FAQList.addAll(FAQList);
        notifyItemRangeInserted(itemCount, FAQList.size());
    }

    /*
    ******************
    Inner Classes
    ******************
     */
    static final class FAQViewHolder extends RecyclerView.ViewHolder {

        //Fields
        private final CustomTextView questionText;
        private final CustomTextView answerText;
        private final CustomTextView linkText;


        //Methods
        public FAQViewHolder(View itemView) {
            super(itemView);
            questionText = (CustomTextView) itemView.findViewById(R.id.customTextView_FAQ_qustion);
            answerText = (CustomTextView) itemView.findViewById(R.id.customTextView_FAQ_answer);
            linkText = (CustomTextView) itemView.findViewById(R.id.customTextView_FAQ_link);

        }
    }
}
