/*
 * Drives a paged list of special points. Each page request builds a JSON body from the model's
 * account id, page number and page size, sends it through the point-management service, and passes
 * the reply back into the model and the view. The model holds the paging state shared across
 * calls: the current page, a wait flag that blocks overlapping requests, and an end-of-list flag.
 * viewCreated resets the end flag and fetches the first page; after that, scroll and swipe events
 * fetch further pages only while no request is pending and the end has not been reached.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.plan;

import app.filter.TransactionFilter;

import android.view.View;
import android.widget.Toast;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.PointManagementApi;
import com.sollevan.ok.domain.entities.SpecialPoint;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.SpecialPointResponse;
import com.sollevan.ok.ui.fragment.specialtransaction.plan.SpecialPointPlanContract.PlanModel;
import com.sollevan.ok.ui.fragment.specialtransaction.plan.SpecialPointPlanContract.PlanModelHost;
import com.sollevan.ok.ui.fragment.specialtransaction.plan.SpecialPointPlanContract.PlanPresenter;
import com.sollevan.ok.ui.fragment.specialtransaction.plan.SpecialPointPlanContract.PlanView;

import java.util.List;

import org.json.JSONObject;

final class PlanPresenterImpl extends BasePresenter3<PlanView, PlanModel> implements PlanModelHost, PlanPresenter {

    PlanPresenterImpl(PlanView view) {
        super(view);
    }

    @Override
    public PlanModel getModelInstance() {
        return new SpecialPointPlanModelImpl(this);
    }

    /**
     * Sends one page request. A JSON error is only printed, so the request still goes out with
     * whatever keys were added before the error.
     */
    private void requestSpecialPoints(String contactId, boolean bySpecialPointPlan) {
        JSONObject json = new JSONObject();
        try {
            json.put("ContactId", contactId);
            json.put("AccountId", getModel().getAccountId());
            json.put("BySpecialPointPlan", bySpecialPointPlan);
            // PageNumber starts at 1 in the model and advances only after a non-empty reply, so an
            // empty reply leaves the same page to be requested next time.
            json.put("PageNumber", getModel().getPageNumber());
            json.put("RowNumber", getModel().getRowNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }

        PointManagementApi api = createRetrofit(PointManagementApi.class);

        // A successful reply is handled asynchronously in handleResponse, which clears the wait
        // flag that requestNextPage set.
        runTask(new ObservableRequest<>(this, api.getSpecialPointContact(getBody(json)))
                .onResponse(this::handleResponse));
    }

    @Override
    public final void userScrolledForNewData() {
        // The scroll listener calls this on every scroll event near the bottom. These two guards
        // keep those events from starting duplicate requests while one is pending or after the
        // last page.
        if (!getModel().isListReachEnd() && !getModel().isWaitForResponseServer()) {
            getView().setSwipeLayoutEnableStatus(true);
            requestNextPage();
        }
    }

    private void requestNextPage() {
        // The wait flag is set before the user check, so with no logged-in user it stays true and
        // the guard in userScrolledForNewData blocks later scroll requests.
        getModel().setWaitForResponseServer(true);
        User u = getModel().getUserInfo();
        if (u != null) {
            requestSpecialPoints(u.getContactId(), true);
        } else
            getView().showLoginDialogMessage();
    }

    private void handleResponse(SpecialPointResponse root) {
        List<SpecialPoint> list = root.Data.SpecialPointContactList;
        getModel().setWaitForResponseServer(false);
        getView().setSwipeLayoutRefreshStatus(false);
        // The empty placeholder shows only when the first page is empty and no transaction filter
        // is active. An empty later page, or an empty filtered result, shows a short no-result
        // toast instead.
        if (list == null || list.size() == 0) {
            if (getModel().getPageNumber() == 1 && !TransactionFilter.getInstance().isFilter()) {
                getView().showNpoResult(View.VISIBLE);
            } else {
                getView().toast(getView().getStringFromResource(R.string.no_result), Toast.LENGTH_SHORT);
            }
        } else {
            getView().showNpoResult(View.GONE);
            getModel().addToTransactionList(list);
            getView().updateList(list);
            getView().setSwipeLayoutEnableStatus(false);
            getModel().addPagingIndex();
            // A short page marks the end. With 20 rows per page, a reply of 13 items still
            // advances pageNumber but sets listReachEnd, so no further request is made; a reply of
            // exactly 20 keeps paging.
            if (list.size() < getModel().getRowNumber())
                getModel().setListReachEnd(true);
        }
    }

    @Override
    public void setAccountIdFromIntent(String accountId) {
        getModel().setAccountId(accountId);
    }

    @Override
    public void viewCreated() {
        if (getModel().getUserInfo() != null) {
            getView().initRecyclerView();
            // Clears the end flag so later scroll events can page again. The first request itself
            // goes straight to requestNextPage and does not pass through the guards.
            getModel().setListReachEnd(false);
            getView().setSwipeLayoutRefreshStatus(true);
            getView().setSwipeLayoutEnableStatus(true);
            requestNextPage();
            getView().initTransactionChart();
        } else {
            getView().showLoginDialogMessage();
        }
        // The swipe layout is set up in both branches, so the refresh listener exists even when no
        // user is logged in.
        getView().initSwipeLayout(R.color.md_red_400);
    }

    @Override
    public void listButtonTransactionCouponClicked(SpecialPoint specialPoint) {

    }

    @Override
    public final void userSwipedTheList() {
        // A pull-to-refresh is treated as a request for the next page, with the same guards, not
        // as a reload from page one.
        userScrolledForNewData();
    }
}
