/*
 * Drives the news filter screen. It fills the view's fields from the shared NewsFilter singleton.
 * It runs joint-venture name searches against MasterDataApi when the user types or opens the
 * chooser, and writes the chosen values back to NewsFilter. The model holds the picked
 * JointVentureSearch between the chooser callback and applyFilter. Applying and clearing both post
 * a sticky EventBusNewsFilter, which NewsListFragment subscribes to, and then pop the back stack;
 * the back button pops without writing anything.
 */
package com.sollevan.ok.ui.fragment.news.filter;

import android.text.Editable;

import app.filter.NewsFilter;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.domain.entities.eventbus.EventBusNewsFilter;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureSearchResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

final class NewsFilterPresenterImpl
        extends BasePresenter3<NewsFilterContract.NewsFilterView, NewsFilterContract.NewsFilterModel>
        implements NewsFilterContract.NewsFilterPresenter, NewsFilterContract.NewsFilterModelHost {

    /**
     * Retrofit service built by the base class's createRetrofit when the presenter is constructed;
     * the search request goes through it.
     */
    private final MasterDataApi api = createRetrofit(MasterDataApi.class);

    NewsFilterPresenterImpl(NewsFilterContract.NewsFilterView view) {
        super(view);
    }

    @Override
    public NewsFilterContract.NewsFilterModel getModelInstance() {
        return new NewsFilterModelImpl(this);
    }


    @Override
    public void viewCreated() {
        // Restores the last applied text, subject and joint-venture name, so the form opens
        // showing the filter currently stored in NewsFilter.
        getView().setEditText(NewsFilter.getInstance().getText(), NewsFilterContract.FilterField.TEXT);
        getView().setEditText(NewsFilter.getInstance().getSubject(), NewsFilterContract.FilterField.SUBJECT);
        getView().setEditText(NewsFilter.getInstance().getJointVentureName(), NewsFilterContract.FilterField.JOINTVENTURE);
        String jointVentureId = NewsFilter.getInstance().getJointVenture();
        if (jointVentureId != null && !jointVentureId.isEmpty()) {
        }
    }

    @Override
    public void onClickButtonServiceGroup() {
    }


    @Override
    public void JointVentureChoosingTextChanged(Editable s) {
        String searchText = s.toString();
        // Each text change sends a new search with the whole current text as AccountName, and each
        // response replaces the result list through showJointVentureResults.
        searchJointVentures(getModel().getOfoghKouroshId(), searchText, false, null);
    }

    /**
     * Builds a JSON body with the keys AccountId, AccountName, WithBranch and CityId, wraps it
     * with getBody and runs the call through runTask, routing the response to
     * showJointVentureResults. JSONObject.put with a null value removes the key, so CityId is left
     * out of the body when cityId is null, as in both callers here.
     */
    private void searchJointVentures(String accountId, String accountName, Boolean withBranch, String cityId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AccountId", accountId);
            jsonObject.put("AccountName", accountName);
            jsonObject.put("WithBranch", withBranch);
            jsonObject.put("CityId", cityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(this, api.getAccountListByName(getBody(jsonObject)))
                .onResponse(this::showJointVentureResults)
        );
    }

    private void showJointVentureResults(JointVentureSearchResponse response) {
        // Reads response.Data.AccountList without checks, so both Data and the list are expected
        // to be present; the list goes unchanged to the view's resetJointVentureAdapter.
        List<JointVentureSearch> result = response.Data.AccountList;
        getView().resetJointVentureAdapter(result);
    }

    @Override
    public void userChooseJointVenture(JointVentureSearch jointVentureSearch) {
        // Shows the picked account name through setWelriTia and stores the item in the model,
        // where applyFilter later reads its id and name.
        getView().setWelriTia(jointVentureSearch.getAccountName());
        getModel().setChosenJointVenture(jointVentureSearch);
    }

    @Override
    public void buttonWelriTiaClicked() {
        // Opens the chooser with an empty list at once; the search with empty text then fills it
        // when its response arrives.
        getView().showJointVentureChoosing(new ArrayList<>());
        searchJointVentures(getModel().getOfoghKouroshId(), "", false, null);
    }

    @Override
    public void onClickButtonFilter() {
        applyFilter();
    }

    @Override
    public void applyFilter() {

        // Text and subject are always overwritten from the fields. The joint venture is written
        // only when one is chosen, so with no choice the previously stored id and name stay in
        // NewsFilter.
        String text = getView().getTextFromTextView(NewsFilterContract.FilterField.TEXT);
        String subject = getView().getTextFromTextView(NewsFilterContract.FilterField.SUBJECT);


        NewsFilter.getInstance().setText(text);
        NewsFilter.getInstance().setSubject(subject);

        JointVentureSearch chosenJointVenture = getModel().getChosenJointVenture();
        if (chosenJointVenture != null) {
            NewsFilter.getInstance().setJointVentureId(chosenJointVenture.getAccountId());
            NewsFilter.getInstance().setJointVentureName(chosenJointVenture.getAccountName());
        }

        // postSticky delivers the event to current subscribers and keeps it as the latest event of
        // its type for subscribers that ask for sticky events.
        EventBus.getDefault().postSticky(new EventBusNewsFilter());

        getView().popBackStack();
    }

    @Override
    public void buttonToolbarBackClicked() {
        // Leaves without touching NewsFilter, so edits that were not applied are dropped.
        getView().hideKeyboardEditText(NewsFilterContract.FilterField.TEXT);
        getView().popBackStack();
    }

    @Override
    public void onClickClearFilter() {
        // Resets NewsFilter, both text fields, the model's choice and the chooser label, then
        // applies. Because the fields are now empty and no joint venture is chosen, applyFilter
        // stores empty text and subject, posts the event and leaves the screen.
        NewsFilter.getInstance().removeAllFilter();
        getView().toast(getView().getStringFromResource(R.string.filter_remove));
        getView().setEditText("", NewsFilterContract.FilterField.SUBJECT);
        getView().setEditText("", NewsFilterContract.FilterField.TEXT);
        getModel().setChosenJointVenture(null);
        getView().setWelriTia("");
        applyFilter();
    }
}
