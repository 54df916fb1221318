/*
 * Loads the user's cases for one case type and feeds them to the list view. sendCasesRequest
 * builds each request from the current RequestFilter values and runs it through runTask, whose
 * start, complete and response callbacks toggle the model's waiting and fetching flags, the
 * refresh spinner and the no-result view. Refreshes, filter changes and matching submissions clear
 * the list before requesting again. Scrolling requests only when the model reports that the end
 * has not been reached and nothing is loading. getModelInstance creates the model with this
 * presenter as its base contract.
 */
package com.sollevan.ok.ui.fragment.request.list;

import app.answer.RequestCategories;
import app.filter.AppSettings;
import app.filter.RequestFilter;

import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.CaseManagementApi;
import com.sollevan.ok.domain.entities.eventbus.EventBusRequestFilter;
import com.sollevan.ok.domain.entities.eventbus.EventBusSubmitRequest;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CasesResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

final class RequestListPresenter extends BasePresenter3<RequestListContract.RequestListViewContract,
        RequestListContract.RequestListModelContract> implements RequestListContract.RequestListBaseContract,
        RequestListContract.RequestListPresenterContract {

    RequestListPresenter(RequestListContract.RequestListViewContract requestListViewContract) {
        super(requestListViewContract);
    }

    @Override
    public final RequestListContract.RequestListModelContract getModelInstance() {
        return new RequestListModel(this);
    }

    @Override
    public final void viewCreated() {
        // The swipe colors and an empty adapter must exist before any load, so that reInitAdapter
        // has an adapter to fill.
        getView().initSwipeLayout(R.color.md_red_400);
        getView().initList(new ArrayList<>());
    }

    @Override
    public final void setTypeFromIntent(int type) {
        getModel().setType(type);
    }

    @Override
    public final void listRequestItemClicked(CasesResponse.DataBean.ItemsBean itemsBean) {
        // A tap on a case shows its response dialog rather than the details fragment.
        getView().showResponse(itemsBean);
    }

    @Override
    public final void newSubmitRequestItemReceived(EventBusSubmitRequest eventBusSubmitRequest) {
        final RequestFilter requestFilter = getModel().getRequestPreferenceHelper();
        // Only submissions of this tab's type reload it. For example, a filter type of 0 with a
        // model type of 3 sends CaseTypeCode 3, while a filter type of 5 sends 5.
        if (eventBusSubmitRequest.getRequestType() == getModel().getType()) {
            String toDate = requestFilter.getToDate();
            String subject = requestFilter.getSubject();
            String filterCode = requestFilter.getCode();
            // Unlike requestCases, this path takes WelriTiaId from AppSettings getOfoghKouroshId
            // rather than from getJontVentureId.
            String welriTiaId = AppSettings.getInstance().getOfoghKouroshId();
            String fromDate = requestFilter.getFromDate();
            RequestCategories.AnswerFilter answerFilter = requestFilter.getAnswerType();
            int caseType = requestFilter.getRequestType();
            String descriptionFilter = requestFilter.getDescriptionFilter();
            getView().reInitAdapter(new ArrayList<CasesResponse.DataBean.ItemsBean>());
            sendCasesRequest(getModel().getUserInfo().getPrimaryMobile(),
                    caseType <= 0 ? getModel().getType() : caseType, answerFilter, fromDate,
                    toDate, subject, welriTiaId, filterCode, descriptionFilter, false);
        }
    }

    private void sendCasesRequest(String MobilePhone, final int caseType, final RequestCategories.AnswerFilter answerFilter,
                                  final String FromDate, final String ToDate, final String title, final String welriTiaId,
                                  final String issueCode, final String DescriptionFilter, final boolean showBranch) {
        // ContactId, MobilePhone, CaseTypeCode and ShowBranch are always put. Each string filter
        // is put only when non-empty, so an empty FromDate leaves that key out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", mModel.getUserInfo().getContactId());
            jsonObject.put("MobilePhone", MobilePhone);
            if (welriTiaId.length() > 0) {
                jsonObject.put("WelriTiaId", welriTiaId);
            }
            if (FromDate.length() > 0) {
                jsonObject.put("FromDate", FromDate);
            }
            if (ToDate.length() > 0) {
                jsonObject.put("ToDate", ToDate);
            }
            jsonObject.put("CaseTypeCode", caseType);
            // IsAnswered is true for ANSWERED, false for NO_ANSWERED, and absent for any other
            // answer filter.
            if (answerFilter == RequestCategories.AnswerFilter.ANSWERED) {
                jsonObject.put("IsAnswered", true);
            }
            if (answerFilter == RequestCategories.AnswerFilter.NO_ANSWERED) {
                jsonObject.put("IsAnswered", false);
            }
            if (title.length() > 0) {
                jsonObject.put("TittleFilter", title);
            }
            if (issueCode.length() > 0) {
                jsonObject.put("IssueCode", issueCode);
            }
            if (DescriptionFilter.length() > 0) {
                jsonObject.put("DescriptionFilter", DescriptionFilter);
            }
            jsonObject.put("ShowBranch", showBranch);
        } catch (Exception e) {
            // A failure while filling the body, such as a null filter string, is printed, and the
            // request is still sent with the keys put so far.
            e.printStackTrace();
        }
        // runTask wires onRequestStart, onLoadComplete and onCasesLoaded to the call, keeping the
        // flags and the spinner in step with it.
        runTask(new ObservableRequest<>(this, createRetrofit(CaseManagementApi.class).getCases(getBody(jsonObject)))
                .onStart(() -> onRequestStart())
                .onComplete(this::onLoadComplete)
                .onResponse(this::onCasesLoaded)
        );
    }

    private void onLoadComplete() {
        // Clearing both flags here lets the next scroll start a new request.
        getModel().setWaiting(false);
        getModel().setGetDataFromServer(false);
        getView().setSwipeLayoutRefreshStatus(false);
    }

    /**
     * Runs when a request starts: it hides the no-result view and shows the refresh spinner.
     */
    private void onRequestStart() {
        getView().changeRetryViewVisibility(View.GONE, "");
        // Setting the fetching flag blocks userScrolledForNewData until onLoadComplete resets it.
        getModel().setWaiting(true);
        getModel().setGetDataFromServer(true);
        getView().setSwipeLayoutEnableStatus(true);
        getView().setSwipeLayoutRefreshStatus(true);
    }

    @Override
    public final void userScrolledForNewData() {
        // Skips when the last page came back short or a load is already running, so repeated
        // scroll events send no duplicate requests.
        if (!getModel().isListReachEnd() && !getModel().isGetDataFromServer()) {
            requestCases();
        }
    }

    @Override
    public final void onMessageEventFilter(EventBusRequestFilter eventBusRequestFilter) {
        // The passed event is not read; the new filter values come from RequestFilter. Removing
        // the sticky copy stops it from being delivered again when the fragment next registers.
        final EventBusRequestFilter stickyEvent = EventBus.getDefault().getStickyEvent(EventBusRequestFilter.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        getView().reInitAdapter(new ArrayList<CasesResponse.DataBean.ItemsBean>());
        requestCases();
    }

    private void requestCases() {
        // Does nothing without a logged-in user or while the fragment has no view, which covers
        // calls that arrive after its view is gone.
        if (getModel().getUserInfo() != null && mView.getFragment() != null && mView.getFragment().getView() != null) {
            RequestFilter requestFilter = getModel().getRequestPreferenceHelper();
            final String toDate = requestFilter.getToDate();
            final String subject = requestFilter.getSubject();
            final String filterCode = requestFilter.getCode();
            // An empty joint venture id yields an empty string, which leaves WelriTiaId out of
            // the body.
            final String welriTiaId = requestFilter.getJontVentureId().length() > 0 ? requestFilter.getJontVentureId() : "";
            final String fromDate = requestFilter.getFromDate();
            final RequestCategories.AnswerFilter answerFilter = requestFilter.getAnswerType();
            final String descriptionFilter = requestFilter.getDescriptionFilter();
            sendCasesRequest(getModel().getUserInfo().getPrimaryMobile(), getModel().getType(), answerFilter, fromDate,
                    toDate, subject, welriTiaId, filterCode, descriptionFilter, false);
        }
    }

    @Override
    public final void onAttachClick(CasesResponse.DataBean.ItemsBean itemsBean) {
        getView().showAttachmentDialog(itemsBean);
    }

    @Override
    public final void onRefresh() {
        ((RequestListContract.RequestListViewContract) mView).reInitAdapter(new ArrayList<CasesResponse.DataBean.ItemsBean>());
        getView().changeRetryViewVisibility(View.GONE, "");
        // Without user info, the list stays cleared and no spinner is shown. Otherwise the spinner
        // starts before requestCases runs its own guards.
        if (getModel().getUserInfo() != null) {
            getView().setSwipeLayoutRefreshStatus(true);
            requestCases();
        }
    }

    @Override
    public final void onClickBack() {
        getView().popBackStack();
    }

    @Override
    public final void userSwipeForRetry() {
        requestCases();
    }

    private void onCasesLoaded(CasesResponse casesResponse) {
        // Null data, null items and an empty page all show the no-result view without touching the
        // adapter.
        if (casesResponse.getData() != null && casesResponse.getData().getItems() != null && casesResponse.getData().getItems().size() > 0) {
            List<CasesResponse.DataBean.ItemsBean> items = casesResponse.getData().getItems();
            getView().reInitAdapter(items);
            getModel().addPagingIndex();
            // A short page marks the end: 12 items against a row number of 20 stops further scroll
            // loads, while exactly 20 leaves paging open.
            if (items.size() < getModel().getRowNumber()) {
                getModel().setListReachEnd(true);
            }
        } else {
            getView().changeRetryViewVisibility(View.VISIBLE, "");
        }
    }

}
