/*
 * Shows TV comments in a RecyclerView, one row per comment with the author name, comment text,
 * date and profile image. Items come from the base adapter's list. onCreateViewHolder inflates the
 * row and records the parent's context. onBindViewHolder then uses that context to load or clear
 * the image with Glide.
 */
package com.sollevan.ok.ui.fragment.tv.comments;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.domain.entities.tv.GetCommentTvChannelAndVideoResponse;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;

public class TvCommentAdapter extends BaseAdapter<TvCommentAdapter.ViewHolder, GetCommentTvChannelAndVideoResponse.DataBean> {

    /**
     * Set in onCreateViewHolder. RecyclerView only binds holders it has created, so
     * onBindViewHolder sees this set.
     */
    private Context context;

    @Override
    public TvCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new TvCommentAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tv_comments, parent, false));
    }

    @Override
    public void onBindViewHolder(TvCommentAdapter.ViewHolder holder, int position) {
        GetCommentTvChannelAndVideoResponse.DataBean data = getItems().get(position);

        holder.name.setText(data.getContactName());
        holder.body.setText(data.getComment());
        // The comment date is formatted by PersianDateUtils without the seconds part.
        holder.date.setText(PersianDateUtils.getDateAndTimeWithOutSecond(data.getCommentDate()));

        // When there is no profile image any pending load is cleared and the image is emptied, so a
        // recycled row does not keep the image of an earlier comment.
        if (data.getProfileImage() != null) {
            // Glide replaces any earlier request on the same image view, so a recycled row shows
            // only this comment's image.
            Glide.with(context).load(data.getProfileImage().getUrl()).apply(ImageRequestOptions.circleCropTransform()).into(holder.imageView);
        } else {
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // Delegates to the base adapter's item list size.
        return super.getItemCount();
    }

    @Override
    public ArrayList<GetCommentTvChannelAndVideoResponse.DataBean> getItems() {
        // Delegates to the base adapter, exposing the list as an ArrayList for onBindViewHolder.
        return super.getItems();
    }

    /**
     * Holder for one comment row. The constructor binds the four annotated fields, so they are
     * ready before onBindViewHolder runs.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.row_tv_comments_name)
        CustomTextViewBold name;

        @BindView(R.id.row_tv_comments_date)
        CustomTextView date;

        @BindView(R.id.row_tv_comments_body)
        CustomTextView body;

        @BindView(R.id.row_tv_comments_profile_image)
        ImageView imageView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
