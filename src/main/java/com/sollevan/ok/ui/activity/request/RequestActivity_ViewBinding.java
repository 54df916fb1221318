/*
 * ButterKnife binding for RequestActivity: the constructor looks up view_request_container in the
 * given root, by default the window's decor view, and assigns it to the activity's container
 * field, throwing if the view is missing or of the wrong type.
 */
package com.sollevan.ok.ui.activity.request;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class RequestActivity_ViewBinding implements Unbinder {
  private RequestActivity activity;

  public RequestActivity_ViewBinding(RequestActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public RequestActivity_ViewBinding(RequestActivity activity, View source) {
    this.activity = activity;
    activity.container = Utils.findRequiredViewAsType(source, R.id.view_request_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RequestActivity activity = this.activity;
    // A second unbind throws, since the first one set activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.container = null;
  }
}
