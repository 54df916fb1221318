/*
 * Presenter for the TV video list; it builds its model and does nothing in the view-created
 * callback, so it adds no behaviour beyond its base class.
 */
package com.sollevan.ok.ui.fragment.tv.videoList;

import com.sollevan.ok.base.BasePresenter3;

 final class TvVideoListPresenter
        extends BasePresenter3<TvVideoListContract.TvVideoListViewContract, TvVideoListContract.TvVideoListModelContract>
        implements TvVideoListContract.TvVideoListPresenterContract, TvVideoListContract.TvVideoListPresenterInterface {


    TvVideoListPresenter(TvVideoListContract.TvVideoListViewContract mView) {
        super(mView);
    }


    @Override
    public TvVideoListModel getModelInstance() {
        return new TvVideoListModel(this);
    }


    @Override
    public void viewCreated() {
    }



}
