/*
 * Connects ShowAllPackageFragment to its layout. The constructor finds the RecyclerView and the
 * back image, failing if either is missing, and routes back clicks to the fragment's click method.
 * unbind undoes all of this and may run only once for each binding.
 */
package com.sollevan.ok.ui.fragment.packageservice.showallpackage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class ShowAllPackageFragment_ViewBinding implements Unbinder {
  private ShowAllPackageFragment target;

  private View backView;

  public ShowAllPackageFragment_ViewBinding(final ShowAllPackageFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fr_package_service, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageview_fr_package_toolbar_back, "method 'click'");
    backView = view;
    // The debouncing listener drops repeat clicks posted before the previous one is processed, so
    // a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShowAllPackageFragment target = this.target;
    // A second unbind fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
