/*
 * Drives a paged news list for one news group: it builds JSON request bodies, sends them through
 * NewsApi or SocialActivityApi with runTask, and pushes the results into the model and view.
 * loadPage, the retry handler, refreshData and the filter event all lead into getNewsById, which
 * switches to the criteria-based filter query when NewsFilter holds a subject or text. The model
 * holds the shared paging state: page index, row count, a list-reached-end flag, and a
 * data-from-server flag that userScrolledForNewData checks before starting another load. A like
 * goes through likeTrading, and on success a follow-up count request refreshes the item's like and
 * comment totals.
 */
package com.sollevan.ok.ui.fragment.news.list;

import app.filter.AppSettings;
import app.filter.NewsFilter;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.NewsApi;
import com.sollevan.ok.data.retrofit.SocialActivityApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.eventbus.EventBusNewsFilter;
import com.sollevan.ok.domain.entities.news.News;
import com.sollevan.ok.domain.entities.webapiresponse.NewsResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SocialActivityResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.answer.RequestCategories;

/**
 * Serves as both the model's host and the list's event sink; getModelInstance makes a
 * NewsListModel with this presenter as host, and getModel reads the inherited mModel field.
 */
final class NewsListPresenter
        extends BasePresenter3<NewsListContract.NewsListView, NewsListContract.NewsListModel> implements
        NewsListContract.NewsListHost, NewsListContract.NewsListEvents {

    /**
     * Kept so getView returns the exact view given to the constructor, while some methods below
     * use the inherited mView instead.
     */
    private final NewsListContract.NewsListView view;

    /**
     * Copied onto a news item before its details open; stays null until setNewsGroupNameFromIntent
     * runs.
     */
    private String newsGroupName;
    /**
     * Created once with the presenter and reused for like-count requests; clickLikeBox builds its
     * own local SocialActivityApi instead.
     */
    private SocialActivityApi socialActivityApi = createRetrofit(SocialActivityApi.class);

    NewsListPresenter(NewsListContract.NewsListView view) {
        super(view);
        this.view = view;
    }

    @Override
    public NewsListContract.NewsListModel getModelInstance() {
        return new NewsListModel(this);
    }

    @Override
    public NewsListContract.NewsListModel getModel() {
        return mModel;
    }

    @Override
    public NewsListContract.NewsListView getView() {
        return view;
    }


    //LIFECYCLE

    @Override
    public void viewCreated() {
        // View setup only: no news is requested here, so the first page comes from a later call
        // such as refreshData or a filter event.
        getView().initSwipeRefreshLayout(R.color.md_red_500);
        getView().initList();
        getView().setSwipeLayoutEnableStatus(true);
    }


    //Get news based on Paging
    private void loadPage(int nextPageNumber) {
        // Records the target page in the model first; the request below reads its page number back
        // from the model rather than from nextPageNumber.
        getModel().setPageNumber(nextPageNumber);

        String subject, text;
        // Subject and text come from the shared NewsFilter singleton, so a filter set on another
        // screen changes what every page load asks for.
        subject = NewsFilter.getInstance().getSubject();
        text = NewsFilter.getInstance().getText();

        // A guest with no user info sends an empty mobile; the group id fills both newsGroupId and
        // categoryId, and the manufacturer id and status go as empty strings.
        getNewsById(getModel().getUserInfo() == null ? "" : getModel().getUserInfo().getPrimaryMobile(),
                getModel().getNewsGroupId(),
                "",
                getModel().getPagingIndex(),
                getModel().getRowNumber(),
                subject,
                text,
                "",
                getModel().getNewsGroupId()
        );
    }


    /**
     * Builds a criteria body whose Items array gets one entry per non-empty argument: main text
     * and name match with Like, the category with Equal, and status is accepted but never added.
     * With only name "x", the body is Criterias.Items = [{EntityName, Key nws_name, Operator Like,
     * Values ["x"]}]; all-empty input sends an empty Items array.
     */
    public void getNewsByFilter(String name, String mainText, String status, String categoryId) {


        JSONObject mainJsonResult = new JSONObject();
        JSONObject jsonResultCriteria = new JSONObject();
        JSONArray jsonArrayItems = new JSONArray();

        JSONObject jsonObjMainText = new JSONObject();
        JSONObject jsonObjName = new JSONObject();
        JSONObject jsonObjStatus = new JSONObject();
        JSONObject jsonObjCategory = new JSONObject();

        JSONArray jsonArrayMainText = new JSONArray();
        JSONArray jsonArrayName = new JSONArray();


        // Null or empty text is skipped, so no criterion with an empty value is sent.
        if (mainText != null && mainText.length() > 0) {
            jsonArrayMainText.put(mainText);

            try {
                jsonObjMainText.put("EntityName", "dbo.nws_newsinfoBase");
                jsonObjMainText.put("Key", "nws_maintext");
                jsonObjMainText.put("Operator", RequestCategories.FilterOperator.Like.getType());
                jsonObjMainText.put("Values", jsonArrayMainText);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            jsonArrayItems.put(jsonObjMainText);

        }

        if (name != null && name.length() > 0) {
            jsonArrayName.put(name);

            try {
                jsonObjName.put("EntityName", "dbo.nws_newsinfoBase");
                jsonObjName.put("Key", "nws_name");
                jsonObjName.put("Operator", RequestCategories.FilterOperator.Like.getType());
                jsonObjName.put("Values", jsonArrayName);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            jsonArrayItems.put(jsonObjName);
        }

        // The category criterion targets a different entity and uses an exact match on one id.
        if (categoryId != null && categoryId.length() > 0) {

            JSONArray jsonArrayCategoryFilter = new JSONArray();
            jsonArrayCategoryFilter.put(categoryId);

            try {
                jsonObjCategory.put("EntityName", "nws_newsservicecategory");
                jsonObjCategory.put("Key", "nws_servicecategoryid");
                jsonObjCategory.put("Operator", RequestCategories.FilterOperator.Equal.getType());
                jsonObjCategory.put("Values", jsonArrayCategoryFilter);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            jsonArrayItems.put(jsonObjCategory);
        }

        try {
            jsonResultCriteria.put("Items", jsonArrayItems);

            mainJsonResult.put("Criterias", jsonResultCriteria);

        } catch (JSONException e) {
        }

        NewsApi newsApi = createRetrofit(NewsApi.class);

        // Only a response handler is attached: unlike getNewsById, this request sets no start or
        // error callback.
        runTask(new ObservableRequest<>(this, newsApi.getNewsByFilter(getBody(mainJsonResult)))
                .onResponse(response -> {
                    handleFilterResponse(response);
                }));


    }

    /**
     * For a non-null list the shared success handler runs first, and marking the end afterwards
     * overrides its row-count check; with rowNumber 10 and 12 results, the handler leaves the end
     * flag false, and this method then sets it true.
     */
    private void handleFilterResponse(NewsResponse response) {

        List<News> newsList = response.Data.GetNewsList;
        if (newsList != null) {
            webApiNewsSuccessFullResult(newsList);
            // The filter query asks no page, so its answer is the whole list.
            getModel().setListReachEnd(true);

        } else {
            // When no list arrives the shared handler is skipped, so only the refresh spinner is
            // stopped here.
            getView().setSwipeLayoutRefreshStatus(false);
        }

        //show no result text when the list is empty
        boolean isListEmpty = (newsList == null || newsList.size() == 0);
        // On the non-null path the shared handler has already set this same visibility.
        mView.setNoResultVisibility(isListEmpty);
    }

    //GET NEWS NETWORK CALL
    public void getNewsById(String primaryMobile, String newsGroupId, String ManufacturerId, int pageNumber, int rowNumbers,
                            String subject, String text, String status, String categoryId) {

        // A subject or text to filter by is asked by the filter query, which takes these arguments.
        if ((subject != null && subject.length() > 0) || (text != null && text.length() > 0)) {
            // Returns so that only the filter request goes out; the page number, row count, mobile
            // and manufacturer id are not passed on to it.
            getNewsByFilter(subject, text, status, categoryId);
            return;
        }

        // The group query body carries NewsGroupId as a one-element array holding the given id,
        // plus the user's mobile, the paging values and a fixed SubSystem of 1.
        JSONObject mainJsonResult = new JSONObject();

        try {
            JSONArray newsGroupIds = new JSONArray();
            newsGroupIds.put(newsGroupId);

            mainJsonResult.put("NewsGroupId", newsGroupIds);
            mainJsonResult.put("PrimaryMobile", primaryMobile);
            mainJsonResult.put("PageNumber", pageNumber);
            mainJsonResult.put("RowNumbers", rowNumbers);
            mainJsonResult.put("ManufacturerNewsId", ManufacturerId);
            mainJsonResult.put("Token", "YOUR_API_TOKEN");
            mainJsonResult.put("SubSystem", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        NewsApi newsApi = createRetrofit(NewsApi.class);

        // onStart turns the spinner on, and onError clears the server flag so scrolling can
        // request the same page again.
        runTask(new ObservableRequest<>(this, newsApi.getNewsByGroupId(getBody(mainJsonResult)))
                .onResponse(response -> {
                    handleGroupResponse(response);
                })
                .onError((throwable, request) -> {
                    handleNewsError(throwable, request);
                })
                .onStart(() -> {
                    showLoading();
                }));
    }

    private void handleGroupResponse(NewsResponse response) {
        // Group results use the shared handler, which ends paging when fewer than rowNumber items
        // arrive; a null list adds nothing but still shows the no-result text.
        webApiNewsSuccessFullResult(response.Data.NewsByGroupIdList);
    }

    private void showLoading() {
        getView().setSwipeLayoutRefreshStatus(true);
        getView().setSwipeLayoutEnableStatus(true);
        // The base class hook runs after the swipe indicator is switched on.
        onStartTask();
    }

    private void handleNewsError(Throwable throwable, ObservableRequest<?> request) {
        // Base error handling runs first; clearing the data-from-server flag afterwards lets
        // userScrolledForNewData try again.
        super.onErrorTask(throwable, request);
        getView().setSwipeLayoutRefreshStatus(false);

        getModel().setDataFromServer(false);

    }

    @Override
    public void setNewsGroupIdFromIntent(String groupId) {
        getModel().setNewsGroup(groupId);
    }

    @Override
    public void setOneItemNewsClick(News selectedNews) {
        // Stamps the group name from the intent onto the clicked item so the details screen has
        // it; it is null if the name was never set.
        selectedNews.setGroupName(newsGroupName);
        getView().showNewsDetailsFragment(selectedNews);
    }

    @Override
    public void setNewsGroupNameFromIntent(String title) {
        this.newsGroupName = title;
    }

    @Override
    public void dialogNewsRetryButtonClicked() {
        String subject, text;
        subject = NewsFilter.getInstance().getSubject();
        text = NewsFilter.getInstance().getText();

        // Unlike loadPage, a retry sends the ManufacturerNewsId from AppSettings instead of an
        // empty string.
        getNewsById(getModel().getUserInfo() == null ? "" : getModel().getUserInfo().getPrimaryMobile(),
                getModel().getNewsGroupId(),
                AppSettings.getInstance().getOfoghKouroshId(),
                getModel().getPagingIndex(),
                getModel().getRowNumber(),
                subject,
                text, "", getModel().getNewsGroupId()
        );
    }

    @Override
    public void dialogNewsRetryCancelled() {
        getView().dialogNewsRetryCancelled();
    }

    //COMMENT CLICK
    @Override
    public void clickCommentList(News news) {
        getView().showFragmentComment(news);
    }

    @Override
    public void clickLikeBox(News news) {

        // A guest gets the login prompt and no request is sent.
        if (getModel().getUserInfo() == null) {
            getView().showLoginDialogMessage(true);

        } else {
            String primaryMobile = getModel().getUserInfo().getPrimaryMobile();
            // EntityType comes from the static mEntryType of NewsListModel.
            int entityType = NewsListModel.mEntryType;
            // Mode asks for the opposite of the current state: a liked item sends DISLIKE, an
            // unliked one sends LIKE.
            int mode = news.isLiked() ? RequestCategories.Reaction.DISLIKE.getType() : RequestCategories.Reaction.LIKE.getType();

            SocialActivityApi socialActivityApi = createRetrofit(SocialActivityApi.class);

            JSONObject objectObservable = new JSONObject();
            try {
                objectObservable.put("RegardingObjectId", news.getNewsId());
                objectObservable.put("PrimaryMobile", primaryMobile);
                objectObservable.put("EntityType", entityType);
                objectObservable.put("Mode", mode);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The start and complete hooks are empty methods; the local liked flag flips only once
            // the server answers successfully.
            runTask(new ObservableRequest<>(this, socialActivityApi.likeTrading(getBody(objectObservable)))
                    .onStart(() -> {
                        onRequestStart();
                    })
                    .onComplete(() -> {
                        onRequestComplete();
                    })
                    .onError((throwable, request) -> {
                        handleLikeError(throwable, request);
                    })
                    .onResponse(response -> {
                        handleLikeSuccess(news, response);
                    }));
        }

    }

    private void handleLikeError(Throwable throwable, ObservableRequest request) {
        WebApiLikeErrorHappened();
    }

    private void handleLikeSuccess(News news, BaseServerResponse response) {
        // Because the flip happens only here, a failed request leaves the item unchanged and the
        // view just gets LikeFailed.
        news.setLiked(!news.isLiked());
        WebApiLikeSuccessFullResult(news);
    }


    //ON USER SCROLL FOR PAGING
    @Override
    public void userScrolledForNewData() {
        // Both flags must be false: the end flag stops paging past the last page, and the server
        // flag stops a second load while one is pending.
        if (!getModel().isListReachEnd() && !getModel().isGetDataFromServer()) {
            // Set before the request so repeated scroll events during loading are ignored; the
            // success and error handlers clear it.
            getModel().setDataFromServer(true);

            getView().setSwipeLayoutEnableStatus(true);
            getView().setSwipeLayoutRefreshStatus(true);

            //Get news based on current page index plus one
            int nextPage = mModel.getPagingIndex() + 1;
            // Loads the page after the current index, so an index of 1 loads page 2.
            loadPage(nextPage);
        }
    }

    @Override
    public void clickVideoBox(News news) {
        getView().intentShowVideo(news.getVideoLink());
    }

    @Override
    public void onFilterMessageReceive(EventBusNewsFilter event) {

        //clear items from recycler view
        getView().clearItems();

        //remove news filter event bus
        EventBusNewsFilter es = org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(EventBusNewsFilter.class);
        // The sticky event is removed so EventBus does not hand the same filter again to a later
        // sticky subscriber.
        if (es != null) {
            org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(es);
        }

        // Clears the end flag and restarts from page 1, since the filter has changed what the
        // pages contain.
        getModel().setListReachEnd(false);
        loadPage(1);

    }

    //Successful result from WebApi Call
    public void webApiNewsSuccessFullResult(List<News> newsList) {

        // The model stores the latest page as given, and the server flag is cleared so the next
        // scroll may load more.
        getModel().setNewsList(newsList);

        getModel().setDataFromServer(false);

        getView().setSwipeLayoutRefreshStatus(false);

        if (newsList != null) {
            getView().addItems(newsList);

            // A short page counts as the last one: with rowNumber 10, a page of 7 sets the end
            // flag, while a full page of 10 leaves paging on.
            if (newsList.size() < getModel().getRowNumber()) {

                //no more pages to load
                getModel().setListReachEnd(true);
            }
        }


        //show no result text in case of empty response
        boolean isListEmpty = (newsList == null || newsList.size() == 0);
        mView.setNoResultVisibility(isListEmpty);


    }

    public void WebApiLikeSuccessFullResult(News news) {

        // Redraws the list first to show the flipped like state, then asks the server for fresh
        // totals.
        getView().notifyDataSetChangedList();

        // No null check on the user here; in this class it is reached only from clickLikeBox's
        // logged-in branch.
        String primaryMobile = getModel().getUserInfo().getPrimaryMobile();
        int type = RequestCategories.SocialActivityType.FOR_ALL.getType();

        //Set social activity Properties
        JSONObject mainJsonResult = new JSONObject();
        try {
            mainJsonResult.put("SocialActivity", type);
            mainJsonResult.put("RegardingObjectId", news.getNewsId());
            mainJsonResult.put("PrimaryMobile", primaryMobile);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses the shared api field and handles only success, so a failed count request leaves the
        // old totals on screen.
        runTask(new ObservableRequest<>(this, socialActivityApi.socialActivityCount(getBody(mainJsonResult)))
                .onResponse(response -> {
                    handleCountResponse(news, response);
                }));

    }

    public void WebApiLikeErrorHappened() {
        getView().LikeFailed();
    }

    private void handleCountResponse(News news, SocialActivityResponse response) {
        // Both server counts replace the item's values, then the list is redrawn.
        news.setCommentCount(response.Data.getCommentCount());
        news.setLikeCount(response.Data.getLikeCount());
        getView().notifyDataSetChangedList();
    }

    @Override
    public void refreshData() {
        // Same reset as a filter event, but NewsFilter and the sticky event are left alone, so an
        // active subject or text still applies to page 1.
        mView.clearItems();
        getModel().setListReachEnd(false);
        getView().setSwipeLayoutEnableStatus(true);
        loadPage(1);
    }


    /**
     * Empty hooks used as the like request's start and completion callbacks.
     */
    private static void onRequestStart() {
    }

    private static void onRequestComplete() {
    }

}
