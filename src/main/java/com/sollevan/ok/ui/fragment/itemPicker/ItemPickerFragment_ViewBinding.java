/*
 * Connects ItemPickerFragment's recyclerView field to the view with its layout id, throwing if
 * that view is absent or of another type, and sets the field to null on unbind.
 */
package com.sollevan.ok.ui.fragment.itemPicker;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.PagingRecyclerView;

public class ItemPickerFragment_ViewBinding implements Unbinder {
  private ItemPickerFragment target;

  public ItemPickerFragment_ViewBinding(ItemPickerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_item_picker_recycler, "field 'recyclerView'", PagingRecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemPickerFragment target = this.target;
    // Only the first unbind clears the field; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
