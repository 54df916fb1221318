/*
 * Forwards Android activity lifecycle events to ActivityListener subclasses. The registrar gets
 * the Application from any context and, only on API 14 and later, creates a CallbackHolder. Each
 * registerCallbacks wraps the listener in an ActivityLifecycleCallbacks adapter, registers it with
 * the Application and records it. resetCallbacks unregisters every recorded adapter. Below API 14
 * there is no holder, so registration returns false and reset does nothing.
 */
package app.kit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class ActivityCallbackRegistrar {
    private final Application application;
    private CallbackHolder holder;

    public ActivityCallbackRegistrar(Context ctx) {
        // The cast assumes the application context is an Application; if it is not, construction
        // throws ClassCastException.
        application = (Application) ctx.getApplicationContext();

        // ActivityLifecycleCallbacks arrived in API 14, so older devices leave holder null.
        if (Build.VERSION.SDK_INT >= 14) {
            holder = new CallbackHolder(application);
        }
    }

    /**
     * Returns true only when a holder exists and it registered an adapter; registering the same
     * listener twice creates two adapters, and that listener then receives each event twice.
     */
    public final boolean registerCallbacks(final ActivityListener listener) {
        if (holder != null) {
            if (holder.registerCallbacks(listener)) {
                return true;
            }
        }
        return false;
    }

    public final void resetCallbacks() {
        if (holder != null) {
            holder.unregisterCallbacks();
        }
    }

    /**
     * Every hook is an empty default, so subclasses override only the events they need.
     */
    public abstract static class ActivityListener {
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }

    static final class CallbackHolder {
        /**
         * Records adapters so they can be unregistered later; each anonymous adapter is a distinct
         * instance, so the set keeps every one.
         */
        final Set<Application.ActivityLifecycleCallbacks> callbacks = new HashSet<>();
        final Application application;

        CallbackHolder(Application application) {
            this.application = application;
        }

        boolean registerCallbacks(final ActivityListener listener) {
            if (application != null) {
                Application.ActivityLifecycleCallbacks cb = new Application.ActivityLifecycleCallbacks() {

                    @Override
                    public final void onActivityCreated(Activity activity, Bundle bundle) {
                        listener.onActivityCreated(activity, bundle);
                    }

                    @Override
                    public final void onActivityStarted(Activity activity) {
                        listener.onActivityStarted(activity);
                    }

                    @Override
                    public final void onActivityResumed(Activity activity) {
                        listener.onActivityResumed(activity);
                    }

                    @Override
                    public final void onActivityPaused(Activity activity) {
                        listener.onActivityPaused(activity);
                    }

                    @Override
                    public final void onActivityStopped(Activity activity) {
                        listener.onActivityStopped(activity);
                    }

                    @Override
                    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                        listener.onActivitySaveInstanceState(activity, bundle);
                    }

                    @Override
                    public final void onActivityDestroyed(Activity activity) {
                        listener.onActivityDestroyed(activity);
                    }
                };

                // The adapter is registered before it is recorded, so the set holds only adapters
                // the Application accepted without throwing.
                application.registerActivityLifecycleCallbacks(cb);
                callbacks.add(cb);
                return true;
            }

            return false;
        }

        void unregisterCallbacks() {
            for (Application.ActivityLifecycleCallbacks cb : callbacks) {
                application.unregisterActivityLifecycleCallbacks(cb);
            }
        }
    }
}
