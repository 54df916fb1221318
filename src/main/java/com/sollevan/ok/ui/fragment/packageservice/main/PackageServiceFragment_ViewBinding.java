/*
 * Connects PackageServiceFragment to its layout. The recycler view found under the root is stored
 * in the fragment. Taps on both the toolbar menu image and the my-service button go to the
 * fragment's single click method, which tells them apart by view id. unbind clears the field,
 * detaches both listeners and forgets the target.
 */
package com.sollevan.ok.ui.fragment.packageservice.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class PackageServiceFragment_ViewBinding<T extends PackageServiceFragment> implements Unbinder {
  protected T target;

  private View toolbarMenuView;

  private View myServiceButton;

  @UiThread
  public PackageServiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the layout lacks this id or the view is
    // not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fr_package_service, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageview_fr_package_toolbar_menu, "method 'click'");
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // view is reused for the second lookup; each button gets its own debouncing listener, so
    // debouncing applies to each button separately.
    view = Utils.findRequiredView(source, R.id.button_fr_package_my_service, "method 'click'");
    myServiceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Both listeners are removed so neither button keeps a hold on the fragment.
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
    myServiceButton.setOnClickListener(null);
    myServiceButton = null;

    this.target = null;
  }
}
