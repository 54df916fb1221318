/*
 * Shows the details of one news item: its text, date, counts, image slider, tags, joint-venture
 * logo and a list of related news. The arguments bundle carries the News parcelable under "news"
 * and an optional title under "title". onViewCreated hands both to the presenter before calling
 * viewCreated. The remaining NewsDetailsView methods only update bound views or open other
 * screens. Clicks on the like, comment and play controls and on related-news rows are forwarded to
 * the presenter. Views are bound in onCreateView and released in onDestroyView, which is why most
 * setters check their view for null.
 */
package com.sollevan.ok.ui.fragment.news.details;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.answer.AgreementEnums;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.ImagePath;
import com.sollevan.ok.domain.entities.Tag;
import com.sollevan.ok.domain.entities.news.News;
import com.sollevan.ok.interfaces.NewsClickListener;
import com.sollevan.ok.ui.adapter.news.NewsAdapter;
import com.sollevan.ok.ui.fragment.comment.main.CommentFragment;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.ImageUrlSliderAdapter;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ss.com.bannerslider.Slider;

/**
 * Binds the presenter type through CustomMasterFragment; getPresenter() in the methods below
 * returns that presenter.
 */
public class NewsDetailsFragment extends CustomMasterFragment<NewsDetailsContract.NewsDetailsPresenter> implements NewsDetailsContract.NewsDetailsView {

    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView toolbarTitle;

    @BindView(R.id.CustomTextView_newsDetails_date)
    CustomTextView tvDate;

    @BindView(R.id.customTextView_news_details_title)
    CustomTextView tvTitle;

    @BindView(R.id.CustomTextView_newsDetails_comment)
    CustomTextView comment;

    @BindView(R.id.CustomTextView_newsDetails_mainText)
    CustomTextView mainText;

    @BindView(R.id.CustomTextView_newsDetails_summeryText)
    CustomTextView tvSummeryText;

    @BindView(R.id.CustomTextView_newsDetails_like)
    CustomTextView like;

    @BindView(R.id.textview_news_detail_joint_venture_title)
    CustomTextView jvTitle;

    @BindView(R.id.imageview_news_detail_joint_venture_logo)
    ImageView jvLogo;

    @BindView(R.id.matrialprogreesbar_news_details)
    MaterialProgressBar progressBar;

    @BindView(R.id.imageView_newsDetails_comment)
    AppCompatImageButton ivComment;

    @BindView(R.id.recycler_view_news_details)
    RecyclerView recyclerView;

    @BindView(R.id.viewflipper_news_detail)
    ViewFlipper viewFlipper;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.imageView_newsDetails_like)
    ImageView ivLike;

    @BindView(R.id.linearLayout_news_details_tags)
    LinearLayout llTags;

    @BindView(R.id.imageView_newsDetails_play)
    ImageView ivPlay;

    @BindView(R.id.imageView_news_details_newsImage)
    ImageView imageNews;

    @BindView(R.id.fragment_news_details_slider)
     Slider slider;

    /**
     * Holds the binding returned by ButterKnife.bind so onDestroyView can release every bound
     * field and click listener.
     */
    private Unbinder mUnbinder;

    @NonNull
    @Override
    public NewsDetailsContract.NewsDetailsPresenter getPresenterInstance() {
        // Passes this fragment to the presenter as its view, so presenter calls come back into the
        // setters below.
        return new NewsDetailsPresenter(this);

    }

    /**
     * Stores only the news; with no "title" key, onViewCreated never calls setBannerTitle.
     */
    public static NewsDetailsFragment newInstance(News news) {

        Bundle args = new Bundle();
        args.putParcelable("news", news);
        NewsDetailsFragment fragment = new NewsDetailsFragment();
        fragment.setArguments(args);
        return fragment;

    }

    public static NewsDetailsFragment newInstance(News news, String fragmentNameForTitle) {

        Bundle args = new Bundle();
        args.putParcelable("news", news);
        // The title goes under "title", which onViewCreated forwards to setBannerTitle.
        args.putString("title", fragmentNameForTitle);
        NewsDetailsFragment fragment = new NewsDetailsFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView( inflater, container, savedInstanceState );
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_news_details, container, false);
        // Binding must come after inflation; until then every @BindView field is null.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The news and the title reach the presenter before viewCreated, so the presenter already
        // has its data when it starts filling the view.
        if (getArguments() != null) {
            if (getArguments().containsKey("news"))
                getPresenter().setNewsFromIntent(getArguments().getParcelable("news"));
            if (getArguments().containsKey("title")){
                getPresenter().setBannerTitle(getArguments().getString("title"));
            }

        }
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its presenter across configuration changes; the view is still
        // rebuilt, so onCreateView binds again.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound field to null, so the null-guarded setters become no-ops.
        // setSummery, setJointVentureTitle, initViewFlipper, showTags and setDisablePlay have no
        // guard and must only run while the view exists.
        mUnbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void setTitle(@Nullable String title) {
        // A null title leaves the current text in place.
        if (title != null)
            tvTitle.setText(title);
    }

    @Override
    public void initView(boolean commentFilled) {
        // The related-news adapter starts empty; reInitAdapterRelatedNews puts the items in it later.
        List<News> list = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row action is forwarded with the clicked related item, unlike the header buttons in
        // onClick, which pass null.
        NewsAdapter adapter = new NewsAdapter(list, new NewsClickListener() {
            @Override
            public void onItemNewsClick(News news) {
                getPresenter().clickItemNewsRelated(news);
            }

            @Override
            public void clickCommentBox(News news) {
                getPresenter().clickCommentBox(news);
            }

            @Override
            public void clickLikeBox(News news) {
                getPresenter().clickLikeBox(news);
            }

            @Override
            public void clickVideoBox(News news) {
                getPresenter().clickVideoBox(news);
            }
        });

        recyclerView.setAdapter(adapter);


        ivComment.setBackgroundResource(commentFilled ? R.drawable.ic_vector_comment_fill : R.drawable.ic_vector_comment_normall);


    }


    @Override
    public void showNewsDetailsFragment(News news) {
        getActivity().findViewById(R.id.view_news_container);

        // The related news opens without a title argument, so the new screen gets no banner title.
        NewsDetailsFragment newsDetailsFragment = NewsDetailsFragment.newInstance(news);

        goToFragment(newsDetailsFragment);

    }

    @Override
    public void reInitAdapterRelatedNews(List<News> newsList) {
        if (recyclerView != null) {
            // The cast relies on initView having installed a NewsAdapter; the null check covers
            // only an unbound view.
            NewsAdapter newsAdapter = (NewsAdapter) recyclerView.getAdapter();
            // Clearing before adding replaces the related list instead of appending to it.
            newsAdapter.clear();
            newsAdapter.addNewItems(newsList);

        }

    }

    @Override
    public void goToBack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void setToolbarTitle(String title) {
        if ( toolbarTitle != null)
            toolbarTitle.setText(title);
    }

    @Override
    public void setTvDate(String date) {
        if (tvDate != null)
            tvDate.setText(date);
    }


    @Override
    public void setMainText(String text) {
        if (mainText != null)
            mainText.setText(text);

    }

    @Override
    public void setLikeCount(String text) {
        if (like != null)
            like.setText(text);
    }

    @Override
    public void setCommentCount(String text) {
        if (comment != null)
            comment.setText(text);
    }

    @Override
    public void setSummery(String text) {
        tvSummeryText.setText(text);
    }

    @Override
    public void initViewFlipper(List<ImagePath> imageSet, int interval) {
        // An empty image list hides the slider; the list itself must not be null.
        if (imageSet.size() > 0) {
            slider.setVisibility(View.VISIBLE);
            // fromIterable emits on the calling thread, so blockingGet returns the URL list at
            // once, in the same order as imageSet.
            Observable<String> observable = Observable.fromIterable(imageSet).map(ImagePath::getUrl);
            ImageUrlSliderAdapter imageSliderAdapter = new ImageUrlSliderAdapter(observable.toList().blockingGet());
            imageSliderAdapter.setScaleType(ImageView.ScaleType.FIT_CENTER);
            slider.setAdapter(imageSliderAdapter);
            slider.setInterval(interval);
            // Looping is enabled only for more than one image. For example, one image gives false
            // and three give true.
            slider.setLoopSlides(imageSet.size() > 1);
        }else {
            slider.setVisibility(View.GONE);
        }
    }

    @Override
    public void setJointVentureTitle(String text) {
        jvTitle.setText(text);
    }

    @Override
    public void setJointVentureImage(String imageUrl) {
        if (jvLogo != null) {
            try {
                // The no-data drawable is shown as the placeholder while Glide loads imageUrl into
                // the logo.
                Glide.with(jvLogo.getContext()).load(imageUrl).apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext()))).into(jvLogo);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showFragmentComment(News news) {
        // The comment screen gets the news name and id with the News contract type; it is added
        // without removing this fragment.
        CommentFragment commentFragment = CommentFragment.newInstance(news.getNewsName(), news.getNewsId(), AgreementEnums.ContractType.News);
        goToFragmentWithoutRemovingCurrent(commentFragment);
    }

    @OnClick({R.id.linearLyout_newsDetails_like, R.id.linearLyout_newsDetails_play, R.id.imageView_newsDetails_comment})
    public void onClick(View view) {
        // The header buttons pass null instead of an item, while the related-news listener passes
        // the clicked News.
        switch (view.getId()) {
            case R.id.imageView_newsDetails_comment:
                getPresenter().clickCommentBox(null);
                break;
            case R.id.linearLyout_newsDetails_like:
                getPresenter().clickLikeBox(null);
                break;
            case R.id.linearLyout_newsDetails_play:
                getPresenter().clickPlayBox();
                break;
        }

    }

    @Override
    public void ivCommentChangeColor(boolean select) {
    }

    @Override
    public void ChangeImageLike(boolean isChecked) {
        if (ivLike != null) {
            // true shows the filled heart and false the outline heart.
            if (isChecked) {
                ivLike.setImageResource(R.drawable.ic_vector_heart_fill);
            } else {
                ivLike.setImageResource(R.drawable.ic_vector_heart_normal);
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void showTags(@Nullable List<Tag> tList) {
        // Old tags are removed first, so repeated calls do not stack duplicates; a null list
        // leaves the row empty.
        llTags.removeAllViews();

        if (tList != null) {

            // One LayoutParams object is shared by every tag view; setMargins and setPadding take
            // pixel values.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(

                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 5, 5, 5);


            for (Tag tag : tList) {
                CustomTextView textView = new CustomTextView(getContext());
                textView.setLayoutParams(params);
                textView.setPadding(15, 10, 15, 10);
                textView.setText(tag.getTagName());
                textView.setTextSize(10);
                textView.setBackgroundColor(getResources().getColor(R.color.md_grey_300));
                llTags.addView(textView);
            }

        }

    }

    @Override
    public void intentShowVideo(String url) throws ActivityNotFoundException {
        // A null url does nothing. If no installed app handles video/mp4, startActivity throws
        // ActivityNotFoundException to the caller.
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/mp4");
            startActivity(intent);
        }
    }

    @Override
    public void ivVideoChangeColor(boolean select) {
        if (ivPlay != null) {
            // Applies the primary colour as a tint on the play icon.
            ivPlay.setColorFilter(getResources().getColor(R.color.colorPrimary));

        }
    }

    @Override
    public void changeProgressVisibility(int visibility) {
        if (progressBar != null)
            progressBar.setVisibility(visibility);

    }

    @Override
    public void setDisablePlay(@Nullable String play_url) {
        // A null or empty url disables the play button; this method only ever disables it.
        if (play_url == null || play_url.isEmpty())
            ivPlay.setEnabled(false);
    }
}
