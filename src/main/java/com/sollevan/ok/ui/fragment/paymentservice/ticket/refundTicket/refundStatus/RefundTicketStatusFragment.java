/*
 * Fragment that shows the refund status of one ticket. newInstance stores the ticket detail in the
 * arguments, and the base class gets a RefundStatusPresenter through getPresenterInstance. Once
 * the layout is inflated, the views are bound and the presenter is told the view exists;
 * onDestroyView undoes the binding.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundStatus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;

public class RefundTicketStatusFragment extends
        CustomMasterFragment<RefundStatusContract.Presenter>
        implements RefundStatusContract.View2 {

    /**
     * Holds the view binding from onViewCreated until onDestroyView; it is null before the first
     * onViewCreated.
     */
    private Unbinder mUnbinder;

    /*************************************** Creation *********************************************/

    public static RefundTicketStatusFragment newInstance(GetTicketReportResponse.DataEntity ticketDetail) {
        Bundle bundle = new Bundle();
        // The framework keeps arguments across recreation, so the detail stays readable under the
        // key TICKET_DETAILS; putSerializable requires the entity to be Serializable.
        bundle.putSerializable("TICKET_DETAILS", ticketDetail);

        RefundTicketStatusFragment fragment = new RefundTicketStatusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RefundStatusPresenter getPresenterInstance() {
        return new RefundStatusPresenter(this);
    }

    /************************************* LifeCycle - initialization *********************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.refund_ticket_status,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs before the presenter is notified, so any view work the presenter starts
        // sees bound fields.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes; the view is still destroyed
        // and rebuilt, which is why binding is redone in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        // Unbind view references
        super.onDestroyView();
        mUnbinder.unbind();
    }

}
