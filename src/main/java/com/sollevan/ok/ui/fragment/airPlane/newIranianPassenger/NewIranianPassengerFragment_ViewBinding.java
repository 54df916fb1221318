/*
 * Wires a NewIranianPassengerFragment to its layout. The constructor looks up each required view
 * under source and stores the typed views into the fragment's fields. It attaches debounced click
 * listeners to the birth-date text and to the apply control, and both listeners forward to the
 * fragment's single onViewClicked. unbind reverses this once, nulling the fields and detaching the
 * listeners.
 */
package com.sollevan.ok.ui.fragment.airPlane.newIranianPassenger;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.HeaderView;

public class NewIranianPassengerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already released.
   */
  private NewIranianPassengerFragment target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View birthDateView;

  private View applyView;

  public NewIranianPassengerFragment_ViewBinding(final NewIranianPassengerFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: Utils.findRequiredViewAsType fails with an exception naming the
    // field when the id is absent or the view has another type, so layout mismatches surface at
    // bind time.
    target.eTxtFirstNamePersian = Utils.findRequiredViewAsType(source, R.id.fragment_iranian_passenger_register_first_name_persian, "field 'eTxtFirstNamePersian'", CustomEditText.class);
    target.eTxtLastNamePersian = Utils.findRequiredViewAsType(source, R.id.fragment_iranian_passenger_register_last_name_persian, "field 'eTxtLastNamePersian'", CustomEditText.class);
    target.eTxtFirstNameEnglish = Utils.findRequiredViewAsType(source, R.id.fragment_iranian_passenger_register_first_name_english, "field 'eTxtFirstNameEnglish'", CustomEditText.class);
    target.eTxtLastNameEnglish = Utils.findRequiredViewAsType(source, R.id.fragment_iranian_passenger_register_last_name_english, "field 'eTxtLastNameEnglish'", CustomEditText.class);
    target.eTxtNationalCode = Utils.findRequiredViewAsType(source, R.id.fragment_iranian_passenger_register_national_code, "field 'eTxtNationalCode'", CustomEditText.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.fragment_iranian_passenger_register_gender, "field 'spinnerGender'", AppCompatSpinner.class);
    // This view is both the tvBirthDate field and a click source, so it is fetched untyped first
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.fragment_iranian_passenger_register_birth_date, "field 'tvBirthDate' and method 'onViewClicked'");
    target.tvBirthDate = Utils.castView(view, R.id.fragment_iranian_passenger_register_birth_date, "field 'tvBirthDate'", CustomTextView.class);
    birthDateView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one already handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The apply view has no field and is only a click source. The same handler receives both
    // clicks, with the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.fragment_iranian_passenger_register_apply, "method 'onViewClicked'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewIranianPassengerFragment target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eTxtFirstNamePersian = null;
    target.eTxtLastNamePersian = null;
    target.eTxtFirstNameEnglish = null;
    target.eTxtLastNameEnglish = null;
    target.eTxtNationalCode = null;
    target.headerView = null;
    target.spinnerGender = null;
    target.tvBirthDate = null;

    // The listeners are removed so these views no longer hold the fragment through the anonymous
    // listener classes.
    birthDateView.setOnClickListener(null);
    birthDateView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
