package com.sollevan.ok.ui.fragment.tv.comments;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.tv.GetTvChannelsUrlServiceResponse;

final class TvCommentsModelImpl extends BasePresenter<TvCommentsContract.TvCommentsLifecycle> implements TvCommentsContract.TvCommentsModel {

    /**
     * Set through setChannelItem, and read for the comment length limit and the channel type of
     * each request.
     */
    private GetTvChannelsUrlServiceResponse.DataBean channel;

    /**
     * Java starts this at 0; the first request sets it to 1.
     */
    private int pageNumber;

    TvCommentsModelImpl(TvCommentsContract.TvCommentsLifecycle tvCommentsLifecycle) {
        super(tvCommentsLifecycle);
    }

    @Override
    public final GetTvChannelsUrlServiceResponse.DataBean getChannel() {
        return channel;
    }

    @Override
    public final void setChannel(GetTvChannelsUrlServiceResponse.DataBean channel) {
        this.channel = channel;
    }

    @Override
    public final int getPageNumber() {
        return pageNumber;
    }

    @Override
    public final void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
