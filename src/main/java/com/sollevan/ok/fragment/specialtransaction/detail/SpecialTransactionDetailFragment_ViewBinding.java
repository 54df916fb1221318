/*
 * Binds SpecialTransactionDetailFragment's transaction list field to its RecyclerView by id and
 * clears it in unbind, where a second call throws IllegalStateException.
 */
package com.sollevan.ok.fragment.specialtransaction.detail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class SpecialTransactionDetailFragment_ViewBinding<T extends SpecialTransactionDetailFragment> implements Unbinder {
  protected T target;

  public SpecialTransactionDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the source or the view is not a RecyclerView.
    target.transactionList = Utils.findRequiredViewAsType(source, R.id.recyclerview_special_points_detail_list, "field 'transactionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.transactionList = null;

    this.target = null;
  }
}
