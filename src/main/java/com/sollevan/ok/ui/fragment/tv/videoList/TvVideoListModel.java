/*
 * Model for the TV video list, created by TvVideoListPresenter with itself as the presenter; it
 * holds no state of its own.
 */
package com.sollevan.ok.ui.fragment.tv.videoList;

import com.sollevan.ok.base.BasePresenter;

 final class TvVideoListModel extends BasePresenter<TvVideoListContract.TvVideoListPresenterContract> implements TvVideoListContract.TvVideoListModelContract {

    TvVideoListModel(TvVideoListContract.TvVideoListPresenterContract mPresenter) {
        super(mPresenter);
    }

}
