/*
 * Binds AgreementPointListFragment's three view fields to the inflated layout by id, failing if
 * any view is missing, and nulls them again on unbind. Unbinding twice throws, because the target
 * reference is cleared on the first call.
 */
package com.sollevan.ok.fragment.agreement.pointlist;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class AgreementPointListFragment_ViewBinding<T extends AgreementPointListFragment> implements Unbinder {
  protected T target;

  public AgreementPointListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvPointList = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement_point_list, "field 'rvPointList'", RecyclerView.class);
    target.viewNotLogin = Utils.findRequiredViewAsType(source, R.id.view_agreement_point_list_connection_error, "field 'viewNotLogin'", LinearLayout.class);
    // tvMessage is declared as a plain View, so it is looked up without a cast.
    target.tvMessage = Utils.findRequiredView(source, R.id.textView_fr_agreement_point_list_message, "field 'tvMessage'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPointList = null;
    target.viewNotLogin = null;
    target.tvMessage = null;

    this.target = null;
  }
}
