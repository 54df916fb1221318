/*
 * Declares the interfaces that tie the TV channel detail screen together. The model keeps the
 * selected channel and the channel list; the view exposes player, list, like and navigation
 * operations; the presenter receives user actions and lifecycle calls. The model is built with a
 * PresenterContract reference, while the view reaches the presenter through PresenterActions.
 */
package com.sollevan.ok.ui.fragment.tv.detail;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.tv.GetTvChannelsUrlServiceResponse;

import com.sollevan.ok.interfaces.OnGetUrlListener;

import java.util.List;

final class TvDetailContract {

    interface ModelContract extends LoggedInUserSession {

        GetTvChannelsUrlServiceResponse.DataBean getChannelItem();

        void setChannelItem(GetTvChannelsUrlServiceResponse.DataBean channelItem);

        List<GetTvChannelsUrlServiceResponse.DataBean> getChannelUrlList();

        void setChannelUrlList(List<GetTvChannelsUrlServiceResponse.DataBean> channelUrlList);

        /**
         * Takes the new like state and counts as ints, while the view's updateLikeCount takes
         * longs.
         */
        void updateLikeCount(int status, int likeCount, int unlikeCount);
    }

    interface ViewContract extends FragmentActivityView {
        void initView(GetTvChannelsUrlServiceResponse.DataBean dataBean);

        void initPlayer(GetTvChannelsUrlServiceResponse.DataBean dataBean, String url);

        void goToHomeFragment();

        void initSwipeRefresh(int... colorResId);

        void initRecyclerView();

        void addItems(List<GetTvChannelsUrlServiceResponse.DataBean> items);

        void clearItems();

        void updateLikeCount(long likeCount, long unlikeCount);

        void updateLikeStatus(int likeStatus);

        void notifyItemChanged(GetTvChannelsUrlServiceResponse.DataBean dataBean);

        /**
         * Takes a raw visibility value, unlike the boolean form used on the comments screen.
         */
        void setNoResultVisibility(int visibility);
    }

    interface PresenterActions extends ViewLifecycle {
        void refresh();

        void setChannelItem(GetTvChannelsUrlServiceResponse.DataBean channelItem);

        void setChannelList(List<GetTvChannelsUrlServiceResponse.DataBean> channelList);

        void onItemClicked(GetTvChannelsUrlServiceResponse.DataBean dataBean);

        void onCommentsClicked();

        void onHomeButtonClicked();

        void getStream(GetTvChannelsUrlServiceResponse.DataBean dataBean);

        void onListCommentsClick(GetTvChannelsUrlServiceResponse.DataBean dataBean);

        /**
         * The id is resolved to a stream address asynchronously and returned through the listener
         * rather than as a return value.
         */
        void onRequestVideoListener(String url, OnGetUrlListener listener);

        void onTvErrorClicked();

        void onLikeClicked();

        void onDislikeClicked();

        void onListLikeClicked(GetTvChannelsUrlServiceResponse.DataBean item);

        void onListDislikeClicked(GetTvChannelsUrlServiceResponse.DataBean item);
    }

    /**
     * Carries only dialog handling from DialogHandle, and it is the type the model keeps for its
     * presenter.
     */
    interface PresenterContract extends DialogHandle {
    }
}
