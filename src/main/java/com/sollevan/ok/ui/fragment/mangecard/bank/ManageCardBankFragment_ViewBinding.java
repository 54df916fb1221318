/*
 * Binds the fragment's recyclerView and noResultView fields to views in the inflated layout, and
 * nulls them on unbind. Both lookups are required, so a layout missing either id fails at binding
 * time rather than later.
 */
package com.sollevan.ok.ui.fragment.mangecard.bank;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class ManageCardBankFragment_ViewBinding implements Unbinder {
  private ManageCardBankFragment target;

  @UiThread
  public ManageCardBankFragment_ViewBinding(ManageCardBankFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_special_points_detail_list, "field 'recyclerView'", RecyclerView.class);
    target.noResultView = Utils.findRequiredView(source, R.id.fragment_card_bank_no_result, "field 'noResultView'");
  }

  @Override
  public void unbind() {
    ManageCardBankFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResultView = null;
  }
}
