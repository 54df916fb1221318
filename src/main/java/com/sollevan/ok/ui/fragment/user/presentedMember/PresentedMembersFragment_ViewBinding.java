/*
 * Does the view lookups and click wiring that ButterKnife.bind sets up for the fragment. The
 * constructor fills the fragment's recyclerView and tvSizeList fields from the inflated layout and
 * routes taps on the back image to click. unbind undoes all of it.
 */
package com.sollevan.ok.ui.fragment.user.presentedMember;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class PresentedMembersFragment_ViewBinding implements Unbinder {
  private PresentedMembersFragment target;

  private View backView;

  @UiThread public PresentedMembersFragment_ViewBinding(final PresentedMembersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_presented_member, "field 'recyclerView'", RecyclerView.class);
    target.tvSizeList = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_presented_list_size, "field 'tvSizeList'", CustomTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageview_fr_peresented_toolbar_back, "method 'click'");
    backView = view;
    // The debouncing listener ignores taps that follow right after one it has just handled, so a
    // double tap on back fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        target.click(v);
      }
    });
  }

  @CallSuper @Override public void unbind() {
    PresentedMembersFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSizeList = null;

    // Removing the listener drops the reference it holds to target, so the old view no longer
    // keeps the fragment reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
