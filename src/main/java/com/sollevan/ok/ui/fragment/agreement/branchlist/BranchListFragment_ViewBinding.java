/*
 * Binds BranchListFragment's recycler view, title text and drawer button to the views in its
 * inflated layout, and routes drawer clicks to onClick. unbind reverses this and can run only once
 * per binding.
 */
package com.sollevan.ok.ui.fragment.agreement.branchlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class BranchListFragment_ViewBinding implements Unbinder {
  private BranchListFragment target;

  private View drawerView;

  /**
   * Each findRequired call throws if the id is absent from the layout, so a missing view fails at
   * bind time instead of later.
   */
  public BranchListFragment_ViewBinding(final BranchListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_branch_list, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textview_branch_toolbar_title, "field 'tvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_branch_toolbar_drawer, "method 'onClick'");
    drawerView = view;
    // The debouncing listener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BranchListFragment target = this.target;
    // A second unbind fails fast here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    drawerView.setOnClickListener(null);
    drawerView = null;
  }
}
