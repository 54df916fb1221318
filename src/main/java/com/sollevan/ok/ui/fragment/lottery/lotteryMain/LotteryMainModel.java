/*
 * Model for the lottery main screen: it keeps no data of its own and only hands its presenter host
 * to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryMain;

import com.sollevan.ok.base.BasePresenter;

final class LotteryMainModel extends BasePresenter<LotteryMainContract.LotteryMainPresenterHost> implements LotteryMainContract.LotteryMainModelContract {
	LotteryMainModel(LotteryMainContract.LotteryMainPresenterHost presenterHost) {
		super(presenterHost);
	}
}
