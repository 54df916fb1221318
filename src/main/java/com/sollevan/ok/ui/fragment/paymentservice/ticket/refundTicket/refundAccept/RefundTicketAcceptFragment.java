/*
 * Receives a ticket through its arguments, fills the airline, origin and destination views from
 * it, loads the airline logo with Glide and lists one refund type below. ButterKnife binds the
 * fields in onViewCreated and unbinds them in onDestroyView, so the views are usable only between
 * those calls. The apply button passes the same ticket object to RefundTicketStatusFragment, which
 * is stacked above this screen.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundAccept;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterFragment;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.ticketRefund.TypeOfGetRefund;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundInfo.RefundTicketAdapter;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundStatus.RefundTicketStatusFragment;
import com.sollevan.ok.utility.ImageCacheUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows the ticket once more with its refund type for the user to accept; apply opens the refund
 * status screen for the same ticket.
 */
public class RefundTicketAcceptFragment extends MasterFragment {

    /**
     * Bound by ButterKnife in onViewCreated and set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.refund_ticket_accept_company_name) CustomTextView tvCompanyName;
    @BindView(R.id.refund_ticket_accept_company_image) CustomImageView ivCompany;
    @BindView(R.id.refund_ticket_accept_from_date) CustomTextView tvFromDate;
    @BindView(R.id.refund_ticket_accept_from_city) CustomTextView tvFromCity;
    @BindView(R.id.refund_ticket_accept_from_airPort) CustomTextView tvFromAirPort;
    @BindView(R.id.refund_ticket_accept_to_date) CustomTextView tvToDate;
    @BindView(R.id.refund_ticket_accept_to_city) CustomTextView tvToCity;
    @BindView(R.id.refund_ticket_accept_to_airPort) CustomTextView tvToAirPort;
    @BindView(R.id.refund_ticket_accept_recycler) RecyclerView recyclerView;

    private Unbinder mUnbinder;
    /**
     * Stays null when the fragment was created without the TICKET_DETAILS argument; onClick then
     * passes null on.
     */
    private GetTicketReportResponse.DataEntity ticket;

    /**
     * The ticket travels as a Serializable in the arguments, so it survives the fragment being
     * recreated; the key must match the one read in onViewCreated.
     */
    public static RefundTicketAcceptFragment newInstance(GetTicketReportResponse.DataEntity ticket) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TICKET_DETAILS", ticket);
        RefundTicketAcceptFragment fragment = new RefundTicketAcceptFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refund_ticket_accept, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // Without the argument the ticket views keep their layout defaults, but the refund list is
        // still built.
        if (getArguments() != null && getArguments().containsKey("TICKET_DETAILS")) {
            ticket = (GetTicketReportResponse.DataEntity) getArguments().getSerializable("TICKET_DETAILS");
            updateTicket(ticket);
        }
        initRecycler();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here rather than in onDestroy drops the view references while the fragment
        // itself may stay on the back stack.
        mUnbinder.unbind();
    }

    private void updateTicket(GetTicketReportResponse.DataEntity ticket) {
        tvFromDate.setText(ticket.getDepartureTime());
        tvFromCity.setText(ticket.getOriginName());
        tvFromAirPort.setText(ticket.getOrginiata());
        tvToDate.setText(ticket.getDepartureTime());
        tvToCity.setText(ticket.getDestinationName());
        tvToAirPort.setText(ticket.getDestinationiata());
        tvCompanyName.setText(ticket.getGoingAirlineName());

        // requireNonNull throws when the fragment is no longer attached; the no-data drawable
        // shows while the logo loads.
        Glide.with(Objects.requireNonNull(getContext()))
                .load(ticket.getGoingAirLineImage())
                .apply(new ImageRequestOptions()
                        .placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
                .into(ivCompany);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        RefundTicketAdapter adapter = new RefundTicketAdapter();
        recyclerView.setAdapter(adapter);
        // The same single refund type the info screen offers.
        List<TypeOfGetRefund> types = new ArrayList<>();
        types.add(new TypeOfGetRefund());
        // The adapter receives a one-element list, so exactly one refund row is shown.
        adapter.addItems(types);
    }

    @OnClick({
            R.id.refund_ticket_accept_apply
    })
    public void onClick(View v) {
        if (v.getId() == R.id.refund_ticket_accept_apply) {
            // The current screen stays below the status screen, so going back returns here with
            // the same ticket.
            goToFragmentWithoutRemovingCurrent(RefundTicketStatusFragment.newInstance(ticket));
        }
    }
}
