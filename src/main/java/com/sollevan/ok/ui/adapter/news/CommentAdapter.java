/*
 * Shows a list of comments; each row gives the author's name, the text and the creation date
 * formatted by PersianDateUtils. The list from the constructor is kept as it is and read by
 * position in onBindViewHolder. setCommentList appends more comments to that list and tells the
 * RecyclerView only about the new range.
 */
package com.sollevan.ok.ui.adapter.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.news.Comment;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * The constructor replaces this default with its argument, so the adapter reads from and
     * appends to the caller's own list.
     */
    private List<Comment> mCommnetList = new ArrayList<>();

    public CommentAdapter(List<Comment> commnetList){
        mCommnetList = commnetList;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.row_comment_list, viewGroup, false);

        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder commentViewHolder, int i) {

        commentViewHolder.tvName.setText(mCommnetList.get(i).getFullName());
        commentViewHolder.tvText.setText(mCommnetList.get(i).getText());
        commentViewHolder.tvDate.setText(PersianDateUtils.getDate(mCommnetList.get(i).getCreatedOn()));
    }

    @Override
    public int getItemCount() {
        return mCommnetList.size();
    }

    static final class CommentViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImage;
        private final CustomTextView tvName;
        private final CustomTextView tvText;
        private final CustomTextView tvDate;

        CommentViewHolder(View itemView) {
            super(itemView);

            // The lookups run once per holder, so binding a recycled row does not search the view
            // tree again.
            ivImage = itemView.findViewById(R.id.imageView_row_comment);
            tvName = itemView.findViewById(R.id.customTextView_comment_name);
            tvText = itemView.findViewById(R.id.customTextView_comment_text);
            tvDate = itemView.findViewById(R.id.customTextView_comment_date);
        }
    }

    public void setCommentList(List<Comment> commentList){
        // The old size is the start index of the new rows. With 10 comments shown and 5 added,
        // rows 10 to 14 are reported as inserted.
        int lastIndex = mCommnetList.size() ;
        mCommnetList.addAll(commentList);
        notifyItemRangeInserted(lastIndex, commentList.size());
    }
}
