/*
 * Gallery that advances one item every 2000 ms through a self-reposting runnable on a handler for
 * the looper of the thread calling startAutoScroll. The chain is cleared on detach, restarted on
 * attach, and paused while a finger is down.
 */
package ir.draritra.paymentmodule.Screen.CardToCard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

public class Gallery_CardToCard extends Gallery {
    Handler autoScrollHandler;
    Runnable autoScrollRunnable;
    final int autoScrollDelay = 2000;
    Gallery_CardToCard gallery;

    public Gallery_CardToCard(Context context) {
        super(context);
        startAutoScroll();
        setupTouchListener();
    }

    public Gallery_CardToCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAutoScroll();
        setupTouchListener();
    }

    private void startAutoScroll() {
        gallery = this;
        // Each call replaces the handler and runnable fields, so only the latest chain can be
        // cleared through them.
        autoScrollHandler = new Handler(Looper.myLooper());
        autoScrollRunnable = new Runnable() {
            @Override
            public void run() {
                gallery.scrollNext();
                autoScrollHandler.postDelayed(this, autoScrollDelay);
            }
        };
        autoScrollHandler.postDelayed(autoScrollRunnable, autoScrollDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears the chain posted by the constructor before starting a new one, so only one loop
        // advances the gallery.
        autoScrollHandler.removeCallbacksAndMessages(null);
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        autoScrollHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public final void scrollNext() {
        // Feeds a right d-pad key, with a null event, to Gallery's own key handling, which moves
        // the selection one item forward.
        onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
    }

    private void setupTouchListener() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Pause auto-scrolling when user touches the Gallery
                    autoScrollHandler.removeCallbacksAndMessages(null);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Resume auto-scrolling when user releases touch
                    startAutoScroll();
                }
                // Returning false leaves the touch unconsumed, so the Gallery still handles drags
                // and flings.
                return false;
            }
        });
    }
}
