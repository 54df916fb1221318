/*
 * Fills the fragment's two view fields from the inflated layout and clears them again on unbind;
 * this is the Unbinder that ButterKnife.bind returns for this fragment.
 */
package com.sollevan.ok.ui.fragment.packageservice.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class BuyPackageListFragment_ViewBinding implements Unbinder {
  private BuyPackageListFragment fragment;

  public BuyPackageListFragment_ViewBinding(BuyPackageListFragment fragment, View source) {
    this.fragment = fragment;
    // Throws if the id is absent or the view is not a RecyclerView, and names the field in the
    // message.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fr_buy_package, "field 'recyclerView'", RecyclerView.class);
    fragment.noResult = Utils.findRequiredView(source, R.id.view_no_result, "field 'noResult'");
  }

  @Override
  public void unbind() {
    BuyPackageListFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail at the check above.
    fragment = null;
    target.recyclerView = null;
    target.noResult = null;
  }
}
