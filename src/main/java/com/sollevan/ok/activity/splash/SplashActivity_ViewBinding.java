/*
 * Links SplashActivity's videoView field to the view with id videoView_spalsh when constructed,
 * and clears that field again on unbind.
 */
package com.sollevan.ok.activity.splash;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
    protected T target;

    public SplashActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the view is missing or of another type, naming the field in the message.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView_spalsh,
                "field 'videoView'", VideoView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.videoView = null;

        // The null target marks this binding as cleared.
        this.target = null;
    }
}
