package com.sollevan.ok.ui.fragment.news.news;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.NewsApi;
import com.sollevan.ok.domain.entities.eventbus.EventBusNewsFilter;
import com.sollevan.ok.domain.entities.webapiresponse.NewsGroupResponse;

import app.filter.NewsFilter;
import app.answer.RequestCategories;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for NewsFragment. It loads all news groups when the view is created. On each filter
 * event it updates the filter icon and, if the filter is empty, reloads the full list.
 * getNewsGroupByServiceFromServer builds a criteria body from up to four values and sends it to
 * the category-filter endpoint. Both requests end in showNewsGroups, which either fills the pager
 * or hides the tabs and shows the no-result view.
 */
final class NewsPresenter extends BasePresenter3<NewsContracts.NewsViewContract, NewsContracts.NewsModelContract> implements NewsContracts.NewsPresenterBase, NewsContracts.NewsPresenterContract {

    /**
     * One Retrofit NewsApi client per presenter, created through the base class.
     */
    private NewsApi api = createRetrofit(NewsApi.class);

    NewsPresenter(NewsContracts.NewsViewContract view) {
        super(view);
    }

    @Override
    public NewsContracts.NewsModelContract getModelInstance() {
        // The model receives this presenter as its NewsPresenterBase.
        return new NewsModel(this);
    }

    @Override
    public void viewCreated() {
        loadNewsGroups("");
    }

    private void loadNewsGroups(String groupNomId) {

        JSONObject jsonObject = new JSONObject();
        // An empty JSON body requests the unfiltered group list.
        runTask(new ObservableRequest<>(this, api.getNewsGroups(getBody(jsonObject)))
                .onResponse(this::showNewsGroups));

    }

    @Override
    public void onClickFilterNews() {
        getView().showFragmentNewsFilter();
    }

    @Override
    public void onFilterMessageReceived(EventBusNewsFilter event) {
        // Hides any earlier no-result view before the new state is applied.
        mView.setNoResultVisibility(false);
        String jointVenture = NewsFilter.getInstance().getJointVenture();
        String searchByText = NewsFilter.getInstance().getText();
        String searchBySubject = NewsFilter.getInstance().getSubject();
        // The filter is active if any of the three singleton strings is non-empty; they must be
        // non-null. The full list is reloaded only when all three are empty. For example, text "",
        // subject "", joint venture "" gives an outline icon and a reload.
        if (jointVenture.length() > 0 || searchByText.length() > 0 || searchBySubject.length() > 0) {
            getView().setColorFilterIcon(true);
        } else {
            getView().setColorFilterIcon(false);
            loadNewsGroups("");
        }
    }

    /**
     * Builds {"Criterias":{"Items":[...]}} and sends it. Null or empty arguments are skipped, so
     * passing four empty values sends an empty Items array.
     */
    public void getNewsGroupByServiceFromServer(String jointVenture, String searchByText, String searchBySubject, String serviceCategoryId) {
        JSONObject jsonFilter = new JSONObject();
        JSONObject jsonCriterias = new JSONObject();
        JSONArray jsonArrayIntros = new JSONArray();

        JSONObject jsonMainTextIntro = new JSONObject();
        JSONObject jsonNameIntro = new JSONObject();
        JSONObject jsonSubjectIntro = new JSONObject();
        JSONArray jsonMainTextIntroValues = new JSONArray();
        JSONArray jsonNameIntroValues = new JSONArray();

        // Each non-empty argument adds one criterion to Items. Text, name and subject use Like, and
        // the category uses Equal. For example, text "a" plus a category id gives Items of length 2.
        if (searchByText != null && searchByText.length() > 0) {
            jsonMainTextIntroValues.put(searchByText);
            try {
                jsonMainTextIntro.put("EntityName", "dbo.nws_newsinfoBase");
                jsonMainTextIntro.put("Key", "nws_maintext");
                jsonMainTextIntro.put("Operator", RequestCategories.ConditionOperator.Like.getType());
                jsonMainTextIntro.put("Values", jsonMainTextIntroValues);
            } catch (Exception e) {
                e.printStackTrace();
            }
            jsonArrayIntros.put(jsonMainTextIntro);
        }


        // The joint venture value and the subject both target nws_name with Like, so giving both
        // adds two nws_name criteria.
        if (jointVenture != null && jointVenture.length() > 0) {
            jsonNameIntroValues.put(jointVenture);
            try {
                jsonNameIntro.put("EntityName", "dbo.nws_newsinfoBase");
                jsonNameIntro.put("Key", "nws_name");
                jsonNameIntro.put("Operator", RequestCategories.ConditionOperator.Like.getType());
                jsonNameIntro.put("Values", jsonNameIntroValues);
            } catch (Exception e) {
                e.printStackTrace();
            }
            jsonArrayIntros.put(jsonNameIntro);
        }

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

        if (serviceCategoryId != null && serviceCategoryId.length() > 0) {
            JSONArray serviceCategoryIdArray = new JSONArray();
            serviceCategoryIdArray.put(serviceCategoryId);

            // A new criterion object is built on each call, and it is added only when a category
            // id is given.
            JSONObject categoryIdIntro = new JSONObject();
            try {
                categoryIdIntro .put("EntityName", "dbo.nws_newsinfoBase");
                categoryIdIntro .put("Key", "nws_servicecategoryid");
                categoryIdIntro .put("Operator", RequestCategories.ConditionOperator.Equal.getType());
                categoryIdIntro .put("Values", serviceCategoryIdArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            jsonArrayIntros.put(categoryIdIntro);
        }


        try {
            jsonCriterias.put("Items", jsonArrayIntros);
            // Items is wrapped in Criterias only after every optional criterion has been added.
            jsonFilter.put("Criterias", jsonCriterias);
        } catch (JSONException e) {
        }

        // The response goes to the same showNewsGroups handler as the unfiltered load.
        runTask(new ObservableRequest<>(this, api.getServiceCategoryByFilter(getBody(jsonFilter)))
                .onResponse(this::showNewsGroups));
    }

    private void showNewsGroups(NewsGroupResponse res) {
        // Both a null list and an empty list hide the tab strip and show the no-result view; only
        // a non-empty list is shown in the pager.
        if (res.Data.NewsGroupList != null && res.Data.NewsGroupList.size() > 0) {
            getView().initViewPager(res.Data.NewsGroupList);
            getView().setNoResultVisibility(false);
        } else {
            getView().setSmartTabVisibility();
            getView().setNoResultVisibility(true);
        }
    }

}
