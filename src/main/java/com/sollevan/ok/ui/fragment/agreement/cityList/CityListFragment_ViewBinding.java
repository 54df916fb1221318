/*
 * Binds CityListFragment's annotated fields to their views in the constructor and wires the
 * near-services row to the fragment's onClick; unbind reverses all of it. The row view is kept in
 * its own field so its click listener can be removed when the bindings are cleared.
 */
package com.sollevan.ok.ui.fragment.agreement.cityList;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomLinearLayout;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.customview.PagingRecyclerView;

public class CityListFragment_ViewBinding implements Unbinder {
  private CityListFragment target;

  private View viewNearServices;

  @UiThread
  public CityListFragment_ViewBinding(final CityListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or has another type; the
    // quoted field name appears in that error message.
    target.aroundMe = Utils.findRequiredViewAsType(source, R.id.fragment_agreement_service_list_around_me, "field 'aroundMe'", Switch.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_city_list_around_me_text, "field 'textView'", CustomTextView.class);
    target.fragmentCityListSearch = Utils.findRequiredViewAsType(source, R.id.fragment_city_list_search, "field 'fragmentCityListSearch'", CustomImageView.class);
    target.fragmentCityListText = Utils.findRequiredViewAsType(source, R.id.fragment_city_list_text, "field 'fragmentCityListText'", CustomEditText.class);
    target.rowAirportSearchCityName = Utils.findRequiredViewAsType(source, R.id.row_airport_search_city_name, "field 'rowAirportSearchCityName'", CustomTextView.class);
    target.fragmentCityListOrigin = Utils.findRequiredViewAsType(source, R.id.fragment_city_list_origin, "field 'fragmentCityListOrigin'", CustomLinearLayout.class);
    target.fragmentCityListNoResult = Utils.findRequiredViewAsType(source, R.id.fragment_city_list_no_result, "field 'fragmentCityListNoResult'", NoResultComponent.class);
    target.fragmentCityListRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_city_list_recycler_view, "field 'fragmentCityListRecyclerView'", PagingRecyclerView.class);
    // One view serves both as the nearMeWrapper field and as the click source for onClick.
    view = Utils.findRequiredView(source, R.id.fragment_service_group_near_services, "field 'nearMeWrapper' and method 'onClick'");
    target.nearMeWrapper = view;
    viewNearServices = view;
    // The debouncing listener filters clicks that arrive in quick succession, so a double tap
    // toggles the around-me state once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CityListFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aroundMe = null;
    target.textView = null;
    target.fragmentCityListSearch = null;
    target.fragmentCityListText = null;
    target.rowAirportSearchCityName = null;
    target.fragmentCityListOrigin = null;
    target.fragmentCityListNoResult = null;
    target.fragmentCityListRecyclerView = null;
    target.nearMeWrapper = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    viewNearServices.setOnClickListener(null);
    viewNearServices = null;
  }
}
