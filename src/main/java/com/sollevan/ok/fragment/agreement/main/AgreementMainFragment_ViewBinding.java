/*
 * Connects an AgreementMainFragment to the views of its layout. The constructor looks up each view
 * by id, stores it in the fragment's fields and attaches click listeners, and unbind reverses all
 * of it. Every listener forwards to the same target.onClick, so the fragment must tell the buttons
 * apart by the clicked view. unbind may run only once after the constructor; a second call throws.
 */
package com.sollevan.ok.fragment.agreement.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class AgreementMainFragment_ViewBinding<T extends AgreementMainFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Views that carry a click listener are also kept in private fields like this one, because
   * unbind must remove each listener; views bound without a listener need no such field.
   */
  private View viewAr;

  private View viewTraffic;

  private View viewList;

  private View viewNormal;

  private View viewSatellite;

  private View viewBack;

  private View viewDrawer;

  private View viewFilter;

  private View viewTryAgain;

  /**
   * If any id is missing from source, or a view is not of the expected class, ButterKnife's Utils
   * throws with the field named in the description string, and the bindings after it are not made.
   */
  public AgreementMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text only feeds error messages; it names the field and the method this view
    // serves.
    view = Utils.findRequiredView(source, R.id.imageview_agreement_main_toolbar_AR, "field 'ivAr' and method 'onClick'");
    target.ivAr = Utils.castView(view, R.id.imageview_agreement_main_toolbar_AR, "field 'ivAr'", ImageView.class);
    viewAr = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding, so a quick burst of
    // taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_maps_traffic, "field 'ivTraffic' and method 'onClick'");
    target.ivTraffic = Utils.castView(view, R.id.imageView_maps_traffic, "field 'ivTraffic'", ImageView.class);
    viewTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_maps_list, "field 'ivList' and method 'onClick'");
    target.ivList = Utils.castView(view, R.id.imageView_maps_list, "field 'ivList'", ImageView.class);
    viewList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_maps_normal, "field 'ivNormal' and method 'onClick'");
    target.ivNormal = Utils.castView(view, R.id.imageView_maps_normal, "field 'ivNormal'", ImageView.class);
    viewNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_maps_satellite, "field 'ivSattile' and method 'onClick'");
    target.ivSattile = Utils.castView(view, R.id.imageView_maps_satellite, "field 'ivSattile'", ImageView.class);
    viewSatellite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are bound without listeners, so no private field keeps them for unbind.
    target.containerMap = Utils.findRequiredView(source, R.id.container_agreement_main_map, "field 'containerMap'");
    target.containerList = Utils.findRequiredView(source, R.id.container_agreement_main_list, "field 'containerList'");
    target.llGroupButtonList = Utils.findRequiredViewAsType(source, R.id.list_linearLayout_Button_map, "field 'llGroupButtonList'", LinearLayout.class);
    // ivBack and ivDrawer take the looked-up View as is, without castView, so any view class is
    // accepted for these two ids.
    view = Utils.findRequiredView(source, R.id.imageview_agreement_main_toolbar_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = view;
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_agreement_main_toolbar_drawer, "field 'ivDrawer' and method 'onClick'");
    target.ivDrawer = view;
    viewDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtCountOfList = Utils.findRequiredViewAsType(source, R.id.txt_count_of_list, "field 'txtCountOfList'", CustomTextView.class);
    // tvErrorRetry comes from a different id than the try-again button wired below, and it gets no
    // listener here.
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_agreement_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_agreement_connection_error, "field 'retryView'");
    view = Utils.findRequiredView(source, R.id.imageview_service_group_toolbar_filter_branch, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.imageview_service_group_toolbar_filter_branch, "field 'ivFilter'", ImageView.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The try-again button fills no fragment field; it is looked up only to attach the listener,
    // and viewTryAgain keeps it so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.button_agreement_try_again, "method 'onClick'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so that the null check and all the clearing below work on one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the old views be collected once the fragment's view is
    // gone.
    target.ivAr = null;
    target.ivTraffic = null;
    target.ivList = null;
    target.ivNormal = null;
    target.ivSattile = null;
    target.containerMap = null;
    target.containerList = null;
    target.llGroupButtonList = null;
    target.ivBack = null;
    target.ivDrawer = null;
    target.txtCountOfList = null;
    target.tvErrorRetry = null;
    target.retryView = null;
    target.ivFilter = null;

    // Each anonymous listener holds target, so removing it breaks the reference from the view back
    // to the fragment.
    viewAr.setOnClickListener(null);
    viewAr = null;
    viewTraffic.setOnClickListener(null);
    viewTraffic = null;
    viewList.setOnClickListener(null);
    viewList = null;
    viewNormal.setOnClickListener(null);
    viewNormal = null;
    viewSatellite.setOnClickListener(null);
    viewSatellite = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;

    // Clearing target last makes any second unbind fail at the check above.
    this.target = null;
  }
}
