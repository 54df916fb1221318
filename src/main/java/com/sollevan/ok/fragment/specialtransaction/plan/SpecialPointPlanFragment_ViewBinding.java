/*
 * Looks up the fragment's four bound views in the inflated layout and assigns them. unbind() nulls
 * them again. No click listeners are set, so unbinding only clears fields.
 */
package com.sollevan.ok.fragment.specialtransaction.plan;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SpecialPointPlanFragment_ViewBinding<T extends SpecialPointPlanFragment> implements Unbinder {
  protected T target;

  public SpecialPointPlanFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_fr_special_plan_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    // retryView is a plain View, so it is looked up without a type cast. A missing id still
    // throws.
    target.retryView = Utils.findRequiredView(source, R.id.view_fr_special_plan_error, "field 'retryView'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout_fr_point_plan, "field 'swipeRefreshLayout'", SwipyRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fr_point_plan, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvErrorRetry = null;
    target.retryView = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Dropping the target lets the fragment be collected independently of this binding object.
    this.target = null;
  }
}
