/*
 * Connects ScannerDialog's annotated fields and click method to views inside the dialog layout,
 * and undoes this on unbind. Each lookup throws if an id is missing or has the wrong type, so the
 * layout must contain all five ids.
 */
package com.sollevan.ok.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScannerDialog_ViewBinding implements Unbinder {
  private ScannerDialog target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View backView;

  private View toolbarBackView;

  public ScannerDialog_ViewBinding(ScannerDialog target, View source) {
    this.target = target;

    // Reused for both clickable views: the back button, which is also a field, and the toolbar
    // back icon, which is only a click target.
    View view;
    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.fragment_bill_scanner_barcode, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", CustomImageView.class);
    backView = view;
    // ButterKnife's debouncing listener forwards to onClick and ignores rapid repeat clicks.
    // ScannerDialog.show() later overwrites this one on the back view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottomTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_back, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScannerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScannerView = null;
    target.tvToolbarTitle = null;
    target.back = null;
    target.bottomTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
