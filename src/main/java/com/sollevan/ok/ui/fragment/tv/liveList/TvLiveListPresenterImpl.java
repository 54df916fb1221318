/*
 * Drives the TV live list. viewCreated and refresh first check for a logged-in user, then fetch a
 * device token for the user's primary mobile number. The token is stored in the model and in
 * AppSettings, and the channel list for the user's contact id is then fetched. onChannelsLoaded
 * fills the view and the model. Row clicks open the detail screen with the whole list, and each
 * row's request asks the stream endpoint for an HLS address using the stored token.
 */
package com.sollevan.ok.ui.fragment.tv.liveList;

import com.sollevan.ok.interfaces.OnGetUrlListener;
import app.repository.StringResources;
import app.filter.AppSettings;

import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.domain.entities.tv.GetDeviceTokenOfTvChannelsRequest;
import com.sollevan.ok.domain.entities.tv.GetDeviceTokenOfTvChannelsResponse;
import com.sollevan.ok.domain.entities.tv.GetStreamResponse;
import com.sollevan.ok.domain.entities.tv.GetTvChannelsUrlServiceResponse;
import com.sollevan.ok.interfaces.TvApi;
import com.sollevan.ok.ui.fragment.tv.detail.TvDetailFragment;

final class TvLiveListPresenterImpl extends BasePresenter3<TvLiveListContract.TvLiveListView, TvLiveListContract.TvLiveListModelData> implements TvLiveListContract.TvLiveListModel, TvLiveListContract.TvLiveListPresenter {

    private TvApi api;

    TvLiveListPresenterImpl(TvLiveListContract.TvLiveListView view) {
        super(view);
        // One API proxy serves every request made by this presenter.
        api = createRetrofit(TvApi.class);
    }

    @Override
    public TvLiveListModelImpl getModelInstance() {
        return new TvLiveListModelImpl(this);
    }

    @Override
    public void viewCreated() {
        mView.initRecyclerView();
        mView.initSwipeRefresh(R.color.md_red_400);
        // Without a user, no request is made, because both requests read the user info.
        if (mModel.getUserInfo() != null) {
            loadDeviceToken();
        } else {
            mView.showLoginDialogMessage();
        }
    }

    private void loadDeviceToken() {
        GetDeviceTokenOfTvChannelsRequest request = new GetDeviceTokenOfTvChannelsRequest();
        request.setMobileNumber(mModel.getUserInfo().getPrimaryMobile());
        // The channel request is chained in onComplete, so it starts only after the token call
        // completes.
        runTask(new ObservableRequest<GetDeviceTokenOfTvChannelsResponse>(this, api.getDeviceTokenOfTvChannels(request))
                .onResponse(this::saveTvaDeviceToken)
                .onComplete(this::loadTvChannelUrls));
    }

    private void saveTvaDeviceToken(GetDeviceTokenOfTvChannelsResponse response) {
        mModel.setTvaDeviceToken(response.getData().getDeviceToken());
        // Also saved to AppSettings, because onRequestVideoListener reads the token from there
        // rather than from the model.
        AppSettings.getInstance().setTvaDeviceToken(response.getData().getDeviceToken());
    }

    private void onChannelsLoaded(GetTvChannelsUrlServiceResponse response) {
        if (response != null) {
            mView.addItems(response.getData());
        }
        mModel.setChannelUrlList(response.getData());
        mView.setSwipeRefreshStatus(false);
        mView.setMainHeaderLabel(StringResources.getString(R.string.TV));
        // The no-result view shows only for an empty list: 0 items gives VISIBLE, while 5 items or
        // a null list gives GONE.
        mView.setNoResultVisibility(response.getData() == null || response.getData().size() != 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void refresh() {
        if (mModel.getUserInfo() == null) {
            mView.setSwipeRefreshStatus(false);
            mView.showLoginDialogMessage();
            return;
        }
        // Items are cleared before reloading, so addItems in onChannelsLoaded does not append to
        // the old rows.
        mView.setSwipeRefreshStatus(true);
        mView.clearItems();
        loadDeviceToken();
    }

    @Override
    public void onListPlayerClicked(GetTvChannelsUrlServiceResponse.DataBean item) {
        // The detail screen receives the list kept in the model together with the tapped item.
        TvDetailFragment detailFragment = TvDetailFragment.newInstance(mModel.getChannelUrlList(), item);
        mView.goToFragmentWithoutRemovingCurrent(detailFragment);
    }

    @Override
    public void onRequestVideoListener(String url, OnGetUrlListener videoListener) {
        // The device token comes from AppSettings, so saveTvaDeviceToken must have run first; the
        // other arguments are fixed values passed as written.
        runTask(new ObservableRequest<GetStreamResponse>(api.getStream(url, "hls", "0", "ir-IR", "0.1",
                AppSettings.getInstance().getTvClientId(), "100", "100", "spbtvcas", "mp4a", "mp4v", AppSettings.getInstance().getTvaDeviceToken()))
                .onResponse(response -> deliverStreamUrl(videoListener, response)));


    }

    private static void deliverStreamUrl(OnGetUrlListener videoListener, GetStreamResponse response) {
        // Hands only the URL from the response data to the adapter's callback.
        videoListener.onGetUrl(response.getData().getUrl());
    }

    private void loadTvChannelUrls() {
        // Reads the user info again, so it relies on the user still being logged in when the token
        // call completes.
        runTask(new ObservableRequest<GetTvChannelsUrlServiceResponse>(this, api.getTvChannelsUrl(mModel.getUserInfo().getContactId()))
                .onResponse(this::onChannelsLoaded));
    }

}
