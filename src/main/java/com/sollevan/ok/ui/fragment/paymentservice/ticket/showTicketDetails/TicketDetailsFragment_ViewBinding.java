/*
 * Wires the fragment's annotated fields and click handler to views in the inflated layout, then
 * clears them on unbind. The constructor throws if a required view id is missing or has the wrong
 * type.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.showTicketDetails;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextViewBold;

public class TicketDetailsFragment_ViewBinding implements Unbinder {

  private TicketDetailsFragment target;

  private View downloadView;

  public TicketDetailsFragment_ViewBinding(final TicketDetailsFragment target, View source) {
    this.target = target;
    target.pdfView = Utils.findRequiredViewAsType(source,
        R.id.ticket_details_web_view, "field 'pdfView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ticket_details_download, "field 'download' and method 'onClick'");
    target.download = Utils.castView(view, R.id.ticket_details_download, "field 'download'", CustomTextViewBold.class);
    downloadView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TicketDetailsFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.pdfView = null;
    target.download = null;

    // Removing the listener lets the view drop its reference to the fragment.
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
