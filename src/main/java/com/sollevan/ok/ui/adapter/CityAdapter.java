/*
 * Lists cities as single text rows, with the province name in front when one is present. The row's
 * root view is itself the text view, and its tag carries the City, so the one shared click
 * listener can tell which city was tapped. renewList replaces the contents in place and redraws
 * the whole list.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.City;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ItemHolder> {
    private List<City> items = new ArrayList<>();

    private View.OnClickListener mListener;

    public CityAdapter(List<City> items, View.OnClickListener mListener) {
        // Keeps the caller's list object. renewList clears and refills this same object, so the
        // caller sees those changes too.
        this.items = items;
        this.mListener = mListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_city, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        final City item = items.get(position);

        if(item.getProvinceName() != null){
            // Both names are trimmed and joined, so " A " and "B " become "A - B".
            holder.title.setText(item.getProvinceName().trim() + " - " + item.getCityName().trim());
        }else{
            holder.title.setText(item.getCityName());
        }

        holder.title.setTag(item);

        if (mListener != null) {
            // With a null listener, no click handler is attached.
            holder.title.setOnClickListener(mListener);
        }
    }

    /**
     * The list passed in must not be the adapter's own list, since that list is cleared before the
     * copy.
     */
    public void renewList(List<City> list) {
        items.clear();
        items.addAll(list);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class ItemHolder extends RecyclerView.ViewHolder {

        protected CustomTextView title;

        public ItemHolder(View itemView) {
            super(itemView);
            // The cast requires the root of list_city to be a CustomTextView.
            title = (CustomTextView) itemView;

        }
    }
}
