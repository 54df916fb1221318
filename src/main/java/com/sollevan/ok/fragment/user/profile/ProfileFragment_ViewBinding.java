/*
 * Connects ProfileFragment to its layout. The constructor looks up each required view by id, fills
 * the fragment's view fields and attaches a debouncing click listener to nine views, each
 * forwarding to target.onClick, which switches on the view id. A reference to each clickable view
 * is kept so that unbind can detach its listener. unbind then clears every field and the target,
 * and can run only once.
 */
package com.sollevan.ok.fragment.user.profile;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
  protected T target;

  /**
   * These clickable views are held only so unbind can remove their listeners; the drawer view is
   * also stored in the fragment's ivDrawer field.
   */
  private View viewDrawer;

  private View viewEdit;

  private View viewVerifyCodeSend;

  private View viewChangePass;

  private View viewChangePhone;

  private View viewMyNotification;

  private View viewNotify;

  private View viewReagent;

  private View viewInvite;

  public ProfileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in the layout or the view has another
    // class; the quoted description names the field in that error.
    target.roundedImageViewUser = Utils.findRequiredViewAsType(source, R.id.roundedImageView_activity_profile, "field 'roundedImageViewUser'", RoundedImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.customTextView_profile_email, "field 'tvEmail'", CustomTextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.customTextView_profile_my_score, "field 'tvMyScore'", CustomTextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.customView_profile_UserName, "field 'tvUserName'", CustomTextView.class);
    target.tvVerifyMessage = Utils.findRequiredViewAsType(source, R.id.customTextView_email_message_profile, "field 'tvVerifyMessage'", CustomTextView.class);
    // The drawer icon is both a bound field and a click source, so it is found once as a plain
    // View, cast into ivDrawer, and given the listener.
    view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "field 'ivDrawer' and method 'onClick'");
    target.ivDrawer = Utils.castView(view, R.id.imageview_login_toolbar_drawer, "field 'ivDrawer'", ImageView.class);
    viewDrawer = view;
    // Each listener forwards to the same onClick; the debouncing base drops a click that follows
    // another too closely, so one quick double tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPresenterOk = Utils.findRequiredViewAsType(source, R.id.ImageView_fr_profile_presenter_ok, "field 'ivPresenterOk'", ImageView.class);
    // llVerifiEmail is declared as a plain View, so it is stored without a type check.
    target.llVerifiEmail = Utils.findRequiredView(source, R.id.view_profile_verifiEmail, "field 'llVerifiEmail'");
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.customTextView_profile_mobile, "field 'tvMobile'", CustomTextView.class);
    // Views that are bound only for clicks get no field in the fragment; only the local reference
    // is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.imageview_profile_toolbar_edit, "method 'onClick'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_verify_code_send, "method 'onClick'");
    viewVerifyCodeSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_profile_change_pass, "method 'onClick'");
    viewChangePass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_profile_change_phone, "method 'onClick'");
    viewChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_profile_myNotification, "method 'onClick'");
    viewMyNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_profile_Notify, "method 'onClick'");
    viewNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_profile_Reagent, "method 'onClick'");
    viewReagent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_profile_invite, "method 'onClick'");
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the retained fragment release the old views; the null checks in its
    // setters depend on this.
    target.roundedImageViewUser = null;
    target.toolbar = null;
    target.tvEmail = null;
    target.tvMyScore = null;
    target.tvUserName = null;
    target.tvVerifyMessage = null;
    target.ivDrawer = null;
    target.ivPresenterOk = null;
    target.llVerifiEmail = null;
    target.tvMobile = null;

    // Each listener is removed so the old views stop calling into the fragment.
    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewVerifyCodeSend.setOnClickListener(null);
    viewVerifyCodeSend = null;
    viewChangePass.setOnClickListener(null);
    viewChangePass = null;
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
    viewMyNotification.setOnClickListener(null);
    viewMyNotification = null;
    viewNotify.setOnClickListener(null);
    viewNotify = null;
    viewReagent.setOnClickListener(null);
    viewReagent = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;

    // target is cleared last, which marks this binding as used for the check at the top of unbind.
    this.target = null;
  }
}
