/*
 * Connects RequestManagerDetailsFragment's annotated fields and click handler to the views of an
 * inflated layout, as ButterKnife does for @BindView and @OnClick. The constructor looks up each
 * view by id, assigns it to the fragment and wires the toolbar back image to fragment.onClick.
 * unbind reverses all of this and may be called only once.
 */
package com.sollevan.ok.ui.fragment.request.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class RequestManagerDetailsFragment_ViewBinding implements Unbinder {
  private RequestManagerDetailsFragment fragment;

  private View toolbarBackView;

  public RequestManagerDetailsFragment_ViewBinding(final RequestManagerDetailsFragment fragment,
      View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // CustomTextView, and the quoted text names the field in that error.
    fragment.tvQustionTitle = Utils.findRequiredViewAsType(source, R.id.customTextView_request_details_qustion_title, "field 'tvQustionTitle'", CustomTextView.class);
    fragment.tvDescrib = Utils.findRequiredViewAsType(source, R.id.customTextView_request_details_qustion_desc, "field 'tvDescrib'", CustomTextView.class);
    fragment.tvIssueReply = Utils.findRequiredViewAsType(source, R.id.customTextView_request_details_respon_desc, "field 'tvIssueReply'", CustomTextView.class);
    fragment.tvIsssueReplyDate = Utils.findRequiredViewAsType(source, R.id.customTextView_request_details_respon_date, "field 'tvIsssueReplyDate'", CustomTextView.class);
    fragment.tvIsssueDate = Utils.findRequiredViewAsType(source, R.id.customTextView_request_details_qustion_date, "field 'tvIsssueDate'", CustomTextView.class);
    fragment.tvIssueCaseTypeName = Utils.findRequiredViewAsType(source, R.id.textview_list_request_management_IssueCaseTypeName, "field 'tvIssueCaseTypeName'", CustomTextView.class);
    fragment.tvIssueCaseTypeNameRespons = Utils.findRequiredViewAsType(source, R.id.textview_list_request_management_status_respons, "field 'tvIssueCaseTypeNameRespons'", CustomTextView.class);
    fragment.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
    fragment.tvJvName = Utils.findRequiredViewAsType(source, R.id.customTextView_request_details_respon_jv, "field 'tvJvName'", CustomTextView.class);
    toolbarBackView = Utils.findRequiredView(source, R.id.imageview_news_toolbar_back, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that follow too quickly after the previous one before
    // forwarding to the fragment.
    toolbarBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RequestManagerDetailsFragment fragment = this.fragment;
    // The fragment field doubles as the bound flag. It is nulled first, so a second unbind finds
    // null and throws instead of clearing twice.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.tvQustionTitle = null;
    fragment.tvDescrib = null;
    fragment.tvIssueReply = null;
    fragment.tvIsssueReplyDate = null;
    fragment.tvIsssueDate = null;
    fragment.tvIssueCaseTypeName = null;
    fragment.tvIssueCaseTypeNameRespons = null;
    fragment.tvToolbarTitle = null;
    fragment.tvJvName = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
