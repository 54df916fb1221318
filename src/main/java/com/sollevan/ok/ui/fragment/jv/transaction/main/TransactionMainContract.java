/*
 * Declares the three roles of the transaction list screen as nested interfaces: a view that owns
 * the swipe-refresh list, filter navigation and the detail dialog; a presenter that receives view
 * events such as creation, scrolling and item taps; and a model that keeps paging state, the
 * in-flight flag and the transaction type filter. The presenter implements both
 * TransactionMainPresenter and PresenterRef, so the model it creates can refer back to it.
 */
package com.sollevan.ok.ui.fragment.jv.transaction.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.Transaction;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

final class TransactionMainContract {
    interface PresenterRef extends DialogHandle {
    }

    /**
     * Page state is 1-based: getPageNumber is the next page to request, getRowNumber is the page
     * size, and isListReachEnd turns true once a page comes back shorter than that size.
     */
    interface TransactionMainModel extends LoggedInUserSession {
        boolean isWaitForResponseServer();

        void setWaitForResponseServer(boolean isWaitForResponseServer);

        boolean isListReachEnd();

        int getPageNumber();

        void setPageNumber(int pageNumber);

        int getRowNumber();

        void setListEndReachIndex(boolean isListEndReach);

        void addPagingIndex();

        ArrayList<Integer> getTypeList();

        void setTypeList(ArrayList<Integer> typeList);
    }

    interface TransactionMainPresenter extends ViewLifecycle {
        void setTypeList(ArrayList<Integer> list);

        void showSaleInfo(Transaction item);

        /**
         * Calls when user scrolled. (to get more data)
         */
        void userScrolledForNewData();

        void onClickTransactionButton(String text);

        void listSaleListItemCallClicked(Transaction item);

        void buttonFilterClick();

        void onShowInfoBuyTrackingCode(Transaction dataModel);
    }

    interface TransactionMainView extends FragmentActivityView {
        void setNoResultComponentVisibility(int visibility);

        void initSaleList(List<Transaction> saleItemBeans, int pageIndex);

        void initSwipeLayout(int... colors);

        void setSwipeLayoutRefreshStatus(boolean isRefreshing);

        void setSwipeListDirection(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection);

        void updateList(List<Transaction> saleItemBeans);

        void setSwipeLayoutEnableStatus(boolean isEnabled);

        void showSaleListFilterFragment();

        void showBuyInfoDialog(Transaction saleData);
    }
}
