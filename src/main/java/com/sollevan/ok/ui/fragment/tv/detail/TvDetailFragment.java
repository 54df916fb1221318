package com.sollevan.ok.ui.fragment.tv.detail;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.tv.GetTvChannelsUrlServiceResponse;
import com.sollevan.ok.ui.fragment.tv.liveList.TvLiveListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One TV channel: its stream in a player, its likes and comments, and the other channels below to
 * switch to.
 */
public class TvDetailFragment extends CustomMasterFragment<TvDetailContract.PresenterActions> implements TvDetailContract.ViewContract {

    private static final String CHANNEL_URL_LIST = "CHANNEL_URL_LIST";
    private static final String CHANNEL_ITEM = "CHANNEL_ITEM";

    private PlayerView playerView;
    private SimpleExoPlayer player;
    private CustomTextView tvTitle;
    private CustomTextView tvLikeCount;
    private CustomTextView tvDislikeCount;
    private ImageView ivLike;
    private ImageView ivDislike;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private View noResult;
    private TvLiveListAdapter adapter;

    public static TvDetailFragment newInstance(List<GetTvChannelsUrlServiceResponse.DataBean> channelUrlList,
                                               GetTvChannelsUrlServiceResponse.DataBean item) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(CHANNEL_URL_LIST, new ArrayList<>(channelUrlList));
        args.putParcelable(CHANNEL_ITEM, item);
        TvDetailFragment fragment = new TvDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TvDetailPresenter getPresenterInstance() {
        return new TvDetailPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_tv_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playerView = view.findViewById(R.id.fragment_tv_detail_player);
        tvTitle = view.findViewById(R.id.fragment_tv_detail_title);
        tvLikeCount = view.findViewById(R.id.fragment_tv_detail_like_count);
        tvDislikeCount = view.findViewById(R.id.fragment_tv_detail_dislike_count);
        ivLike = view.findViewById(R.id.fragment_tv_detail_like);
        ivDislike = view.findViewById(R.id.fragment_tv_detail_dislike);
        swipeRefreshLayout = view.findViewById(R.id.fragment_tv_detail_swipe_refresh);
        recyclerView = view.findViewById(R.id.fragment_tv_detail_recycler_view);
        noResult = view.findViewById(R.id.fragment_tv_detail_no_result);
        ivLike.setOnClickListener(v -> mPresenter.onLikeClicked());
        ivDislike.setOnClickListener(v -> mPresenter.onDislikeClicked());
        view.findViewById(R.id.fragment_tv_detail_comments).setOnClickListener(v -> mPresenter.onCommentsClicked());
        view.findViewById(R.id.fragment_tv_detail_home).setOnClickListener(v -> mPresenter.onHomeButtonClicked());
        view.findViewById(R.id.fragment_tv_detail_error).setOnClickListener(v -> mPresenter.onTvErrorClicked());
        if (getArguments() != null) {
            List<GetTvChannelsUrlServiceResponse.DataBean> list = getArguments().getParcelableArrayList(CHANNEL_URL_LIST);
            mPresenter.setChannelList(list);
            mPresenter.setChannelItem(getArguments().getParcelable(CHANNEL_ITEM));
        }
        mPresenter.viewCreated();
    }

    @Override
    public void onDestroyView() {
        releasePlayer();
        // Detaching the adapter releases the rows' players.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    private void releasePlayer() {
        if (player != null) {
            player.stop(true);
            player.release();
            player = null;
        }
    }

    @Override
    public void initView(GetTvChannelsUrlServiceResponse.DataBean dataBean) {
        tvTitle.setText(dataBean.getTvChannelName());
    }

    @Override
    public void initPlayer(GetTvChannelsUrlServiceResponse.DataBean dataBean, String url) {
        releasePlayer();
        player = ExoPlayerFactory.newSimpleInstance(getContext());
        playerView.setPlayer(player);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "okc"));
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    /**
     * Pops every channel detail opened in a row, back to the screen that opened the first one.
     */
    @Override
    public void goToHomeFragment() {
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack(TvDetailFragment.class.getCanonicalName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void initSwipeRefresh(int... colorResId) {
        swipeRefreshLayout.setColorSchemeResources(colorResId);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            mPresenter.refresh();
        });
    }

    @Override
    public void initRecyclerView() {
        adapter = new TvLiveListAdapter();
        adapter.setRequestVideoListener(mPresenter::onRequestVideoListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(mPresenter::onItemClicked);
    }

    @Override
    public void addItems(List<GetTvChannelsUrlServiceResponse.DataBean> items) {
        adapter.addItems(items);
        setNoResultVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }

    @Override
    public void updateLikeCount(long likeCount, long unlikeCount) {
        tvLikeCount.setText(String.valueOf(likeCount));
        tvDislikeCount.setText(String.valueOf(unlikeCount));
    }

    /**
     * 1 is liked, -1 disliked and 0 neither; only the chosen one is shown selected.
     */
    @Override
    public void updateLikeStatus(int likeStatus) {
        ivLike.setSelected(likeStatus == 1);
        ivDislike.setSelected(likeStatus == -1);
    }

    @Override
    public void notifyItemChanged(GetTvChannelsUrlServiceResponse.DataBean dataBean) {
        adapter.notifyItemChanged(dataBean);
    }

    @Override
    public void setNoResultVisibility(int visibility) {
        noResult.setVisibility(visibility);
    }
}
