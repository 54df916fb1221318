/*
 * Loads the FAQ list for the group id held in the model and pushes the results to the view.
 * viewCreated initialises the view and sends the request. The response handler unpacks the FAQ
 * list and passes it to webApiFAQSuccessResult, which updates the view and the paging state. Retry
 * hides the error panel and repeats the same request.
 */
package com.sollevan.ok.ui.fragment.faq.list;

import android.view.View;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.HelpApi;
import com.sollevan.ok.domain.entities.help.FAQ;
import com.sollevan.ok.domain.entities.webapiresponse.FAQResponse;

import java.util.List;

import org.json.JSONObject;

final class FaqListPresenterImpl extends BasePresenter3<FaqListContract.FaqListView, FaqListContract.FaqListModelContract> implements FaqListContract.FaqListModelOwner, FaqListContract.FaqListPresenter {

    FaqListPresenterImpl(FaqListContract.FaqListView view) {
        super(view);
    }

    @Override
    public final FaqListContract.FaqListModelContract getModelInstance() {
        return new FaqListModelImpl(this);
    }

    @Override
    public final void viewCreated() {
        getView().initView();
        // Reads the id stored by setHelpFunctionalityFromIntent, which the fragment calls before
        // viewCreated; without it, null is sent.
        loadFaqList(getModel().getHelpFunctionality());

    }

    private void loadFaqList(String helpFunctionality) {
        JSONObject jsonRequest = new JSONObject();
        // JSONObject.put declares a checked JSONException; on failure the trace is printed and the
        // request is still sent with whatever the object holds.
        try {
            jsonRequest.put("HelpFunctionality", helpFunctionality);

        } catch (Exception e) {
            e.printStackTrace();
        }
        HelpApi api = createRetrofit(HelpApi.class);
        // The request is built with this presenter as owner, and handleFaqResponse is registered
        // to receive the parsed FAQResponse.
        runTask(new ObservableRequest<>(this, api.getFAQList(getBody(jsonRequest)))
                .onResponse(this::handleFaqResponse));
    }

    private void handleFaqResponse(FAQResponse faqResponse) {
        webApiFAQSuccessResult(faqResponse.Data.FAQList);
    }

    @Override
    public final void setHelpFunctionalityFromIntent(String helpFunctionality) {
        getModel().setHelpFunctionalityFromIntent(helpFunctionality);

    }

    public final void webApiFAQSuccessResult(List<FAQ> FAQ_list) {
        // The loading dialog is dismissed even when the list is null, in which case nothing else
        // changes.
        getView().dismissLoadingDialog();
        if (FAQ_list != null) {
            getView().reInit(FAQ_list);
            getModel().addPagingIndex();
            // Example with page size 20: 12 items sets listReachEnd to true, while exactly 20
            // leaves it false, so another page is assumed.
            if (FAQ_list.size() < getModel().getRowNumber())
                getModel().setListReachEnd(true);
        }
    }

    @Override
    public final void userScrolledForData() {
        getModel().isListReachEnd();
    }

    @Override
    public final void onClickBackButton() {
        getView().onClickBackButton();
    }

    @Override
    public final void setToolbarTitleFromIntent(String title) {
        getView().setToolbarTitle(title);
    }

    @Override
    public final void buttonRetryClicked() {
        getView().changeRetryViewVisibility(View.INVISIBLE, "");
        // Repeats the request with the same stored group id.
        loadFaqList(getModel().getHelpFunctionality());
    }
}
