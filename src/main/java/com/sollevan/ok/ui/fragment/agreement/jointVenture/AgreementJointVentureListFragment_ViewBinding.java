/*
 * ButterKnife binding that fills the fragment's recyclerView field from the inflated layout and
 * clears it again on unbind. ButterKnife.bind in onCreateView returns this object, and
 * onDestroyView calls unbind on it.
 */
package com.sollevan.ok.ui.fragment.agreement.jointVenture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class AgreementJointVentureListFragment_ViewBinding implements Unbinder {
  private AgreementJointVentureListFragment target;

  public AgreementJointVentureListFragment_ViewBinding(AgreementJointVentureListFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView, so a layout mismatch
    // fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fr_map_jv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgreementJointVentureListFragment target = this.target;
    // A second unbind fails fast instead of silently nulling an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
