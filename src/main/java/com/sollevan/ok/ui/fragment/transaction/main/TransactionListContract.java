package com.sollevan.ok.ui.fragment.transaction.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;
import app.filter.TransactionFilter;

import com.sollevan.ok.domain.entities.Transaction;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

import org.json.JSONArray;

/**
 * Groups the view, model and action interfaces that the transaction list presenter wires together;
 * the presenter implements both the actions and the presenter contract.
 */
final class TransactionListContract {
	interface TransactionListView extends FragmentActivityView {
		/**
		 * Sets Transaction Adapter for My Purchase Fragment
		 */
		void initRecyclerView(int fragmentListState);

		/**
		 * Shows a retry prompt carrying the given error message.
		 */
		void retryTransactionList(String errorMessage);

		/**
		 * Changes Retry Button and Message Text visibility
		 */
		void changeRetryViewVisibility(int visibility, String message);

		/**
		 * Sets the direction the swipe layout refreshes from; the presenter passes BOTTOM once a
		 * page has loaded, so the gesture loads more data.
		 */
		void setSwipeListDirection(SwipyRefreshLayoutDirection bottom);

		void setSwipeLayoutEnableStatus(boolean b);

		void setSwipeLayoutRefreshStatus(boolean b);

		/**
		 * Shows TransactionFilter Page
		 */
		void showTransactionFilter();

		/**
		 * Updates Transaction List when get data from web server
		 *
		 * @param transactionList
		 */
		void updateList(List<Transaction> transactionList);

		/**
		 * Sets the visibility of the no-result view
		 */
		void showNoResult(int visibility);

		/**
		 * Color Filter image
		 *
		 * @param result
		 */
		void setFilterColor(boolean result);

		/**
		 * Shows Buy info from Sale Tracking Code
		 *
		 * @param info
		 */
		void showBuyInfoDialog(Transaction info);

		/**
		 * Called after view creation only when the fragment type is 1.
		 */
		void showPurchaseList();

		/**
		 * display sumTransaction dialog
		 */
		void showSumTransactionDialog(
				List<SumTransaction> transactionList);

		/**
		 * if goto from OK profile : init swipe refresh color
		 */
		void initSwipeLayout(int... colors);

		/**
		 * if goto frm Ok profile : clear List
		 */
		void ClearAdapter();

		void showSaleDialog(Transaction info);
	}

	/**
	 * Holds the paging state, filter and user session for the list; the presenter reads its page
	 * number and row number on every request.
	 */
	interface TransactionListModel extends LoggedInUserSession {
		TransactionFilter getTransactionPreferenceHelper();

		void clearFilter();

		/**
		 * Check RecyclerView scroll reach end of screen
		 */
		boolean isListReachEnd();

		/**
		 * Set to true once a page returns fewer rows than the row number; further scroll requests
		 * are then ignored.
		 */
		void setListReachEnd(boolean isListReachEnd);

		/**
		 * Check RecyclerView Wait For response from the server
		 */
		boolean isWaitForResponseServer();

		/**
		 * Set true before each request and false on a successful response, so overlapping scroll
		 * requests are blocked.
		 */
		void setWaitForResponseServer(boolean isWaitForResponseServer);

		int getPageNumber();

		void setPageNumber(int pageNumber);

		int getPagingIndex();

		/**
		 * Advanced once per non-empty page received.
		 */
		void addPagingIndex();

		/**
		 * Page size sent to the server, and the threshold used to detect the last page.
		 */
		int getRowNumber();

		/**
		 * The value 1 selects the purchase transaction types and adds the joint-venture id list to
		 * the request.
		 */
		int getFragmentType();

		void setFragmentType(int fragmentType);

		JSONArray getTransactionType();

		void addToTransactionList(List<Transaction> transactionList);

		List<JointVentureSearch> getJvList();

		void setJvList(List<JointVentureSearch> jvList);

		@Override
		User getUserInfo();
	}

	/**
	 * User and lifecycle events the presenter handles for the transaction list.
	 */
	interface TransactionListActions extends ViewLifecycle {
		/**
		 * All action when viewCreated
		 */
		@Override
		void viewCreated();

		/**
		 * When scroll down the list show new data
		 */
		void userScrolledForNewData();

		/**
		 * Retry Button clicked
		 */
		void buttonRetryClick();

		/**
		 * Showed TransactionFilter is closed and return Value
		 */
		void onMessageTransactionFilter();

		/**
		 * Clicked FilterImage
		 */
		void onClickTransactionFilter();

		/**
		 * when click on get info number from buy (trackingCode)
		 */
		void onShowInfoBuyTrackingCode(Transaction purchaseInfo);

		/**
		 * display small dialog for OK profile
		 */
		void onClickShowInfo();

		/**
		 * open purchase list
		 */
		void shoppingListClick();

		void setFragmentTitleFromIntent(String title);

		/**
		 * Must be called before viewCreated for the purchase list to be chosen.
		 */
		void setFragmentTypeFromIntent(int fragmentType);

		void showSaleInfo(Transaction transaction);

		/**
		 * retryButton dialog status
		 */
		void dialogTransActionRetryCancelled();

		/**
		 * Resumes paging when past page 1, otherwise reloads the first page.
		 */
		void dialogTransActionRetryButtonClicked();
	}

	interface TransactionListPresenterContract extends DialogHandle {
	}
}
