/*
 * Binds the login activity's video view and fragment container by id and clears both on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * the given view. Both views are required, so a missing id or wrong type fails during binding.
 */
package com.sollevan.ok.ui.activity.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity activity;

  public LoginActivity_ViewBinding(LoginActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity activity, View view) {
    this.activity = activity;

    activity.videoView = Utils.findRequiredViewAsType(view, R.id.videoView_login, "field 'videoView'", VideoView.class);
    activity.viewContainer = Utils.findRequiredViewAsType(view, R.id.view_login_container, "field 'viewContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = activity;
    // The activity reference is nulled on the first unbind, so any later unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.videoView = null;
    target.viewContainer = null;
  }
}
