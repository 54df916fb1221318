/*
 * Plays one audio URL through a single MediaPlayer and reports play and pause to optional
 * listeners. setUrl sets the data source. startPlayback prepares the player (first time only) and
 * starts it on an io thread. pausePlayback pauses it and records the position, so the next start
 * resumes without preparing again. The playing flag changes only through onPlay, onPause,
 * setPlaying and switchStatus; isRunning reads the player's real state instead.
 */
package com.sollevan.ok.customview;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import butterknife.OnClick;

import com.sollevan.ok.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class SimplePlayer {

    /**
     * View tag values read by onClick: PLAY starts, STOP pauses, LOADING ignores the click.
     */
    public static final int STATUS_PLAY = 1;
    public static final int STATUS_STOP = 2;
    public static final int STATUS_LOADING = 3;
    private String url;
    private MediaPlayer mediaPlayer;
    /**
     * -1 means never paused; any other value makes prepareAndStart skip prepare. The value is only
     * recorded.
     */
    private int pausedPosition = -1;
    private boolean playing = false;
    private OnPlayClickListener playClickListener;
    private Disposable playDisposable;
    private OnPauseClickListener pauseClickListener;

    public boolean isRunning() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                return true;
            }
        } catch (Exception e) {
            // Any exception from isPlaying, such as IllegalStateException in an invalid player
            // state, counts as running.
            return true;
        }
        return false;
    }

    public void setOnPauseClickListener(OnPauseClickListener pauseClickListener) {
        this.pauseClickListener = pauseClickListener;
    }

    @OnClick(R.id.play)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play:
                int status;
                // The caller sets the tag; a view with no tag is treated as STATUS_PLAY.
                if (view.getTag() != null) {
                    status = (int) view.getTag();
                } else {
                    status = STATUS_PLAY;
                }

                switch (status) {
                    case STATUS_PLAY:
                        startPlayback();
                        break;
                    case STATUS_STOP:
                        pausePlayback();
                        break;
                    case STATUS_LOADING:
                        break;
                }
                break;
        }
    }

    public SimplePlayer() {
        mediaPlayer = new MediaPlayer();
    }

    public void setUrl(String url) {
        this.url = url;
        try {
            // MediaPlayer accepts a data source only in its idle state, so a second setUrl on the
            // same player fails and is only logged.
            mediaPlayer.setDataSource(this.url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startPlayback() {
        // A 250 ms timer with an empty callback, disposed once preparation succeeds.
        Disposable delayDisposable = Observable.just(true)
                .delay(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((tick) -> {
                    onDelayed(tick);
                });

        // prepare can block on network IO, so it runs on an io thread; the result and errors come
        // back on the main thread.
        playDisposable = Observable.fromCallable(this::prepareAndStart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((player) -> {
                    onPlayPrepared(delayDisposable, player);
                }, (e) -> {
                    onPlayError(e);
                });
    }

    private MediaPlayer prepareAndStart() throws Exception {
        try {
            if (pausedPosition == -1) {
                mediaPlayer.prepare();
            }
            // Called right after prepare or, after a pause, alone, so playback continues where it
            // stopped.
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            // After an IO failure the player is released and replaced by a fresh one with the same
            // URL.
            mediaPlayer.reset();
            mediaPlayer.release();
            // The fresh player is idle with the same URL set.
            mediaPlayer = new MediaPlayer();
            setUrl(url);
            e.printStackTrace();
            throw e;
        }
        return mediaPlayer;
    }

    private static void onDelayed(Boolean tick) throws Exception {
    }

    private void onPlayPrepared(Disposable delayDisposable, MediaPlayer player) throws Exception {
        // Stops the timer if it has not fired yet. onPlay is signalled only after a successful
        // start.
        delayDisposable.dispose();
        if (playClickListener != null) {
            playClickListener.onPlay();
        }
    }

    private static void onPlayError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    public void onPause() {
        playing = false;
        pausePlayback();
    }

    public void onPlay() {
        playing = true;
        startPlayback();
    }

    public void destroy() {
        // Goes through pausePlayback, so the pause listener is notified during teardown too.
        onPause();
        if (playDisposable != null) {
            playDisposable.dispose();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void pausePlayback() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // Only reached while playing, so pausing an already paused player keeps the
                // earlier position.
                pausedPosition = mediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            // ignored
        }

        // The listener is called even when nothing was playing.
        if (pauseClickListener != null) {
            pauseClickListener.onPause();
        }
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.playClickListener = onPlayClickListener;
    }

    public void switchStatus() {
        if (playing) {
            onPause();
        } else {
            onPlay();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Same pause as pausePlayback, but it notifies onPauseKeepNotif instead of onPause and leaves
     * the playing flag unchanged.
     */
    public void onPauseKeepNotif() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                pausedPosition = mediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            // ignored
        }

        if (pauseClickListener != null) {
            pauseClickListener.onPauseKeepNotif();
        }
    }


    public interface OnPlayClickListener {
        void onPlay();
    }

    public interface OnPauseClickListener {
        void onPause();

        void onPauseKeepNotif();
    }

}
