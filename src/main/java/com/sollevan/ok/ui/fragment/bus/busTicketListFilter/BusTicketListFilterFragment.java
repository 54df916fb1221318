/*
 * Filter screen fragment that shows a paging list of BusData and opens a ticket info screen for a
 * tapped row. getPresenterInstance creates its presenter. Once the view exists, onViewCreated
 * binds the list view and notifies the presenter, which calls back initRecyclerView with the page
 * size. The list must therefore be bound before that callback runs.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketListFilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.PagingRecyclerView;
import com.sollevan.ok.domain.entities.bus.BusData;
import com.sollevan.ok.ui.fragment.bus.busTicketInfo.BusTicketInfoFragment;

import java.util.ArrayList;

public class BusTicketListFilterFragment extends CustomMasterFragment<BusTicketListFilterContract.Presenter> implements BusTicketListFilterContract.View2 {

    private final String FragmentName = BusTicketListFilterFragment.class.getName();
    @BindView(R.id.fragment_bus_list_filter_companies)
    PagingRecyclerView recyclerView;
    ArrayList<BusData> busData = new ArrayList<>();
    private BusTicketListFilterAdapter adapter;

    @Override
    public BusTicketListFilterContract.Presenter getPresenterInstance() {
        return new BusTicketListFilterPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bus_list_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before viewCreated, because initRecyclerView uses recyclerView, which is null
        // until bound.
        ButterKnife.bind(this, view);

        getPresenter().viewCreated();
    }

    @Override
    public void initRecyclerView(int limit) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setFirstOnly(true);

        adapter = new BusTicketListFilterAdapter();
        recyclerView.setAdapter(adapter);
        // The presenter passes 100 here.
        recyclerView.setPageSize(limit);

        adapter.setOnItemClickListener(this::showBusInfoFragment);

        // Four empty BusData objects fill the list; busData is a field, so a second call to this
        // method would append four more to it before handing it to the adapter.
        busData.add(new BusData());
        busData.add(new BusData());
        busData.add(new BusData());
        busData.add(new BusData());
        adapter.addItems(busData);
    }

    private void showBusInfoFragment(BusData busData) {
        goToFragmentWithoutRemovingCurrent(BusTicketInfoFragment.newInstanse(busData));
    }
}
