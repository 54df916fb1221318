package com.sollevan.ok.ui.fragment.bus.busTicketList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.PagingRecyclerView;
import com.sollevan.ok.domain.entities.bus.BusData;
import com.sollevan.ok.ui.fragment.bus.busTicketInfo.BusTicketInfoFragment;

import java.util.ArrayList;

/**
 * Bus list screen: once its view exists it binds its views and asks the presenter to set up, and
 * the presenter calls back initRecyclerView with a page size. A row click opens
 * BusTicketInfoFragment for that BusData through goToFragmentWithoutRemovingCurrent. The filter
 * button is routed to the presenter, which opens the filter screen.
 */
public class BusTicketListFragment extends CustomMasterFragment<BusTicketListContract.BusTicketListPresenter> implements BusTicketListContract.BusTicketListView {
    private final String FragmentName = BusTicketListFragment.class.getName();

    @BindView(R.id.fragment_bus_time_recycler_view)
    PagingRecyclerView recyclerView;
    private BusTicketListAdapter adapter;


    /**
     * Every initRecyclerView call appends four empty BusData entries here: one call leaves four, a
     * second leaves eight.
     */
    ArrayList<BusData> busData = new ArrayList<>();

    public static BusTicketListFragment newInstance() {
        Bundle args = new Bundle();
        BusTicketListFragment fragment = new BusTicketListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BusTicketListContract.BusTicketListPresenter getPresenterInstance() {
        // The fragment passes itself as the presenter's view.
        return new BusTicketListPresenterImpl(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_bus_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before viewCreated, because the presenter's callback into
        // initRecyclerView uses recyclerView.
        ButterKnife.bind(this, view);
        getPresenter().viewCreated();
    }

    @Override
    public void initRecyclerView(int pageSize) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setFirstOnly(true);
        // The adapter is created only here, so clearItems before this call would hit a null
        // adapter.
        adapter = new BusTicketListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setPageSize(pageSize);
        // The clicked row's BusData goes straight into the new info fragment.
        adapter.setOnItemClickListener(data -> {
            goToFragmentWithoutRemovingCurrent(BusTicketInfoFragment.newInstanse(data));
        });
        busData.add(new BusData());
        busData.add(new BusData());
        busData.add(new BusData());
        busData.add(new BusData());

        // addItems gets the whole list, including entries added by earlier calls.
        adapter.addItems(busData);

    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }


    @OnClick(R.id.fragment_bus_list_filter)
    public void onViewClicked(View view) {
        // Only the filter id is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.fragment_bus_list_filter:
                getPresenter().onFilterClicked();
                break;

        }
    }


}
