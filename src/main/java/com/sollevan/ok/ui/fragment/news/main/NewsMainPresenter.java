/*
 * Drives the news main screen. When the view is created it requests the news group list and syncs
 * the filter icon with the current filter. Every request's response goes to showNewsGroups, which
 * either fills the view pager or hides it and shows a no-result message. Filter values are read
 * from the NewsFilter singleton, not from the event object. getNewsGroupByServiceFromServer builds
 * a criteria body and sends it to a second endpoint, reusing the same response handler.
 */
package com.sollevan.ok.ui.fragment.news.main;

import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.NewsApi;
import com.sollevan.ok.domain.entities.eventbus.EventBusNewsFilter;
import com.sollevan.ok.domain.entities.webapiresponse.NewsGroupResponse;

import app.answer.RequestCategories;
import app.filter.AppSettings;
import app.filter.NewsFilter;

import org.json.JSONArray;
import org.json.JSONObject;

final class NewsMainPresenter extends BasePresenter3<NewsMainContract.NewsMainViewContract, NewsMainContract.NewsMainModelContract> implements NewsMainContract.NewsMainHost, NewsMainContract.NewsMainPresenterContract {

    /**
     * One Retrofit NewsApi client per presenter, created through the base class when the presenter
     * is constructed.
     */
    private NewsApi api = createRetrofit(NewsApi.class);

    NewsMainPresenter(NewsMainContract.NewsMainViewContract view) {
        super(view);
    }

    @Override
    public NewsMainContract.NewsMainModelContract getModelInstance() {
        // The model receives this presenter as its host.
        return new NewsMainModel(this);
    }

    @Override
    public void viewCreated() {
        // The load request is started first and the icon is synced after it. Passing null is
        // accepted because onFilterMessageReceived never reads its event argument.
        loadNewsGroups("");
        onFilterMessageReceived(null);
    }

    private void loadNewsGroups(String groupNomId) {

        JSONObject jsonObject = new JSONObject();
        // The body is an empty JSON object, so no filter criteria are sent. The response is passed
        // on to showNewsGroups.
        runTask(new ObservableRequest<>(this, api.getNewsGroups(getBody(jsonObject)))
                .onResponse(this::showNewsGroups));

    }

    private void showNewsGroups(NewsGroupResponse res) {
        // Only a null list takes the no-result branch; a non-null empty list is still handed to
        // initViewPager. res.Data is dereferenced without a check, so it must be non-null.
        if (res.Data.NewsGroupList != null ) {
            getView().initViewPager(res.Data.NewsGroupList);
            getView().changeRetryViewVisibility(View.GONE,"");
        } else {
            getView().goneViewPager();
            // The message text comes from string resources, and the retry button is hidden in this
            // state.
            getView().changeRetryViewVisibility(View.VISIBLE, getView().getStringFromResource(R.string.no_result));
            getView().showBtnRetry(false);
        }
    }

    @Override
    public void onClickFilterNews() {
        getView().showFragmentNewsFilter();
    }

    @Override
    public void onFilterMessageReceived(EventBusNewsFilter event) {
        // Any previous retry message is cleared before the icon is updated.
        mView.changeRetryViewVisibility(View.GONE,"");
        String jointVenture = NewsFilter.getInstance().getJointVenture();
        String searchByText = NewsFilter.getInstance().getText();
        String searchBySubject = NewsFilter.getInstance().getSubject();
        // The icon is filled when any of the three filter strings is non-empty. For example,
        // subject "x" with the other two empty gives true. All three strings must be non-null,
        // since length() is called on them directly.
        if (jointVenture.length() > 0 || searchByText.length() > 0 || searchBySubject.length() > 0) {
            getView().setColorFilterIcon(true);
        } else {
            getView().setColorFilterIcon(false);
        }
    }

    @Override
    public void buttonRetryClick() {
        // INVISIBLE hides the retry view but keeps its layout space while the reload runs.
        getView().changeRetryViewVisibility(View.INVISIBLE,"");
        loadNewsGroups(AppSettings.getInstance().getOfoghKouroshId());
    }

    /**
     * Builds a body of the form {"Criterias":{"Items":[...]}}. Only searchBySubject and
     * serviceCategoryId add entries here. If both are null or empty, Items is an empty array.
     */
    public void getNewsGroupByServiceFromServer(String jointVenture, String searchByText, String searchBySubject, String serviceCategoryId) {
        JSONObject jsonFilter = new JSONObject();
        JSONObject jsonCriterias = new JSONObject();
        JSONArray jsonArrayIntros = new JSONArray();

        JSONObject jsonMainTextIntro = new JSONObject();
        JSONObject jsonNameIntro = new JSONObject();
        JSONObject jsonSubjectIntro = new JSONObject();
        JSONObject categoryIdIntro = new JSONObject();
        JSONArray jsonMainTextIntroValues = new JSONArray();

        // A given subject adds one Like criterion on the news' name.
        if (searchBySubject != null && searchBySubject.length() > 0) {
            JSONArray jsonSubjectIntroValues = new JSONArray();
            jsonSubjectIntroValues.put(searchBySubject);
            try {
                jsonSubjectIntro.put("EntityName", "dbo.nws_newsinfoBase");
                jsonSubjectIntro.put("Key", "nws_name");
                jsonSubjectIntro.put("Operator", RequestCategories.ConditionOperator.Like.getType());
                jsonSubjectIntro.put("Values", jsonSubjectIntroValues);
            } catch (Exception e) {
                e.printStackTrace();
            }
            jsonArrayIntros.put(jsonSubjectIntro);
        }

        // A given service category adds one Equal criterion on the news' category id.
        if (serviceCategoryId != null && serviceCategoryId.length() > 0) {
            try {
                JSONArray serviceCategoryIdArray = new JSONArray();
                serviceCategoryIdArray.put(serviceCategoryId);
                categoryIdIntro.put("EntityName", "dbo.nws_newsinfoBase");
                categoryIdIntro.put("Key", "nws_servicecategoryid");
                categoryIdIntro.put("Operator", RequestCategories.ConditionOperator.Equal.getType());
                categoryIdIntro.put("Values", serviceCategoryIdArray);
                jsonArrayIntros.put(categoryIdIntro);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Items is wrapped in Criterias only after every optional criterion has been added.
        try {
            jsonCriterias.put("Items", jsonArrayIntros);
            jsonFilter.put("Criterias", jsonCriterias);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Uses the category-filter endpoint, but the response goes through the same showNewsGroups
        // handler as the plain group list.
        runTask(new ObservableRequest<>(this, api.getServiceCategoryByFilter(getBody(jsonFilter)))
                .onResponse(this::showNewsGroups));
    }

}
