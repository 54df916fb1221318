/*
 * Fills the fragment's four view fields from the inflated layout and clears them again on unbind;
 * ButterKnife.bind in the fragment finds this binder by its class name.
 */
package com.sollevan.ok.ui.fragment.services.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.rd.PageIndicatorView;

import ss.com.bannerslider.Slider;

public class MainServicesFragment_ViewBinding implements Unbinder {
  private MainServicesFragment target;

  public MainServicesFragment_ViewBinding(MainServicesFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_service_recycler, "field 'recyclerView'", RecyclerView.class);
    target.sliderProgress = Utils.findRequiredView(source, R.id.fragment_club_progress, "field 'sliderProgress'");
    target.slider = Utils.findRequiredViewAsType(source, R.id.fragment_club_slider, "field 'slider'", Slider.class);
    target.sliderIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'sliderIndicator'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    MainServicesFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's initSlider returns without doing anything.
    target.recyclerView = null;
    target.sliderProgress = null;
    target.slider = null;
    target.sliderIndicator = null;
  }
}
