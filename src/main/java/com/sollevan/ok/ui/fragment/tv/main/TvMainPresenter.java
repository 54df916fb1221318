/*
 * Presenter for the TV main screen: once the fragment's view exists, it shows the tab pages to a
 * signed-in user and a login prompt to anyone else.
 */
package com.sollevan.ok.ui.fragment.tv.main;

import com.sollevan.ok.base.BasePresenter3;

 final class TvMainPresenter
        extends BasePresenter3<TvMainContract.TvMainViewContract, TvMainContract.TvMainModelContract>
        implements TvMainContract.TvMainPresenterContract, TvMainContract.TvMainPresenterInterface {


    TvMainPresenter(TvMainContract.TvMainViewContract mView) {
        super(mView);
    }


    @Override
    public TvMainModel getModelInstance() {
        return new TvMainModel(this);
    }


    @Override
    public void viewCreated() {
        // Null user info means there is no session, so the pager is not built.
        if (getModel().getUserInfo()!=null){
            mView.initViewPager();
        } else getView().showLoginDialogMessage();
    }



}
