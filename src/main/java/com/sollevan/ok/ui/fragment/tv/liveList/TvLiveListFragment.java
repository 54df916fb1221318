/*
 * Hosts the TV live channel list as a passive view. Its presenter, made in getPresenterInstance,
 * drives it through the TvLiveListView methods once onViewCreated has bound the views and called
 * viewCreated. initRecyclerView creates the adapter and routes its stream URL requests and row
 * clicks back to the presenter, and the swipe gesture calls refresh. The instance is retained
 * across configuration changes, while its views and adapter are torn down in onDestroyView.
 */
package com.sollevan.ok.ui.fragment.tv.liveList;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.domain.entities.tv.GetTvChannelsUrlServiceResponse;
import com.sollevan.ok.ui.activity.tv.TvFullScreenActivity;

import java.util.List;

public class TvLiveListFragment extends CustomMasterFragment<TvLiveListContract.TvLiveListPresenter> implements TvLiveListContract.TvLiveListView {
    @BindView(R.id.fragment_tv_live_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_tv_live_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_tv_live_no_result)
    NoResultComponent noResult;
    private Unbinder mUnbinder;
    private TvLiveListAdapter adapter;
    private TvLiveFragmentListener tvLiveFragmentListener;

    public static TvLiveListFragment newInstance() {
        Bundle args = new Bundle();
        TvLiveListFragment fragment = new TvLiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TvLiveListPresenterImpl getPresenterInstance() {
        return new TvLiveListPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_tv_live_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before viewCreated, because the presenter immediately calls
        // initRecyclerView and initSwipeRefresh, which use them.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object and its fields across configuration changes; its view is
        // still destroyed and rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter releases the rows' players.
        recyclerView.setAdapter(null);
        // Clears the bound view fields; a second call throws, so each onDestroyView must follow
        // exactly one onViewCreated.
        mUnbinder.unbind();
    }

    public void setTvLiveFragmentListener(TvLiveFragmentListener tvLiveFragmentListener){
        this.tvLiveFragmentListener = tvLiveFragmentListener;
    }

    @Override
    public void setMainHeaderLabel(String mainHeaderLabel) {
        // The listener is optional; without one, the label is dropped.
        if(tvLiveFragmentListener !=null){
            tvLiveFragmentListener.onTvMainHeaderLabelDownloaded(mainHeaderLabel);
        }
    }

    @Override
    public void initRecyclerView() {
        // A new adapter is made for each view, because the old one was detached in onDestroyView;
        // it starts with no items and no cached URLs.
        adapter = new TvLiveListAdapter();
        // Each row's stream URL request goes to the presenter, which calls back with the resolved
        // address.
        adapter.setRequestVideoListener(mPresenter::onRequestVideoListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(item -> mPresenter.onListPlayerClicked(item));

    }

    @Override
    public void addItems(List<GetTvChannelsUrlServiceResponse.DataBean> items) {
        adapter.addItems(items);
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }

    @Override
    public void notifyItemChanged(GetTvChannelsUrlServiceResponse.DataBean dataBean) {
        adapter.notifyItemChanged(dataBean);
    }

    @Override
    public void initSwipeRefresh(int... colors) {
        swipeRefreshLayout.setColorSchemeResources(colors);
        // The presenter's refresh turns the spinner off itself when no user is logged in.
        swipeRefreshLayout.setOnRefreshListener(() -> mPresenter.refresh());
    }

    @Override
    public void setSwipeRefreshStatus(boolean refresh) {
        swipeRefreshLayout.setRefreshing(refresh);
    }

    @Override
    public void setNoResultVisibility(int visibility) {
        noResult.setVisibility(visibility);
    }

    /**
     * Opens the full-screen player and passes the stream address in the STREAM extra.
     */
    private void goToFullScreenActivity(String stream) {
        Intent intent = new Intent(getActivity(), TvFullScreenActivity.class);
        intent.putExtra("STREAM", stream);
        startActivity(intent);
    }

    /**
     * Receives the header label that the presenter sets after the channels load.
     */
    public interface TvLiveFragmentListener{
        void onTvMainHeaderLabelDownloaded(String mainHeaderLabel);
    }

}
