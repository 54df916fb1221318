/*
 * Connects SpecialPlanFragment's @BindView fields and its @OnClick method to the views of an
 * inflated layout, and undoes this in unbind. The constructor fills each field from the source
 * view by id. It also attaches a debounced click listener to each of the two clickable views, and
 * both forward to target.onClick, which tells them apart by view id. Those two views are kept in
 * fields so that unbind can remove their listeners.
 */
package com.sollevan.ok.fragment.specialPlan;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class SpecialPlanFragment_ViewBinding<T extends SpecialPlanFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null target means the bindings have already
   * been cleared.
   */
  protected T target;

  private View drawerView;

  private View specialTransactionView;

  public SpecialPlanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_plan, "field 'recyclerView'", RecyclerView.class);
    target.tvNameMe = Utils.findRequiredViewAsType(source, R.id.tv_name_me, "field 'tvNameMe'", CustomTextView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_from_date, "field 'tvFromDate'", CustomTextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_to_date, "field 'tvToDate'", CustomTextView.class);
    target.tvNameFamilyMe = Utils.findRequiredViewAsType(source, R.id.tv_name_family_me, "field 'tvNameFamilyMe'", CustomTextView.class);
    target.llMemberOf = Utils.findRequiredViewAsType(source, R.id.ll_memberOf, "field 'llMemberOf'", ImageView.class);
    target.llCovering = Utils.findRequiredView(source, R.id.ll_covering, "field 'llCovering'");
    target.llContainer = Utils.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.tvDurationMe = Utils.findRequiredViewAsType(source, R.id.tv_duration_me, "field 'tvDurationMe'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
    drawerView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_special_transaction, "method 'onClick'");
    specialTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, before it could touch the listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvNameMe = null;
    target.tvFromDate = null;
    target.tvToDate = null;
    target.tvNameFamilyMe = null;
    target.llMemberOf = null;
    target.llCovering = null;
    target.llContainer = null;
    target.tvDurationMe = null;

    drawerView.setOnClickListener(null);
    drawerView = null;
    specialTransactionView.setOnClickListener(null);
    specialTransactionView = null;

    this.target = null;
  }
}
