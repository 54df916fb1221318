/*
 * A process-wide singleton registered for activity lifecycle callbacks counts resumed activities
 * and keeps a foreground flag: the first resume sets it, and a stop with no activity resumed
 * clears it. Each flip notifies the registered AppListeners in turn, and the flag and the class
 * name of the last resumed activity can be read at any time.
 */
package com.lorredex.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the application's activities to tell whether it is in the foreground, and tells its
 * listeners when that changes.
 */
final class ForegroundManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Created lazily under the class lock, so the lifecycle callbacks are registered at most once.
     */
    private static ForegroundManager instance;

    /**
     * Copy-on-write so listeners can be added or cleared while a notification loop iterates over
     * them.
     */
    private final List<AppListener> listeners = new CopyOnWriteArrayList<>();
    private int resumed = 0;
    private boolean foreground = false;
    private String activeActivityClassName;

    static synchronized ForegroundManager get(Context context) {
        if (instance == null) {
            instance = new ForegroundManager();
            // Prefers the application context; if neither context is an Application nothing is
            // registered and the flag stays false.
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    void addListener(AppListener listener) {
        listeners.add(listener);
    }

    void removeListeners() {
        listeners.clear();
    }

    boolean isForeground() {
        return foreground;
    }

    boolean isBackground() {
        return !foreground;
    }

    String getActiveActivityClassName() {
        return activeActivityClassName;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Every resume counts and updates the class name, but listeners hear only the change from
        // background to foreground.
        resumed++;
        activeActivityClassName = activity.getClass().getName();
        if (!foreground) {
            foreground = true;
            for (AppListener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clamped at zero so a pause without a matching resume cannot drive the count negative.
        resumed = Math.max(0, resumed - 1);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decided on stop, not pause: moving from A to B (A paused, B resumed, A stopped) leaves
        // the count at 1, so nothing is posted.
        if (resumed == 0 && foreground) {
            foreground = false;
            activeActivityClassName = null;
            for (AppListener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
