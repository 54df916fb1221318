/*
 * A frame layout that streams audio from a url through a MediaPlayer held in a static field, so
 * every instance shares one player. It shows play, loading and paused states by swapping a status
 * image and a loading view. The current state is stored as a status constant in the play view's
 * tag, and onClick dispatches on it. Playing prepares and starts the shared player on an io
 * thread. Pausing resets the display, pauses the player, records its position and tells the pause
 * listener. setUrl must run before playing, since preparation uses the data source it sets.
 */
package com.sollevan.ok.customview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class VmPlayer extends FrameLayout implements Animator.AnimatorListener {

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.loading)
    View loadingView;
    @BindView(R.id.avi_target)
    View aviTarget;
    @BindView(R.id.play)
    View playTarget;
    @BindView(R.id.status)
    ImageView statusView;
    /**
     * Stays -1 until the first pause. Once it is set, prepareAndStart resumes without preparing
     * again, as long as the shared player is still the one last prepared.
     */
    private int pausedPosition = -1;

    /**
     * Values stored in playTarget's tag; onClick reads the tag to choose what a tap does.
     */
    public static final int STATUS_PLAY = 1;
    public static final int STATUS_STOP = 2;
    public static final int STATUS_LOADING = 3;
    private PlayListener playListener;
    private Disposable playDisposable;
    /**
     * The shared player most recently prepared. A mismatch with mediaPlayer means the player was
     * replaced and must be prepared again.
     */
    private static MediaPlayer preparedPlayer;
    /**
     * Written on the main thread and read by prepareAndStart on an io thread, hence volatile.
     */
    private volatile boolean destroyed;
    private PauseListener pauseListener;
    /**
     * Static, so one player is shared by every VmPlayer and outlives any single view.
     */
    private static MediaPlayer mediaPlayer;
    private String url;

    public VmPlayer(Context context) {
        super(context);
        initView(null);
    }

    public VmPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public VmPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * True when the shared player exists and reports that it is playing, false when it is absent
     * or idle.
     */
    public static boolean isRunning() {
        boolean running = true;
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                return true;
            }
            running = false;
        } catch (Exception ignored) {

        }
        return running;
    }

    public void setOnPauseClickListener(PauseListener pauseListener) {
        this.pauseListener = pauseListener;
    }

    /**
     * When another instance is already playing the shared player, this view starts in the pause
     * state. Otherwise any idle player is released and replaced by a new one, which discards its
     * data source.
     */
    private void initView(AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.vm_player, this);
        ButterKnife.bind(this, view);
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                showPlaying();
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the data source on the shared player. Errors are printed and swallowed, so a bad url
     * only surfaces later, when prepare fails.
     */
    public void setUrl(String url) {
        this.url = url;
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.play)
    public void onClick(View view) {
        if (view.getId() == R.id.play) {
            int status = STATUS_PLAY;
            if (view.getTag() != null) {
                status = (int) view.getTag();
            }
            switch (status) {
                case STATUS_PLAY:
                    play();
                    break;
                case STATUS_STOP:
                    pause();
                    break;
                // A tap while loading resets the display to the play state but leaves the pending
                // preparation subscribed, so onPrepared can still switch to the playing display.
                case STATUS_LOADING:
                    statusView.setVisibility(VISIBLE);
                    statusView.setImageResource(R.drawable.ic_vector_radio_white);
                    statusView.setBackgroundResource(R.color.transparent);
                    loadingView.setVisibility(GONE);
                    playTarget.setTag(STATUS_PLAY);
                    if (isRunning()) {
                        hideLoadingIndicator();
                    }
                    break;
            }
        }
    }


    private void play() {
        destroyed = false;
        // Loading is shown only if preparation has not finished within 250 ms, because onPrepared
        // and the error path both dispose this delayed emission.
        Disposable showLoadingDisposable = Observable.just(Boolean.TRUE)
                .delay(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLoading);

        // The tag changes at once, so a second tap during preparation takes the loading case
        // instead of preparing again.
        playTarget.setTag(STATUS_LOADING);

        // prepare blocks, so it runs on an io thread. The result and any error are handled on the
        // main thread, where the views are touched.
        playDisposable = Observable.fromCallable(this::prepareAndStart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaPlayer -> onPrepared(showLoadingDisposable, mediaPlayer), throwable -> {
                    showLoadingDisposable.dispose();
                    onPlayError(throwable);
                });
    }

    private void showLoading(Boolean aBoolean) throws Exception {
        statusView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    private MediaPlayer prepareAndStart() throws Exception {
        try {
            // Example: after a pause at 12000 ms, pausedPosition is 12000 and preparedPlayer
            // equals mediaPlayer, so start resumes from there without preparing.
            if (pausedPosition == -1 || preparedPlayer != mediaPlayer) {
                mediaPlayer.prepare();
                preparedPlayer = mediaPlayer;
            }
            // destroy may run during prepare. In that case the position is recorded, and the
            // player is left prepared but not started.
            if (destroyed) {
                pausedPosition = mediaPlayer.getCurrentPosition();
                return mediaPlayer;
            }
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException ee) {
            // On an I/O failure the shared player is released and replaced by a new one that
            // holds this view's url again.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            setUrl(url);
            ee.printStackTrace();
            throw ee;
        }
        return mediaPlayer;
    }

    private void onPrepared(Disposable showLoadingDisposable, MediaPlayer mediaPlayer) throws Exception {
        showLoadingDisposable.dispose();
        showPlaying();
    }

    private void onPlayError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        pause();
    }

    private void showPlaying() {
        statusView.setVisibility(VISIBLE);
        statusView.setImageResource(R.drawable.ic_pause_black_24dp);
        statusView.setBackgroundResource(R.drawable.shape_circle_dark_red_stroke_white);
        loadingView.setVisibility(GONE);

        playTarget.setTag(STATUS_STOP);

        if (playListener != null) {
            playListener.onPlay();
        }
    }

    public void onPause() {
        pause();
    }

    public void onPlay() {
        play();
    }

    /**
     * Animates aviTarget's left margin from 35 dp down to 0 over 500 ms. The play view is made
     * unclickable here and clickable again in onAnimationStart, since this view is registered as
     * the animator's listener.
     */
    private void hideLoadingIndicator() {
        playTarget.setClickable(false);

        int size = dpToPx(35);
        // aviTarget must sit in a RelativeLayout, or this cast throws.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) aviTarget.getLayoutParams();
        ValueAnimator anim = ValueAnimator.ofInt(size, 0);
        anim.addUpdateListener(valueAnimator -> updateMargin(layoutParams, valueAnimator));
        anim.setDuration(500);
        anim.addListener(this);
        anim.start();
    }

    private void updateMargin(RelativeLayout.LayoutParams layoutParams, ValueAnimator valueAnimator) {
        int val = (Integer) valueAnimator.getAnimatedValue();
        layoutParams.leftMargin = val;
        aviTarget.requestLayout();
    }

    /**
     * The flag is set first so a preparation running on the io thread sees it. The subscription is
     * disposed last so onPrepared cannot show the playing state afterward.
     */
    public void destroy() {
        destroyed = true;
        pause();
        if (playDisposable != null) {
            playDisposable.dispose();
        }
    }

    private void pause() {
        statusView.setVisibility(VISIBLE);
        statusView.setImageResource(R.drawable.ic_vector_radio_white);
        statusView.setBackgroundResource(R.color.transparent);
        loadingView.setVisibility(GONE);

        playTarget.setTag(STATUS_PLAY);
        hideLoadingIndicator();
        // Only a playing player is paused. Failures from a released or unprepared player are
        // ignored, and pausedPosition then keeps its old value.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                pausedPosition = mediaPlayer.getCurrentPosition();
            }
        } catch (Exception ignored) {

        }
        if (pauseListener != null) {
            pauseListener.onPause();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        playTarget.setClickable(true);
    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    /**
     * Converts using the screen's horizontal physical dpi rather than its density bucket. At an
     * xdpi of 320, 35 dp becomes 35 * 320 / 160 = 70 px.
     */
    public int dpToPx(int dp) {
        float px = dp * (getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    public void setOnPlayClickListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public interface PlayListener {
        void onPlay();
    }

    public interface PauseListener {
        void onPause();

        void onPauseKeepNotif();
    }

    /**
     * Matches pause except for the listener callback it makes.
     */
    public void onPauseKeepNotif() {
        statusView.setVisibility(VISIBLE);
        statusView.setImageResource(R.drawable.ic_vector_radio_white);
        statusView.setBackgroundResource(R.color.transparent);
        loadingView.setVisibility(GONE);

        playTarget.setTag(STATUS_PLAY);
        hideLoadingIndicator();
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                pausedPosition = mediaPlayer.getCurrentPosition();
            }
        } catch (Exception ignored) {

        }
        if (pauseListener != null) {
            pauseListener.onPauseKeepNotif();
        }
    }
}
