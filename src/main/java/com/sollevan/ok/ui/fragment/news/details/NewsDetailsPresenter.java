/*
 * Drives the news details screen. It first fills the view from the News that setNewsFromIntent
 * stored, then fetches the same item from the server by id and shows the reply. After that it
 * requests news that share its tags and lists them without the current item. The model's News is
 * the shared state: showNews replaces it with the fetched copy, and the related-news, comment,
 * like and play actions all read it from there. setNewsFromIntent has to run before viewCreated,
 * because viewCreated dereferences the model's News without a null check. The like icon flips
 * before the request; a success toggles the stored flag and an error restores the icon.
 */
package com.sollevan.ok.ui.fragment.news.details;

import app.answer.RequestCategories;

import android.content.ActivityNotFoundException;
import android.os.AsyncTask;
import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.NewsApi;
import com.sollevan.ok.data.retrofit.SocialActivityApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.ImagePath;
import com.sollevan.ok.domain.entities.Tag;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.news.News;
import com.sollevan.ok.domain.entities.webapiresponse.NewsDetailResponse;
import com.sollevan.ok.domain.entities.webapiresponse.RelatedNewsResponse;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class NewsDetailsPresenter extends BasePresenter3<NewsDetailsContract.NewsDetailsView, NewsDetailsContract.NewsDetailsModel> implements NewsDetailsContract.NewsDetailsHost, NewsDetailsContract.NewsDetailsPresenter {

    private NewsApi newsApi;

    /**
     * One NewsApi client is built per presenter and reused for both the details request and the
     * related-news request; each like request builds its own SocialActivityApi client.
     */
    NewsDetailsPresenter(NewsDetailsContract.NewsDetailsView view) {
        super(view);
        newsApi = createRetrofit(NewsApi.class);
    }

    @Override
    public NewsDetailsContract.NewsDetailsModel getModelInstance() {
        return new NewsDetailsModelImpl(this);
    }

    @Override
    public void viewCreated() {
        // A null user does not stop the screen from loading; the details request is then sent with
        // an empty PrimaryMobile.
        User user = getModel().getUserInfo();
        News news = getModel().getNews();

        getView().setDisablePlay(getModel().getNews().getVideoLink());
        getView().initView(news.getCommentCount() > 0);

        getView().setTitle(news.getNewsName() != null ? news.getNewsName() : "");
        getView().setCommentCount(news.getCommentCount() + "");
        getView().setLikeCount(news.getLikeCount() + "");

        getView().setMainText(news.getMainText());
        // The first render shows the bare formatted date; showNews later shows it wrapped in the
        // insert_date string resource.
        getView().setTvDate(PersianDateUtils.getDate(news.getPublishDate()));

        // The toolbar prefers the news group name; a null or empty group name falls back to the
        // banner title given through setBannerTitle.
        if (news.getGroupName() != null && !news.getGroupName().equals(""))
            getView().setToolbarTitle(news.getGroupName());
        else
            getView().setToolbarTitle(mModel.getBannerTitle());

        getView().setSummery(news.getSubject() != null ? news.getSubject() : "");

        getView().setJointVentureTitle(news.getManuFactureName() != null ? news.getManuFactureName() : "");
        getView().setJointVentureImage(news.getManuFactureImage() != null ? news.getManuFactureImage() : "");
        getView().ChangeImageLike(news.isLiked());

        // The screen is filled from local data before the fetch starts, so it is not blank while
        // the request runs; the reply re-renders it through showNews.
        fetchNewsDetails(user != null ? user.getPrimaryMobile() : "");
    }

    /**
     * Asks for page 1 with one row, so at most the single item matching NewsId is expected. A
     * JSONException is only printed, and the request is still sent with whatever fields were
     * already put.
     */
    private void fetchNewsDetails(String primaryMobile) {
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("PrimaryMobile", primaryMobile);
            requestData.put("PageNumber", 1);
            requestData.put("RowNumbers", 1);
            requestData.put("NewsId", mModel.getNews().getNewsId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(this, newsApi.GetNewsById(getBody(requestData)))
                .onResponse(this::handleNewsDetailsResponse));
    }

    /**
     * The fetched item gets the model's current id written over its own, so later like and
     * related-news requests keep using the id the screen was opened with. An empty list calls
     * showNews(null), which skips the re-render but still requests related news for the model's
     * existing News.
     */
    private void handleNewsDetailsResponse(NewsDetailResponse newsDetailResponse) {

        List<News> newsList = newsDetailResponse.Data.GetNewsList;

        if (newsList.size() > 0) {
            News news = newsList.get(0);
            news.setNewsId(getModel().getNews().getNewsId());
            showNews(news);
        } else {
            showNews(null);
        }
    }

    @Override
    public void setNewsFromIntent(News news) {
        getModel().setNews(news);
    }

    @Override
    public void setBannerTitle(String bannerHeader) {
        mModel.setBannerTitle(bannerHeader);
    }

    /**
     * A null news or a detached view leaves both the model and the screen unchanged.
     * requestRelatedNews still runs in every case, so the related list loads even when the details
     * fetch returned nothing.
     */
    private void showNews(News news) {
        if (getView() != null && news != null) {
            getModel().setNews(news);

            getView().setTitle(news.getNewsName() != null ? news.getNewsName() : "");
            // The main text is parsed as HTML and shown as plain text, unlike the raw text that
            // viewCreated sets.
            getView().setMainText(CurrencyFormatter.fromHtml(news.getMainText()).toString());
            getView().setJointVentureTitle(news.getManuFactureName() != null ? news.getManuFactureName() : "");
            getView().setJointVentureImage(news.getManuFactureImage() != null ? news.getManuFactureImage() : "");
            getView().ChangeImageLike(news.isLiked());
            getView().setCommentCount(news.getCommentCount() + "");
            getView().setLikeCount(news.getLikeCount() + "");
            getView().setTvDate(mView.getFragment().getContext().getString(R.string.insert_date, PersianDateUtils.getDate(news.getPublishDate())));
            getView().setSummery(news.getSubject() != null ? news.getSubject() : "");

            getView().ChangeImageLike(news.isLiked());

            getView().showTags(news.getTagsList());

            // Both checks read the same object, because the model's News was set to news above. A
            // link of 5 characters or fewer does not tint the video icon, which matches the check
            // in clickPlayBox.
            if (news.getVideoLink() != null && getModel().getNews().getVideoLink().length() > 5) {
                getView().ivVideoChangeColor(true);
            }

            if (news.getCommentCount() > 0) {
                getView().ivCommentChangeColor(true);
            }

            // Copying into a fresh list turns a null image list into an empty flipper; 4000 is
            // passed through to initViewFlipper unchanged.
            List<ImagePath> imagePathList = new ArrayList<>();
            if (news.getRelatedImages() != null)
                imagePathList.addAll(news.getRelatedImages());
            getView().initViewFlipper(imagePathList, 4000);
        }
        requestRelatedNews();
    }

    /**
     * Builds one {"TagId": id} object per tag under TagList, so an empty tag list still sends an
     * empty array. With a null tag list no request is made and the progress indicator is hidden
     * here, because handleRelatedNewsResponse, which normally hides it, will not run.
     */
    private void requestRelatedNews() {
        JSONObject rootObject = new JSONObject();
        if (mModel.getNews().getTagsList() != null) {
            try {
                JSONArray jsonArray = new JSONArray();
                for (Tag tag : mModel.getNews().getTagsList()) {
                    jsonArray.put(new JSONObject().put("TagId", tag.getTagId()));
                }
                rootObject.put("TagList", jsonArray);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            runTask(new ObservableRequest<>(
                    this, newsApi.getNewsByTagIds(getBody(rootObject)))
                    .onResponse(this::handleRelatedNewsResponse));
        } else {
            if (getView() != null) {
                getView().changeProgressVisibility(View.GONE);
            }
        }
    }

    /**
     * The progress hide and the filtering happen only while a view is attached. The current item's
     * id is removed from the results so the screen does not list itself as related.
     */
    private void handleRelatedNewsResponse(RelatedNewsResponse relatedNewsResponse) {
        List<News> newsList = relatedNewsResponse.Data.NewsList;
        if (getView() != null) {
            getView().changeProgressVisibility(View.GONE);
            deleteNewsFromRelatedNews(getModel().getNews().getNewsId(), newsList);
        }
    }

    @Override
    public void clickItemNewsRelated(News news) {
        if (getView() != null) {
            getView().goToBack();
            getView().showNewsDetailsFragment(news);
        }
    }

    /**
     * A null argument opens the comments for the model's News.
     */
    @Override
    public void clickCommentBox(News news) {
        getView().showFragmentComment(news == null ? getModel().getNews() : news);
    }

    /**
     * A null argument falls back to the model's News. For a logged-in user the icon is flipped at
     * once, before the server answers, and the mode is DISLIKE when the item is already liked and
     * LIKE otherwise. Without a user, a login dialog is shown and nothing is sent.
     */
    @Override
    public void clickLikeBox(News news) {
        final User user = getModel().getUserInfo();

        if (news == null)
            news = getModel().getNews();

        if (user != null) {
            getView().ChangeImageLike(!getModel().getNews().isLiked());

            final String primaryMobile = getModel().getUserInfo().getPrimaryMobile();
            final int mEntryType = NewsDetailsModelImpl.mEntryType;
            final int mode = news != null && news.isLiked() ?
                    RequestCategories.Reaction.DISLIKE.getType() :
                    RequestCategories.Reaction.LIKE.getType();
            sendLikeRequestToServer(news, primaryMobile, mEntryType, mode);
        } else
            getView().showLoginDialogMessage(true);
    }

    /**
     * A failure while building the JSON is only printed. Start and complete go to empty hooks,
     * errors go to handleLikeError, and a success goes to handleLikeResponse with the same News
     * object that was sent.
     */
    private void sendLikeRequestToServer(News news, String primaryMobile, int mEntryType, int mode) {
        SocialActivityApi likeApi = createRetrofit(SocialActivityApi.class);

        JSONObject requestData = new JSONObject();

        try {
            requestData.put("RegardingObjectId", news.getNewsId());
            requestData.put("PrimaryMobile", primaryMobile);
            requestData.put("EntityType", mEntryType);
            requestData.put("Mode", mode);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        runTask(new ObservableRequest<>(this, likeApi.likeTrading(getBody(requestData)))
                .onStart(() -> onRequestStart())
                .onComplete(() -> onRequestComplete())
                .onError(this::handleLikeError)
                .onResponse(response -> handleLikeResponse(news, response)));
    }

    /**
     * Toggles the liked flag on the object that was sent, which is the model's News when the click
     * passed null. It then syncs the icon from the model and starts a fresh details fetch so the
     * server's values come back through showNews. The like count set here is whatever the model
     * holds at this moment.
     */
    private void handleLikeResponse(News news, BaseServerResponse response) {
        news.setLiked(!news.isLiked());

        if (getView() != null)
            getView().ChangeImageLike(getModel().getNews().isLiked());
        User user = getModel().getUserInfo();
        fetchNewsDetails(user == null ? "" : user.getPrimaryMobile());
        News localNews = getModel().getNews();
        if (getView() != null)
            getView().setLikeCount(localNews.getLikeCount() + "");
    }

    /**
     * Sets the icon back to the model's stored liked state; the flag was never toggled, so this
     * undoes the early flip made in clickLikeBox.
     */
    private void handleLikeError(Throwable throwable, ObservableRequest request) {
        if (getView() != null) {
            getView().ChangeImageLike(getModel().getNews().isLiked());
        }
    }

    @Override
    public void clickVideoBox(News news) {
        getView().intentShowVideo(news.getVideoLink());
    }

    @Override
    public void deleteNewsFromRelatedNews(final String newsId, final List<News> newsList) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                for (Iterator<News> iterator = newsList.iterator(); iterator.hasNext(); ) {
                    News news = iterator.next();
                    if (news.getNewsId().matches(newsId)) {
                        iterator.remove();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                getView().reInitAdapterRelatedNews(newsList);
            }
        }.execute();
    }

    @Override
    public void clickPlayBox() {
        // A null link, or one of 5 characters or fewer, counts as no video, and the tap is
        // ignored.
        if (getModel().getNews().getVideoLink() != null && getModel().getNews().getVideoLink().length() > 5) {
            try {
                getView().intentShowVideo(getModel().getNews().getVideoLink());
            } catch (ActivityNotFoundException ignored) {
                // No installed app can play the video.
            }
        }
    }

    /**
     * This and onRequestComplete are empty; they only fill the onStart and onComplete slots of the
     * like request.
     */
    private static void onRequestStart() {

    }

    private static void onRequestComplete() {

    }
}
