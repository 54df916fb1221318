/*
 * Declares the lottery detail screen's roles: the view renders a draw result with
 * setLotteryResult, and the model keeps it through getItem and setItem. The presenter receives it
 * through setItemFromIntent and reacts to the show button in onShowDetail.
 */
package com.sollevan.ok.ui.fragment.chance.lotteryDetail;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.webapiresponse.DoLotteryResponse;

final class LotteryChanceDetailContracts {

	interface DetailViewContract extends FragmentActivityView {
		void setLotteryResult(DoLotteryResponse.DataBean data);
	}


	interface DetailModelInstance extends DialogHandle {
	}


	interface DetailModelContract extends LoggedInUserSession {
		DoLotteryResponse.DataBean getItem();

		void setItem(DoLotteryResponse.DataBean item);
	}


	interface DetailPresenterContract extends ViewLifecycle {
		void setItemFromIntent(DoLotteryResponse.DataBean data);

		void onShowDetail();
	}
}
