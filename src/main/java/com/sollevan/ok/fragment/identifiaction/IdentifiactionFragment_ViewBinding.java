/*
 * Binds IdentifiactionFragment's eight annotated view fields and its onClick handler to the views
 * of the inflated layout, and reverses that on unbind. The constructor looks up each id in the
 * source view and assigns the results to the fragment's fields. It then attaches listeners that
 * send drawer and try-again clicks to target.onClick. unbind nulls every field set here, removes
 * both listeners and drops the target; it may be called only once, and the fragment calls it from
 * onDestroyView.
 */
package com.sollevan.ok.fragment.identifiaction;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class IdentifiactionFragment_ViewBinding<T extends IdentifiactionFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove its click listener; viewTryAgain below has the same purpose.
   */
  private View viewDrawer;

  private View viewTryAgain;

  public IdentifiactionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field in the message, so a layout mismatch fails as soon as the fragment's view is created.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_identifiaction_code, "field 'tvCode'", CustomTextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.imageView_fr_identifiaction_qrcod, "field 'ivQrcode'", ImageView.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.imageView_fr_identifiaction_barcode, "field 'ivBarCode'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_identifiaction_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_identifiaction_connection_error, "field 'retryView'");
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", CustomTextView.class);
    target.tvFullname = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tvFullname'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
    viewDrawer = view;
    // Debouncing drops taps that arrive before the listener re-enables itself, so a double tap on
    // the drawer button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_identifiaction_try_again, "method 'onClick'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of working on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCode = null;
    target.ivQrcode = null;
    target.ivBarCode = null;
    target.tvToolbarTitle = null;
    target.tvErrorRetry = null;
    target.retryView = null;
    target.tvMobile = null;
    target.tvFullname = null;

    // The listeners are removed so the detached views keep no reference to the fragment.
    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;

    this.target = null;
  }
}
