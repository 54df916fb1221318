/*
 * Passes the fragment's arguments into the model and, once the view exists, chooses which stored
 * entry the view displays. It extends BasePresenter3 with the fragment as the view and creates its
 * model through getModelInstance. It passes itself to the model as the model's owner.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryInfo;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryResponse;

final class LotteryInfoPresenterImpl
        extends BasePresenter3<LotteryInfoContract.LotteryInfoView, LotteryInfoContract.LotteryInfoModel>
        implements LotteryInfoContract.LotteryInfoModelOwner, LotteryInfoContract.LotteryInfoPresenter {

    LotteryInfoPresenterImpl(LotteryInfoContract.LotteryInfoView view) {
        super(view);
    }

    @Override
    public LotteryInfoContract.LotteryInfoModel getModelInstance() {
        // Hands this presenter to the model as its owner.
        return new LotteryInfoModelImpl(this);
    }

    @Override
    public void setLotteryInfoFromBuy(GetLotteryResponse.DataBean lotteryDetailFromBuy) {
        mModel.setLotteryInfoFromBuy(lotteryDetailFromBuy);
    }

    @Override
    public void setLotteryInfoFromHistory(GetCustomerAllocatedLotteryCodeResponse.DataBean lotteryDetailFromHistory) {
        mModel.setLotteryInfoFromHistory(lotteryDetailFromHistory);
    }

    @Override
    public void viewCreated() {
        // The purchase entry wins when it is set. For example, a fragment made from a history
        // entry has no purchase entry, so the else branch shows the history entry.
        if (mModel.getLotteryDetailFromBuy() != null) {
            mView.initView(mModel.getLotteryDetailFromBuy());
        } else {
            mView.initView(mModel.getLotteryDetailFromHistory());
        }
    }

    @Override
    public void setJointVentureIdFromIntent(String jointVentureId) {
        getModel().setJointVentureId(jointVentureId);
    }

    @Override
    public void onClickBack() {
        // Back navigation is handed to the view's popBackStack.
        getView().popBackStack();
    }
}
