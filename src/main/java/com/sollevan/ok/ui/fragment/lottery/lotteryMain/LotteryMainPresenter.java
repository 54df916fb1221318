/*
 * Presenter for the lottery main screen: its model is created with this presenter as host, and its
 * only work is to ask the view to build the pager once the view exists.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryMain;

import androidx.annotation.NonNull;

import com.sollevan.ok.base.BasePresenter3;

final class LotteryMainPresenter extends BasePresenter3<LotteryMainContract.LotteryMainView, LotteryMainContract.LotteryMainModelContract> implements LotteryMainContract.LotteryMainPresenterHost, LotteryMainContract.LotteryMainPresenterContract {

	LotteryMainPresenter(@NonNull LotteryMainContract.LotteryMainView view) {
		super(view);

	}

	@Override
	public LotteryMainModel getModelInstance() {
		return new LotteryMainModel(this);
	}

	@Override
	public void viewCreated() {
		mView.initViewPager();
	}
}
