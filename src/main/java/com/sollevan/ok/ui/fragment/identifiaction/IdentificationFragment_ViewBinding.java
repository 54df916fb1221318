/*
 * Connects an IdentificationFragment to its inflated layout: the constructor looks up each
 * required view by id, stores it in the fragment's fields and routes the retry and refresh clicks
 * to the fragment's onClick. unbind reverses this by clearing the fragment's fields and both click
 * listeners.
 */
package com.sollevan.ok.ui.fragment.identifiaction;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class IdentificationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private IdentificationFragment target;

  /**
   * Keeps the try-again view so unbind can remove its listener.
   */
  private View view2131362072;

  /**
   * Keeps the refresh view for the same reason.
   */
  private View view2131362928;

  public IdentificationFragment_ViewBinding(final IdentificationFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw if an id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_identifiaction_code, "field 'tvCode'", CustomTextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.imageView_fr_identifiaction_qrcod, "field 'ivQrCode'", ImageView.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.imageView_fr_identifiaction_barcode, "field 'ivBarCode'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_identifiaction_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_identifiaction_connection_error, "field 'retryView'");
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", CustomTextView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tvFullName'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.button_identifiaction_try_again, "method 'onClick'");
    view2131362072 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_identification_refresh, "method 'onClick'");
    view2131362928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentificationFragment target = this.target;
    // A second unbind fails here instead of clearing fields that may already belong to a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.ivQrCode = null;
    target.ivBarCode = null;
    target.tvToolbarTitle = null;
    target.tvErrorRetry = null;
    target.retryView = null;
    target.tvMobile = null;
    target.tvFullName = null;

    // The anonymous listeners hold the fragment, so removing them ends the views' reference to it.
    view2131362072.setOnClickListener(null);
    view2131362072 = null;
    view2131362928.setOnClickListener(null);
    view2131362928 = null;
  }
}
