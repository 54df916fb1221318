/*
 * Binds BranchMainFragment's fields to views in an inflated layout through ButterKnife helpers,
 * and routes clicks on eight views to the fragment's single onClick method. The constructor looks
 * up each view by resource id and checks it against the field's declared type. It also keeps each
 * clickable view in a private field. unbind later uses those fields to detach the listeners, then
 * sets every bound fragment field back to null. Construction must come before unbind, and unbind
 * may run only once per instance.
 */
package com.sollevan.ok.ui.fragment.agreement.branchMain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;

/**
 * Holds the fragment only between construction and unbind; a null target marks this binding as
 * already cleared.
 */
public class BranchMainFragment_ViewBinding implements Unbinder {
  private BranchMainFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can remove their
   * listeners. This covers the try-again button and the city row, which have no fragment field at
   * all.
   */
  private View viewAr;

  private View viewTraffic;

  private View viewList;

  private View viewNormal;

  private View viewSatellite;

  private View viewDrawer;

  private View viewTryAgain;

  private View viewCity;

  /**
   * source is the root to search. Every lookup here is required, so a layout missing any of these
   * ids makes construction fail with a message that uses the description string naming the field
   * or method.
   */
  public BranchMainFragment_ViewBinding(final BranchMainFragment target, View source) {
    this.target = target;

    View view;
    // castView checks the found view against ImageView before assigning it, so a wrong widget type
    // in the layout fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.imageview_agreement_main_toolbar_AR, "field 'ivAr' and method 'onClick'");
    target.ivAr = Utils.castView(view, R.id.imageview_agreement_main_toolbar_AR, "field 'ivAr'", ImageView.class);
    viewAr = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not call onClick twice. All eight listeners forward to the same target.onClick, which
    // has to branch on the id of v.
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
    // Container views are bound as plain View, so no type check applies to them.
    target.containerMap = Utils.findRequiredView(source, R.id.container_agreement_main_map, "field 'containerMap'");
    target.containerList = Utils.findRequiredView(source, R.id.container_agreement_main_list, "field 'containerList'");
    // findRequiredViewAsType does the lookup and the type check in one call; it is used for fields
    // that are not also click targets.
    target.llGroupButtonList = Utils.findRequiredViewAsType(source, R.id.list_linearLayout_Button_map, "field 'llGroupButtonList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageview_agreement_main_toolbar_drawer, "field 'ivDrawer' and method 'onClick'");
    // ivDrawer is assigned the plain View with no cast, unlike the other toolbar icons.
    target.ivDrawer = view;
    viewDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_agreement_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_agreement_connection_error, "field 'retryView'");
    target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.fragment_temp_search_icon, "field 'imageViewSearch'", CustomImageView.class);
    target.editTextSearchText = Utils.findRequiredViewAsType(source, R.id.fragment_temp_search_edittext, "field 'editTextSearchText'", CustomEditText.class);
    target.linearLayoutSearch = Utils.findRequiredViewAsType(source, R.id.fragment_temp_search_ll, "field 'linearLayoutSearch'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.fragment_branch_main_tv_city, "field 'tvCity'", CustomTextView.class);
    target.tvBranchesCount = Utils.findRequiredViewAsType(source, R.id.fragment_branch_main_branches_count, "field 'tvBranchesCount'", CustomTextViewBold.class);
    target.tvBranchesCountCity = Utils.findRequiredViewAsType(source, R.id.fragment_branch_main_branches_count_city, "field 'tvBranchesCountCity'", CustomTextViewBold.class);
    target.progressbarTarget = Utils.findRequiredView(source, R.id.fragment_branch_main_progressbar_target, "field 'progressbarTarget'");
    target.progressBar = Utils.findRequiredView(source, R.id.fragment_branch_main_progress, "field 'progressBar'");
    target.bigTitle = Utils.findRequiredViewAsType(source, R.id.fragment_agreement_main_big_title, "field 'bigTitle'", TextView.class);
    // Bound for the click only: the fragment gets no field for this view, so viewTryAgain is the
    // sole reference used to clear its listener.
    view = Utils.findRequiredView(source, R.id.button_agreement_try_again, "method 'onClick'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_branch_main_city, "method 'onClick'");
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BranchMainFragment target = this.target;
    // Checking target and then nulling it first makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets it drop its views when the view hierarchy is destroyed
    // while the fragment object stays alive.
    target.ivAr = null;
    target.ivTraffic = null;
    target.ivList = null;
    target.ivNormal = null;
    target.ivSattile = null;
    target.containerMap = null;
    target.containerList = null;
    target.llGroupButtonList = null;
    target.ivDrawer = null;
    target.tvErrorRetry = null;
    target.retryView = null;
    target.imageViewSearch = null;
    target.editTextSearchText = null;
    target.linearLayoutSearch = null;
    target.tvCity = null;
    target.tvBranchesCount = null;
    target.tvBranchesCountCity = null;
    target.progressbarTarget = null;
    target.progressBar = null;
    target.bigTitle = null;

    // Each listener is an anonymous class that captures target, so it is removed before the view
    // reference is dropped; otherwise a view still held elsewhere would keep the fragment
    // reachable.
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
    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
  }
}
