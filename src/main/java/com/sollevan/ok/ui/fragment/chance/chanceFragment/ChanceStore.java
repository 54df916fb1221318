/*
 * Holds the chance screen's lottery data in memory between presenter calls. It keeps the bonus
 * list, the current lottery and the full lottery list. Each setter stores the given reference as
 * it is, and each getter returns it, or null if nothing has been set yet. It is built on
 * BasePresenter around a view that can show dialogs.
 */
package com.sollevan.ok.ui.fragment.chance.chanceFragment;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryListResponse;

import java.util.List;

final class ChanceStore extends BasePresenter<ChanceContract.ChanceStoreView> implements ChanceContract.ChanceStoreState {

    /**
     * Null until setBonus is called; callers must handle a missing list.
     */
    private List<GetLotteryListResponse.DataBean.BonusBean> bonus;
    private GetLotteryListResponse.DataBean.LotteryBean lottery;
    private List<GetLotteryListResponse.DataBean> lotteryList;

    ChanceStore(ChanceContract.ChanceStoreView view) {
        super(view);
    }

    @Override
    public List<GetLotteryListResponse.DataBean.BonusBean> getBonus() {
        return bonus;
    }

    @Override
    public void setBonus(List<GetLotteryListResponse.DataBean.BonusBean> bonus) {
        this.bonus = bonus;
    }

    @Override
    public GetLotteryListResponse.DataBean.LotteryBean getLottery() {
        return lottery;
    }

    @Override
    public void setLottery(GetLotteryListResponse.DataBean.LotteryBean lottery) {
        this.lottery = lottery;
    }

    @Override
    public List<GetLotteryListResponse.DataBean> getLotteryList() {
        return lotteryList;
    }

    @Override
    public void setLotteryList(List<GetLotteryListResponse.DataBean> lotteryList) {
        // Replaces the stored list with the caller's reference; it makes no copy.
        this.lotteryList = lotteryList;
    }

}
