/*
 * Wires the views of one tree-view sub-item row into the holder's fields and routes clicks on the
 * arrow and radio targets to the holder's bindClick. The constructor looks up each required view
 * inside the row's source view and keeps the two clickable views in fields of its own. unbind
 * reverses all of this: it clears the holder's fields and the click listeners, and a second call
 * throws.
 */
package com.sollevan.ok.utility.treeView.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;

public class SubLevelAdapter$DrawerSubItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SubLevelAdapter.DrawerSubItemViewHolder target;

  private View view2131364002;

  private View view2131364005;

  public SubLevelAdapter$DrawerSubItemViewHolder_ViewBinding(
      final SubLevelAdapter.DrawerSubItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.row_treeview_sub_item_title, "field 'title'", CustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.row_treeview_sub_item_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The arrow target is both a holder field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.row_treeview_sub_item_arrow_target, "field 'arrowTarget' and method 'bindClick'");
    target.arrowTarget = view;
    view2131364002 = view;
    // The debouncing listener filters rapid repeat clicks before calling bindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    target.arrow = Utils.findRequiredViewAsType(source, R.id.row_treeview_sub_item_arrow, "field 'arrow'", CustomImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.row_treeview_sub_item_imageview, "field 'imageView'", CustomImageView.class);
    target.childLine = Utils.findRequiredView(source, R.id.row_treeview_sub_item_child_line, "field 'childLine'");
    // The radio target is not stored on the holder; it is kept only here so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.row_treeview_sub_item_radio_target, "method 'bindClick'");
    view2131364005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubLevelAdapter.DrawerSubItemViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.arrowTarget = null;
    target.arrow = null;
    target.imageView = null;
    target.childLine = null;

    // Removing the listeners drops the anonymous classes that capture the holder, so these views
    // stop referencing it.
    view2131364002.setOnClickListener(null);
    view2131364002 = null;
    view2131364005.setOnClickListener(null);
    view2131364005 = null;
  }
}
