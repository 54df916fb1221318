/*
 * Model of the lottery winners screen: it holds the single lottery item set by the presenter and
 * returns it unchanged.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryWinners;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;

final class LotteryWinnersModel extends BasePresenter<LotteryWinnersContract.LotteryWinnersPresenterHost> implements LotteryWinnersContract.LotteryWinnersModelContract {

	LotteryWinnersModel(LotteryWinnersContract.LotteryWinnersPresenterHost presenterHost) {
		super(presenterHost);
	}

	/**
	 * Null until setLotteryItem is called; the presenter's viewCreated passes whatever is here,
	 * null included, to the view.
	 */
	private GetCustomerAllocatedLotteryCodeResponse.DataBean lotteryItem;

	@Override
	public GetCustomerAllocatedLotteryCodeResponse.DataBean getLotteryItem() {
		return lotteryItem;
	}

	@Override
	public void setLotteryItem(GetCustomerAllocatedLotteryCodeResponse.DataBean item) {
		this.lotteryItem = item;
	}
}
