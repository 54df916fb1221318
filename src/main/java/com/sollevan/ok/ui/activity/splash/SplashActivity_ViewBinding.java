/*
 * Links SplashActivity's two view fields to the views with matching ids under a source view, the
 * window's decor view by default. findRequiredViewAsType fails when a view is missing or of the
 * wrong type. unbind nulls both fields.
 */
package com.sollevan.ok.ui.activity.splash;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity activity;

    public SplashActivity_ViewBinding(SplashActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity activity, View source) {
        this.activity = activity;
        activity.splashImage = Utils.findRequiredViewAsType(source, R.id.fragment_splash_image, "field 'splashImage'", CustomImageView.class);
        activity.container = Utils.findRequiredViewAsType(source, R.id.first_splash_container, "field 'container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.activity;
        // Unbind works once; a second call throws because activity was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.splashImage = null;
        target.container = null;
    }
}
