/*
 * Hosts the passenger step of the bus purchase in a ButterKnife-bound layout and leaves all logic
 * to BusSelectPassengerPresenterImpl. Views are bound in onViewCreated before the presenter's
 * viewCreated runs, and they are released in onDestroyView. The receipt button only forwards its
 * click to the presenter.
 */
package com.sollevan.ok.ui.fragment.bus.busSelectPassenger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;

/**
 * Passenger step of the bus ticket purchase; submitting opens the receipt.
 */
public class BusSelectPassengerFragment extends CustomMasterFragment<BusSelectPassengerContract.BusSelectPassengerPresenter> implements BusSelectPassengerContract.BusSelectPassengerView {
    /**
     * Set in onViewCreated and read in onDestroyView, so it is null until a view has been created.
     */
    private Unbinder mUnbinder;

    /**
     * The arguments Bundle is left empty, because this step takes no input through it.
     */
    public static BusSelectPassengerFragment newInstance() {
        Bundle args = new Bundle();
        BusSelectPassengerFragment fragment = new BusSelectPassengerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BusSelectPassengerContract.BusSelectPassengerPresenter getPresenterInstance() {
        return new BusSelectPassengerPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_bus_select_passenger, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        getPresenter().viewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the bound view references, so the destroyed view is not held by this
        // fragment.
        mUnbinder.unbind();
    }

    @OnClick(R.id.fragment_bus_ticket_info_receipt)
    public void onViewClicked() {
        getPresenter().onSubmitPassengersClicked();
    }
}
