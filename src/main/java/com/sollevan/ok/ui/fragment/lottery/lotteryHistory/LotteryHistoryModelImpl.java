/*
 * Model for the lottery history screen holding only the win filter flag, false until setIsWin is
 * called; the presenter reads it into the IsWin field of each list request.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryHistory;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.ui.fragment.lottery.lotteryHistory.LotteryHistoryContract.LotteryHistoryModel;
import com.sollevan.ok.ui.fragment.lottery.lotteryHistory.LotteryHistoryContract.LotteryHistoryPresenterBase;

final class LotteryHistoryModelImpl extends BasePresenter<LotteryHistoryPresenterBase> implements LotteryHistoryModel {

    private boolean win;

    LotteryHistoryModelImpl(LotteryHistoryPresenterBase presenterBase) {
        super(presenterBase);
    }

    @Override
    public void setIsWin(boolean win) {
        this.win = win;
    }

    @Override
    public boolean isWin() {
        return win;
    }
}
