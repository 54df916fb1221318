/*
 * Connects the fragment to its layout. The constructor finds the required recycler view and the
 * two add buttons, and it routes clicks on both buttons to the fragment's onClick. unbind undoes
 * all of this once. Clicks pass through a debouncing listener, so a quick burst of taps is
 * collapsed before it reaches the fragment.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class ManageCardMainFragment_ViewBinding implements Unbinder
{
  private ManageCardMainFragment target;

  private View fabAddCardView;

  private View toolbarAddView;

  @UiThread
  public ManageCardMainFragment_ViewBinding(final ManageCardMainFragment target, View source)
  {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from the layout, and the message names the
    // field or method being bound.
    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_add_card, "method 'onClick'");
    fabAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_crdlist_toolbar_add, "method 'onClick'");
    toolbarAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ManageCardMainFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the field and the listeners drops this binding's references to the fragment's
    // views.
    target.listView = null;

    fabAddCardView.setOnClickListener(null);
    fabAddCardView = null;
    toolbarAddView.setOnClickListener(null);
    toolbarAddView = null;
  }
}
