/*
 * Defines the three roles of the special-point plan screen. The presenter receives lifecycle and
 * user events. The view exposes list, swipe-layout, chart and empty-state controls. The model
 * keeps the paging state, the account id and the logged-in user. PlanModelHost is what the model
 * is given as its owner, and it adds nothing beyond DialogHandle.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.plan;

import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.DialogHandle;
import app.ui.contract.ViewLifecycle;

import com.github.mikephil.charting.data.PieEntry;

import com.sollevan.ok.domain.entities.SpecialPoint;
import com.sollevan.ok.domain.entities.User;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

final class SpecialPointPlanContract {

    interface PlanPresenter extends ViewLifecycle {
        void setAccountIdFromIntent(String accountId);

        void listButtonTransactionCouponClicked(SpecialPoint specialPoint);

        void userSwipedTheList();

        void userScrolledForNewData();

        @Override
        void viewCreated();
    }

    interface PlanView extends FragmentActivityView {
        void changeRetryViewVisibility(int visibilityStatus, String msg);

        void setSwipeListDirection(SwipyRefreshLayoutDirection swipeUpDownDirection);

        void initRecyclerView();

        /**
         * Receives only the newly fetched page; the fragment appends it to the adapter and redraws
         * the chart from that page's first item.
         */
        void updateList(List<SpecialPoint> list);

        /**
         * Turns the refresh spinner on or off, while setSwipeLayoutEnableStatus turns the pull
         * gesture on or off.
         */
        void setSwipeLayoutRefreshStatus(boolean enabled);

        void setSwipeLayoutEnableStatus(boolean enable);

        void initSwipeLayout(int... refreshIcons);

        void initTransactionChart();

        void setTransactionData(ArrayList<PieEntry> dataEntries);

        void showNpoResult(int visibilityStatus);
    }

    interface PlanModel extends LoggedInUserSession {
        /**
         * Page size; the presenter treats a reply shorter than this as the last page.
         */
        int getRowNumber();

        boolean isWaitForResponseServer();

        void setWaitForResponseServer(boolean newVal);

        void addToTransactionList(List<SpecialPoint> list);

        int getPageNumber();

        void setPageNumber(int pageNumber);

        void addPagingIndex();

        int getPagingIndex();

        boolean isListReachEnd();

        void setListReachEnd(boolean listReachEnd);

        void setAccountId(String accountId);

        String getAccountId();

        @Override
        User getUserInfo();

        String getJvId();

        void setJvId(String jvId);
    }

    interface PlanModelHost extends DialogHandle {
    }
}
