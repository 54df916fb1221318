/*
 * Connects the detail fragment to its model: setItemFromIntent stores the draw result, viewCreated
 * hands it to the view, and onShowDetail chooses where the show button leads from the result's
 * bonus type and routing text.
 */
package com.sollevan.ok.ui.fragment.chance.lotteryDetail;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.webapiresponse.DoLotteryResponse;
import com.sollevan.ok.ui.fragment.lottery.lotteryMain.LotteryMainFragment;
import com.sollevan.ok.ui.fragment.packageservice.list.BuyPackageListFragment;
import com.sollevan.ok.ui.fragment.transaction.main.MyPurchasesFragment;

final class LotteryChanceDetailPresenter extends BasePresenter3<LotteryChanceDetailContracts.DetailViewContract,
		LotteryChanceDetailContracts.DetailModelContract>
		implements LotteryChanceDetailContracts.DetailModelInstance,
		LotteryChanceDetailContracts.DetailPresenterContract {
	LotteryChanceDetailPresenter(LotteryChanceDetailContracts.DetailViewContract view) {
		super(view);
	}


	@Override
	public LotteryChanceDetailModel getModelInstance() {
		return new LotteryChanceDetailModel(this);
	}


	@Override
	public void viewCreated() {
		mView.setLotteryResult(mModel.getItem());
	}


	@Override
	public void setItemFromIntent(DoLotteryResponse.DataBean item) {
		mModel.setItem(item);
	}


	@Override
	public void onShowDetail() {
		// bonus types 4 and 6 close this screen
		if (mModel.getItem().getBonusTypeCode() == 4 ||
				mModel.getItem().getBonusTypeCode() == 6) {
			// Popping does not end the method: a type 4 or 6 result with a routing value still
			// navigates below.
			mView.popBackStack();
		}

		// A null or empty routing stops here, so only the pop, if any, takes effect.
		if (mModel.getItem().getRouting() == null ||
				mModel.getItem().getRouting().isEmpty())
			return;

		switch (mModel.getItem().getRouting()) {
			case "Discount":
				this.mView.goToFragment(BuyPackageListFragment.newInstance());
				break;
			case "Lottery":
				this.mView.goToFragment(LotteryMainFragment.newInstance());
				break;
			case "Point":
				this.getView().goToFragmentWithoutRemovingCurrent(MyPurchasesFragment
						.newInstance(getView().getStringFromResource(R.string.club_transaction),
								2));
				break;
			default:
				// Any other routing value is passed to the web view activity, with an empty second
				// argument.
				mView.showWebViewActivity(mModel.getItem().getRouting(), "");
				break;
		}

	}
}
