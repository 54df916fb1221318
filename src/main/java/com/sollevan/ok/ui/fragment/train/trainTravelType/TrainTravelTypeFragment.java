/*
 * Screen offering a domestic or an international train trip. The fragment inflates its layout,
 * lets ButterKnife attach listeners to both buttons, then tells the presenter the view is ready;
 * each click is handed to TravelTypePresenter, which chooses where to navigate.
 */
package com.sollevan.ok.ui.fragment.train.trainTravelType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;

public class TrainTravelTypeFragment extends CustomMasterFragment<TravelTypeContract.PresenterContract> implements TravelTypeContract.ViewContract {

    private final String FragmentName = TrainTravelTypeFragment.class.getName();

    /**
     * The argument Bundle is set but left empty, so the screen takes no input.
     */
    public static TrainTravelTypeFragment newInstance() {
        Bundle args = new Bundle();
        TrainTravelTypeFragment fragment = new TrainTravelTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TravelTypeContract.PresenterContract getPresenterInstance() {
        return new TravelTypePresenter(this);
    }

    /**
     * The super call's result is dropped; attachToRoot false leaves attaching to the fragment
     * manager, with container only supplying layout parameters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_travel_type, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife builds TrainTravelTypeFragment_ViewBinding here, whose constructor attaches
        // both click listeners.
        ButterKnife.bind(this, view);
        mPresenter.viewCreated();
    }

    @OnClick({R.id.fragment_travel_type_domestic_travel, R.id.fragment_travel_type_international_travel})
    public void onViewClicked(View view) {
        // Only these two ids are bound to this method, so no other id reaches the switch.
        switch (view.getId()) {
            case R.id.fragment_travel_type_domestic_travel:
                mPresenter.onDomesticTravelClicked();
                break;
            case R.id.fragment_travel_type_international_travel:
                mPresenter.onInternationalTravelClicked();
                break;
        }
    }

}
