/*
 * Runs the TV channel detail screen. viewCreated fills the view from the model, starts a stream
 * request for the chosen channel and lists the other channels. Stream and like requests go through
 * runTask with ObservableRequest, and their responses update the view and, for the main channel,
 * the model. Like and dislike clicks toggle between three states, both for the main channel and
 * for rows in the list. setChannelItem and setChannelList must be called before viewCreated, since
 * it reads both.
 */
package com.sollevan.ok.ui.fragment.tv.detail;

import io.reactivex.Observable;

import app.filter.AppSettings;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.domain.entities.tv.GetStreamResponse;
import com.sollevan.ok.domain.entities.tv.GetTvChannelsUrlServiceResponse;
import com.sollevan.ok.domain.entities.tv.SaveLikeTvChannelAndVideoRequest;
import com.sollevan.ok.domain.entities.tv.SaveLikeTvChannelAndVideoResponse;
import com.sollevan.ok.interfaces.TvApi;
import com.sollevan.ok.ui.fragment.tv.comments.TvCommentsFragment;

import com.sollevan.ok.interfaces.OnGetUrlListener;

import java.util.List;

final class TvDetailPresenter extends BasePresenter3<TvDetailContract.ViewContract, TvDetailContract.ModelContract> implements TvDetailContract.PresenterContract, TvDetailContract.PresenterActions {
    /**
     * One TvApi client for this presenter, used for both stream lookups and like saves.
     */
    private TvApi api = createRetrofit(TvApi.class);

    TvDetailPresenter(TvDetailContract.ViewContract view) {
        super((view));
    }

    @Override
    public TvDetailModel getModelInstance() {
        return new TvDetailModel(this);
    }

    @Override
    public void viewCreated() {
        // The player starts only when the stream response arrives; until then the view shows the
        // channel data set here.
        mView.initView(mModel.getChannelItem());
        mView.initSwipeRefresh(R.color.md_red_400);
        mView.initRecyclerView();
        getStream(mModel.getChannelItem());
        // The filter runs over the in-memory list, so blockingGet returns at once with every
        // channel except the current one.
        mView.addItems(Observable.fromIterable(mModel.getChannelUrlList()).filter(data -> isOtherChannel(data)).toList().blockingGet());
        mView.updateLikeCount(mModel.getChannelItem().getLikeCount(), mModel.getChannelItem().getDisLikeCount());
        mView.updateLikeStatus(mModel.getChannelItem().getYourLikeState());
    }

    private boolean isOtherChannel(GetTvChannelsUrlServiceResponse.DataBean items) throws Exception {
        // Compares references, so only the exact object held as the channel item is left out; an
        // equal copy would still be listed.
        return items != mModel.getChannelItem();
    }

    @Override
    public void setChannelItem(GetTvChannelsUrlServiceResponse.DataBean channelItem) {
        mModel.setChannelItem(channelItem);
    }

    @Override
    public void setChannelList(List<GetTvChannelsUrlServiceResponse.DataBean> channelList) {
        mModel.setChannelUrlList(channelList);
    }

    @Override
    public void onItemClicked(GetTvChannelsUrlServiceResponse.DataBean item) {
        // Opens a new detail screen for the clicked channel with the same shared list, so that
        // screen starts from this item.
        mView.goToFragment(TvDetailFragment.newInstance(mModel.getChannelUrlList(), item));
    }

    @Override
    public void onCommentsClicked() {
        mView.goToFragment(TvCommentsFragment.newInstance(getModel().getChannelItem()));
    }

    @Override
    public void onHomeButtonClicked() {
        mView.goToHomeFragment();
    }

    @Override
    public void getStream(GetTvChannelsUrlServiceResponse.DataBean item) {
        // The handler keeps the channel it was asked for, so the player is set up for that item
        // even if the model changes before the reply.
        runTask(new ObservableRequest<>(this, api.getStream(item.getUrl(), "hls", "0", "ir-IR", "0.1", AppSettings.getInstance().getTvClientId(), "100", "100", "spbtvcas", "mp4a", "mp4v", AppSettings.getInstance().getTvaDeviceToken())).onResponse(response -> handleStreamResponse(item, response)));
    }

    private void handleStreamResponse(GetTvChannelsUrlServiceResponse.DataBean dataBean, GetStreamResponse response) {
        mView.initPlayer(dataBean, response.getData().getUrl());
    }

    @Override
    public void onListCommentsClick(GetTvChannelsUrlServiceResponse.DataBean item) {
        mView.goToFragment(TvCommentsFragment.newInstance(item));
    }

    @Override
    public void onRequestVideoListener(String boxId, OnGetUrlListener listener) {
        // Unlike getStream, the resulting address goes to the caller's listener and not to the
        // player.
        runTask(new ObservableRequest<>(api.getStream(boxId, "hls", "0", "ir-IR", "0.1", AppSettings.getInstance().getTvClientId(), "100", "100", "spbtvcas", "mp4a", "mp4v", AppSettings.getInstance().getTvaDeviceToken())).onResponse(response -> listener.onGetUrl(response.getData().getUrl())));
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onTvErrorClicked() {
        // Repeats the stream lookup for the current channel after a playback error.
        getStream(mModel.getChannelItem());
    }

    // Like states: 1 = liked, -1 = disliked, 0 = neutral; clicking the active state clears it.
    @Override
    public void onLikeClicked() {
        if (mModel.getChannelItem().getYourLikeState() == 1) {
            saveLike(0);
        } else {
            saveLike(1);
        }
    }

    @Override
    public void onDislikeClicked() {
        if (mModel.getChannelItem().getYourLikeState() == -1) {
            saveLike(0);
        } else {
            saveLike(-1);
        }
    }

    /**
     * status is the target state chosen by the toggle methods, and the contact comes from the
     * logged-in session.
     */
    private void saveLike(int status) {
        SaveLikeTvChannelAndVideoRequest request = new SaveLikeTvChannelAndVideoRequest();
        request.setContactId(mModel.getUserInfo().getContactId());
        request.setTvChannelType(mModel.getChannelItem().getTvChannelType());
        request.setVideoId("bhkdfbh");
        request.setLike(status);
        // The status travels with the callback because the handler applies it together with the
        // counts from the response.
        runTask(new ObservableRequest<>(this, api.saveLikeTvChannelAndVideo(request)).onResponse(response -> handleLikeResponse(status, response)));
    }

    private void handleLikeResponse(int status, SaveLikeTvChannelAndVideoResponse response) {
        // Nothing changes locally before the server replies. Then the view gets the new state and
        // counts, and the model records them so the next toggle reads the new state.
        mView.updateLikeStatus(status);
        mView.updateLikeCount(response.getData().getLikeCount(), response.getData().getDisLikeCount());
        mModel.updateLikeCount(status, response.getData().getLikeCount(), response.getData().getDisLikeCount());
    }

    @Override
    public void onListLikeClicked(GetTvChannelsUrlServiceResponse.DataBean item) {
        // Works like the main channel's toggle but reads the row's own state. For example, a row
        // at -1 that gets a like click goes straight to 1, and a row at 1 goes to 0.
        if (item.getYourLikeState() == 1) {
            saveListLike(0, item);
        } else {
            saveListLike(1, item);
        }
    }

    @Override
    public void onListDislikeClicked(GetTvChannelsUrlServiceResponse.DataBean item) {
        if (item.getYourLikeState() == -1) {
            saveListLike(0, item);
        } else {
            saveListLike(-1, item);
        }
    }

    /**
     * Unlike saveLike, the channel type comes from the tapped row rather than from the model's
     * item.
     */
    private void saveListLike(int status, GetTvChannelsUrlServiceResponse.DataBean item) {
        SaveLikeTvChannelAndVideoRequest request = new SaveLikeTvChannelAndVideoRequest();
        request.setContactId(mModel.getUserInfo().getContactId());
        request.setTvChannelType(item.getTvChannelType());
        request.setVideoId("bhkdfbh");
        request.setLike(status);
        runTask(new ObservableRequest<>(this, api.saveLikeTvChannelAndVideo(request)).onResponse(response -> handleListLikeResponse(item, status, response)));
    }

    /**
     * The counts and the item's own like state are updated, so the next toggle on this row reads
     * the new state.
     */
    private void handleListLikeResponse(GetTvChannelsUrlServiceResponse.DataBean item, int status, SaveLikeTvChannelAndVideoResponse response) {
        item.setYourLikeState(status);
        item.setDisLikeCount(response.getData().getDisLikeCount());
        item.setLikeCount(response.getData().getLikeCount());
        mView.notifyItemChanged(item);
    }
}
