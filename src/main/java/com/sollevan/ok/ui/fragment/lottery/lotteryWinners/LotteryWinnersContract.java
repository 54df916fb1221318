/*
 * Declares the interfaces of the lottery winners screen, where one DataBean item goes from the
 * fragment through the presenter into the model and is read back to fill the view.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryWinners;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;

final class LotteryWinnersContract {

	// PV
	interface LotteryWinnersPresenterContract extends ViewLifecycle {
		/**
		 * Called before viewCreated so the item is already stored when the view is filled.
		 */
		void setLotteryItem(GetCustomerAllocatedLotteryCodeResponse.DataBean item);
		void onRootViewClicked();
	}

	// view
	interface LotteryWinnersView extends FragmentActivityView {
		void initView(GetCustomerAllocatedLotteryCodeResponse.DataBean lotteryItem);
	}

	// PP
	interface LotteryWinnersPresenterHost extends DialogHandle {

	}

	// PM
	interface LotteryWinnersModelContract extends LoggedInUserSession {
		GetCustomerAllocatedLotteryCodeResponse.DataBean getLotteryItem();
		void setLotteryItem(GetCustomerAllocatedLotteryCodeResponse.DataBean item);
	}
}
