/*
 * Looks up the icon and title views of a profile row inside the given view, stores them on the
 * holder, and clears both fields and its own holder reference on unbind.
 */
package com.sollevan.ok.ui.fragment.user.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class ProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileAdapter.ViewHolder viewHolder;

  public ProfileAdapter$ViewHolder_ViewBinding(ProfileAdapter.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    // ButterKnife's required lookup fails with an exception naming the field if the id is absent
    // or the view has another type.
    viewHolder.ivIcon = Utils.findRequiredViewAsType(view, R.id.row_profile_icon, "field 'ivIcon'", ImageView.class);
    viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.row_profile_title, "field 'tvTitle'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ProfileAdapter.ViewHolder viewHolder = this.viewHolder;
    // A second unbind finds the reference already null and throws rather than clearing twice.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.viewHolder = null;
      viewHolder.ivIcon = null;
      viewHolder.tvTitle = null;
    }
  }
}
