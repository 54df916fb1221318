/*
 * Binds AboutUsFragment's ten view fields to views in its inflated layout and later clears them.
 * The constructor looks up each field by its layout id and requires it to exist with the declared
 * type. unbind sets every field to null and can succeed only once per binding. ButterKnife.bind in
 * AboutUsFragment.onViewCreated returns an instance of this class as the fragment's Unbinder.
 */
package com.sollevan.ok.ui.fragment.aboutUs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomCardView;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    // If an id is missing from the layout, or is bound to a view of another type,
    // findRequiredViewAsType throws, and the quoted field name appears in that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.fragment_about_us_logo, "field 'ivLogo'", CustomImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.fragment_about_us_desc, "field 'tvDescription'", CustomTextViewBold.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.fragment_about_us_email, "field 'tvEmail'", CustomTextView.class);
    target.emailTarget = Utils.findRequiredViewAsType(source, R.id.fragment_about_us_email_target, "field 'emailTarget'", CustomCardView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.fragment_about_us_phone, "field 'tvPhone'", CustomTextViewBold.class);
    target.phoneTarget = Utils.findRequiredViewAsType(source, R.id.fragment_about_us_phone_target, "field 'phoneTarget'", CustomCardView.class);
    target.ivSocialTelegram = Utils.findRequiredViewAsType(source, R.id.fragment_about_us_telegram, "field 'ivSocialTelegram'", CustomImageView.class);
    target.ivSocialInstagram = Utils.findRequiredViewAsType(source, R.id.fragment_about_us_instagram, "field 'ivSocialInstagram'", CustomImageView.class);
    target.ivSocialWeb = Utils.findRequiredViewAsType(source, R.id.fragment_about_us_web, "field 'ivSocialWeb'", CustomImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.fragment_about_us_version, "field 'tvVersion'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second unbind finds target already null and throws, so the fragment must unbind exactly
    // once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvDescription = null;
    target.tvEmail = null;
    target.emailTarget = null;
    target.tvPhone = null;
    target.phoneTarget = null;
    target.ivSocialTelegram = null;
    target.ivSocialInstagram = null;
    target.ivSocialWeb = null;
    target.tvVersion = null;
  }
}
