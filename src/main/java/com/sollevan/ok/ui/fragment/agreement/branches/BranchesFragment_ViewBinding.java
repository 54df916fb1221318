/*
 * Connects BranchesFragment's annotated fields to views in the inflated layout and routes clicks
 * on the filter and AR buttons to the fragment's OnClick. Each required view is looked up by id
 * and cast to its field type. The two clickable views are kept so that unbind can remove their
 * listeners. unbind nulls every field it set and can run only once.
 */
package com.sollevan.ok.ui.fragment.agreement.branches;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.google.android.gms.maps.MapView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class BranchesFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private BranchesFragment target;

  /**
   * Kept only so unbind can remove the click listener again.
   */
  private View viewAr;

  private View viewFilter;

  @UiThread
  public BranchesFragment_ViewBinding(final BranchesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_branches, "field 'mapView'", MapView.class);
    target.rvBranches = Utils.findRequiredViewAsType(source, R.id.recyclerview_branches, "field 'rvBranches'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageview_branches_toolbar_filter, "field 'ivFilter' and method 'OnClick'");
    target.ivFilter = Utils.castView(view, R.id.imageview_branches_toolbar_filter, "field 'ivFilter'", ImageView.class);
    viewFilter = view;
    // The debouncing listener drops a click that comes in while an earlier click is still being
    // handled, so a double tap opens the filter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.matrialprogreesbar_branches, "field 'progressBar'", MaterialProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_branch_title, "field 'tvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_branches_ar, "field 'ivAr' and method 'OnClick'");
    target.ivAr = Utils.castView(view, R.id.fragment_branches_ar, "field 'ivAr'", ImageView.class);
    viewAr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchesFragment target = this.target;
    // A second call fails rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.rvBranches = null;
    target.ivFilter = null;
    target.progressBar = null;
    target.tvTitle = null;
    target.ivAr = null;

    // Listeners are removed so the views no longer point back to the fragment.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewAr.setOnClickListener(null);
    viewAr = null;
  }
}
