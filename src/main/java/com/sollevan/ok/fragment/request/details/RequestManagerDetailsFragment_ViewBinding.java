/*
 * Connects RequestManagerDetailsFragment to its layout. The constructor finds nine CustomTextView
 * fields under the given root, stores each in the fragment, and routes taps on the toolbar back
 * image to the fragment's onClick. unbind nulls the same nine fields, detaches the click listener
 * and forgets the target.
 */
package com.sollevan.ok.fragment.request.details;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class RequestManagerDetailsFragment_ViewBinding<T extends RequestManagerDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View toolbarBackView;

  @UiThread
  public RequestManagerDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if its id is missing or the view
    // is not a CustomTextView, so the layout must contain all nine.
    target.tvQustionTitle = Utils.findRequiredViewAsType(source, R.id.customTextView_request_details_qustion_title, "field 'tvQustionTitle'", CustomTextView.class);
    target.tvDescrib = Utils.findRequiredViewAsType(source, R.id.customTextView_request_details_qustion_desc, "field 'tvDescrib'", CustomTextView.class);
    target.tvIssueReply = Utils.findRequiredViewAsType(source, R.id.customTextView_request_details_respon_desc, "field 'tvIssueReply'", CustomTextView.class);
    target.tvIsssueReplyDate = Utils.findRequiredViewAsType(source, R.id.customTextView_request_details_respon_date, "field 'tvIsssueReplyDate'", CustomTextView.class);
    target.tvIsssueDate = Utils.findRequiredViewAsType(source, R.id.customTextView_request_details_qustion_date, "field 'tvIsssueDate'", CustomTextView.class);
    target.tvIssueCaseTypeName = Utils.findRequiredViewAsType(source, R.id.textview_list_request_management_IssueCaseTypeName, "field 'tvIssueCaseTypeName'", CustomTextView.class);
    target.tvIssueCaseTypeNameRespons = Utils.findRequiredViewAsType(source, R.id.textview_list_request_management_status_respons, "field 'tvIssueCaseTypeNameRespons'", CustomTextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
    target.tvJvName = Utils.findRequiredViewAsType(source, R.id.customTextView_request_details_respon_jv, "field 'tvJvName'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_back, "method 'onClick'");
    toolbarBackView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on the main
    // thread after the previous tap, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment, which is retained, drop its hold on the old view tree.
    target.tvQustionTitle = null;
    target.tvDescrib = null;
    target.tvIssueReply = null;
    target.tvIsssueReplyDate = null;
    target.tvIsssueDate = null;
    target.tvIssueCaseTypeName = null;
    target.tvIssueCaseTypeNameRespons = null;
    target.tvToolbarTitle = null;
    target.tvJvName = null;

    // Detaching the listener drops the view's hold on the fragment through the anonymous listener.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    this.target = null;
  }
}
