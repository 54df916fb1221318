/*
 * Binds a city row's name view onto its holder when constructed and clears it in unbind, so the
 * holder no longer references the row's view.
 */
package com.sollevan.ok.ui.fragment.agreement.cityList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityListAdapter.ViewHolder viewHolder;

  public CityListAdapter$ViewHolder_ViewBinding(CityListAdapter.ViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    viewHolder.rowCityName = Utils.findRequiredViewAsType(view, R.id.row_city_name, "field 'rowCityName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CityListAdapter.ViewHolder holder = viewHolder;
    // A second unbind fails fast because the holder reference was nulled by the first.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    viewHolder = null;

    holder.rowCityName = null;
  }
}
