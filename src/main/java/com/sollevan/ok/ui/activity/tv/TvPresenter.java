/*
 * Forwards the URL from the activity into its TvModel and, once the view is created, starts the
 * player with it if one was set.
 */
package com.sollevan.ok.ui.activity.tv;

import com.sollevan.ok.base.BasePresenter2;

final class TvPresenter extends BasePresenter2<TvContract.View, TvContract.Model>
        implements TvContract.ModelOwner, TvContract.Presenter {

    TvPresenter(TvContract.View view) {
        super(view);
    }

    @Override
    public final TvModel getModelInstance() {
        return new TvModel(this);
    }

    @Override
    public final void viewCreated() {
        // A null stream means no URL was received, so the player is never created.
        if (mModel.getStream() != null ) {
            mView.initPlayer(mModel.getStream());
        }
    }

    @Override
    public final void setStream(String stream) {
        mModel.setStream(stream);
    }
}
