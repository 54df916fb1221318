/*
 * Shows a user's special points as an endlessly scrolling list, a two-slice pie chart of
 * accessible against future points, and an empty-state view. It forwards lifecycle and user events
 * to the presenter and carries out the presenter's view commands. onViewCreated binds the views,
 * passes on the account id from the arguments and then calls viewCreated. The presenter in turn
 * asks this fragment to set up the list, swipe layout and chart before any data arrives. Each
 * later page is appended through updateList, which also rebuilds the chart from that page's first
 * item.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.plan;

import com.github.mikephil.charting.formatter.PercentFormatter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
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

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.domain.entities.SpecialPoint;
import com.sollevan.ok.ui.adapter.SpecialPointsAdapter;
import com.sollevan.ok.ui.fragment.specialtransaction.plan.SpecialPointPlanContract.PlanPresenter;
import com.sollevan.ok.ui.fragment.specialtransaction.plan.SpecialPointPlanContract.PlanView;
import com.sollevan.ok.utility.FontManager;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class SpecialPointPlanFragment extends CustomMasterFragment<PlanPresenter> implements PlanView {
    /**
     * Argument key written by newInstance and read back in onViewCreated.
     */
    public static final String ACCOUNT_ID = "accountId";
    @BindView(R.id.swipyRefreshLayout_fr_point_plan)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView_fr_point_plan)
    RecyclerView recyclerView;
    @BindView(R.id.pieChart_point_plan_chart)
    PieChart pieChart;
    @BindView(R.id.container_pchart)
    View contanerViewPchart;
    @BindView(R.id.point_plan_noresult)
    NoResultComponent noResult;
    /**
     * Set on each onViewCreated and used in onDestroyView to release the bound view fields.
     */
    private Unbinder mUnbinder;

    /**
     * Stores the account id in the fragment arguments, so it is restored when the framework
     * recreates the fragment.
     */
    public static SpecialPointPlanFragment newInstance(String accountId) {
        Bundle b = new Bundle();
        b.putString(ACCOUNT_ID, accountId);
        SpecialPointPlanFragment f = new SpecialPointPlanFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public PlanPresenter getPresenterInstance() {
        return new PlanPresenterImpl(this);
    }

    @Override
    public void setSwipeLayoutRefreshStatus(final boolean enabled) {
        try {
            // The change is posted 50 ms later on a Handler for the calling thread. The null check
            // covers views that have been unbound in the meantime. Any exception from creating the
            // Handler, such as on a thread without a Looper, is swallowed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(enabled);
                    }
                }
            }, 50);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void setSwipeLayoutEnableStatus(boolean enable) {
        // The null check lets the presenter call this after onDestroyView has cleared the bound
        // fields.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(enable);
    }

    @Override
    public void initSwipeLayout(int... refreshIcons) {
        swipeRefreshLayout.setColorSchemeResources(refreshIcons);
        // A pull gesture goes to the presenter, which fetches the next page rather than reloading.
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().userSwipedTheList());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_point_plan, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before viewCreated runs, because the presenter at once calls the
        // init methods that use these fields.
        mUnbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // The account id reaches the model before viewCreated triggers the first request that
            // sends it.
            getPresenter().setAccountIdFromIntent(getArguments().getString(ACCOUNT_ID));
        }
        getPresenter().viewCreated();
    }

    @Override
    public void initRecyclerView() {
        try {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter starts empty and is filled only through updateList. The row click
            // handler reads the SpecialPoint from the clicked view's tag.
            recyclerView.setAdapter(new SpecialPointsAdapter(new ArrayList<>(), (View view) -> {
                SpecialPoint transaction = (SpecialPoint) view.getTag();
                getPresenter().listButtonTransactionCouponClicked(transaction);
            }));

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (recyclerView.getLayoutManager() != null && recyclerView.getAdapter() != null) {
                        int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                        int pastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        // Fires once the last visible row reaches the end of the data. For
                        // example, 8 visible rows starting at position 12 of 20 items gives 8 + 12
                        // >= 20. This runs on every scroll event in that zone, so the presenter's
                        // wait and end flags are what stop repeated requests.
                        if (visibleItemCount + pastVisibleItem >= totalItemCount) {
                            getPresenter().userScrolledForNewData();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeRetryViewVisibility(int visibilityStatus, String msg) {

    }

    @Override
    public void setSwipeListDirection(SwipyRefreshLayoutDirection swipeUpDownDirection) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object, and everything it holds, across configuration changes while
        // its views are rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why other view methods check them for null.
        mUnbinder.unbind();
    }

    @Override
    public void updateList(List<SpecialPoint> newFilteredList) {
        if (recyclerView != null) {
            SpecialPointsAdapter adapter = (SpecialPointsAdapter) recyclerView.getAdapter();
            // Appends rather than replaces, since each call carries only one new page.
            adapter.addNewItems(newFilteredList);
        }
        if (newFilteredList != null && newFilteredList.size() > 0) {
            ArrayList<PieEntry> entries = new ArrayList<>();
            // Chart values come only from the first item of the page, using its remaining and
            // useable totals. For example, 200 remaining and 50 useable gives 25% accessible and
            // 75% future; a remaining total of zero gives 0% and 100%.
            float totalPoint = newFilteredList.get(0).getSpecialPointRemain();
            float accessiblePoint = newFilteredList.get(0).getSpecialPointUseable();
            float accessiblePercent = totalPoint != 0 ? (accessiblePoint / totalPoint) * 100 : 0;
            float futurePercent = 100 - accessiblePercent;

            entries.add(new PieEntry(accessiblePercent, getStringFromResource(R.string.accessible_point)));
            entries.add(new PieEntry(futurePercent, getStringFromResource(R.string.future_point)));
            setTransactionData(entries);

        } else {
            // An empty or null page hides the chart container.
            contanerViewPchart.setVisibility(View.GONE);
        }
    }

    @Override
    public void initTransactionChart() {

        // Percent mode makes the chart draw each slice as its share of the total, and the
        // PercentFormatter set in setTransactionData adds the percent sign.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterText(generateCenterSpannableText());
        pieChart.setCenterTextColor(Color.WHITE);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(getResources().getColor(R.color.colorPrimary));

        pieChart.setTransparentCircleColor(getResources().getColor(R.color.colorPrimaryDark));
        pieChart.setTransparentCircleAlpha(110);

        // The hole is slightly smaller than the translucent ring around it (58 against 61 percent
        // of the radius), so a thin ring shows between them.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.setDrawSliceText(false);

        // Animates the slices in over 1400 ms each time the chart is set up.
        pieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setTextColor(Color.parseColor("#ff424242"));
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
    }

    private SpannableString generateCenterSpannableText() {
        return new SpannableString(getStringFromResource(R.string.point));
    }

    @Override
    public void setTransactionData(ArrayList<PieEntry> dataEntries) {

        int count = dataEntries.size();
        PieDataSet dataSet = new PieDataSet(dataEntries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<>();

        // Slices take these colours in order, so the accessible slice gets the first colour and
        // the future slice the second.
        colors.add(Color.parseColor("#f9a94a"));
        colors.add(Color.parseColor("#56b7ca"));
        colors.add(getResources().getColor(R.color.md_red_500));
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        dataSet.setValueTextColor(Color.WHITE);
        // This overrides the 5f shift set above, so a tapped slice is not pushed outward.
        dataSet.setSelectionShift(0f);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(FontManager.getInstance().getIranSans());
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    @Override
    public void showNpoResult(int visibilityStatus) {
        // The chart and the no-result view are always in opposite states: VISIBLE hides the chart,
        // and any other value shows it.
        if (visibilityStatus == View.VISIBLE)
            contanerViewPchart.setVisibility(View.GONE);
        else
            contanerViewPchart.setVisibility(View.VISIBLE);


        noResult.setVisibility(visibilityStatus);
    }
}
