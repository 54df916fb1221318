/*
 * Fills one airport-search row holder's three text fields from the inflated row and clears them on
 * unbind. Each lookup checks both that the id is present and that the view has the given class, so
 * a layout whose id maps to another view type fails at bind time rather than at the first setText.
 */
package com.sollevan.ok.ui.fragment.airPlane.airportSearch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;

public class AirportSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AirportSearchAdapter.ViewHolder holder;

  public AirportSearchAdapter$ViewHolder_ViewBinding(AirportSearchAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvIata = Utils.findRequiredViewAsType(source, R.id.row_airport_search_iata, "field 'tvIata'", CustomTextViewBold.class);
    holder.tvCityName = Utils.findRequiredViewAsType(source, R.id.row_airport_search_city_name, "field 'tvCityName'", CustomTextView.class);
    holder.tvAirportName = Utils.findRequiredViewAsType(source, R.id.row_airport_search_airport_name, "field 'tvAirportName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is nulled so its three views can still be
    // cleared; calling unbind twice throws.
    AirportSearchAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvIata = null;
    holder.tvCityName = null;
    holder.tvAirportName = null;
  }
}
