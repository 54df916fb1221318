/*
 * Finds the two views LoginActivity uses by their ids in the source view and assigns them to its
 * fields; unbind clears them again. A missing view, or one of the wrong type, makes the lookup
 * throw with the quoted field name.
 */
package com.sollevan.ok.activity.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView_login, "field 'videoView'", VideoView.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_login_container, "field 'viewContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.viewContainer = null;
  }
}
