/*
 * Holds the list screen's state for the presenter. It keeps the last loaded channel list, which is
 * later passed to the detail screen, and the device token from the token request. Both stay null
 * until the presenter sets them.
 */
package com.sollevan.ok.ui.fragment.tv.liveList;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.tv.GetTvChannelsUrlServiceResponse;

import java.util.List;

final class TvLiveListModelImpl extends BasePresenter<TvLiveListContract.TvLiveListModel> implements TvLiveListContract.TvLiveListModelData {
    private List<GetTvChannelsUrlServiceResponse.DataBean> channelUrlList;
    private String tvaDeviceToken;
    TvLiveListModelImpl(TvLiveListContract.TvLiveListModel presenter) {
        super(presenter);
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
    public String getTvaDeviceToken() {
        return tvaDeviceToken;
    }

    @Override
    public void setTvaDeviceToken(String tvaDeviceToken) {
        this.tvaDeviceToken = tvaDeviceToken;
    }
}
