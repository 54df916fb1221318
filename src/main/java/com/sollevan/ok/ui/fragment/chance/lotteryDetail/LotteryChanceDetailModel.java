/*
 * Stores the single draw result the detail screen shows. The presenter writes it through setItem
 * before viewCreated and reads it in viewCreated and onShowDetail; until it is set, it is null.
 */
package com.sollevan.ok.ui.fragment.chance.lotteryDetail;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.DoLotteryResponse;

final class LotteryChanceDetailModel extends BasePresenter<LotteryChanceDetailContracts.DetailModelInstance>
		implements LotteryChanceDetailContracts.DetailModelContract {

	private DoLotteryResponse.DataBean item;

	LotteryChanceDetailModel(LotteryChanceDetailContracts.DetailModelInstance instance) {
		super(instance);
	}


	public DoLotteryResponse.DataBean getItem() {
		return item;
	}


	public void setItem(DoLotteryResponse.DataBean item) {
		this.item = item;
	}
}
