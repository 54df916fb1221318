/*
 * Registered with the Application, it counts live activities to tell a fresh launch from a
 * recreation. It also keeps the client's current activity in step with resumes and destroys.
 */
package com.lorredex.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts application launches (the first activity of a task) and keeps the current activity.
 */
final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    final AdpPushClient client;
    private int created = 0;
    private boolean recreating = false;

    ActivityLifecycleListener(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Counts every create. Only the first live activity triggers the launch stats and the
        // LAUNCH event, and not when it replaces one destroyed for a configuration change.
        // Example: rotating a single-activity app takes created from 1 to 0 and sets recreating,
        // so the new instance's create is not a launch.
        if (created++ == 0 && !recreating) {
            client.updateLaunchStats();
            client.eventBus.post(AppState.LAUNCH);
        }
        // Reset after every create, so a later real launch is not suppressed.
        recreating = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        client.setCurrentActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Remembered for the next create.
        recreating = activity.isChangingConfigurations();
        // Clamped at zero, so a destroy without a matching create cannot push the count negative.
        created = Math.max(0, created - 1);
        // Cleared only when the destroyed activity is still the current one, so a newer resumed
        // activity stays set.
        if (client.currentActivity == activity) {
            client.setCurrentActivity(null);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
