/*
 * Assigns the airport-search fragment's five view fields from its inflated layout and routes taps
 * on the search control to onViewClicked. unbind nulls those fields, detaches the listener and
 * marks the binding cleared. Each field lookup checks that the id exists under source and that the
 * view has the stated class, failing with the quoted field name otherwise.
 */
package com.sollevan.ok.ui.fragment.airPlane.airportSearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomLinearLayout;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.NoResultComponent;

public class AirportSearchFragment_ViewBinding implements Unbinder {
  private AirportSearchFragment fragment;

  private View searchView;

  public AirportSearchFragment_ViewBinding(AirportSearchFragment fragment, View source) {
    this.fragment = fragment;

    fragment.etSearchText = Utils.findRequiredViewAsType(source, R.id.fragment_airport_search_text, "field 'etSearchText'", CustomEditText.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_airport_search_recycler_view, "field 'recyclerView'", RecyclerView.class);
    fragment.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_airport_search_no_result, "field 'noResult'", NoResultComponent.class);
    fragment.cllOrigin = Utils.findRequiredViewAsType(source, R.id.fragment_airport_search_origin, "field 'cllOrigin'", CustomLinearLayout.class);
    // The city-name id is also used by result rows, but at this point the search covers only the
    // fragment's own layout as inflated.
    fragment.tvCityName = Utils.findRequiredViewAsType(source, R.id.row_airport_search_city_name, "field 'tvCityName'", CustomTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_airport_search_search, "method 'onViewClicked'");
    // Kept so unbind can remove the listener from the same view it was set on.
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the view fields be nulled after the reference is cleared; a second unbind
    // finds null and throws IllegalStateException.
    AirportSearchFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.etSearchText = null;
    fragment.recyclerView = null;
    fragment.noResult = null;
    fragment.cllOrigin = null;
    fragment.tvCityName = null;

    // The listener holds the fragment captured in the constructor, so it has to be removed for
    // taps on the old view to stop reaching onViewClicked.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
