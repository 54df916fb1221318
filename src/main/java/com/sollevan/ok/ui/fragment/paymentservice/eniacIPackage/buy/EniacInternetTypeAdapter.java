/*
 * Shows internet-type strings as a single-choice row list in a RecyclerView. Binding colours the
 * row at selectedPosition red and the others gray. A tap restyles the previously tracked holder
 * directly, moves the selection and notifies the optional listener. The selection starts at row 0
 * and is reset to 0 whenever a new list is set.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.buy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;

import java.util.ArrayList;
import java.util.List;

public class EniacInternetTypeAdapter extends RecyclerView.Adapter<EniacInternetTypeAdapter.ViewHolder> {
    private List<String> eniacInternetTypeList ;
    /**
     * Text of the currently selected row, updated on bind of the selected position and on every
     * tap.
     */
    private String lastSelectItem;
    /**
     * Index of the highlighted row. It starts at 0, so the first row shows as selected before any
     * tap.
     */
    private int selectedPosition = 0;
    private Context context;
    private InternetTypeClickListener eniacInternetTypeItemClickListener;
    /**
     * Holder last styled as selected. A tap grays it out directly instead of rebinding the whole
     * list.
     */
    private ViewHolder lastSelectItemViewHolder=null;
    /**
     * Keeps the caller's list by reference, so items the caller adds later appear once the adapter
     * is notified.
     */
    public EniacInternetTypeAdapter(Context context, ArrayList<String> operatorList) {
         this.eniacInternetTypeList = operatorList;
         this.context = context;
    }

    public void setEniacInternetTypeListClickListener(InternetTypeClickListener eniacInternetTypeItemClickListener) {
        this.eniacInternetTypeItemClickListener = eniacInternetTypeItemClickListener;
    }
    /**
     * Only swaps the list and resets the selection to 0. Nothing is redrawn here, so the caller
     * must notify the adapter for the rows and highlight to update.
     */
    public void setEniacInternetTypelist(List<String> eniacInternetTypeList){
        this.eniacInternetTypeList = eniacInternetTypeList;
        selectedPosition = 0;
    }
    public interface InternetTypeClickListener {
        void onInternetTypeItemClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.row_eniac_internet_type, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textView.setText(eniacInternetTypeList.get(position));
        // Every bind sets both the background and the text colour. Recycled holders would
        // otherwise keep the red styling of a row shown earlier.
        if(position == selectedPosition) {
            holder.linearLayout.setBackgroundResource(R.drawable.button_corner_radius_red);
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
        }
        else {
            holder.linearLayout.setBackgroundResource(R.drawable.charge_type_radio_hamrah_aval);
            holder.textView.setTextColor(context.getResources().getColor(R.color.charge_text_default_gray));
        }
        // Rebinding the selected position keeps the tracked holder pointing at the row that shows it.
        if(position==selectedPosition) {
            lastSelectItemViewHolder = holder;
            // the first item is selected by default until another row is tapped
            lastSelectItem = eniacInternetTypeList.get(position);
        }
         // The lambda captures this bind's position and holder. Tapping row 2 while row 0 is
         // selected grays row 0's tracked holder, paints row 2 red, sets selectedPosition to 2 and
         // reports position 2.
         holder.linearLayout.setOnClickListener(v -> {
                lastSelectItemViewHolder.linearLayout.setBackgroundResource(R.drawable.charge_type_radio_hamrah_aval);
                lastSelectItemViewHolder.textView.setTextColor(context.getResources().getColor(R.color.charge_text_default_gray));
                holder.linearLayout.setBackgroundResource(R.drawable.button_corner_radius_red);
                holder.textView.setTextColor(context.getResources().getColor(R.color.white));
                lastSelectItemViewHolder = holder;
                selectedPosition = position;
                lastSelectItem = eniacInternetTypeList.get(position);
             // The listener is optional; without one a tap only changes the highlight.
             if (eniacInternetTypeItemClickListener != null) {
              eniacInternetTypeItemClickListener.onInternetTypeItemClick(v, position);
             }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list currently held, so it changes as soon as
        // setEniacInternetTypelist swaps the list.
        return eniacInternetTypeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView textView;
        LinearLayout linearLayout;
        ViewHolder(View itemView) {
            super(itemView);
            linearLayout= itemView.findViewById(R.id.linear_layout);
            textView = itemView.findViewById(R.id.text_view);
        }
    }
}
