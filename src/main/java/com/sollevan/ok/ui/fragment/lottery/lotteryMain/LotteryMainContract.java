/*
 * Declares the four interfaces that tie the lottery main screen together: the presenter's
 * lifecycle side, the view that builds the pager, the presenter host and the model.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryMain;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class LotteryMainContract {

	// PV
	interface LotteryMainPresenterContract extends ViewLifecycle {

	}

	// view
	interface LotteryMainView extends FragmentActivityView {
		void initViewPager();
	}

	// PP
	interface LotteryMainPresenterHost extends DialogHandle {

	}

	// PM
	interface LotteryMainModelContract extends LoggedInUserSession {

	}
}
