/*
 * Connects an AgreementMainFragment to its inflated views. The constructor finds each view by id
 * in the source view and stores it in the fragment's field. It gives eight of those views a click
 * listener that calls the fragment's onClick with the clicked view. The clickable views are also
 * kept in this object's own fields, so unbind can clear the fragment's fields and remove those
 * listeners; construct once per view hierarchy and call unbind exactly once.
 */
package com.sollevan.ok.ui.fragment.agreement.main;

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
import com.sollevan.ok.customview.HeaderView;

public class AgreementMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and refused.
   */
  private AgreementMainFragment target;
  /**
   * Kept only so unbind can remove the listeners, including the one on the try-again button, which
   * has no field in the fragment.
   */
  private View view_imageView_maps_list;
  private View view_imageView_maps_traffic;
  private View view_imageView_maps_satellite;
  private View view_imageView_maps_normal;
  private View view_imageview_agreement_main_toolbar_AR;
  private View view_button_agreement_try_again;
  private View view_fragment_temp_search_icon;
  private View view_imageview_agreement_main_toolbar_drawer;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws
   * IllegalStateException here, naming the field in the message, so the layout must contain all of
   * these ids.
   */
  public AgreementMainFragment_ViewBinding(final AgreementMainFragment target, View source) {
    this.target = target;

    View view;
    // Found and cast in one call because this view has no click binding.
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_agreement_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    // The description names both the field and the method, so an error message points at each
    // binding that needs this view.
    view = Utils.findRequiredView(source, R.id.fragment_temp_search_icon, "field 'imageViewSearch' and method 'onClick'");
    target.imageViewSearch = Utils.castView(view, R.id.fragment_temp_search_icon, "field 'imageViewSearch'", CustomImageView.class);
    view_fragment_temp_search_icon = view;
    // DebouncingOnClickListener ignores further clicks on any view bound this way until the
    // current click has been dispatched, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick, which receives the clicked view and so must
        // tell the views apart itself.
        target.onClick(p0);
      }
    });
    target.editTextSearchText = Utils.findRequiredViewAsType(source, R.id.fragment_temp_search_edittext, "field 'editTextSearchText'", CustomEditText.class);
    // Bound as a plain View with no cast, as are containerMap and retryView.
    target.containerList = Utils.findRequiredView(source, R.id.container_agreement_main_list, "field 'containerList'");
    view = Utils.findRequiredView(source, R.id.imageView_maps_traffic, "field 'ivTraffic' and method 'onClick'");
    target.ivTraffic = Utils.castView(view, R.id.imageView_maps_traffic, "field 'ivTraffic'", ImageView.class);
    view_imageView_maps_traffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_maps_normal, "field 'ivNormal' and method 'onClick'");
    target.ivNormal = Utils.castView(view, R.id.imageView_maps_normal, "field 'ivNormal'", ImageView.class);
    view_imageView_maps_normal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_maps_satellite, "field 'ivSatellite' and method 'onClick'");
    target.ivSatellite = Utils.castView(view, R.id.imageView_maps_satellite, "field 'ivSatellite'", ImageView.class);
    view_imageView_maps_satellite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_maps_list, "field 'ivList' and method 'onClick'");
    target.ivList = Utils.castView(view, R.id.imageView_maps_list, "field 'ivList'", ImageView.class);
    view_imageView_maps_list = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.containerMap = Utils.findRequiredView(source, R.id.container_agreement_main_map, "field 'containerMap'");
    target.llGroupButtonList = Utils.findRequiredViewAsType(source, R.id.list_linearLayout_Button_map, "field 'llGroupButtonList'", LinearLayout.class);
    target.tvLat = Utils.findRequiredViewAsType(source, R.id.fragment_agreement_main_lat, "field 'tvLat'", TextView.class);
    target.tvLong = Utils.findRequiredViewAsType(source, R.id.fragment_agreement_main_long, "field 'tvLong'", TextView.class);
    target.latLongTarget = Utils.findRequiredViewAsType(source, R.id.fragment_agreement_main_lat_long_target, "field 'latLongTarget'", LinearLayout.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_agreement_connection_error, "field 'retryView'");
    target.header = Utils.findRequiredViewAsType(source, R.id.header_app, "field 'header'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.imageview_agreement_main_toolbar_drawer, "field 'ivDrawer' and method 'onClick'");
    // Assigned without castView, so the fragment's ivDrawer field holds it as a plain View.
    target.ivDrawer = view;
    view_imageview_agreement_main_toolbar_drawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_agreement_main_toolbar_AR, "field 'ivAr' and method 'onClick'");
    target.ivAr = Utils.castView(view, R.id.imageview_agreement_main_toolbar_AR, "field 'ivAr'", ImageView.class);
    view_imageview_agreement_main_toolbar_AR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearLayoutSearch = Utils.findRequiredViewAsType(source, R.id.fragment_temp_search_ll, "field 'linearLayoutSearch'", LinearLayout.class);
    // This button has only a click binding; tvErrorRetry is bound from a different id.
    view = Utils.findRequiredView(source, R.id.button_agreement_try_again, "method 'onClick'");
    view_button_agreement_try_again = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of touching
    // views that are gone.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view hierarchy; code that
    // reads them after unbind sees null.
    target.tvErrorRetry = null;
    target.imageViewSearch = null;
    target.editTextSearchText = null;
    target.containerList = null;
    target.ivTraffic = null;
    target.ivNormal = null;
    target.ivSatellite = null;
    target.ivList = null;
    target.containerMap = null;
    target.llGroupButtonList = null;
    target.tvLat = null;
    target.tvLong = null;
    target.latLongTarget = null;
    target.retryView = null;
    target.header = null;
    target.ivDrawer = null;
    target.ivAr = null;
    target.linearLayoutSearch = null;

    // Removing the listeners breaks each view's reference back to the target, which the anonymous
    // listener classes hold.
    view_imageView_maps_list.setOnClickListener(null);
    view_imageView_maps_list = null;
    view_imageView_maps_traffic.setOnClickListener(null);
    view_imageView_maps_traffic = null;
    view_imageView_maps_satellite.setOnClickListener(null);
    view_imageView_maps_satellite = null;
    view_imageView_maps_normal.setOnClickListener(null);
    view_imageView_maps_normal = null;
    view_imageview_agreement_main_toolbar_AR.setOnClickListener(null);
    view_imageview_agreement_main_toolbar_AR = null;
    view_button_agreement_try_again.setOnClickListener(null);
    view_button_agreement_try_again = null;
    view_fragment_temp_search_icon.setOnClickListener(null);
    view_fragment_temp_search_icon = null;
    view_imageview_agreement_main_toolbar_drawer.setOnClickListener(null);
    view_imageview_agreement_main_toolbar_drawer = null;
  }
}
