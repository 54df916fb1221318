/*
 * Binds the branches fragment's views and its two toolbar click targets, and clears them again.
 * The constructor looks up each required view in the inflated layout and writes it into the
 * fragment's fields. It attaches debouncing listeners that call the fragment's OnClick. unbind
 * reverses all of this and may be called only once.
 */
package com.sollevan.ok.fragment.agreement.branches;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.google.android.gms.maps.MapView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Generic in the fragment type so that subclasses of BranchesFragment can reuse the same binding.
 */
public class BranchesFragment_ViewBinding<T extends BranchesFragment> implements Unbinder {
  protected T target;

  /**
   * The filter icon is kept here so unbind can detach its listener; the back icon is kept below
   * for the same reason.
   */
  private View filterView;

  private View backView;

  /**
   * Any required view missing from the layout makes the lookup throw, naming the field or method
   * that needed it.
   */
  public BranchesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_branches, "field 'mapView'", MapView.class);
    target.rvBranches = Utils.findRequiredViewAsType(source, R.id.recyclerview_branches, "field 'rvBranches'", RecyclerView.class);
    // One lookup serves both the ivFilter field and the click handler.
    view = Utils.findRequiredView(source, R.id.imageview_branches_toolbar_filter, "field 'ivFilter' and method 'OnClick'");
    target.ivFilter = Utils.castView(view, R.id.imageview_branches_toolbar_filter, "field 'ivFilter'", ImageView.class);
    filterView = view;
    // Debouncing drops rapid repeated taps before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.matrialprogreesbar_branches, "field 'progressBar'", MaterialProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_branch_title, "field 'tvTitle'", CustomTextView.class);
    // The back icon has no field; it is only wired to OnClick.
    view = Utils.findRequiredView(source, R.id.imageview_branches_toolbar_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Clears the fragment's fields and both listeners, so the fragment must not touch those views
   * afterwards.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.rvBranches = null;
    target.ivFilter = null;
    target.progressBar = null;
    target.tvTitle = null;

    filterView.setOnClickListener(null);
    filterView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
