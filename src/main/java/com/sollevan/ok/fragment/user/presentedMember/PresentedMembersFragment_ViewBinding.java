/*
 * Connects PresentedMembersFragment to its layout. The constructor finds each required view by id,
 * stores it in the fragment's fields and routes the back button's clicks to target.click, and
 * unbind undoes all of it.
 */
package com.sollevan.ok.fragment.user.presentedMember;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class PresentedMembersFragment_ViewBinding<T extends PresentedMembersFragment> implements Unbinder {
  protected T target;

  private View viewBack;

  public PresentedMembersFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in the layout or the view has another
    // class; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_presented_member, "field 'recyclerView'", RecyclerView.class);
    target.tvSizeList = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_presented_list_size, "field 'tvSizeList'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_fr_peresented_toolbar_back, "method 'click'");
    viewBack = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls goBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvSizeList = null;

    // Removing the listener drops its reference to the fragment, so the old view can no longer
    // call into it.
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
