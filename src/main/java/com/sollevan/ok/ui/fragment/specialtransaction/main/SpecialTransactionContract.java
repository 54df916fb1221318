/*
 * Defines the contract for the special-points transaction list. The presenter handles lifecycle,
 * scrolling, retry, filter and info events. The model keeps the paging state (page number, row
 * count, end-of-list and in-flight flags) and gives access to the filter. The view shows the list,
 * the swipe layout, the retry view and the dialogs. The presenter also acts as the model's host.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;
import app.filter.TransactionFilter;

import com.sollevan.ok.domain.entities.Factor;
import com.sollevan.ok.domain.entities.SpecialPoint;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

import org.json.JSONArray;

public final class SpecialTransactionContract {

    public interface SpecialTransactionView extends FragmentActivityView {

        /**
         * Opens the plan screen for one account, given its display name and id.
         */
        void gotoFragmentSpecialPointPlan(String AccountName, String accountId);

        void updateList(List<SpecialPoint> list);

        void setSwipeListDirection(SwipyRefreshLayoutDirection direction);

        /**
         * state is a View visibility constant; the presenter passes View.INVISIBLE together with
         * an empty message.
         */
        void changeRetryViewVisibility(int state, String message);

        void setSwipeLayoutEnableStatus(boolean status);

        void ClearAdapter();

        void setFilterColor(boolean isFilterChecked);

        void initRecyclerView();

        /**
         * Colour resource ids for the refresh indicator, in the order they are passed.
         */
        void initSwipeLayout(int... color);

        void setSwipeLayoutRefreshStatus(boolean status);

        void retryTransactionList(String ErrorMessage);

        void showTransactionFilter();

        void showSumTransactionDialog(List<SumTransaction> sumTransactions);

        void showSaleDialog(List<Factor> factors);

    }

    public interface SpecialTransactionPresenter extends ViewLifecycle {

        void userScrolledForNewData();

        void dialogTransActionRetryButtonClicked();

        void dialogTransActionRetryCancelled();

        void onClickTransactionFilter();

        void onMessageTransactionFilter();

        void onClickShowInfo();

        void buttonRetryClick();

        void listButtonTransactionCouponClicked(SpecialPoint specialPoint);

        @Override
        void viewCreated();

    }

    public interface SpecialTransactionModelHost extends DialogHandle {

    }

    public interface SpecialTransactionModel extends LoggedInUserSession {

        /**
         * True while a page request is outstanding; while it is set, scroll-triggered requests are
         * skipped.
         */
        boolean isWaitForResponseServer();

        void setWaitForResponseServer(boolean waitForResponseServer);

        void addToTransactionList(List<SpecialPoint> specialPointList);

        int getPageNumber();

        void setPageNumber(int pageNumber);

        /**
         * Called after a non-empty page arrives, so the next request asks for the following page.
         */
        void addPagingIndex();

        int getPagingIndex();

        /**
         * Set when a page returns fewer rows than getRowNumber; it stops further scroll loads
         * until a reload resets it.
         */
        boolean isListReachEnd();

        void setListReachEnd(boolean listReachEnd);

        JSONArray getTransactionType();

        void clearFilter();

        TransactionFilter getTransactionPreferenceHelper();

        /**
         * Page size sent with each request and compared with the length of each returned page.
         */
        int getRowNumber();

        @Override
        User getUserInfo();

        @Override
        boolean isLogin();
    }

}
