/*
 * Copies the five views of one passenger row into the adapter ViewHolder's fields by id when it is
 * constructed. unbind sets those fields back to null, so the holder no longer holds the views.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneSelectPassenger;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;

public class AirplaneSelectPassengerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; once it is null, unbind has already run.
   */
  private AirplaneSelectPassengerAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is missing from source or the view is not of the given class; the
   * quoted field name is the one that error message names.
   */
  public AirplaneSelectPassengerAdapter$ViewHolder_ViewBinding(AirplaneSelectPassengerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.fullNameEnglish = Utils.findRequiredViewAsType(source, R.id.row_select_passenger_fullname_english, "field 'fullNameEnglish'", CustomTextView.class);
    target.fullNamePersian = Utils.findRequiredViewAsType(source, R.id.row_select_passenger_fullname_persian, "field 'fullNamePersian'", CustomTextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.row_select_passenger_check_box, "field 'checkBox'", AppCompatCheckBox.class);
    target.ivEditDelete = Utils.findRequiredViewAsType(source, R.id.row_select_passenger_edit_delete, "field 'ivEditDelete'", CustomImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.row_select_passenger_age, "field 'tvAge'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AirplaneSelectPassengerAdapter.ViewHolder target = this.target;
    // Unbinding works only once: target is set to null first, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameEnglish = null;
    target.fullNamePersian = null;
    target.checkBox = null;
    target.ivEditDelete = null;
    target.tvAge = null;
  }
}
