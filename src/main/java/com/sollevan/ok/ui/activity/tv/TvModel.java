/*
 * Keeps the stream URL for the TV presenter and passes its owner to the BasePresenter superclass;
 * the URL starts null, which the presenter treats as nothing to play.
 */
package com.sollevan.ok.ui.activity.tv;

import com.sollevan.ok.base.BasePresenter;

final class TvModel extends BasePresenter<TvContract.ModelOwner> implements TvContract.Model {

    private String stream;

    TvModel(TvContract.ModelOwner modelOwner) {
        super(modelOwner);
    }

    @Override
    public final String getStream() {
        return this.stream;
    }

    @Override
    public final void setStream(String stream) {
        this.stream = stream;
    }
}
