/*
 * Keeps the lottery detail screen's state in memory: an id string, a purchase entry and a history
 * entry. The presenter sets each one on its own and reads it back exactly as stored. The class
 * extends BasePresenter with the presenter as its owner, so the constructor argument is the
 * presenter that created this model.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryInfo;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryResponse;

final class LotteryInfoModelImpl extends BasePresenter
        <LotteryInfoContract.LotteryInfoModelOwner> implements LotteryInfoContract.LotteryInfoModel {

    /**
     * Null until the fragment forwards an ID argument.
     */
    private String jointVentureId;
    /**
     * Null unless the fragment received a purchase entry; the presenter tests this for null to
     * pick which entry to show.
     */
    private GetLotteryResponse.DataBean lotteryDetailFromBuy;
    /**
     * Null unless the fragment received an entry from the customer's allocated codes.
     */
    private GetCustomerAllocatedLotteryCodeResponse.DataBean lotteryDetailFromHistory;

    LotteryInfoModelImpl(LotteryInfoContract.LotteryInfoModelOwner modelOwner) {
        super(modelOwner);
    }

    @Override
    public String getJointVentureId() {
        return jointVentureId;
    }

    @Override
    public void setJointVentureId(String jointVentureId) {
        this.jointVentureId = jointVentureId;
    }

    @Override
    public GetLotteryResponse.DataBean getLotteryDetailFromBuy() {
        return lotteryDetailFromBuy;
    }

    @Override
    public void setLotteryInfoFromBuy(GetLotteryResponse.DataBean lotteryDetailFromBuy) {
        this.lotteryDetailFromBuy = lotteryDetailFromBuy;
    }

    @Override
    public void setLotteryInfoFromHistory(GetCustomerAllocatedLotteryCodeResponse.DataBean lotteryDetailFromHistory) {
        this.lotteryDetailFromHistory = lotteryDetailFromHistory;
    }

    @Override
    public GetCustomerAllocatedLotteryCodeResponse.DataBean getLotteryDetailFromHistory() {
        return lotteryDetailFromHistory;
    }

}
