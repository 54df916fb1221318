/*
 * Looks up the package list page's views in the inflated layout, stores them in the fragment's
 * fields and routes clicks on the expand frame to the fragment's onClick. The constructor must run
 * after the layout exists. unbind must run once when the view goes away; it clears the fields and
 * the listener so the fragment stops holding the old views.
 */
package com.sollevan.ok.ui.fragment.paymentservice.packageInternet.list;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.customview.searchablespinnerlibrary.SearchableSpinner;

/**
 * Binds the package list page's views and its expand button's click to onClick.
 */
public class PackageInternetListFragment_ViewBinding implements Unbinder {
  private PackageInternetListFragment target;

  private View viewExpand;

  @UiThread
  public PackageInternetListFragment_ViewBinding(PackageInternetListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.charge_list_grid, "field 'gridView'", RecyclerView.class);
    target.linearLayoutError = Utils.findRequiredViewAsType(source, R.id.view_news_connection_error, "field 'linearLayoutError'", NoResultComponent.class);
    target.spinnerPacket = Utils.findRequiredViewAsType(source, R.id.fragment_package_internet_spinner, "field 'spinnerPacket'", SearchableSpinner.class);
    view = Utils.findRequiredView(source, R.id.fragment_charge_snackbar_show_can_use_charge_expand, "field 'frameLayoutShowSnack' and method 'onClick'");
    target.frameLayoutShowSnack = Utils.castView(view, R.id.fragment_charge_snackbar_show_can_use_charge_expand, "field 'frameLayoutShowSnack'", FrameLayout.class);
    // Kept so unbind can remove the listener from the same view after the fragment's field is
    // cleared.
    viewExpand = view;
    // DebouncingOnClickListener ignores a click that arrives right behind one it has just passed
    // on, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageInternetListFragment target = this.target;
    // A cleared target marks the binding as spent, so a second unbind throws here instead of
    // failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.linearLayoutError = null;
    target.spinnerPacket = null;
    target.frameLayoutShowSnack = null;

    viewExpand.setOnClickListener(null);
    viewExpand = null;
  }
}
