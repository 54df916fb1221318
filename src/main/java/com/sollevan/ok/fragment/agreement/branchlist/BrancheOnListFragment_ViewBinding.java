/*
 * Binds the branch list fragment's recycler view and title, and wires its drawer icon to the
 * fragment's onClick through a debouncing listener. unbind clears these fields and the listener,
 * and throws if called twice.
 */
package com.sollevan.ok.fragment.agreement.branchlist;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

/**
 * Generic in the fragment type so the binding also works for subclasses.
 */
public class BrancheOnListFragment_ViewBinding<T extends BrancheOnListFragment> implements Unbinder {
  protected T target;

  private View drawerView;

  /**
   * Each required view must exist in the layout, or the lookup throws and names the field or
   * method that needed it.
   */
  public BrancheOnListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list and the title are plain field bindings with no listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_branch_list, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textview_branch_toolbar_title, "field 'tvTitle'", CustomTextView.class);
    // The drawer icon has no field; its click goes through debouncing to onClick.
    view = Utils.findRequiredView(source, R.id.imageview_branch_toolbar_drawer, "method 'onClick'");
    drawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Detaches the drawer listener and nulls the fields, so the fragment must not use them
   * afterwards.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvTitle = null;

    drawerView.setOnClickListener(null);
    drawerView = null;

    this.target = null;
  }
}
