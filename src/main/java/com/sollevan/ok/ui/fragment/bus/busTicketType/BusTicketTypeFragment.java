/*
 * Ticket type screen fragment with a domestic and an international button. It inflates
 * fragment_bus_ticket_type, binds it in onViewCreated and then notifies the presenter. Taps reach
 * onViewClicked through the ButterKnife binding, which forwards each one to the matching presenter
 * method. The instance is retained across configuration changes, and each view is unbound in
 * onDestroyView.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;

public class BusTicketTypeFragment extends CustomMasterFragment<BusTicketTypeContract.Presenter> implements BusTicketTypeContract.View2 {
    private Unbinder mUnbinder;

    public static BusTicketTypeFragment newInstance() {
        Bundle args = new Bundle();
        BusTicketTypeFragment fragment = new BusTicketTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BusTicketTypeContract.Presenter getPresenterInstance() {
        return new BusTicketTypePresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View root = inflater.inflate(R.layout.fragment_bus_ticket_type, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here still happens before viewCreated, and the returned Unbinder is kept for
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }


    /**
     * Only these two ids are wired, so the switch has no default; a view with any other id would
     * be ignored.
     */
    @OnClick({R.id.fragment_bus_type_domestic, R.id.fragment_bus_type_international})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_bus_type_domestic:
                getPresenter().onDomesticTicketClicked();
                break;
            case R.id.fragment_bus_type_international:
                getPresenter().onInternationalTicketClicked();
                break;
        }
    }
}
