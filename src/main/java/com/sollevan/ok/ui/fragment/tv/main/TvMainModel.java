/*
 * Model for the TV main screen; TvMainPresenter builds it, and it adds no members of its own.
 */
package com.sollevan.ok.ui.fragment.tv.main;

import com.sollevan.ok.base.BasePresenter;

 final class TvMainModel extends BasePresenter<TvMainContract.TvMainPresenterContract> implements TvMainContract.TvMainModelContract {

    TvMainModel(TvMainContract.TvMainPresenterContract mPresenter) {
        super(mPresenter);
    }

}
