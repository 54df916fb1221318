/*
 * Holds the single SumTransaction and an int score type for ScoreInfoListPresenter, through plain
 * getters and setters with no other logic.
 */
package com.sollevan.ok.ui.fragment.loyalty.ScoreInfoList;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfoList.ScoreInfoListContract.ScoreInfoListModelContract;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfoList.ScoreInfoListContract.ScoreInfoListPresenterBase;

final class ScoreInfoListModel extends BasePresenter<ScoreInfoListPresenterBase> implements ScoreInfoListModelContract {

    /**
     * Null until setScoreTransaction runs; getScoreTransaction returns the stored reference
     * unchanged, null included.
     */
    private SumTransaction scoreTransaction;

    /**
     * Stays 0 until setScoreType is called, and is read back through getType rather than a getter
     * named after the setter.
     */
    private int scoreType;

    ScoreInfoListModel(ScoreInfoListPresenterBase presenter) {
        super(presenter);
    }

    /**
     * @param scoreType the score type
     */
    @Override
    public final void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    /**
     * @return the score type
     */
    @Override
    public final int getType() {
        return scoreType;
    }

    /**
     * @return the {@link SumTransaction}
     */
    @Override
    public final SumTransaction getScoreTransaction() {
        return scoreTransaction;
    }

    /**
     * @param scoreTransaction set the {@link SumTransaction}
     */
    @Override
    public final void setScoreTransaction(SumTransaction scoreTransaction) {
        this.scoreTransaction = scoreTransaction;
    }
}
