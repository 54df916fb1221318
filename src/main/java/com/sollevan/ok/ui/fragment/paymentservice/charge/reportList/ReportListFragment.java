/*
 * Shows one charge report as a refreshable list and forwards user actions to its presenter. The
 * creation arguments carry the report type, which onViewCreated passes to the presenter before
 * starting it, and each time the fragment becomes visible another refresh is requested. The
 * presenter drives the display back through the view methods, toggling the refresh spinner and the
 * empty-state panel and replacing the list items. The instance is retained across configuration
 * changes, so the adapter field outlives the views it was attached to.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.reportList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.payment.GetSucceededPaymentResponse;
import com.sollevan.ok.ui.adapter.ChargeReportListAdapter;
import com.sollevan.ok.ui.fragment.paymentservice.charge.reportList.ReportListContract.ReportListPresenterContract;
import com.sollevan.ok.ui.fragment.paymentservice.charge.reportList.ReportListContract.ReportListView;

import java.util.List;

public class ReportListFragment extends TabFragment<ReportListPresenterContract> implements ReportListView {
    @BindView(R.id.charge_list_grid)
    RecyclerView gridView;
    @BindView(R.id.button_news_try_again_error)
    CustomTextView customTextViewError;
    @BindView(R.id.view_news_connection_error)
    LinearLayout linearLayoutError;
    @BindView(R.id.fragment_charge_list_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Unbinder mUnbinder;
    /**
     * Created on the first initList call and kept afterwards; its share and copy callbacks route
     * back to the presenter.
     */
    private ChargeReportListAdapter adapter;

    /**
     * The type is stored under the same key that onViewCreated reads back.
     */
    public static ReportListFragment newInstance(String chargeReportType) {
        Bundle args = new Bundle();
        args.putString("CHARGE_REPORT_TYPE", chargeReportType);
        ReportListFragment fragment = new ReportListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ReportListPresenterContract getPresenterInstance() {
        return new ReportListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_charge_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // The report type must reach the model before viewCreated, because viewCreated starts a
        // refresh that reads it; without arguments the type stays null.
        if (getArguments() != null) {
            getPresenter().setChargeReportTypeFromIntent(getArguments().getString("CHARGE_REPORT_TYPE"));
        }
        getPresenter().viewCreated();
        if (getMasterActivity() != null)
            getMasterActivity().dismissLoadingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so the adapter field, when the activity is recreated; only the
        // views are rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void initSwipeLayout(int... resources) {
        swipeRefreshLayout.setColorSchemeResources(resources);
        // Pulling down triggers a full reload through the presenter.
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().onRefreshData());
    }

    @Override
    public void setSwipeRefreshLayoutStatus(boolean isRefreshed) {
        swipeRefreshLayout.setRefreshing(isRefreshed);
    }

    @Override
    public void setNoResultVisibility(boolean visibility) {
        linearLayoutError.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearAdapterCharges() {
    }

    @Override
    public void initList(List<GetSucceededPaymentResponse.DataBean.GetSucceededPaymentItemBean> list, String chargeReportType) {
        // Returns without effect once the views have been unbound, since gridView is then null.
        if (gridView == null)
            return;

        // The first call creates the adapter and listeners; later calls swap its items and attach it
        // to a recreated view.
        if (adapter == null) {
            gridView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new ChargeReportListAdapter(list, t -> {
            }, chargeReportType);
            adapter.setShareListener(rootFrameLayout -> getPresenter().onShareButtonClicked(rootFrameLayout));
            adapter.setOnCopyClickListener(t -> getPresenter().onCopyCodeClicked(t));
            gridView.setAdapter(adapter);
        } else {
            adapter.clearItems();
            adapter.setPackageList(list);
            // When a retained instance gets a new view, the fresh RecyclerView has no adapter, so
            // the existing one is reattached with a new layout manager; on the same view this step
            // is skipped.
            if (gridView.getAdapter() != adapter) {
                gridView.setLayoutManager(new LinearLayoutManager(getContext()));
                gridView.setAdapter(adapter);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideKeyboard(Activity activity) {
        final View view = activity.getCurrentFocus();
        // Nothing is hidden when no view in the activity holds focus, because the window token
        // comes from the focused view.
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the bound view fields, so later initList or notifyDataSetChangedList
        // calls do nothing.
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void notifyDataSetChangedList() {
        if (gridView != null)
            gridView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Every return to visibility reloads the report, on top of the load started from
        // onViewCreated.
        getPresenter().onRefreshData();
        if (getMasterActivity() != null)
            getMasterActivity().dismissLoadingDialog();
    }
}
