/*
 * Shows a list of package service details in a RecyclerView, drawing position 0 from a header
 * layout and every later position as a row. getItemViewType picks type 1 for position 0 and 2
 * otherwise, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills only the
 * positions after 0, so whatever item sits at index 0 is never shown. The presenter relies on this
 * by repeating the first item there.
 */
package com.sollevan.ok.ui.fragment.packageservice.showallpackage;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.PackageServiceDetails;

import java.util.List;

final class PackageServiceAdapter2 extends RecyclerView.Adapter<PackageServiceAdapter2.PackageServiceViewHolder> {
    /**
     * Kept as given and not copied; the item count and each bound row read straight from this
     * list.
     */
    private List<PackageServiceDetails> items;
  
    public PackageServiceAdapter2(List<PackageServiceDetails> items) {
        this.items = items;
    }

    @Override
    public PackageServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 comes only from position 0 in getItemViewType; any other type gets the row
        // layout.
        if (viewType == 1)
            return new PackageServiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_package_service_header, parent, false));
        else
            return new PackageServiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_package_service, parent, false));

    }

    @Override
    public void onBindViewHolder(PackageServiceViewHolder holder, int position) {
        PackageServiceDetails packageServiceDetails = items.get(position);

        // The first row is the header and has nothing to bind
        if (position != 0) {
            if (packageServiceDetails.getDiamondInfo() !=null){
                // Color.parseColor accepts forms such as "#RRGGBB", so "#FF0000" tints the icon
                // red. It throws IllegalArgumentException on a string it cannot read.
                holder.color.setColorFilter(Color.parseColor(packageServiceDetails.getDiamondInfo().getColorCode()));
            }
            // Concatenation with an empty string turns the point value into text, so a point of 12
            // shows as "12".
            holder.scoreText.setText("" + items.get(position).getPoint());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
       if (position == 0) {
           return 1;
       }
        return 2;
    }

    /**
     * Looks up the score text and the color icon once for each inflated view. Both layouts share
     * this holder, but only row positions touch these fields.
     */
    static final class PackageServiceViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView scoreText;
        public ImageView color;

        public PackageServiceViewHolder(View itemView) {
            super(itemView);
            scoreText = itemView.findViewById(R.id.customTextView_row_all_package_score);
            color = itemView.findViewById(R.id.imageView_row_all_package_color);
        }
    }
}
