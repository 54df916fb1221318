/*
 * Renders survey cards with publisher and survey name, publish and expiry dates whose date part is
 * emphasized, a logo loaded through Glide, an action button labelled by answered state, and a
 * points container for surveys that award points. The card and the action button share one click
 * listener and both carry the Survey as tag, so the listener can tell which survey was picked from
 * either view. updateItems refills the list held by the adapter in place and redraws every row.
 */
package com.sollevan.ok.ui.adapter;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.repository.StringResources;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.survey.Survey;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.PersianDateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SurveyListAdapter extends RecyclerView.Adapter<SurveyListAdapter.ItemHolder> {

    /**
     * The initial empty list is replaced by the constructor argument, so the adapter and the
     * caller share one list object.
     */
    private List<Survey> items = new ArrayList<>();
    private View.OnClickListener mListener;

    public SurveyListAdapter(List<Survey> list, View.OnClickListener listener) {
        super();
        items = list;
        mListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_survey, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Survey item = items.get(position);

        holder.jvTitle.setText(item.getPublisherName());
        holder.title.setText(item.getSurveyName());

        // Each date line is built from a format resource, then the formatted date is found inside
        // the result with indexOf and given bold style and a fixed color; any failure is caught so
        // binding goes on, leaving later date fields with their previous content.
        try {
            String publishText = holder.itemView.getContext().getString(R.string.publish);
            publishText = String.format(publishText, PersianDateUtils.getDate(item.getPublishDate()));
            // The date is formatted a second time so its exact text can be located; if it is 10
            // characters long and starts at index 8, the spans cover 8 to 18.
            String publishedDate = PersianDateUtils.getDate(item.getPublishDate());
            Spannable sp = new SpannableString(publishText);
            // If the date text does not appear in the formatted string, indexOf gives -1 and
            // setSpan throws, which the surrounding catch absorbs.
            sp.setSpan(new StyleSpan(Typeface.BOLD), publishText.indexOf(publishedDate), publishText.indexOf(publishedDate) + publishedDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#464646")), publishText.indexOf(publishedDate), publishText.indexOf(publishedDate) + publishedDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.date.setText(sp, TextView.BufferType.SPANNABLE);
            String expireText = holder.itemView.getContext().getString(R.string.expire);
            expireText = String.format(expireText, PersianDateUtils.getDate(item.getExpireDate()));
            String expiredDate = PersianDateUtils.getDate(item.getExpireDate());
            sp = new SpannableString(expireText);
            sp.setSpan(new StyleSpan(Typeface.BOLD), expireText.indexOf(expiredDate), expireText.indexOf(expiredDate) + expiredDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#464646")), expireText.indexOf(expiredDate), expireText.indexOf(expiredDate) + expiredDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.expireDate.setText(sp, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String text = item.getAnswered() ?
                holder.itemView.getContext().getString(R.string.answered) + '\n' + PersianDateUtils.getDate(item.getAnswerDate()) :
                StringResources.getString(R.string.not_answered);
        // An image load starts only for a non-empty URL; otherwise the logo is reset to the
        // no-data image.
        if (item.getPrimaryImage() != null && item.getPrimaryImage().getUrl() != null && !item.getPrimaryImage().getUrl().isEmpty()) {
            try {
                com.bumptech.glide.Glide.with(holder.logo).load(item.getPrimaryImage().getUrl()).apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(holder.logo.getContext()))).into(holder.logo);
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        } else {
            // Loading a null model with a placeholder clears any image left from a recycled row
            // and shows the no-data drawable.
            com.bumptech.glide.Glide.with(holder.logo).load((String) null).apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(holder.logo.getContext()))).into(holder.logo);
        }

        // Tags are set on every bind so a recycled card never refers to an earlier Survey;
        // listeners are attached only when one was supplied.
        holder.cardView.setTag(item);
        holder.actionBtn.setTag(item);
        if (mListener != null)
            holder.cardView.setOnClickListener(mListener);
        if (mListener != null)
            holder.actionBtn.setOnClickListener(mListener);

        holder.tvMessageHeader.setText(item.getSurveyMessageHeader());

        // The button label is chosen by the answered flag, one fixed string for each state.
        holder.actionBtn.setText(item.getAnswered() ? "مشاهده پاسخ ها" : "شرکت در نظر سنجی");
        // For point-awarding surveys the score text is filled and the container shown; llScore is
        // set to GONE in both branches.
        if (item.isGifPoint()) {

            String pointAlert = holder.itemView.getContext().getString(R.string.you_can_get_point);
            pointAlert = String.format(pointAlert, "" + item.getSurveyPoint(), "" + item.getSurveyPoint());
            holder.tvScore.setText(String.valueOf(item.getSurveyPoint()));
            holder.llScore.setVisibility(View.GONE);
            holder.pointContainer.setVisibility(View.VISIBLE);
        } else {
            holder.llScore.setVisibility(View.GONE);
            holder.pointContainer.setVisibility(View.GONE);
        }
    }

    public int getItemCount() {
        return items.size();
    }

    public void updateItems(List<Survey> list) {
        // Items are cleared and then copied from list in order, and all rows are redrawn because
        // no per-item change is computed.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }


    protected class ItemHolder extends RecyclerView.ViewHolder {

        protected RoundedImageView logo;
        protected FrameLayout cardView;
        protected CustomButton actionBtn;
        protected CustomTextView date;
        protected CustomTextView expireDate;
        protected CustomTextView title;
        private CustomTextView jvTitle;
        private final CustomTextView tvMessageHeader;
        LinearLayout pointContainer;
        private final CustomTextView tvScore;
        private final View llScore;

        public ItemHolder(View itemView) {
            super(itemView);
            // The row root is cast to FrameLayout, so the list_survey layout must have a
            // FrameLayout root or holder creation throws ClassCastException.
            cardView = (FrameLayout) itemView;
            jvTitle = itemView.findViewById(R.id.textview_list_survey_jv);
            date = itemView.findViewById(R.id.textview_list_survey_date);
            expireDate = itemView.findViewById(R.id.textview_list_survey_expire_date);
            title = itemView.findViewById(R.id.textview_list_survey_title);
            tvMessageHeader = itemView.findViewById(R.id.textview_list_survey_MessageHeader);
            logo = itemView.findViewById(R.id.imageview_list_survey_jv_logo);
            tvScore = itemView.findViewById(R.id.textView_list_survy_score);
            llScore = itemView.findViewById(R.id.laynearLayout_list_survey_score);
            pointContainer = itemView.findViewById(R.id.ll_score_container);
            actionBtn = itemView.findViewById(R.id.action_btn);
        }

    }
}
