/*
 * Sets the fragment's three view fields to views found by id in the inflated layout and clears
 * them again on unbind. The constructor fails if a required view is missing or has the wrong type.
 * Each binding can be unbound only once.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.reportList;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class ReportListFragment_ViewBinding implements Unbinder {
  private ReportListFragment target;

  public ReportListFragment_ViewBinding(ReportListFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.ticket_list_grid, "field 'gridView'", RecyclerView.class);
    target.customTextViewError = Utils.findRequiredViewAsType(source, R.id.button_news_try_again_error, "field 'customTextViewError'", CustomTextView.class);
    target.linearLayoutError = Utils.findRequiredViewAsType(source, R.id.view_news_connection_error, "field 'linearLayoutError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportListFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.customTextViewError = null;
    target.linearLayoutError = null;
  }
}
