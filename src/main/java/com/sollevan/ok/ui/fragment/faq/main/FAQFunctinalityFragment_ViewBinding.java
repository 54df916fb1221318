/*
 * Binds the FAQ fragment's list, retry view and try-again button from the inflated layout, and
 * routes button clicks through ButterKnife's debouncing listener to the fragment's onClick.
 */
package com.sollevan.ok.ui.fragment.faq.main;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class FAQFunctinalityFragment_ViewBinding implements Unbinder {
  private FAQFunctinalityFragment target;

  private View tryAgainView;

  public FAQFunctinalityFragment_ViewBinding(final FAQFunctinalityFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the layout lacks the view, naming the field in the
    // message.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView_fragment_faq, "field 'expandableListView'", ExpandableListView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_agreement_connection_error, "field 'retryView'");
    view = Utils.findRequiredView(source, R.id.button_faq_try_again, "method 'onClick'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FAQFunctinalityFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.retryView = null;

    // Removing the listener drops the button's reference to the fragment.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
