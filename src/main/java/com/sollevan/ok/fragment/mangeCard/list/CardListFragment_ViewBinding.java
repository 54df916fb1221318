/*
 * ButterKnife binder for CardListFragment. The constructor looks up five required view fields and
 * three clickable views. It wires the drawer, try-again and add views to the fragment's single
 * onClick, which tells them apart by id. unbind clears the fields and listeners and throws if
 * called after the bindings are already cleared.
 */
package com.sollevan.ok.fragment.mangeCard.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class CardListFragment_ViewBinding<T extends CardListFragment> implements Unbinder {
  protected T target;

  /**
   * viewDrawer, viewTryAgain and viewAdd are each kept only so that unbind can remove the click
   * listener set on it.
   */
  private View viewDrawer;

  private View viewTryAgain;

  private View viewAdd;

  public CardListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, and the quoted text names the
    // field or method in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cardlist_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_card_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_card_connection_error, "field 'retryView'");
    target.shEnable = Utils.findRequiredViewAsType(source, R.id.sh_enable, "field 'shEnable'", Switch.class);
    // The local view variable is reused for each of the three click targets, so each one is copied
    // to its own field before being reassigned.
    view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
    viewDrawer = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_card_try_again, "method 'onClick'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_crdlist_toolbar_add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so calling it again fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.toolbar = null;
    target.tvErrorRetry = null;
    target.retryView = null;
    target.shEnable = null;

    // Each listener is removed before its field is cleared, so none of the three views keeps a
    // reference to target.
    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;

    this.target = null;
  }
}
