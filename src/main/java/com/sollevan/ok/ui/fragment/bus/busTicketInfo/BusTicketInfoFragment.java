/*
 * Shows a single bus trip, passed in as a Parcelable under the key "busData", in a
 * ButterKnife-bound layout whose logic lives in BusTicketInfoPresenterImpl. onViewCreated binds
 * the views before it calls the presenter's viewCreated, and onDestroyView releases them. The
 * apply button forwards to the presenter's ticket submission.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.bus.BusData;

/**
 * Shows one bus trip chosen from the list; applying opens passenger selection.
 */
public class BusTicketInfoFragment extends CustomMasterFragment<BusTicketInfoContract.BusTicketInfoPresenter> implements BusTicketInfoContract.BusTicketInfoView {
    private Unbinder mUnbinder;

    /**
     * "busData" is the only argument stored, so whatever reads it must use the same key. A null
     * data is stored as null.
     */
    public static BusTicketInfoFragment newInstanse(BusData data) {
        Bundle args = new Bundle();
        args.putParcelable("busData", data);
        BusTicketInfoFragment fragment = new BusTicketInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BusTicketInfoContract.BusTicketInfoPresenter getPresenterInstance() {
        return new BusTicketInfoPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_bus_ticket_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before viewCreated, so the apply click listener is attached before the
        // presenter starts.
        mUnbinder = ButterKnife.bind(this, view);
        getPresenter().viewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick(R.id.fragment_bus_ticket_info_apply)
    public void onViewClicked() {
        getPresenter().onSubmitTicketClicked();
    }
}
