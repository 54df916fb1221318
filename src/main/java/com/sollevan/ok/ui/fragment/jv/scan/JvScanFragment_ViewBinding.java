/*
 * Wires the fragment's layout to its fields and click handler. The constructor looks up each
 * required view in the inflated layout and stores it in the matching fragment field. The six
 * clickable views are routed through debouncing listeners to the fragment's OnClick. References to
 * those clickable views are also kept here, so that unbind can detach their listeners after the
 * fragment's fields have been cleared. Only one unbind is allowed per binding.
 */
package com.sollevan.ok.ui.fragment.jv.scan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class JvScanFragment_ViewBinding implements Unbinder {
  private JvScanFragment target;

  /**
   * These fields hold the clickable views independently of the target's fields, so listeners can
   * still be removed after the target is set to null.
   */
  private View viewIdentifySms;

  private View viewIdentificationQr;

  private View viewIdentificationCode;

  private View viewScanCode;

  private View viewButtonVerification;

  private View viewRowIdentificationSms;

  @UiThread
  public JvScanFragment_ViewBinding(final JvScanFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing or the view has the wrong
    // type. The quoted text names the field in that error message.
    target.editTextVerify = Utils.findRequiredViewAsType(source, R.id.edittext_verification_code_sale, "field 'editTextVerify'", EditText.class);
    target.editTextmobile = Utils.findRequiredViewAsType(source, R.id.edittext_verification_mobile_sale, "field 'editTextmobile'", RippleValidatorEditText.class);
    // This view is stored as a plain View, so no cast is needed before it is assigned.
    view = Utils.findRequiredView(source, R.id.linearLayout_identify_sms, "field 'viewLinearlayoutSMS' and method 'OnClick'");
    target.viewLinearlayoutSMS = view;
    viewIdentifySms = view;
    // The debouncing listener ignores clicks that come in rapid succession, so a double tap
    // cannot, for example, send two identification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_identification_qrcode, "field 'userIdentificationQr' and method 'OnClick'");
    target.userIdentificationQr = Utils.castView(view, R.id.user_identification_qrcode, "field 'userIdentificationQr'", LinearLayout.class);
    viewIdentificationQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_identification_code, "field 'userIdentificationCode' and method 'OnClick'");
    target.userIdentificationCode = Utils.castView(view, R.id.user_identification_code, "field 'userIdentificationCode'", LinearLayout.class);
    viewIdentificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.codeSection = Utils.findRequiredViewAsType(source, R.id.code_and_phone_section, "field 'codeSection'", LinearLayout.class);
    target.mainSection = Utils.findRequiredViewAsType(source, R.id.main_section, "field 'mainSection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_code, "field 'scanCard' and method 'OnClick'");
    target.scanCard = Utils.castView(view, R.id.scan_code, "field 'scanCard'", CardView.class);
    viewScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The verify button and the SMS row have no fields, only listeners, so they are stored just
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.button_verification, "method 'OnClick'");
    viewButtonVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_identification_jv_sms, "method 'OnClick'");
    viewRowIdentificationSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JvScanFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, which makes this object unusable for further
    // binding work.
    this.target = null;

    target.editTextVerify = null;
    target.editTextmobile = null;
    target.viewLinearlayoutSMS = null;
    target.userIdentificationQr = null;
    target.userIdentificationCode = null;
    target.codeSection = null;
    target.mainSection = null;
    target.scanCard = null;

    // Removing the listeners stops clicks from reaching OnClick after the views have been
    // released.
    viewIdentifySms.setOnClickListener(null);
    viewIdentifySms = null;
    viewIdentificationQr.setOnClickListener(null);
    viewIdentificationQr = null;
    viewIdentificationCode.setOnClickListener(null);
    viewIdentificationCode = null;
    viewScanCode.setOnClickListener(null);
    viewScanCode = null;
    viewButtonVerification.setOnClickListener(null);
    viewButtonVerification = null;
    viewRowIdentificationSms.setOnClickListener(null);
    viewRowIdentificationSms = null;
  }
}
