/*
 * Lists airport search results, one row per GetAirportResponse entry, leaving item storage and the
 * click listener to BaseAdapter. onCreateViewHolder inflates a row and binds its three text views;
 * onBindViewHolder copies the city name, title and IATA code of the item at that position into
 * them.
 */
package com.sollevan.ok.ui.fragment.airPlane.airportSearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetAirportResponse;

import java.util.ArrayList;

public class AirportSearchAdapter extends BaseAdapter<AirportSearchAdapter.ViewHolder, GetAirportResponse.RowsFieldInGetAirport> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_airport_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads from the list the base class currently holds, so position has to be below
        // getItemCount.
        GetAirportResponse.RowsFieldInGetAirport model = getItems().get(position);
        holder.tvCityName.setText(model.getCityName());
        holder.tvAirportName.setText(model.getTitle());
        holder.tvIata.setText(model.getIATAField());
    }

    @Override
    public int getItemCount() {
        // Delegates to BaseAdapter unchanged, so the row count always matches the size of
        // getItems.
        return super.getItemCount();
    }

    @Override
    public ArrayList<GetAirportResponse.RowsFieldInGetAirport> getItems() {
        return super.getItems();
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; the fields are
     * package-visible so the generated binding can assign them.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.row_airport_search_iata)
        CustomTextViewBold tvIata;
        @BindView(R.id.row_airport_search_city_name)
        CustomTextView tvCityName;
        @BindView(R.id.row_airport_search_airport_name)
        CustomTextView tvAirportName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
