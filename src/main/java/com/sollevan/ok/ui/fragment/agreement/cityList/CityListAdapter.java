/*
 * Adapts a list of City items to rows inflated from row_city, each showing one line of text
 * through a ButterKnife-bound holder.
 */
package com.sollevan.ok.ui.fragment.agreement.cityList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.City;

final class CityListAdapter extends BaseAdapter<CityListAdapter.ViewHolder, City> {
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_city, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        City city = getItems().get(i);
        // With a province name the row reads province, a dash and the city, so province P and city
        // C give "P - C"; otherwise it shows only the city name.
        if (city.getProvinceName() != null) {
            viewHolder.rowCityName.setText(city.getProvinceName() + " - " + city.getCityName());
        } else {
            viewHolder.rowCityName.setText(city.getCityName());
        }
    }

    public class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.row_city_name)
        CustomTextView rowCityName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
