/*
 * Shows a list of news items and passes a tapped item to a NewsClickListener. Each row shows a
 * title, publish date, optional summary, manufacturer name and first image. The list from the
 * constructor is read by position when rows are bound; addNewItems appends to it and clear swaps
 * in an empty list. Which image list a row uses depends on the shared NewsFilter state at bind
 * time.
 */
package com.sollevan.ok.ui.adapter.news;

import app.filter.NewsFilter;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.ImagePath;
import com.sollevan.ok.domain.entities.news.News;
import com.sollevan.ok.interfaces.NewsClickListener;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    /**
     * The constructor overwrites this default, so appends go into the caller's list. clear later
     * replaces it with a new list that the caller does not hold.
     */
    private List<News> mNewsList = new ArrayList<>();
    private NewsClickListener mListener;

    public NewsAdapter(List<News> newsList, NewsClickListener listener) {
        mNewsList = newsList;
        mListener = listener;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.row_news_list, viewGroup, false);

        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder newsViewHolder, int i) {
        News news = mNewsList.get(i);

        // The click handler is set again on every bind with this position's item, so a recycled
        // row reports the news it now shows. With a null listener, taps do nothing.
        newsViewHolder.itemView.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onItemNewsClick(news);
        });
        newsViewHolder.tvTitle.setText(news.getNewsName());
        newsViewHolder.tvDate.setText(newsViewHolder.itemView.getContext()
                .getString(R.string.insert_date, PersianDateUtils.getDate(news.getPublishDate())));

        if (news.getSubject() != null)
            newsViewHolder.tvSummary.setText("" + news.getSubject());

        List<ImagePath> imagePaths = new ArrayList<>();
        // When the global news filter is on, the related images are used; otherwise the entity's
        // own images are used. Either list may be null.
        if (NewsFilter.getInstance().isFilter()) {
            imagePaths = news.getRelatedImages();
        } else {
            imagePaths = news.getEntityImage();
        }
        // Only the first image is loaded: a news item with three images shows imagePaths.get(0).
        // With a null or empty list, no request is started.
        if (imagePaths != null && imagePaths.size() > 0) {
            try {
                Glide.with(newsViewHolder.ivNews)
                        .load(imagePaths.get(0).getUrl())
                        .apply(new ImageRequestOptions()
                                .placeholder(ImageCacheUtils.getNoDataImageDrawable(newsViewHolder.ivNews.getContext())))
                        .into(newsViewHolder.ivNews);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        newsViewHolder.tvAttach.setText(news.getManuFactureName());
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    final class NewsViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView tvTitle;
        private final CustomTextView tvDate;
        private final CustomTextView tvSummary;
        private final CustomTextView tvAttach;
        private final ImageView ivNews;

        NewsViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.customTextView_row_news_Title);
            tvDate = itemView.findViewById(R.id.customTextView_row_news_date);
            tvSummary = itemView.findViewById(R.id.customTextView_row_news_text_summery);
            tvAttach = itemView.findViewById(R.id.customTextView_dialog_attach_jv);
            ivNews = itemView.findViewById(R.id.imageView_row_news_ivNews);
        }
    }

    public void addNewItems(List<News> newList) {
        int lastIndex = mNewsList.size();
        // With 20 news items shown and 10 added, lastIndex is 20 and rows 20 to 29 are reported as
        // inserted, so existing rows are not rebound.
        mNewsList.addAll(newList);
        notifyItemRangeInserted(lastIndex, newList.size());
    }

    public void clear() {
        // The whole data set is reported as changed, because every row is removed at once.
        mNewsList = new ArrayList<>();
        notifyDataSetChanged();
    }
}
