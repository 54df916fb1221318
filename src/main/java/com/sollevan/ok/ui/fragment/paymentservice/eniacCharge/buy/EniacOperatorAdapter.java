/*
 * Shows operator logos as a single-selection list, loaded through Glide. The selected operator is
 * drawn from its active image URL and the others from their deactive image URL. Position 0 is
 * taken as selected whenever it is bound. A tap reloads the previous selection with its deactive
 * image, loads the tapped operator's active image and reports the operator to the
 * EniacOperatorClickListener if one is set. Selection is tracked by a holder and item pair that
 * onBindViewHolder and the click lambda share.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorResponse.EniacOperator;

import java.util.ArrayList;
import java.util.List;

public class EniacOperatorAdapter extends RecyclerView.Adapter<EniacOperatorAdapter.ViewHolder>{

    private List<EniacOperator> eniacOperatorList;
    private Context context;
    private EniacOperatorClickListener eniacOperatorItemClickListener;

    // holds the last selected item
    private ViewHolder lastSelectItemViewHolder = null;

    /**
     * This field is paired with lastSelectItemViewHolder: the holder gives the ImageView to dim,
     * and this item gives the deactive URL to load into it.
     */
    private EniacOperator lastSelectItem;

    public interface EniacOperatorClickListener {
        void onOperatorItemClick(View view, EniacOperator eniacOperatorItem);
    }

    public EniacOperatorAdapter(Context context, ArrayList<EniacOperator> eniacOperatorList) {
        this.eniacOperatorList = eniacOperatorList;
        this.context = context;
    }

    public void setEniacOperatorlistClickListener(EniacOperatorClickListener eniacOperatorItemClickListener){
        this.eniacOperatorItemClickListener = eniacOperatorItemClickListener;
    }

    /**
     * This only swaps the list reference, so RecyclerView redraws only after a notify call.
     */
    public void setEniacOperatorlist(List<EniacOperator> eniacOperatorList){
        this.eniacOperatorList = eniacOperatorList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_eniac_operator_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position) {

        // Binding position 0 makes it the remembered selection again. Any other position is bound
        // with its deactive image even if it was the one last tapped.
        if (position == 0) {
            Glide.with(holder.imageView)
                    .load(eniacOperatorList.get(position).getActiveImageUrl())
                    .into(holder.imageView);
            lastSelectItemViewHolder = holder;
            lastSelectItem = eniacOperatorList.get(0);
        }else {
            Glide.with(holder.imageView)
                    .load(eniacOperatorList.get(position).getDeactiveImageUrl())
                    .into(holder.imageView);
        }

        holder.imageView.setOnClickListener(view -> {

            // Before this line can run, position 0 must have been bound, because that sets both
            // last-selection fields. When the tapped row is the previous selection, the next load
            // puts its active image straight back.
            Glide.with(holder.imageView)
                    .load(lastSelectItem.getDeactiveImageUrl())
                    .into(lastSelectItemViewHolder.imageView);

            Glide.with(holder.imageView)
                    .load(eniacOperatorList.get(position).getActiveImageUrl())
                    .into(holder.imageView);

            // The selection state is updated only after both image loads have been started from
            // the old values.
            lastSelectItemViewHolder = holder;
            lastSelectItem = eniacOperatorList.get(position);
            if (eniacOperatorItemClickListener != null) {
                // The position comes from bind time, so the reported operator is the one bound
                // when this listener was set.
                eniacOperatorItemClickListener.onOperatorItemClick(view, eniacOperatorList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return eniacOperatorList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.image_view);
        }
    }

}
