/*
 * Points the fragment's recyclerView field at the view with id recyclerView_fr_map_jv in the
 * inflated layout, and clears that field on unbind.
 */
package com.sollevan.ok.fragment.agreement.jointVenture;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class AgreementJointVentureListFragment_ViewBinding<T extends AgreementJointVentureListFragment> implements Unbinder {
  protected T target;

  public AgreementJointVentureListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fr_map_jv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
