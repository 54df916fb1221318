/*
 * Declares the four roles of the request list screen as nested interfaces. RequestListFragment
 * implements the view contract and forwards user and event-bus input to the presenter contract.
 * RequestListPresenter implements both the presenter and base contracts and passes itself to
 * RequestListModel, which implements the model contract and keeps the paging and loading flags.
 */
package com.sollevan.ok.ui.fragment.request.list;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;
import app.filter.RequestFilter;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.UserRequest;
import com.sollevan.ok.domain.entities.eventbus.EventBusRequestFilter;
import com.sollevan.ok.domain.entities.eventbus.EventBusSubmitRequest;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CasesResponse;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

final class RequestListContract {

    /**
     * Implemented by RequestListFragment. Every method drives views, dialogs or navigation and
     * returns nothing, so the presenter never reads UI state back.
     */
    interface RequestListViewContract extends FragmentActivityView {

        void initSwipeLayout(int... ints);

        void initList(List<CasesResponse.DataBean.ItemsBean> itemsBeans);

        void showResponse(CasesResponse.DataBean.ItemsBean itemsBean);

        void showFragmentRequestDetails(UserRequest userRequest);

        void setSwipeLayoutRefreshStatus(boolean isRefreshing);

        void setSwipeListDirection(SwipyRefreshLayoutDirection direction);

        void setSwipeLayoutEnableStatus(boolean status);

        void reInitAdapter(List<CasesResponse.DataBean.ItemsBean> itemsBeans);

        void showAttachmentDialog(CasesResponse.DataBean.ItemsBean itemsBean);

        void changeRetryViewVisibility(int visibility, String s);
    }

    /**
     * Adds nothing to DialogHandle. The presenter implements it and hands itself to the model's
     * constructor.
     */
    interface RequestListBaseContract extends DialogHandle {
    }

    /**
     * Holds the state the presenter consults between requests: the case type, the loading flags
     * that gate scroll loads, and the end-of-list flag set when a page comes back short.
     */
    interface RequestListModelContract extends LoggedInUserSession {

        void setWaiting(boolean state);

        boolean isWaiting();

        RequestFilter getRequestPreferenceHelper();

        int getType();

        boolean isGetDataFromServer();

        void setGetDataFromServer(boolean getDataFromServer);

        void setType(int type);

        int getRowNumber();

        void addPagingIndex();

        void setAllRequests(List<UserRequest> requestList);

        @Override
        User getUserInfo();

        boolean isListReachEnd();

        void setListReachEnd(boolean listReachEnd);

    }

    /**
     * Entry points the fragment calls from lifecycle callbacks, list taps, swipe gestures and
     * event-bus messages.
     */
    interface RequestListPresenterContract extends ViewLifecycle {

        void userScrolledForNewData();

        void listRequestItemClicked(CasesResponse.DataBean.ItemsBean itemsBean);

        void setTypeFromIntent(int type);

        void userSwipeForRetry();

        void onRefresh();

        void onClickBack();

        void newSubmitRequestItemReceived(EventBusSubmitRequest eventBusSubmitRequest);

        void onMessageEventFilter(EventBusRequestFilter eventBusRequestFilter);

        void onAttachClick(CasesResponse.DataBean.ItemsBean itemsBean);

        @Override
        void viewCreated();
    }

}
