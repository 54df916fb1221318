/*
 * Runs onDebouncedClick only when the same view has not been clicked within debounceInterval
 * milliseconds; subclasses supply onDebouncedClick.
 */
package com.sollevan.ok.customview;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Weak keys let entries for discarded views be collected.
     */
    private Map<View, Long> lastClickTimes;
    private long debounceInterval = 1000;

    public DebouncedClickListener() {
        lastClickTimes = new WeakHashMap<>();
    }

    public DebouncedClickListener(long debounceInterval) {
        this.debounceInterval = debounceInterval;
        this.lastClickTimes = new WeakHashMap<>();
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        Long lastClickTime = lastClickTimes.get(v);
        long currentClickTime = SystemClock.uptimeMillis();
        // This is stored even for suppressed clicks, so with a 1000 ms interval, clicks at 0, 600
        // and 1200 ms fire only the first.
        lastClickTimes.put(v, currentClickTime);

        if (lastClickTime == null || (Math.abs(currentClickTime - lastClickTime) > debounceInterval)) {
            onDebouncedClick(v);
        }
    }
}
