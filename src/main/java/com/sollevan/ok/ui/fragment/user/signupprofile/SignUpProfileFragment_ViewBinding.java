/*
 * Binds SignUpProfileFragment to its inflated layout: the constructor finds each view by id,
 * stores it in the fragment's field, and gives every clickable view a debounced listener that
 * calls onViewClicked with that view. Clickable views are also kept here so that unbind can detach
 * their listeners, and unbind then clears both these references and the fragment's fields. The
 * binding can be undone only once.
 */
package com.sollevan.ok.ui.fragment.user.signupprofile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class SignUpProfileFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have been cleared.
   */
  private SignUpProfileFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View btnWomenView;
  private View btnManView;
  private View cityNextView;
  private View educationNextView;
  private View btnNextView;
  private View btnBirthDateView;
  private View btnCityView;
  private View toolbarBackView;

  @UiThread
  public SignUpProfileFragment_ViewBinding(final SignUpProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type.
    target.etFamily = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_profile_family, "field 'etFamily'", RippleValidatorEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_profile_name, "field 'etName'", RippleValidatorEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_profile_phone, "field 'etPhone'", RippleValidatorEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_profile_email, "field 'etEmail'", RippleValidatorEditText.class);
    target.etNationalCode = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_profile_nationalCode, "field 'etNationalCode'", RippleValidatorEditText.class);
    target.etReagentCode = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_reagent_code, "field 'etReagentCode'", RippleValidatorEditText.class);
    // Found and then cast in two steps because the same view serves both a field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.button_sign_up_profile_women, "field 'btnWomen' and method 'onViewClicked'");
    target.btnWomen = Utils.castView(view, R.id.button_sign_up_profile_women, "field 'btnWomen'", CustomButton.class);
    btnWomenView = view;
    // The debouncing listener drops a click that arrives before it has reset after the previous
    // one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_up_profile_man, "field 'btnMan' and method 'onViewClicked'");
    target.btnMan = Utils.castView(view, R.id.button_sign_up_profile_man, "field 'btnMan'", CustomButton.class);
    btnManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_up_profile_next, "field 'cityNextClicked' and method 'onViewClicked'");
    target.cityNextClicked = Utils.castView(view, R.id.button_sign_up_profile_next, "field 'cityNextClicked'", CustomButton.class);
    cityNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_up_city_next, "field 'educationNextClicked' and method 'onViewClicked'");
    target.educationNextClicked = Utils.castView(view, R.id.button_sign_up_city_next, "field 'educationNextClicked'", CustomButton.class);
    educationNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_up_education_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.button_sign_up_education_next, "field 'btnNext'", CustomButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_up_birthDate, "field 'btnBirthDate' and method 'onViewClicked'");
    target.btnBirthDate = Utils.castView(view, R.id.button_sign_up_birthDate, "field 'btnBirthDate'", CustomButton.class);
    btnBirthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.customButton_fr_signup_city, "field 'btnCity' and method 'onViewClicked'");
    target.btnCity = Utils.castView(view, R.id.customButton_fr_signup_city, "field 'btnCity'", CustomButton.class);
    btnCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.spinnerEducation = Utils.findRequiredViewAsType(source, R.id.appCompatSpinner_fr_signup_education, "field 'spinnerEducation'", AppCompatSpinner.class);
    target.steps = Utils.findRequiredViewAsType(source, R.id.fragment_signup_profile_steps, "field 'steps'", LinearLayout.class);
    // The toolbar back image has a click binding but no field, so only its listener is kept.
    view = Utils.findRequiredView(source, R.id.imageview_sign_up_profile_toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpProfileFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding counts as released before the fields are reset.
    this.target = null;

    target.etFamily = null;
    target.etName = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etNationalCode = null;
    target.etReagentCode = null;
    target.btnWomen = null;
    target.btnMan = null;
    target.cityNextClicked = null;
    target.educationNextClicked = null;
    target.btnNext = null;
    target.btnBirthDate = null;
    target.btnCity = null;
    target.spinnerEducation = null;
    target.steps = null;

    // Removing the listeners breaks their link back to the fragment through target, so the views
    // no longer keep it alive.
    btnWomenView.setOnClickListener(null);
    btnWomenView = null;
    btnManView.setOnClickListener(null);
    btnManView = null;
    cityNextView.setOnClickListener(null);
    cityNextView = null;
    educationNextView.setOnClickListener(null);
    educationNextView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBirthDateView.setOnClickListener(null);
    btnBirthDateView = null;
    btnCityView.setOnClickListener(null);
    btnCityView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
