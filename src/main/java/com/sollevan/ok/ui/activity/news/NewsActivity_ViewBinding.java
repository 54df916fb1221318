/*
 * Binds NewsActivity's container field to the FrameLayout with id view_news_container, and clears
 * it again on unbind.
 */
package com.sollevan.ok.ui.activity.news;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity activity;

  public NewsActivity_ViewBinding(NewsActivity activity) {
    // With no source view given, views are looked up from the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(NewsActivity activity, View source) {
    this.activity = activity;

    // Fails when the id is missing or is not a FrameLayout; the quoted text names the field in
    // that error.
    activity.container = Utils.findRequiredViewAsType(source, R.id.view_news_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewsActivity activity = this.activity;
    // A second unbind throws, because the first one nulls the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.container = null;
  }
}
