/*
 * Presenter of the lottery winners screen: it forwards the fragment's item into its model, reads
 * it back to fill the view once the view is created, and closes the screen on a root click.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryWinners;

import androidx.annotation.NonNull;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;

final class LotteryWinnersPresenter extends BasePresenter3<LotteryWinnersContract.LotteryWinnersView, LotteryWinnersContract.LotteryWinnersModelContract> implements LotteryWinnersContract.LotteryWinnersPresenterHost, LotteryWinnersContract.LotteryWinnersPresenterContract {

	LotteryWinnersPresenter(@NonNull LotteryWinnersContract.LotteryWinnersView view) {
		super(view);

	}

	@Override
	public LotteryWinnersModel getModelInstance() {
		return new LotteryWinnersModel(this);
	}

	@Override
	public void setLotteryItem(GetCustomerAllocatedLotteryCodeResponse.DataBean item) {
		mModel.setLotteryItem(item);
	}

	@Override
	public void viewCreated() {
		mView.initView(mModel.getLotteryItem());
	}

	@Override
	public void onRootViewClicked() {
		// popBackStack is asynchronous: it pops the top entry of the manager holding this fragment
		// when that manager next runs its pending work.
		mView.getFragment().getFragmentManager().popBackStack();
	}
}
