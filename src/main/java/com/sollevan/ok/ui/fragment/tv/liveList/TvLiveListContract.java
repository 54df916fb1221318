/*
 * Groups the interfaces through which the TV live list's view, presenter and model talk to each
 * other. The presenter receives lifecycle, refresh and click events and the adapter's stream URL
 * requests. The view exposes list, swipe-refresh, empty-state and header updates. The model data
 * keeps the loaded channel list and a device token alongside the user session.
 */
package com.sollevan.ok.ui.fragment.tv.liveList;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.interfaces.OnGetUrlListener;

import com.sollevan.ok.domain.entities.tv.GetTvChannelsUrlServiceResponse;

import java.util.List;

final class TvLiveListContract {
    interface TvLiveListModel extends DialogHandle {
    }

    interface TvLiveListPresenter extends ViewLifecycle {
        void refresh();

        void onListPlayerClicked(GetTvChannelsUrlServiceResponse.DataBean item);

        /**
         * Resolves a channel url to a playable stream address and hands it to videoListener.
         */
        void onRequestVideoListener(String url, OnGetUrlListener videoListener);
    }

    interface TvLiveListView extends FragmentActivityView {

        void initRecyclerView();

        void addItems(List<GetTvChannelsUrlServiceResponse.DataBean> items);

        void initSwipeRefresh(int... colors);

        void setSwipeRefreshStatus(boolean refresh);

        void setNoResultVisibility(int visibility);

        void clearItems();

        void notifyItemChanged(GetTvChannelsUrlServiceResponse.DataBean dataBean);

        void setMainHeaderLabel(String mainHeaderLabel);

    }

    interface TvLiveListModelData extends LoggedInUserSession {
        List<GetTvChannelsUrlServiceResponse.DataBean> getChannelUrlList();

        void setChannelUrlList(List<GetTvChannelsUrlServiceResponse.DataBean> channelUrlList);

        String getTvaDeviceToken();

        void setTvaDeviceToken(String tvaDeviceToken);
    }


}
