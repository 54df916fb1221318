/*
 * Shows one ticket's route, dates and airline, plus a list of refund types, and opens the accept
 * screen when apply is tapped. newInstance stores the ticket in the arguments. onViewCreated binds
 * the views, hands the ticket to the presenter, then calls viewCreated; the presenter answers
 * through updateTicket and initRecycler. Because of that order, the views must be bound before
 * viewCreated, and the adapter exists only after initRecycler. The instance is retained across
 * configuration changes, but views and bindings are rebuilt for each new view.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundInfo;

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
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.ticketRefund.TypeOfGetRefund;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;
import com.sollevan.ok.utility.ImageCacheUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RefundTicketInfoFragment extends CustomMasterFragment<RefundInfoContract.RefundInfoPresenterContract>
        implements RefundInfoContract.RefundInfoViewContract {

    /**
     * Left package-private because the binding class assigns these fields directly.
     */
    @BindView(R.id.refund_ticket_info_from_date) CustomTextView tvFromDate;
    @BindView(R.id.refund_ticket_info_from_city) CustomTextView tvFromCity;
    @BindView(R.id.refund_ticket_info_from_airport) CustomTextView tvFromAirPort;
    @BindView(R.id.refund_ticket_info_to_date) CustomTextView tvToDate;
    @BindView(R.id.refund_ticket_info_to_city) CustomTextView tvToCity;
    @BindView(R.id.refund_ticket_info_to_airport) CustomTextView tvToAirPort;
    @BindView(R.id.refund_ticket_info_company_name) CustomTextView tvCompanyName;
    @BindView(R.id.refund_ticket_info_company_image) CustomImageView ivCompany;
    @BindView(R.id.refund_ticket_info_recycler) RecyclerView recyclerView;

    /**
     * Created in initRecycler; addItems and clearItems need it, so they must not run before that.
     */
    private RefundTicketAdapter adapter;

    /**
     * Set in onViewCreated and used in onDestroyView to release the view references.
     */
    private Unbinder mUnbinder;

    public static RefundTicketInfoFragment newInstance(GetTicketReportResponse.DataEntity ticket) {

        Bundle bundle = new Bundle();
        // The key must match the one read in onViewCreated, and the entity must be Serializable to
        // go into the Bundle.
        bundle.putSerializable("TICKET_DETAILS", ticket);
        RefundTicketInfoFragment fragment = new RefundTicketInfoFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public RefundInfoPresenter getPresenterInstance() {
        return new RefundInfoPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.refund_ticket_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before mPresenter.viewCreated, since the presenter's callbacks write into these
        // fields.
        mUnbinder = ButterKnife.bind(this, view);

        // Without this key, setTicket is skipped and the model keeps whatever ticket it already
        // held.
        if (getArguments() != null && getArguments().containsKey("TICKET_DETAILS")) {

            mPresenter.setTicket(
                    (GetTicketReportResponse.DataEntity) getArguments().getSerializable("TICKET_DETAILS")
            );

        }

        // Runs after setTicket so the presenter reads the ticket taken from the arguments.
        mPresenter.viewCreated();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across configuration changes; views are still destroyed and
        // recreated, so binding happens again in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; calling it twice would throw, which is why it is tied to this
        // single lifecycle callback.
        mUnbinder.unbind();
    }

    @Override
    public void updateTicket(GetTicketReportResponse.DataEntity ticket) {

        // The ticket must be non-null, because each line calls one of its getters directly.
        tvFromDate.setText(ticket.getDepartureTime());
        tvFromCity.setText(ticket.getOriginName());
        tvFromAirPort.setText(ticket.getOrginiata());
        tvToDate.setText(ticket.getDepartureTime());
        tvToCity.setText(ticket.getDestinationName());
        tvToAirPort.setText(ticket.getDestinationiata());
        tvCompanyName.setText(ticket.getGoingAirlineName());

        // requireNonNull throws if the fragment is not attached to a context. The placeholder
        // drawable shows until the airline image loads, or stays if loading fails.
        Glide.with(Objects.requireNonNull(getContext()))
                .load(ticket.getGoingAirLineImage())
                .apply(new ImageRequestOptions()
                        .placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
                .into(ivCompany);

    }

    @Override
    public void initRecycler() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        // Each call builds a fresh adapter, so items added before are dropped.
        adapter = new RefundTicketAdapter();

        recyclerView.setAdapter(adapter);

        // Row clicks go straight to the presenter's onTypeClicked.
        adapter.setOnItemClickListener(mPresenter::onTypeClicked);

        List<TypeOfGetRefund> mockResponse = new ArrayList<>();

        // A single default-constructed TypeOfGetRefund, so the list shows one row.
        mockResponse.add(new TypeOfGetRefund());

        addItems(mockResponse);

    }

    @Override
    public void addItems(List<TypeOfGetRefund> items) {
        adapter.addItems(items);

    }

    @Override
    public void clearItems() {
        adapter.clearItems();

    }

    /**
     * The binding class wires this through a debouncing listener on the apply view.
     */
    @OnClick({
            R.id.refund_ticket_info_apply
    })
    public void onClick(View v) {

        // Checking the id lets more view ids share this handler without changing its behaviour for
        // apply.
        if (v.getId() == R.id.refund_ticket_info_apply) {
            mPresenter.onApplyClick();
        }

    }
}
