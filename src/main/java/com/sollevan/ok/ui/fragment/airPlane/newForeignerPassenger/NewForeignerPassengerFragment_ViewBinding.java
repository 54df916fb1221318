/*
 * Connects NewForeignerPassengerFragment to its inflated layout. The constructor looks up each
 * annotated view by id and stores it in the fragment's field. It then gives the birth date target,
 * the expiry date target and the apply button click listeners that forward to onViewClicked.
 * unbind undoes both steps and may run only once, since a second call finds target already null
 * and throws. The source passed in must contain every id, because each lookup is required.
 */
package com.sollevan.ok.ui.fragment.airPlane.newForeignerPassenger;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.HeaderView;
import com.sollevan.ok.customview.searchablespinnerlibrary.SearchableSpinner;

public class NewForeignerPassengerFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that a second unbind can be detected; it is null afterwards.
   */
  private NewForeignerPassengerFragment target;

  /**
   * The three click views are kept so that unbind can detach their listeners.
   */
  private View viewApply;

  private View viewExpireDateTarget;

  private View viewBirthDateTarget;

  @UiThread
  public NewForeignerPassengerFragment_ViewBinding(NewForeignerPassengerFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is missing or the view
    // has another type.
    target.eTxtFirstName = Utils.findRequiredViewAsType(source, R.id.fragment_foreigner_passenger_register_first_name, "field 'eTxtFirstName'", EditText.class);
    target.eTxtLastName = Utils.findRequiredViewAsType(source, R.id.fragment_foreigner_passenger_register_last_Name, "field 'eTxtLastName'", EditText.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.fragment_foreigner_passenger_register_country_spinner, "field 'countrySpinner'", SearchableSpinner.class);
    target.eTxtPassportNo = Utils.findRequiredViewAsType(source, R.id.fragment_foreigner_passenger_register_passport_number, "field 'eTxtPassportNo'", EditText.class);
    target.txtExpireDate = Utils.findRequiredViewAsType(source, R.id.fragment_foreigner_passenger_register_expire_date, "field 'txtExpireDate'", TextView.class);
    target.txtBirthDay = Utils.findRequiredViewAsType(source, R.id.fragment_foreigner_passenger_register_birth_date, "field 'txtBirthDay'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.fragment_foreigner_passenger_register_gender_spinner, "field 'spinnerGender'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.fragment_foreigner_passenger_register_birth_date_target, "method 'onViewClicked'");
    viewBirthDateTarget = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive right after one it has accepted,
    // so a quick double tap causes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_foreigner_passenger_register_passport_expire_date_target, "method 'onViewClicked'");
    viewExpireDateTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_new_passenger_apply_foreigner, "method 'onViewClicked'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewForeignerPassengerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind call hits the check above.
    this.target = null;

    target.eTxtFirstName = null;
    target.eTxtLastName = null;
    target.countrySpinner = null;
    target.eTxtPassportNo = null;
    target.txtExpireDate = null;
    target.txtBirthDay = null;
    target.headerView = null;
    target.spinnerGender = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    viewBirthDateTarget.setOnClickListener(null);
    viewBirthDateTarget = null;
    viewExpireDateTarget.setOnClickListener(null);
    viewExpireDateTarget = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
