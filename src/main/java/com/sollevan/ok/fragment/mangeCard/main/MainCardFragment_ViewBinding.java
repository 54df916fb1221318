/*
 * Connects MainCardFragment's annotated fields and its click handler to the views under a given
 * root. The constructor looks up the tab layout, the pager and the title by id, and routes clicks
 * on the drawer and add buttons to target.onClick through debouncing listeners. unbind reverses
 * all of this and can succeed only once.
 */
package com.sollevan.ok.fragment.mangeCard.main;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MainCardFragment_ViewBinding<T extends MainCardFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View drawerButton;

  private View addCardButton;

  public MainCardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field name, if the id is absent from source or
    // the view has another type. A mismatched layout therefore fails at bind time.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.fr_specialPoint_viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ac_news_viewpager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_fr_special_plan_toolbar_title, "field 'tvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_card_toolbar_drawer, "method 'onClick'");
    drawerButton = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons feed the same target.onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_crdlist_toolbar_add, "method 'onClick'");
    addCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target was nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartTabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;

    // The listener is removed from the view itself because it captures target, and the view could
    // otherwise keep the fragment reachable.
    drawerButton.setOnClickListener(null);
    drawerButton = null;
    addCardButton.setOnClickListener(null);
    addCardButton = null;

    this.target = null;
  }
}
