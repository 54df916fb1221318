/*
 * Connects a SignUpFragment to the views of its inflated layout and sends clicks from ten of those
 * views to the fragment's one onViewClicked method. The constructor looks each view up by resource
 * id, casts it to the type of the fragment field and stores it there. For clickable views it also
 * keeps the view here and attaches a debouncing listener. unbind undoes this: it clears the
 * fragment fields, detaches every listener it attached and drops its own references. The
 * constructor must have run before unbind, and unbind may run only once per instance.
 */
package com.sollevan.ok.ui.fragment.user.signUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private SignUpFragment fragment;

  /**
   * The clickable views are kept in these fields so that unbind can remove their listeners; the
   * fragment fields are not enough, because three of the clickable views have no fragment field.
   */
  private View btnWomenView;

  private View btnManView;

  private View cityNextView;

  private View educationNextView;

  private View btnNextView;

  private View birthDateView;

  private View btnCityView;

  private View countryTargetView;

  private View languageTargetView;

  private View backView;

  /**
   * source is the root that is searched, so every id below must exist under it. A missing view
   * makes the required lookup throw an exception whose message includes the quoted description,
   * and binding stops there with the earlier fields already set.
   */
  public SignUpFragment_ViewBinding(SignUpFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need a field
    // but no click listener.
    fragment.etFamily = Utils.findRequiredViewAsType(source, R.id.fragment_sign_up_family, "field 'etFamily'", RippleValidatorEditText.class);
    fragment.etName = Utils.findRequiredViewAsType(source, R.id.fragment_sign_up_name, "field 'etName'", RippleValidatorEditText.class);
    fragment.etPhone = Utils.findRequiredViewAsType(source, R.id.fragment_sign_up_phone, "field 'etPhone'", RippleValidatorEditText.class);
    fragment.etEmail = Utils.findRequiredViewAsType(source, R.id.fragment_sign_up_email, "field 'etEmail'", RippleValidatorEditText.class);
    fragment.etNationalCode = Utils.findRequiredViewAsType(source, R.id.fragment_sign_up_nationalCode, "field 'etNationalCode'", RippleValidatorEditText.class);
    fragment.etReagentCode = Utils.findRequiredViewAsType(source, R.id.fragment_sign_up_reagent_code, "field 'etReagentCode'", RippleValidatorEditText.class);
    // Clickable views are found first as a plain View and cast separately, so the same reference
    // serves both the fragment field and the listener registration.
    view = Utils.findRequiredView(source, R.id.fragment_sign_up_women, "field 'btnWomen' and method 'onViewClicked'");
    fragment.btnWomen = Utils.castView(view, R.id.fragment_sign_up_women, "field 'btnWomen'", CustomButton.class);
    btnWomenView = view;
    // Each listener forwards the clicked view to onViewClicked; the debouncing base class drops
    // further clicks that arrive before the current one has been handled, so a double tap does not
    // start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sign_up_man, "field 'btnMan' and method 'onViewClicked'");
    fragment.btnMan = Utils.castView(view, R.id.fragment_sign_up_man, "field 'btnMan'", CustomButton.class);
    btnManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // The field cityNextClicked holds the view with id fragment_sign_up_next, and the next two
    // bindings pair educationNextClicked with fragment_sign_up_city_next and btnNext with
    // fragment_sign_up_education_next; since all three share onViewClicked, the fragment must tell
    // them apart by view id, not by field name.
    view = Utils.findRequiredView(source, R.id.fragment_sign_up_next, "field 'cityNextClicked' and method 'onViewClicked'");
    fragment.cityNextClicked = Utils.castView(view, R.id.fragment_sign_up_next, "field 'cityNextClicked'", CustomButton.class);
    cityNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sign_up_city_next, "field 'educationNextClicked' and method 'onViewClicked'");
    fragment.educationNextClicked = Utils.castView(view, R.id.fragment_sign_up_city_next, "field 'educationNextClicked'", CustomButton.class);
    educationNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sign_up_education_next, "field 'btnNext' and method 'onViewClicked'");
    fragment.btnNext = Utils.castView(view, R.id.fragment_sign_up_education_next, "field 'btnNext'", CustomButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sign_up_birthDate, "field 'btnBirthDate' and method 'onViewClicked'");
    fragment.btnBirthDate = Utils.castView(view, R.id.fragment_sign_up_birthDate, "field 'btnBirthDate'", CustomButton.class);
    birthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sign_up_city, "field 'btnCity' and method 'onViewClicked'");
    fragment.btnCity = Utils.castView(view, R.id.fragment_sign_up_city, "field 'btnCity'", CustomButton.class);
    btnCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // These six views are bound to fields only and get no click listener here.
    fragment.spinnerEducation = Utils.findRequiredViewAsType(source, R.id.fragment_sign_up_education, "field 'spinnerEducation'", AppCompatSpinner.class);
    fragment.steps = Utils.findRequiredViewAsType(source, R.id.fragment_sign_up_steps, "field 'steps'", LinearLayout.class);
    fragment.tvCountry = Utils.findRequiredViewAsType(source, R.id.fragment_sign_up_country, "field 'tvCountry'", CustomTextView.class);
    fragment.ivFlag = Utils.findRequiredViewAsType(source, R.id.fragment_sign_up_flag, "field 'ivFlag'", ImageView.class);
    fragment.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.fragment_sign_up_country_code, "field 'tvCountryCode'", CustomTextView.class);
    fragment.tvLanguage = Utils.findRequiredViewAsType(source, R.id.fragment_sign_up_language, "field 'tvLanguage'", CustomTextView.class);
    // These three views get a listener but no fragment field, so the private field is the only
    // reference kept to them.
    view = Utils.findRequiredView(source, R.id.fragment_sign_up_country_target, "method 'onViewClicked'");
    countryTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sign_up_language_target, "method 'onViewClicked'");
    languageTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sign_up_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing is done, so a repeated unbind
    // fails at once with the exception instead of touching the fragment again.
    SignUpFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // After this the fragment holds none of the old views through these fields.
    fragment.etFamily = null;
    fragment.etName = null;
    fragment.etPhone = null;
    fragment.etEmail = null;
    fragment.etNationalCode = null;
    fragment.etReagentCode = null;
    fragment.btnWomen = null;
    fragment.btnMan = null;
    fragment.cityNextClicked = null;
    fragment.educationNextClicked = null;
    fragment.btnNext = null;
    fragment.btnBirthDate = null;
    fragment.btnCity = null;
    fragment.spinnerEducation = null;
    fragment.steps = null;
    fragment.tvCountry = null;
    fragment.ivFlag = null;
    fragment.tvCountryCode = null;
    fragment.tvLanguage = null;

    // Listeners are removed before the references are dropped; each removal goes through a private
    // field, which the constructor has always set.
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
    birthDateView.setOnClickListener(null);
    birthDateView = null;
    btnCityView.setOnClickListener(null);
    btnCityView = null;
    countryTargetView.setOnClickListener(null);
    countryTargetView = null;
    languageTargetView.setOnClickListener(null);
    languageTargetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
