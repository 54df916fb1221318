/*
 * Hosts the lottery-buy list inside a tab. It inflates the layout, binds its views with
 * ButterKnife and hands any fragment arguments to the presenter. It then asks the presenter to
 * build the adapter and load data. The presenter calls back through the LotteryBuyView methods to
 * fill or clear the list, toggle the refresh spinner, show dialogs and open the detail screen. An
 * empty result replaces the whole content with an empty-state layout, and setResultVisibility
 * re-inflates the list layout and rebinds it to the same adapter.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryBuy;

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
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.domain.entities.BuyCardInfo;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryResponse;
import com.sollevan.ok.ui.fragment.lottery.lotteryDetail.CurrentLotteryDetailFragment;

import java.util.List;

public class LotteryBuyFragment extends TabFragment<LotteryBuyContract.LotteryBuyPresenter> implements LotteryBuyContract.LotteryBuyView {
    /**
     * Argument key for the joint-venture card info parcelable, read in onViewCreated.
     */
    public static final String welriTiaInfo = "item";
    public static final String CITY_KEY = "CITY_KEY";
    public static final String ID = "ID";

    /**
     * Created in initAdapter; setItems and clearItems assume viewCreated has already run.
     */
    private LotteryBuyAdapter adapter;
    @BindView(R.id.recyclerView_fr_package_service)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_lottery_buy_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Unbinder mUnbinder;

    @Override
    public void initSwipeLayout(int... resources) {
        swipeRefreshLayout.setColorSchemeResources(resources);
        // A pull-to-refresh goes to the presenter, which clears the list and requests it again.
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().onRefresh());
    }

    @Override
    public void setSwipeLayoutRefreshStatus(boolean refreshing) {
        // The field is null after onDestroyView unbinds it, which can happen before a request
        // finishes.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(refreshing);
    }

    public static LotteryBuyFragment newInstance() {
        Bundle args = new Bundle();
        LotteryBuyFragment fragment = new LotteryBuyFragment();
        // The bundle is empty, so the getArguments branch in onViewCreated still runs but reads
        // null for every key.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LotteryBuyContract.LotteryBuyPresenter getPresenterInstance() {
        return new LotteryBuyPresenterImpl(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_lottery_buy, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before viewCreated, because initSwipeLayout and initAdapter use the
        // bound views.
        mUnbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            getPresenter().setJointVentureList(getArguments().getParcelable(welriTiaInfo));
            getPresenter().setCityFromIntent(getArguments().getParcelable(CITY_KEY));
            getPresenter().setIdFromIntent(getArguments().getString(ID));
        }
        // viewCreated creates the adapter and onRefresh calls clearItems on it, so this order is
        // required.
        getPresenter().viewCreated();
        getPresenter().onRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives configuration changes, while its views are recreated and
        // rebound in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recyclerView and swipeRefreshLayout to null; a second unbind on the same Unbinder
        // throws IllegalStateException.
        mUnbinder.unbind();
    }

    @Override
    public void setItems(List<GetLotteryResponse.DataBean> lotteryList) {
        // setList alone does not redraw, hence the explicit notify.
        adapter.setList(lotteryList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }

    @Override
    public void initAdapter() {
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(lm);
        // The first listener handles participate-button taps and reads the item from the tag set
        // in onBindViewHolder.
        adapter = new LotteryBuyAdapter(view -> {
            GetLotteryResponse.DataBean item = (GetLotteryResponse.DataBean) view.getTag();
            getPresenter().onClickItem(item);
        }, view -> {
            GetLotteryResponse.DataBean item = (GetLotteryResponse.DataBean) view.getTag();
            getPresenter().onClickInfo(item);
        });
        // Info-layout taps go straight to the presenter, which opens the detail fragment.
        adapter.setLotteryChanceCodesClickListener(mPresenter::onCurrentDetailLotteryClicked);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showDialogBuyPackage(GetLotteryResponse.DataBean item) {
        // Confirm calls onClickBuy with the same item; dismiss has no action.
        showQuestionDialog(getStringFromResource(R.string.notice),
                getStringFromResource(R.string.participate_servey_name, item.getDiscountCardName()),
                getStringFromResource(R.string.confirm),
                view -> getPresenter().onClickBuy(item),
                getStringFromResource(R.string.dismiss), null);
    }

    @Override
    public void showDialogInfoBuy(List<BuyCardInfo> cardInfo, String message) {
        // The card list is not shown, only the message. Closing the dialog triggers onRefresh, so
        // the list is fetched again.
        showConfirmDialog(String.valueOf(message), (dialog) -> {
            getPresenter().onRefresh();
        });
    }

    @Override
    public void goToLotteryInfoFragment(GetLotteryResponse.DataBean detailItemBean) {
        goToFragment(new CurrentLotteryDetailFragment(detailItemBean));
    }

    @Override
    public void setNoResultVisibility() {
        // Swaps the fragment's root content for the empty-state layout. The bound recyclerView and
        // swipeRefreshLayout fields keep pointing at the removed views.
        View view = getLayoutInflater().inflate(R.layout.fragment_empty_current_lottery, null);
        ViewGroup v = (ViewGroup) getView();
        // getView returns null once the view is destroyed, and then nothing is changed.
        if (v != null) {
            v.removeAllViews();
            v.addView(view);
        }
    }

    @Override
    public void setResultVisibility() {
        // Re-inflates the list layout, then unbinds and rebinds so the fields refer to the new
        // views. Only after that are the existing adapter and the refresh listener attached again.
        View view = getLayoutInflater().inflate(R.layout.fragment_lottery_buy, null);
        ViewGroup v = (ViewGroup) getView();
        if (v != null) {
            v.removeAllViews();
            v.addView(view);
            mUnbinder.unbind();
            mUnbinder = ButterKnife.bind(this, view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().onRefresh());
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }
}
