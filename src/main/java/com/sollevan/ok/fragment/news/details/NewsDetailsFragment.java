/*
 * Shows one news item, the view side of NewsDetailsContract, with its title, date, text, summary,
 * tags, image slideshow, like and comment counts and a list of other news. newInstance puts the
 * News into the arguments as a Parcelable. onViewCreated hands it to a new presenter and calls
 * loadNews, and the presenter fills the screen through the setter and show methods here. Clicks on
 * play, like and comment go to the presenter, which answers through calls such as openVideo,
 * setLiked or openComments. Picking an item in the list opens another NewsDetailsFragment through
 * replaceFragment.
 */
package com.sollevan.ok.fragment.news.details;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.news.NewsAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.interfaces.NewsClickListener;
import com.sollevan.ok.fragment.comment.main.CommentFragment;
import com.sollevan.ok.model.ImagePath;
import com.sollevan.ok.domain.entities.Tag;
import com.sollevan.ok.domain.entities.news.News;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class NewsDetailsFragment extends BaseFragment
implements NewsDetailsContract.View{

    @BindView(R.id.CustomTextView_newsDetails_date)
    CustomTextView tvDate;

    @BindView(R.id.customTextView_news_details_title)
    CustomTextView tvTitle;

    @BindView(R.id.viewflipper_news_detail)
    ViewFlipper viewFlipper;

    @BindView(R.id.CustomTextView_newsDetails_comment)
    CustomTextView comment;

    @BindView(R.id.CustomTextView_newsDetails_mainText)
    CustomTextView mainText;

    @BindView(R.id.CustomTextView_newsDetails_summeryText)
    CustomTextView tvSummeryText;

    @BindView(R.id.CustomTextView_newsDetails_like)
    CustomTextView like;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView toolbarTitle;

    @BindView(R.id.textview_news_detail_joint_venture_title)
    CustomTextView jvTitle;

    @BindView(R.id.imageview_news_toolbar_back)
    ImageView back;

    @BindView(R.id.imageview_news_detail_joint_venture_logo)
    ImageView jvLogo;

    @BindView(R.id.matrialprogreesbar_news_details)
    MaterialProgressBar progressBar;

    @BindView(R.id.imageView_newsDetails_comment)
    AppCompatImageButton ivComment;

    @BindView(R.id.recycler_view_news_details)
    RecyclerView recyclerView;

    @BindView(R.id.imageView_newsDetails_like)
    ImageView ivLike;

    @BindView(R.id.linearLayout_news_details_tags)
    LinearLayout llTags;

    @BindView(R.id.imageView_newsDetails_play)
    ImageView ivPlay;

    /**
     * onAttach creates a presenter only if none exists and calls attachView on it. onViewCreated
     * always replaces it with a fresh NewsDetailsPresenter built with this view, and onDetach
     * detaches whichever presenter is current at that point.
     */
    private NewsDetailsContract.Presenter presenter;
    private Unbinder unbinder;

    public static NewsDetailsFragment newInstance(News news){

        Bundle args=new Bundle();
        // Stored under "news", the same key onViewCreated reads back.
        args.putParcelable("news",news);
        NewsDetailsFragment fragment=new NewsDetailsFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView=inflater.inflate(R.layout.fragment_news_details,container,false);
        // Binding happens in onCreateView, so the fields are ready by onViewCreated and stay set
        // until onDestroyView unbinds them.
        unbinder= ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter=new NewsDetailsPresenter(this);

        // Without arguments setNews is skipped, but loadNews still runs.
        if(getArguments()!=null){

            presenter.setNews((News) getArguments().getParcelable("news"));
        }

        presenter.loadNews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment object, and with it presenter, across activity recreation.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // onAttach runs before the view exists, so on first attach no presenter is present yet. A
        // retained instance attaching again keeps its earlier presenter.
        if(presenter==null)
            presenter=new NewsDetailsPresenter(this);

        presenter.attachView(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        presenter.detachView();
    }

    @Override
    public void setTitle(String newsName) {

        // A null name leaves the current title unchanged.
        if(newsName!=null)
        tvTitle.setText(newsName);
    }

    @Override
    public void initViews() {

        // The adapter starts with an empty list. showNewsList later gives it items by casting
        // getAdapter() to NewsAdapter, so initViews must run before showNewsList.
        List<News> newsList=new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        NewsAdapter adapter=new NewsAdapter(newsList, new NewsClickListener() {
            @Override
            public void onNewsClick(News news) {

                presenter.onNewsClicked(news);
            }
        });

        recyclerView.setAdapter(adapter);

        Drawable commentNormal;
        Drawable commentFill;

        // Below API 23 the vectors are loaded through VectorDrawableCompat. From M up, the
        // theme-aware Resources.getDrawable is used directly.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){

            commentNormal = VectorDrawableCompat.create(getResources(), R.drawable.ic_vector_comment_normall, getContext().getTheme());
            commentFill = VectorDrawableCompat.create(getResources(), R.drawable.ic_vector_comment_fill, getContext().getTheme());

        }
        else{

            commentNormal = getResources().getDrawable(R.drawable.ic_vector_comment_normall, getContext().getTheme());
            commentFill = getResources().getDrawable(R.drawable.ic_vector_comment_fill, getContext().getTheme());

        }


        // States match in the order they are added, and the empty set matches everything, so it
        // must stay last. A pressed state shows the filled icon whether focused or not.
        if(ivComment!=null){

            //change the button image based on its focused and pressed state

            StateListDrawable states = new StateListDrawable();

            // Focused and Not Pressed
            states.addState(new int[]{android.R.attr.state_focused, -android.R.attr.state_pressed }, commentNormal);
            // Focused and Pressed
            states.addState(new int[]{android.R.attr.state_focused,  android.R.attr.state_pressed }, commentFill);
            // UnFocused and Pressed
            states.addState(new int[]{-android.R.attr.state_focused,  android.R.attr.state_pressed }, commentFill);
            // Any other state
            states.addState(new int[]{}, commentNormal);

            ivComment.setImageDrawable(states);

        }

    }

    @Override
    public void openNewsDetails(News news) {

        // The host activity's layout picks the container: R.id.view_news_container if it exists,
        // otherwise R.id.view_agreement_container.
        View view=getActivity().findViewById(R.id.view_news_container);

        NewsDetailsFragment newsDetailsFragment=NewsDetailsFragment.newInstance(news);

        replaceFragment(newsDetailsFragment, NewsDetailsFragment.class.getSimpleName(), view==null ? R.id.view_agreement_container : R.id.view_news_container);
    }

    @Override
    public void showBackButton() {

        if(back!=null){

            back.setVisibility(View.VISIBLE);

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    goBack();
                }
            });

        }
    }

    @Override
    public void showNewsList(java.util.List<News> newsList) {

        if(recyclerView!=null){

            // The cast relies on initViews having installed a NewsAdapter.
            NewsAdapter adapter= (NewsAdapter) recyclerView.getAdapter();
            adapter.setNewsList(newsList);
        }
    }

    @Override
    public void goBack() {
        // Pops the top entry of the back stack of the fragment manager that holds this fragment.
        getFragmentManager().popBackStack();
    }

    @Override
    public void setToolbarTitle(String newsName) {

        if(toolbarTitle!=null){

            toolbarTitle.setText(newsName);
        }
    }

    @Override
    public void setDate(String date) {

        if(tvDate!=null)
            tvDate.setText(date);
    }

    @Override
    public void setMainText(String text) {

        if(mainText!=null)
        mainText.setText(text);
    }

    @Override
    public void setLikeCount(String likeCount) {

        if(like!=null)
        like.setText(likeCount);
    }

    @Override
    public void setCommentCount(String commentCount) {

        if(comment!=null)
        comment.setText(commentCount);
    }

    @Override
    public void setSummary(String summary) {

        tvSummeryText.setText(summary);
    }

    @Override
    public void showImages(java.util.List<ImagePath> imagePathList) {

            // Old images are removed first, so repeated calls replace the slideshow instead of
            // appending to it.
            viewFlipper.removeAllViews();

            for (int i=0;i<imagePathList.size();i++){

                viewFlipper.addView(createImageView(imagePathList.get(i).getUrl()));
            }

            // With zero or one image nothing flips and no click listener is set. With two or more,
            // the flipper cycles every 3000 ms with fade animations.
            if(imagePathList.size() > 1){

                viewFlipper.setFlipInterval(3000);
                viewFlipper.setAutoStart(true);
                viewFlipper.startFlipping();
                viewFlipper.setInAnimation(getActivity(), R.anim.fade_in);
                viewFlipper.setOutAnimation(getActivity(), R.anim.fade_out);

                viewFlipper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Stopping and restarting around showNext resets the timer. A tap
                        // therefore jumps one image, and the next automatic flip comes a full 3000
                        // ms later.
                        viewFlipper.stopFlipping();
                        viewFlipper.showNext();
                        viewFlipper.startFlipping();
                    }
                });
            }
        }

    @Override
    public void setJointVentureTitle(String title) {

        jvTitle.setText(title);
    }

    @Override
    public void loadJointVentureLogo(String url) {

        if(jvLogo!=null)
        ImageLoader.getInstance().displayImage(url,jvLogo);
    }

    /**
     * Builds one slide that stretches to fill the flipper. ImageLoader fills in the picture after
     * the view is returned.
     */
    private ImageView createImageView(String url){

        ImageView imageView=new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);

        ImageLoader.getInstance().displayImage(url,imageView);

        return imageView;
    }

    @Override
    public void openComments(News news) {

        View view=getActivity().findViewById(R.id.view_news_container);

        // Opens comments for this item's name and id with CommentType.News, choosing the container
        // the same way openNewsDetails does.
        CommentFragment commentFragment=CommentFragment.newInstance(news.getNewsName(),news.getNewsId(), DiamondConstants.CommentType.News);

        addFragment(commentFragment,NewsDetailsFragment.class.getSimpleName(),view==null ? R.id.view_agreement_container : R.id.view_news_container);

    }

    @OnClick({R.id.imageView_newsDetails_comment,R.id.linearLyout_newsDetails_like,R.id.linearLyout_newsDetails_play})
    public void onClick(View view){

        // Play, like and comment are told apart by view id. Like and comment pass null to the
        // presenter instead of a News.
        switch (view.getId()){

            case R.id.linearLyout_newsDetails_play:

                presenter.onPlayClicked();
                break;
            case R.id.linearLyout_newsDetails_like:

                presenter.onLikeClicked(null);
                break;

            case R.id.imageView_newsDetails_comment:

                presenter.onCommentClicked(null);
                break;
        }
    }

    @Override
    public void setLiked(boolean liked) {

        if(ivLike!=null){

            if(liked){

                ivLike.setImageResource(R.drawable.ic_vector_heart_fill);
            }else{

                ivLike.setImageResource(R.drawable.ic_vector_heart_normal);
            }

        }
    }

    @Override
    public void showTags(List<Tag> tags) {

        if(tags!=null){

            // One params object is shared by every tag view. setMargins and setPadding take raw
            // pixels, so these sizes do not scale with screen density.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5,5,5,5);

            // llTags is not cleared first, so each call appends to the tags already shown.
            for(Tag tag:tags){


                CustomTextView tvTag = new CustomTextView(getContext());
                tvTag.setLayoutParams(params);
                tvTag.setPadding(15,10,15,10);
                tvTag.setText(tag.getTagName());
                tvTag.setTextSize(10f);
                tvTag.setBackgroundColor(getResources().getColor(R.color.md_grey_300));

                llTags.addView(tvTag);
            }
        }

    }

    @Override
    public void openVideo(String url) throws ActivityNotFoundException {

        // A null url does nothing. If no app handles video/mp4, startActivity throws
        // ActivityNotFoundException, which this method passes on to its caller.
        if(url!=null){

            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url),"video/mp4");
            startActivity(intent);
        }
    }

    @Override
    public void tintPlayIcon(boolean isPlayed) {

        if(ivPlay!=null)
         ivPlay.setColorFilter(getResources().getColor(R.color.md_blue_500));
    }

    @Override
    public void tintCommentIcon(boolean isCommented) {

        if(ivComment!=null)
            ivComment.setColorFilter(getResources().getColor(R.color.md_blue_500));
    }

    @Override
    public void setProgressVisibility(int visibility) {

        // visibility is passed straight to setVisibility, so it should be View.VISIBLE, INVISIBLE
        // or GONE.
        if(progressBar!=null)
         progressBar.setVisibility(visibility);
    }

}
