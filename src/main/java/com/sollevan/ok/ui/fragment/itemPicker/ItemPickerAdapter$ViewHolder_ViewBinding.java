/*
 * Connects a picker row holder's title and image fields to the row views found by id in its root,
 * and sets both fields to null on unbind.
 */
package com.sollevan.ok.ui.fragment.itemPicker;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class ItemPickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemPickerAdapter.ViewHolder target;

  /**
   * Each lookup throws if the view is missing or has another type, so a row layout without either
   * id fails here.
   */
  public ItemPickerAdapter$ViewHolder_ViewBinding(ItemPickerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.row_item_picker_title, "field 'tvTitle'", CustomTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.row_item_picker_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemPickerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageView = null;
  }
}
