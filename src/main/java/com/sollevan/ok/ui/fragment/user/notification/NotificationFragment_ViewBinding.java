/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. Each lookup uses Utils.findRequiredViewAsType, which fails if a view is missing
 * or has another type, and names the field in its message.
 */
package com.sollevan.ok.ui.fragment.user.notification;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class NotificationFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private NotificationFragment target;

  /**
   * Every id must exist in the view tree rooted at source, and each view must match the type named
   * beside it.
   */
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.rvNotifySubCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_main_subcategory, "field 'rvNotifySubCategory'", RecyclerView.class);
    target.switchMessage = Utils.findRequiredViewAsType(source, R.id.switch_message, "field 'switchMessage'", Switch.class);
    target.switchEmail = Utils.findRequiredViewAsType(source, R.id.switch_email, "field 'switchEmail'", Switch.class);
    target.switchTelegram = Utils.findRequiredViewAsType(source, R.id.switch_telegram, "field 'switchTelegram'", Switch.class);
    target.switchMain = Utils.findRequiredViewAsType(source, R.id.main_switch, "field 'switchMain'", Switch.class);
    target.PointUsageStatus = Utils.findRequiredViewAsType(source, R.id.point_usage_status, "field 'PointUsageStatus'", RadioGroup.class);
    target.pointTitle = Utils.findRequiredViewAsType(source, R.id.point_title, "field 'pointTitle'", CustomTextView.class);
    target.RadioConfirm = Utils.findRequiredViewAsType(source, R.id.cf, "field 'RadioConfirm'", RadioButton.class);
    target.RadioNConfirm = Utils.findRequiredViewAsType(source, R.id.ncf, "field 'RadioNConfirm'", RadioButton.class);
    target.RadioAsk = Utils.findRequiredViewAsType(source, R.id.ask, "field 'RadioAsk'", RadioButton.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object itself stays alive.
    target.rvNotifySubCategory = null;
    target.switchMessage = null;
    target.switchEmail = null;
    target.switchTelegram = null;
    target.switchMain = null;
    target.PointUsageStatus = null;
    target.pointTitle = null;
    target.RadioConfirm = null;
    target.RadioNConfirm = null;
    target.RadioAsk = null;
  }
}
