/*
 * Fetches one category's help entries and drives both the list fragment and the shared toolbar
 * helper. viewCreated posts a sticky toolbar event with the category title, then requests entries
 * for the category held in the model. Each response replaces the adapter, advances the page
 * counter and marks the end when the page is short. Scroll, retry, back and entry or video taps
 * come in from the fragment and end as view calls.
 */
package com.sollevan.ok.ui.fragment.help.helpList;

import android.view.View;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.HelpApi;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowToolBarHelper;
import com.sollevan.ok.domain.entities.help.Help;
import com.sollevan.ok.domain.entities.webapiresponse.HelpResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

final class HelpListPresenter extends BasePresenter3<HelpListContract.HelpListViewContract, HelpListContract.HelpListModelContract> implements HelpListContract.HelpListModelViewContract
        , HelpListContract.HelpListPresenterContract {

    HelpListPresenter(HelpListContract.HelpListViewContract _view) {
        super(_view);
    }

    @Override
    public HelpListContract.HelpListModelContract getModelInstance() {
        return new HelpListModel(this);
    }


    @Override
    public void viewCreated() {
        // A sticky post is kept for subscribers that register later, so the toolbar helper still
        // receives the title if it subscribes after this call.
        EventBus.getDefault().postSticky(new EventBusShowToolBarHelper(getModel().getTitle(), View.VISIBLE));
        getView().InitView();
        getList(getModel().getHelpFunctionality());
        getView().setTvToolbarTitle(getModel().getTitle());
    }


    /**
     * Builds a body holding only the HelpFunctionality field and creates a new HelpApi client on
     * each call, including retries and scroll loads.
     */
    public void getList(String funcionalityType) {
        JSONObject regJsonObject = new JSONObject();
        try {
            regJsonObject.put("HelpFunctionality", funcionalityType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HelpApi helpApi = createRetrofit(HelpApi.class);
        runTask(new ObservableRequest<>(this, helpApi.getHelpList(getBody(regJsonObject)))
                .onResponse(response -> HelpListPresenter.this.onHelpListResponse(response)));
    }

    private void onHelpListResponse(HelpResponse helpResponse) {
        // If the list is null, the view, page counter and end flag stay unchanged, so a later
        // scroll asks again.
        List<Help> helpList = helpResponse.Data.HelpList;
        if (helpList != null) {
            getView().reInitAdapter(helpList);
            getModel().addPagingIndex();
            // With a page size of 20, a response of 20 entries leaves the end flag false, while 19
            // entries sets it to true.
            if (helpList.size() < getModel().getRowNumber()) {
                getModel().setListReachEnd(true);
            }
        }
    }

    @Override
    public void onClickItemHelpAdapter(Help help) {
        // Posts a visible toolbar event with no title before the details screen is opened.
        EventBus.getDefault().postSticky(new EventBusShowToolBarHelper(View.VISIBLE));
        getView().showHelpDetailsFragment(help);
    }

    @Override
    public void setHelpFunctionalityFromIntent(String string) {
        getModel().setHelpFunctianlity(string);
    }

    @Override
    public void userScrolledForHelpListData() {
        // Once the end flag is set, scrolling sends no more requests.
        if (!getModel().isListReachEnd()) {
            getList(getModel().getHelpFunctionality());
        }
    }

    @Override
    public void setHelpFunctionalityTitleFromIntent(String string) {
        getModel().setHelpFunctianlityTitle(string);

    }

    @Override
    public void onClickVideoPlay(Help help) {
        // A null entry is ignored; a non-null entry's video link is passed on, and the view
        // ignores a null link.
        if (help != null) {
            getView().showVideoIntent(help.getVideoLink());
        }
    }

    @Override
    public void onBackClick() {
        getView().goBack();

    }

    @Override
    public void buttonRetryClicked() {
        // INVISIBLE hides the error panel but keeps its layout space; the empty message is unused
        // because text is set only when the panel is shown.
        getView().changeRetryViewVisibility(View.INVISIBLE, "");
        getList(getModel().getHelpFunctionality());
    }

    @Override
    public void onRefreshList() {

    }
}
