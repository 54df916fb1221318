/*
 * Fragment that shows a given list of flights in a RecyclerView through FlightListPinAdapter.
 * newInstance stores the list. onViewCreated binds the RecyclerView, passes the list to the
 * presenter and calls viewCreated(). The presenter then asks this fragment to set up the
 * RecyclerView and add the items. The instance is retained across configuration changes, and the
 * view bindings are released in onDestroyView.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListPin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.airplan.FlightData;

import java.util.List;

public class FlightListPinFragment extends CustomMasterFragment<FlightListPinContract.FlightListPresenter>
        implements FlightListPinContract.FlightListView {
    private List<FlightData> flightData;
    private Unbinder mUnbinder;
    private FlightListPinAdapter adapter;

    @BindView(R.id.flight_list_pin_fragment_recycler_pins)
    RecyclerView recyclerView;

    /**
     * The list is kept in a field rather than in fragment arguments, so it lasts only as long as
     * this instance; setRetainInstance in onCreate keeps the instance across configuration
     * changes.
     */
    public static FlightListPinFragment newInstance(List<FlightData> flightData) {
        FlightListPinFragment fragment=new FlightListPinFragment();
        fragment.flightData=flightData;
        return fragment;
    }

    @Override
    public FlightListPinContract.FlightListPresenter getPresenterInstance() {
        return new FlightListPinPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.flight_list_pin,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first: the presenter's viewCreated() calls initRecyclerView(), which
        // uses recyclerView.
        mUnbinder= ButterKnife.bind(this,view);
        // The list has to reach the model before viewCreated() reads it back. A null list is
        // passed on unchanged.
        mPresenter.setFlightData(flightData);
        mPresenter.viewCreated();
        getMasterActivity().setupUI(true,view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyclerView so the retained fragment does not keep the destroyed view.
        mUnbinder.unbind();
    }

    @Override
    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made each time the view is created. addItems and clearItems assume this
        // has run first.
        adapter=new FlightListPinAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void addItems(List<FlightData> flightData) {
        adapter.addItems(flightData);
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }
}
