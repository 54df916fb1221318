/*
 * Adapter that shows refund types in the info screen's list. Each row is inflated from
 * row_type_of_get_refund. The item list and the click listener live in BaseAdapter, and the
 * getters here simply defer to it.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.domain.entities.ticketRefund.TypeOfGetRefund;

import java.util.ArrayList;

public class RefundTicketAdapter extends BaseAdapter<RefundTicketAdapter.RefundTicketViewHolder, TypeOfGetRefund> {
    @Override
    public void onBindViewHolder(@NonNull RefundTicketViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public RefundTicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params, and
        // leaves adding the row to the RecyclerView.
        return new RefundTicketViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_type_of_get_refund, parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public ArrayList<TypeOfGetRefund> getItems() {
        return super.getItems();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    final class RefundTicketViewHolder extends BaseAdapter.ViewHolder {

        RefundTicketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
