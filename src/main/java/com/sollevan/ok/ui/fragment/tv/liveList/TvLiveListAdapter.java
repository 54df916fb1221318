/*
 * Shows one row per TV channel, each with an icon, a logo, a title and a small live HLS preview
 * that plays by itself. The stream address is not part of the channel item, so the first bind of a
 * row asks the RequestVideoListener to resolve the item's url. The answer is cached by position in
 * retrievedUrl, and later binds of that position reuse it. Each holder owns one SimpleExoPlayer,
 * made in its constructor and recorded in players. setRequestVideoListener must be called before
 * any row binds.
 */
package com.sollevan.ok.ui.fragment.tv.liveList;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import com.sollevan.ok.utility.ImageRequestOptions;

import com.sollevan.ok.ui.fragment.tv.liveList.RequestVideoListener;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.domain.entities.tv.GetTvChannelsUrlServiceResponse;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.HashMap;

public class TvLiveListAdapter extends BaseAdapter<TvLiveListAdapter.ViewHolder, GetTvChannelsUrlServiceResponse.DataBean> {
    /**
     * Taken from the parent in onCreateViewHolder; the ViewHolder constructor uses it to build the
     * row's player.
     */
    Context context;
    /**
     * Keyed by adapter position, so an entry belongs to whatever item sits at that position.
     */
    private HashMap<Integer, String> retrievedUrl = new HashMap<>();
    private RequestVideoListener requestVideoListener;
    /**
     * Rebuilt in each onCreateViewHolder and shared by every HLS source created after that.
     */
    private DataSource.Factory dataSourceFactory;
    /**
     * The players of all view holders made, released when the adapter leaves its RecyclerView.
     */
    private final ArrayList<SimpleExoPlayer> players = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must be set before the ViewHolder is constructed below, because the constructor reads
        // context to create its player.
        context = parent.getContext();
        dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, "okc"));
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_tv_live_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetTvChannelsUrlServiceResponse.DataBean currentItem = getItems().get(position);
        Glide.with(context).load(currentItem.getIcon()).into(holder.ivIcon);
        Glide.with(context).load(currentItem.getThumbnail()).apply(ImageRequestOptions.placeholderOf(R.drawable.ic_tv_general)).into(holder.ivChannelLogo);
        holder.tvTitle.setText(currentItem.getTvChannelName());
        // Each bind resets the player view: no controller at all, and playWhenReady starts
        // playback as soon as a source is prepared.
        holder.playerView.setPlayer(holder.player);
        holder.player.setPlayWhenReady(true);
        holder.playerView.setUseController(false);
        holder.playerView.setControllerAutoShow(false);
        holder.playerView.hideController();
        // The listener below shows the view only when the player reports STATE_READY, so the
        // player stays out of sight until the stream can play.
        holder.playerView.setVisibility(View.GONE);

        // A new listener is added on each bind of this holder; only STATE_READY is acted on, and
        // other states, loading changes and errors leave the view as it is.
        holder.player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_READY) {
                    holder.playerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
            }
        });

        // Cached URL: the HLS source is built and prepared straight away, with no request.
        if (retrievedUrl.containsKey(position)) {
            HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(retrievedUrl.get(position)));
            holder.player.prepare(mediaSource);
        } else {
            // No URL yet: it is resolved asynchronously and cached even if the row has moved on,
            // so a later bind of this position skips the request.
            requestVideoListener.requestUrl(currentItem.getUrl(), url -> {
                retrievedUrl.put(position, url);
                // The holder may have been recycled while the request ran. For example, it was
                // bound for 3 and now shows 7, so getAdapterPosition returns 7 and the URL for 3
                // is not played on it.
                if (holder.getAdapterPosition() != position) {
                    return;
                }
                HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(url));

                holder.player.prepare(mediaSource);

            });
        }
    }

    public void setRequestVideoListener(RequestVideoListener requestVideoListener) {
        this.requestVideoListener = requestVideoListener;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Releases every player made by this adapter's holders and empties the list, so holders
        // created later start a fresh list.
        for (SimpleExoPlayer player : players) {
            player.release();
        }
        players.clear();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public ArrayList<GetTvChannelsUrlServiceResponse.DataBean> getItems() {
        return super.getItems();
    }

    /**
     * Inner rather than static because it reads the adapter's context and adds its player to the
     * adapter's players list.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.row_tv_live_list_player)
        PlayerView playerView;
        @BindView(R.id.row_tv_live_list_title)
        CustomTextViewBold tvTitle;
        @BindView(R.id.row_tv_live_list_icon)
        ImageView ivIcon;
        @BindView(R.id.row_tv_live_list_error_target)
        LinearLayout errorTarget;
        @BindView(R.id.row_tv_live_list_channel_logo)
        ImageView ivChannelLogo;
        private SimpleExoPlayer player;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            player = ExoPlayerFactory.newSimpleInstance(context);
            players.add(player);
        }
    }
}
