/*
 * Binds the four views of the notification list screen to the fragment's fields by id: the
 * recycler list, the swipe layout, the retry panel and the retry text. Each lookup fails at bind
 * time if the view is missing or, for the typed lookups, has another type. unbind sets all four
 * fields and the target to null, so a second call throws IllegalStateException.
 */
package com.sollevan.ok.ui.fragment.user.myNotification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MyNotificationFragment_ViewBinding implements Unbinder {
  private MyNotificationFragment target;

  public MyNotificationFragment_ViewBinding(MyNotificationFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_my_notification, "field 'recycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_notification, "field 'swipeRefreshLayout'", SwipyRefreshLayout.class);
    // The retry panel is looked up untyped, as a plain View.
    target.retryView = Utils.findRequiredView(source, R.id.view_notification_error, "field 'retryView'");
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_notification_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    MyNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefreshLayout = null;
    target.retryView = null;
    target.tvErrorRetry = null;
  }
}
