/*
 * Shows the ticket-type layout and passes its two button taps to a presenter. getPresenterInstance
 * supplies a new AirplaneTicketTypePresenter with this fragment as its view. onViewCreated binds
 * the views, signals the presenter, then lets the host activity set up the UI. Clicks reach
 * onViewClicked, which picks the presenter method by view id.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;

public class AirplaneTicketTypeFragment extends CustomMasterFragment<AirplaneTicketTypeContract.Presenter>
        implements AirplaneTicketTypeContract.View2 {


    private final String FragmentName = AirplaneTicketTypeFragment.class.getName();

    /**
     * Takes no arguments; the empty Bundle is still attached, so getArguments returns a bundle
     * rather than null.
     */
    public static AirplaneTicketTypeFragment newInstance() {
        Bundle args = new Bundle();
        AirplaneTicketTypeFragment fragment = new AirplaneTicketTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AirplaneTicketTypeContract.Presenter getPresenterInstance() {
        return new AirplaneTicketTypePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_airplane_ticket_type, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before the presenter call so the click handlers are wired by the time the
        // presenter starts reacting.
        ButterKnife.bind(this, view);
        mPresenter.viewCreated();
        getMasterActivity().setupUI(true, view);

    }


    @OnClick({R.id.fragment_airplane_ticket_type_domestic_flight, R.id.fragment_airplane_ticket_type_international_flight})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this switch; any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.fragment_airplane_ticket_type_domestic_flight:
                mPresenter.onDomesticFlightClicked();
                break;
            case R.id.fragment_airplane_ticket_type_international_flight:
                mPresenter.onInternationalFlightClicked();
                break;
        }
    }


}
