/*
 * Holds the state of the TV detail screen: the channel being shown and the list of channels it
 * came from. The presenter sets both before the view is built.
 */
package com.sollevan.ok.ui.fragment.tv.detail;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.tv.GetTvChannelsUrlServiceResponse;

import java.util.List;

final class TvDetailModel extends BasePresenter<TvDetailContract.PresenterContract> implements TvDetailContract.ModelContract {
    private GetTvChannelsUrlServiceResponse.DataBean channelItem;
    private List<GetTvChannelsUrlServiceResponse.DataBean> channelUrlList;

    TvDetailModel(TvDetailContract.PresenterContract presenter) {
        super(presenter);
    }

    @Override
    public GetTvChannelsUrlServiceResponse.DataBean getChannelItem() {
        return channelItem;
    }

    @Override
    public void setChannelItem(GetTvChannelsUrlServiceResponse.DataBean channelItem) {
        this.channelItem = channelItem;
    }

    @Override
    public List<GetTvChannelsUrlServiceResponse.DataBean> getChannelUrlList() {
        return channelUrlList;
    }

    @Override
    public void setChannelUrlList(List<GetTvChannelsUrlServiceResponse.DataBean> channelUrlList) {
        this.channelUrlList = channelUrlList;
    }

    @Override
    public void updateLikeCount(int status, int likeCount, int unlikeCount) {
        // The channel is removed and appended after its fields change, so it moves to the end of
        // the list. Both fields must be set, or this throws.
        channelUrlList.remove(channelItem);
        channelItem.setLikeCount(likeCount);
        channelItem.setDisLikeCount(unlikeCount);
        channelItem.setYourLikeState(status);
        channelUrlList.add(channelItem);
    }
}
