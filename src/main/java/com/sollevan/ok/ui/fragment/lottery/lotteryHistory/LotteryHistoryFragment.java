/*
 * Hosts the lottery history list in a tab: it inflates the layout, binds the recycler and
 * swipe-refresh views, and forwards swipes and item taps to its presenter. Each onStart asks the
 * presenter to set up the swipe colors and a fresh adapter and then to reload the list, so the
 * adapter exists before setItems or clearItems are called.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryHistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;
import com.sollevan.ok.ui.fragment.lottery.lotteryHistory.LotteryHistoryContract.LotteryHistoryActions;
import com.sollevan.ok.ui.fragment.lottery.lotteryHistory.LotteryHistoryContract.LotteryHistoryView;

import java.util.List;

public class LotteryHistoryFragment extends TabFragment<LotteryHistoryActions> implements LotteryHistoryView {

    @BindView(R.id.recyclerView_fr_buy_package)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_lottery_history_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Unbinder mUnbinder;
    private LotteryHistoryAdapter adapter;


    public static LotteryHistoryFragment newInstance() {
        Bundle args = new Bundle();
        LotteryHistoryFragment fragment = new LotteryHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initSwipeLayout(int... colorSchemeResourceIDs) {
        swipeRefreshLayout.setColorSchemeResources(colorSchemeResourceIDs);
        // A pull-to-refresh gesture goes to the presenter, which clears and reloads the list.
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().swipeToRefresh());
    }

    @Override
    public void setSwipeLayoutRefreshStatus(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }
    @Override
    public LotteryHistoryActions getPresenterInstance() {
        return new LotteryHistoryPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call's return value is not used; the inflated layout is returned instead,
        // attached by the framework rather than here since attachToRoot is false.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_lottery_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here fills recyclerView and swipeRefreshLayout before onStart uses them; the
        // Unbinder is kept to clear them in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this tab rebuilds the adapter and fetches the list
        // again.
        getPresenter().viewCreated();
        getPresenter().onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and with it the adapter field, across configuration
        // changes.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void initAdapter() {
        // The first callback opens a lottery's details, the second its reward site.
        adapter = new LotteryHistoryAdapter(bean -> getPresenter().onClickLotteryDetail(bean),
                bean -> getPresenter().onLotteryTakeReward(bean));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setItems(List<GetCustomerAllocatedLotteryCodeResponse.DataBean> items) {
        // Replaces the whole list, so a full data-set change is signalled.
        adapter.setList(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoResult(int visibility) {

    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }
}
