/*
 * Binds QrPayFragment's annotated fields to views in the inflated layout and sends clicks on five
 * views to the fragment's single onClick. The constructor does every lookup with Utils'
 * required-view helpers, which fail with the quoted field description if an id is missing or has
 * the wrong type. Each clickable view is kept so that unbind can detach its listener. Unbind nulls
 * the fragment's fields and may run only once.
 */
package com.sollevan.ok.ui.fragment.pay.qr.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;

public class QrPayFragment_ViewBinding implements Unbinder {
  private QrPayFragment target;

  private View payButtonView;

  private View qrCodeView;

  private View drawerView;

  private View closeHelpView;

  private View backView;

  public QrPayFragment_ViewBinding(final QrPayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view, so a missing view or a wrong class
    // fails here rather than at first use.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
    target.helpTextTarget = Utils.findRequiredView(source, R.id.fragment_qr_help, "field 'helpTextTarget'");
    target.merNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_qr_mer_name, "field 'merNameTv'", CustomTextView.class);
    target.termIdTv = Utils.findRequiredViewAsType(source, R.id.fragment_qr_term_id, "field 'termIdTv'", CustomTextView.class);
    target.amntTv = Utils.findRequiredViewAsType(source, R.id.fragment_qr_amnt, "field 'amntTv'", CustomTextView.class);
    // This view serves both as the button field and as a click source, so it is found once and
    // then cast. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.fragment_qr_pay, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.fragment_qr_pay, "field 'button'", CustomButton.class);
    payButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow one already being handled until it
    // resets itself, so a quick double tap on pay reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_qr_code, "field 'qrCode' and method 'onClick'");
    target.qrCode = Utils.castView(view, R.id.fragment_qr_code, "field 'qrCode'", CustomImageView.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payDesc = Utils.findRequiredViewAsType(source, R.id.pay_desc, "field 'payDesc'", CustomTextView.class);
    // The drawer, close-help and back views have no field in the fragment and only take clicks, so
    // they are looked up as plain View and never cast.
    view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
    drawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_help, "method 'onClick'");
    closeHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrPayFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps keeps that guard working even if a later step throws.
    this.target = null;

    // Nulling the fields lets the retained fragment drop the old view hierarchy.
    // hideHelpContainer's null check depends on this.
    target.tvToolbarTitle = null;
    target.helpTextTarget = null;
    target.merNameTv = null;
    target.termIdTv = null;
    target.amntTv = null;
    target.button = null;
    target.qrCode = null;
    target.payDesc = null;

    // Each anonymous listener holds the fragment as target, so the listeners are removed before
    // the views are dropped.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    drawerView.setOnClickListener(null);
    drawerView = null;
    closeHelpView.setOnClickListener(null);
    closeHelpView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
