/*
 * Connects the annotated fields and the click handler of ReportTicketFragment to the inflated
 * layout. The constructor looks up each required view and fails if one is absent or of the wrong
 * type. It routes taps on the back arrow and the drawer icon to target.onClick. unbind reverses
 * this and can run only once.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.report;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ReportTicketFragment_ViewBinding implements Unbinder {
  private ReportTicketFragment target;

  /**
   * Views that carry click listeners are kept so that unbind can detach them.
   */
  private View viewBack;

  private View viewDrawer;

  public ReportTicketFragment_ViewBinding(final ReportTicketFragment target, View source) {
    this.target = target;

    View view;
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_ticket_report_viewpager_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_ticket_report_viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_ticket_report_textview_toolbar_title, "field 'tvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_ticket_report_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.fragment_ticket_report_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
    viewDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportTicketFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.tvTitle = null;
    target.ivBack = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after its
    // view is gone.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
  }
}
