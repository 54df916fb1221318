/*
 * Plays one audio source in a modal dialog with a play/stop control and a close button. start
 * builds and shows the dialog and binds its views with ButterKnife. Showing the dialog triggers
 * startPlayback, which prepares and starts the MediaPlayer on an RxJava io thread and updates the
 * views on the main thread. playState (0 stopped, 1 loading or playing) drives the control button.
 * The destroyed flag, set by onDestroy when the dialog closes, makes a preparation still in flight
 * stop instead of playing.
 */
package com.sollevan.ok.utility;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class SoundPlayer {

    private final String source;
    private MediaPlayer mediaPlayer = null;
    private Context context;
    private AlertDialog dialog;
    private Disposable loadSubscription;
    /**
     * Volatile because prepareAndPlay reads it on the io thread while the main thread writes it.
     */
    private volatile boolean destroyed = false;

    private Unbinder unbinder;

    @BindView(R.id.sound_player_dialog_control)
    ImageView controlView;

    @BindView(R.id.sound_player_dialog_loading)
    View loading;

    private ViewGroup dialogContainer;

    /**
     * Static, so every SoundPlayer shares it, and a new player begins with whatever state the last
     * one left.
     */
    private static int playState = 0;

    /**
     * If setDataSource fails, the error is only printed; the later prepare call then throws and
     * reaches onLoadFailed.
     */
    public SoundPlayer(Context context, String source) {
        this.context = context;
        this.source = source;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(source);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (IllegalArgumentException | IOException | IllegalStateException | SecurityException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnCompletionListener(this::onPlaybackCompleted);
        mediaPlayer.setOnPreparedListener(SoundPlayer::ignorePrepared);
    }

    /**
     * No-op because prepareAndPlay calls the blocking prepare and then starts playback directly.
     */
    private static void ignorePrepared(MediaPlayer mediaPlayer) {

    }

    /**
     * Resetting the icon and state means the next click plays again.
     */
    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        setControlView(R.drawable.ic_play_arrow_black_24dp);
        playState = 0;
    }

    @OnClick({R.id.sound_player_dialog_control, R.id.sound_player_dialog_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sound_player_dialog_close:
                stopPlayback();
                dialog.dismiss();
                break;
            case R.id.sound_player_dialog_control:
                // State 0 starts playback and state 1 stops it; other values do nothing.
                switch (playState) {
                    case 0: startPlayback(); break;
                    case 1: stopPlayback(); break;
                }
                break;
        }
    }

    public void setControlView(int resId) {
        if (controlView != null) controlView.setImageResource(resId);
    }

    /**
     * The icon and state are reset before the player is touched, so the UI shows stopped even if
     * stop throws. After stop the player must be prepared again, which prepareAndPlay does on
     * every play.
     */
    private void stopPlayback() {
        setControlView(R.drawable.ic_play_arrow_black_24dp);
        playState = 0;
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The state and spinner are set first. prepare blocks, so it runs on Schedulers.io(), while
     * the callbacks run on the main thread where views may change. The subscription is kept so
     * onDestroy can dispose it.
     */
    private void startPlayback() {
        playState = 1;
        loading.setVisibility(View.VISIBLE);
        loadSubscription = Observable.fromCallable(this::prepareAndPlay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPrepared, this::onLoadFailed);
    }

    private void onLoadFailed(Throwable t) {
        t.printStackTrace();
        loading.setVisibility(View.GONE);
        setControlView(R.drawable.ic_play_arrow_black_24dp);
        playState = 0;
    }

    /**
     * If the dialog closed while prepare blocked, the player is stopped rather than started and
     * errors are swallowed. An IOException resets and releases the player, so this instance cannot
     * play again.
     */
    private MediaPlayer prepareAndPlay() throws Exception {
        try {
            mediaPlayer.prepare();
            if (destroyed) mediaPlayer.stop();
            else mediaPlayer.start();
        } catch (IllegalStateException err) {
            err.printStackTrace();
            if (!destroyed) throw err;
        } catch (IOException e) {
            mediaPlayer.reset();
            mediaPlayer.release();
            e.printStackTrace();
            if (!destroyed) throw e;
        }
        return mediaPlayer;
    }

    /**
     * Hides the spinner and shows the stop icon; the emitted player is not used.
     */
    private void onPrepared(MediaPlayer mediaPlayer) throws Exception {
        loading.setVisibility(View.GONE);
        setControlView(R.drawable.ic_stop_black_24dp);
    }

    /**
     * Each call inflates a fresh layout, creates a new dialog and rebinds the views. Back presses
     * and outside touches cannot cancel the dialog, so the close button ends it.
     */
    public void start() {
        destroyed = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialogContainer = (ViewGroup) View.inflate(context, R.layout.sound_player_dialog, null);
        builder.setView(dialogContainer);
        dialog = builder.create();
        unbinder = ButterKnife.bind(this, dialogContainer);
        dialog.setOnShowListener(this::onDialogShown);
        dialog.setOnDismissListener(this::onDialogDismissed);
        dialog.setOnCancelListener(this::onDialogCancelled);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        onDestroy();
    }

    private void onDialogCancelled(DialogInterface dialog) {
        onDestroy();
    }

    /**
     * Disposing the subscription blocks the callbacks but does not interrupt a prepare already
     * running, which is why prepareAndPlay checks destroyed. This method can run more than once. A
     * second unbind throws "Bindings already cleared", which is caught, and the null controlView
     * then skips stopPlayback.
     */
    public void onDestroy() {
        destroyed = true;
        if (controlView != null) stopPlayback();
        if (loadSubscription != null) loadSubscription.dispose();
        if (dialogContainer != null) {
            dialogContainer.removeAllViews();
            dialogContainer = null;
        }
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Playback begins automatically once the dialog appears.
     */
    private void onDialogShown(DialogInterface dialogInterface) {
        startPlayback();
    }

}
