/*
 * Lists one account's special points in a paged list with swipe refresh and an error panel.
 * onViewCreated binds the views, makes the presenter, gives it the account id and calls start().
 * From there the presenter drives the view through setupList, showPoints, showError and the
 * refresh and swipe setters, and hears about item clicks and end-of-list scrolling. The setters
 * check their bound views for null, so calls that arrive after onDestroyView has cleared the
 * bindings are ignored.
 */
package com.sollevan.ok.fragment.specialtransaction.plan;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.SpecialPointAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.specialtransaction.plan.contract.SpecialPointPlanPresenter;
import com.sollevan.ok.fragment.specialtransaction.plan.contract.SpecialPointPlanView;
import com.sollevan.ok.model.SpecialPoint;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class SpecialPointPlanFragment extends BaseFragment implements SpecialPointPlanView {

    @BindView(R.id.recyclerView_fr_point_plan)
    RecyclerView recyclerView;
    @BindView(R.id.view_fr_special_plan_error)
    View retryView;
    @BindView(R.id.button_fr_special_plan_again_error)
    CustomTextView tvErrorRetry;
    @BindView(R.id.swipyRefreshLayout_fr_point_plan)
    SwipyRefreshLayout swipeRefreshLayout;

    private Unbinder unbinder;
    private SpecialPointPlanPresenter presenter;

    /**
     * The argument key here is "accountId", and onViewCreated reads back exactly that key.
     */
    public static SpecialPointPlanFragment newInstance(String accountId) {
        Bundle args = new Bundle();
        args.putString("accountId", accountId);
        SpecialPointPlanFragment fragment = new SpecialPointPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_point_plan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        presenter = new SpecialPointPlanPresenterImpl(this);
        if (getArguments() != null)
            presenter.setAccountId(getArguments().getString("accountId"));

        // start() runs last, so the presenter sees the account id and the bound views before it
        // calls back.
        presenter.start();
    }

    @Override
    public void setupList() {
        // Any exception during setup is only printed, which can leave the list without a layout
        // manager, an adapter or a scroll listener.
        try {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter starts empty. Rows arrive later through showPoints, which replaces the
            // adapter's items.
            recyclerView.setAdapter(new SpecialPointAdapter(new ArrayList<SpecialPoint>(), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The click handler expects each row view's tag to hold its SpecialPoint. The
                    // cast fails on any other tag type.
                    SpecialPoint point = (SpecialPoint) v.getTag();
                    presenter.onPointClick(point);
                }
            }));


            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (recyclerView.getLayoutManager() != null && recyclerView.getAdapter() != null) {
                        // getChildCount counts the rows currently attached, not a position. For
                        // example, first visible 40 plus 10 attached rows is at least a total of
                        // 50, so the next page is requested.
                        int lastvisible = recyclerView.getLayoutManager().getChildCount();
                        int totalcount = recyclerView.getLayoutManager().getItemCount();
                        // request the next page once the end of the list comes into view
                        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + lastvisible >= totalcount) {
                            // This runs on every scroll callback while the condition holds, not
                            // once per page. The cast above relies on the LinearLayoutManager set
                            // in this method.
                            presenter.loadNextPage();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * status is passed straight to setVisibility, so callers give a View visibility constant. The
     * animation and message are applied only for VISIBLE.
     */
    @Override
    public void showError(int status, String msg) {
        if (retryView != null) {
            retryView.setVisibility(status);
            if (status == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(msg);
            }
        }

    }

    @Override
    public void showPoints(List<SpecialPoint> points) {
        // The cast assumes setupList has already installed a SpecialPointAdapter. The null check
        // only covers a view that has been unbound.
        if (recyclerView != null)
            ((SpecialPointAdapter) recyclerView.getAdapter()).setItems(points);
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        try {
            // new Handler() uses the calling thread's Looper, and the empty catch swallows the
            // error if that thread has none. The 50 ms delay means the view may be gone when the
            // task runs, hence the null check inside.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(refreshing);
                    }
                }
            }, 50);

        } catch (Exception e) {
        }
    }

    @Override
    public void setSwipeEnabled(boolean enable) {
        // A null layout means the view is unbound, and the call is then ignored.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(enable);
    }

    @Override
    public void setSwipeDirection(SwipyRefreshLayoutDirection swipeRefreshLayoutDirection) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setDirection(swipeRefreshLayoutDirection);
    }

}
