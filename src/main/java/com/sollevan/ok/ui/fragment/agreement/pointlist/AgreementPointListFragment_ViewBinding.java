/*
 * Connects the fragment's three annotated view fields to views in its inflated layout and clears
 * them again on unbind; the fragment keeps the returned Unbinder and calls unbind from
 * onDestroyView.
 */
package com.sollevan.ok.ui.fragment.agreement.pointlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class AgreementPointListFragment_ViewBinding implements Unbinder {
  private AgreementPointListFragment target;

  @UiThread
  public AgreementPointListFragment_ViewBinding(AgreementPointListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when its id is absent, so a layout
    // missing one of these ids cannot be bound.
    target.rvPointList = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement_point_list, "field 'rvPointList'", RecyclerView.class);
    target.viewNotLogin = Utils.findRequiredViewAsType(source, R.id.view_agreement_point_list_connection_error, "field 'viewNotLogin'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredView(source, R.id.textView_fr_agreement_point_list_message, "field 'tvMessage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementPointListFragment target = this.target;
    // A second unbind call throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPointList = null;
    target.viewNotLogin = null;
    target.tvMessage = null;
  }
}
