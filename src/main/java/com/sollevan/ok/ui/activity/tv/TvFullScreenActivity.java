/*
 * Plays an HLS stream full screen: onCreate hands the "STREAM" intent extra to the presenter, then
 * viewCreated lets the presenter call initPlayer with the stored URL, which builds an ExoPlayer
 * and starts playback. The player is stopped and released on back press and again on destroy, each
 * time behind a null check, so the second path does nothing after the first.
 */
package com.sollevan.ok.ui.activity.tv;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterActivity;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

public class TvFullScreenActivity extends CustomMasterActivity<TvContract.Presenter>
        implements TvContract.View {

    @BindView(R.id.activity_tv_full_screen_player)
    PlayerView playerView;
    private SimpleExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_full_screen);
        ButterKnife.bind(this);


        // Setting the stream must come before viewCreated; without the extra no URL is stored and
        // initPlayer is never called.
        if (getIntent() != null && getIntent().getStringExtra("STREAM") != null) {
            Intent intent = getIntent();
            mPresenter.setStream(intent.getStringExtra("STREAM"));
        }

        mPresenter.viewCreated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
        if (player != null) {
            // stop(true) also resets the player and drops the prepared media source before release
            // frees its resources.
            player.stop(true);
            player.release();
            player = null;
        }
    }

    @Override
    public TvPresenter getPresenterInstance() {
        return new TvPresenter(this);
    }

    @Override
    public void initPlayer(String stream) {
        player = ExoPlayerFactory.newSimpleInstance(this);
        playerView.setPlayer(player);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "okc"));
        // The URL is treated as an HLS playlist, and requests carry a user agent that
        // Util.getUserAgent builds from the given name, the package version and device details.
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(stream));
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            player.stop(true);
            player.release();
            player = null;
        }
        finish();
    }
}
