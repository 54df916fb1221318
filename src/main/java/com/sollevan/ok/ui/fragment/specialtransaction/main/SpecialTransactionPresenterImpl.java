/*
 * Loads the user's special point contacts one page at a time and feeds them to the list view.
 * viewCreated and buttonRetryClick start from loadFirstPage. Scrolling asks for the next page only
 * while the model reports neither end of list nor an outstanding request. A filter change resets
 * to page 1 and reloads. Each response clears the loading state, then appends rows and advances
 * the page, and a short page ends paging. A separate info request fetches transaction sums for a
 * dialog.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.main;

import android.view.View;
import android.widget.Toast;

import app.filter.TransactionFilter;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.PointManagementApi;
import com.sollevan.ok.domain.entities.SpecialPoint;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.eventbus.EventBusTransactionFilter;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.domain.entities.webapiresponse.SpecialPointResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SumTransactionRespons;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class SpecialTransactionPresenterImpl extends BasePresenter3<SpecialTransactionContract.SpecialTransactionView, SpecialTransactionContract.SpecialTransactionModel> implements SpecialTransactionContract.SpecialTransactionModelHost, SpecialTransactionContract.SpecialTransactionPresenter {
    /**
     * Created in the constructor and used by onClickShowInfo; page requests build their own
     * instance.
     */
    PointManagementApi pointApi;

    public SpecialTransactionPresenterImpl(SpecialTransactionContract.SpecialTransactionView contractView) {
        super(contractView);
        pointApi = createRetrofit(PointManagementApi.class);
    }

    @Override
    public final SpecialTransactionContract.SpecialTransactionModel getModelInstance() {
        return new SpecialTransactionModelImpl(this);
    }

    @Override
    public final void viewCreated() {
        // The swipe layout is set up before the first load, so the response handler can change its
        // refresh state.
        getView().initSwipeLayout(R.color.md_amber_400, R.color.md_red_400, R.color.md_blue_400, R.color.md_green_400);
        loadFirstPage();
    }


    private void loadFirstPage() {
        // Without a user nothing is requested, and the login dialog is shown instead.
        if (getModel().getUserInfo() != null) {
            getView().initRecyclerView();

            getView().showLoadingDialog();
            // Resets the end flag, so a list that ended earlier can page again.
            getModel().setListReachEnd(false);
            // Starts the first-page request.
            requestSpecialPoints();
        } else {
            getView().showLoginDialogMessage(true);
        }
    }


    @Override
    public final void userScrolledForNewData() {
        // Skips the request when one is already in flight or when the last page was short.
        if (!getModel().isListReachEnd() && !getModel().isWaitForResponseServer()) {
            getView().setSwipeLayoutEnableStatus(true);
            requestSpecialPoints();
        }
    }

    @Override
    public final void dialogTransActionRetryButtonClicked() {
        // A page number above 1 means at least one page already arrived, so the retry goes through
        // the scroll guards without the loading dialog. On page 1 it shows the dialog and requests
        // directly.
        if (getModel().getPageNumber() > 1) {
            userScrolledForNewData();
        } else {
            getView().showLoadingDialog();
            requestSpecialPoints();
        }
    }

    private void requestSpecialPoints() {
        // Set before the call and cleared only in handleSpecialPointResponse.
        getModel().setWaitForResponseServer(true);
        User userInfo = getModel().getUserInfo();
        if (userInfo != null) {
            fetchSpecialPoints(userInfo.getContactId(), false);
        } else {
            getView().showLoginDialogMessage();
        }
    }

    /**
     * The page number and row count are put into the request body along with the ContactId and
     * flag.
     */
    private void fetchSpecialPoints(String ContactId, boolean BySpecialPointPlan) {

        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("ContactId", ContactId);
            requestJsonObject.put("BySpecialPointPlan", BySpecialPointPlan);
            // Example: after two full pages, the body carries PageNumber 3 and RowNumber 20.
            requestJsonObject.put("PageNumber", getModel().getPageNumber());
            requestJsonObject.put("RowNumber", getModel().getRowNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
        PointManagementApi pointApi = createRetrofit(PointManagementApi.class);
        runTask(new ObservableRequest<>(this, pointApi.getSpecialPointContact(getBody(requestJsonObject)))
                .onResponse(this::handleSpecialPointResponse));
    }

    private void handleSpecialPointResponse(SpecialPointResponse response) {
        List<SpecialPoint> specialPointList = response.Data.SpecialPointContactList;

        // The loading dialog, wait flag and refresh spinner are reset before either branch, so an
        // empty result also unblocks scrolling.
        getView().dismissLoadingDialog();
        getModel().setWaitForResponseServer(false);
        getView().setSwipeLayoutRefreshStatus(false);
        // An empty page leaves the page counter and the end flag unchanged.
        if (specialPointList == null || specialPointList.size() == 0) {
            // history_is_empty is shown only for an unfiltered first page; a filtered or later
            // empty page shows no_result.
            if (getModel().getPageNumber() == 1 && !TransactionFilter.getInstance().isFilter()) {
                getView().toast(getView().getStringFromResource(R.string.history_is_empty), Toast.LENGTH_SHORT);
            } else {
                getView().toast(getView().getStringFromResource(R.string.no_result), Toast.LENGTH_SHORT);
            }
        } else {
            getModel().addToTransactionList(specialPointList);
            getView().updateList(specialPointList);
            getView().setSwipeListDirection(SwipyRefreshLayoutDirection.BOTTOM);
            getView().setSwipeLayoutEnableStatus(false);
            // Advanced only after rows arrive, so an empty page is requested again with the same
            // number.
            getModel().addPagingIndex();

            // Example: a page of 20 rows keeps paging open, while a page of 13 sets the end flag.
            if (specialPointList.size() < getModel().getRowNumber()) {
                getModel().setListReachEnd(true);
            }
        }
    }

    @Override
    public final void dialogTransActionRetryCancelled() {
        getView().popBackStack();
    }

    @Override
    public final void onClickTransactionFilter() {
        getView().showTransactionFilter();
    }

    @Override
    public final void onMessageTransactionFilter() {
        // The sticky event is removed so that it is not delivered again.
        EventBusTransactionFilter event = EventBus.getDefault().getStickyEvent(EventBusTransactionFilter.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
        // Resets to the first page and an empty adapter before reloading with the new filter.
        getModel().setPageNumber(1);
        getView().ClearAdapter();
        // The filter icon colour follows whether a filter is now active.
        getView().setFilterColor(getModel().getTransactionPreferenceHelper().isFilter());
        getView().showLoadingDialog();
        getModel().setListReachEnd(false);
        requestSpecialPoints();
    }

    @Override
    public final void onClickShowInfo() {
        User userInfo = getModel().getUserInfo();
        if (userInfo == null) {
            getView().showLoginDialogMessage(true);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", userInfo.getContactId());
            jsonObject.put("SameLoyalty", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the field's API instance, and the response's sum list goes straight to a dialog.
        runTask(new ObservableRequest<>(this, pointApi.getSumTransaction(getBody(jsonObject)))
                .onResponse(this::handleSumTransactionResponse));
    }

    private void handleSumTransactionResponse(SumTransactionRespons response) {
        List<SumTransaction> sumTransactions = response.Data.SumTransactionList;
        getView().showSumTransactionDialog(sumTransactions);
    }

    @Override
    public final void buttonRetryClick() {
        // Hides the retry view and clears its message before loading again.
        getView().changeRetryViewVisibility(View.INVISIBLE, "");
        loadFirstPage();
    }

    @Override
    public final void listButtonTransactionCouponClicked(SpecialPoint specialPoint) {
        // Passes the tapped row's account name and id to the plan screen.
        getView().gotoFragmentSpecialPointPlan(specialPoint.getAccountName(), specialPoint.getAccountId());

    }

}
