/*
 * Wires LoginFragment to its layout in ButterKnife's generated-binding form. The constructor finds
 * each required view in the root and stores it in the matching fragment field. The
 * forgot-password, enter and country views also get a debouncing listener that forwards to
 * fragment.onClick, which then switches on the view id. Those three views are kept in their own
 * fields so unbind can remove the listeners. unbind clears every field and listener and throws if
 * called again.
 */
package com.sollevan.ok.ui.fragment.user.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment fragment;

  private View forgotPassView;

  private View loginButtonView;

  private View countryView;

  public LoginFragment_ViewBinding(LoginFragment fragment, View rootView) {
    this.fragment = fragment;
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(rootView, R.id.fragment_login_forgot_pass, "field 'tvForgetPass' and method 'onClick'");
    // castView checks the found view is a CustomTextView before storing it, and fails with the
    // field's name if not.
    fragment.tvForgetPass = Utils.castView(view, R.id.fragment_login_forgot_pass, "field 'tvForgetPass'", CustomTextView.class);
    forgotPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(rootView, R.id.fragment_login_enter, "field 'loginButton' and method 'onClick'");
    fragment.loginButton = Utils.castView(view, R.id.fragment_login_enter, "field 'loginButton'", CustomButton.class);
    loginButtonView = view;
    // All three listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    // These views have no click handler, so finding and casting happen in one call and no view
    // reference is kept.
    fragment.etUserName = Utils.findRequiredViewAsType(rootView, R.id.fragment_login_userName, "field 'etUserName'", RippleValidatorEditText.class);
    fragment.etPassword = Utils.findRequiredViewAsType(rootView, R.id.fragment_login_pass, "field 'etPassword'", RippleValidatorEditText.class);
    view = Utils.findRequiredView(rootView, R.id.fragment_login_country, "field 'tvCountry' and method 'onClick'");
    fragment.tvCountry = Utils.castView(view, R.id.fragment_login_country, "field 'tvCountry'", CustomTextView.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    fragment.ivFlag = Utils.findRequiredViewAsType(rootView, R.id.fragment_login_flag, "field 'ivFlag'", ImageView.class);
    fragment.tvCountryCode = Utils.findRequiredViewAsType(rootView, R.id.fragment_login_country_code, "field 'tvCountryCode'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment fragment = this.fragment;
    // A null fragment marks the bindings as already cleared.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.tvForgetPass = null;
    fragment.loginButton = null;
    fragment.etUserName = null;
    fragment.etPassword = null;
    fragment.tvCountry = null;
    fragment.ivFlag = null;
    fragment.tvCountryCode = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it alive.
    forgotPassView.setOnClickListener(null);
    forgotPassView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    countryView.setOnClickListener(null);
    countryView = null;
  }
}
