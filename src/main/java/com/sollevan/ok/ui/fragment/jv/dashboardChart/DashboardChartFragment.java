/*
 * Draws the dashboard's charts from data the presenter hands in: a pie of returned versus sold
 * invoice counts, a grouped bar chart of summed amounts, and a line chart of two values per list
 * element. ButterKnife binds the chart views in onViewCreated, and only then is the presenter told
 * the view exists, which starts its request. The response drives initTransactionChart,
 * setTransactionData and initFinancialChart, in that order. The fragment instance is retained
 * across configuration changes, while its views are bound and unbound with each view lifecycle.
 * Three nested formatters turn axis and value numbers into labels.
 */
package com.sollevan.ok.ui.fragment.jv.dashboardChart;

import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.animation.Easing;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.utility.ChartMarkerView;
import com.sollevan.ok.utility.FontManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DashboardChartFragment extends CustomMasterFragment<DashboardChartContract.DashboardChartPresenterContract>
        implements DashboardChartContract.DashboardChartView {
    /**
     * The chart fields are assigned in onViewCreated and set to null in onDestroyView, so chart
     * methods may only run while a view exists.
     */
    @BindView(R.id.pieChart_dashboard_chart)
    PieChart pieChart;
    @BindView(R.id.barChart_dashboard_chart_financial)
    BarChart barChartFinancial;
    @BindView(R.id.lineChart_dashboard_chart_point)
    LineChart lineChartPoint;


    //Variables
    private Unbinder mUnbinder;

    /**
     * Creates the fragment with an empty argument bundle; all chart data arrives later through the
     * view interface.
     */
    public static DashboardChartFragment newInstance() {
        Bundle args = new Bundle();
        DashboardChartFragment fragment = new DashboardChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns a new presenter wired to this fragment as its view; the presenter reads the selected
     * entry from app settings in its constructor.
     */
    @Override
    public DashboardChartPresenter getPresenterInstance() {
        return new DashboardChartPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded. The returned view is the dashboard layout, inflated
        // without attaching it to the container, because the framework adds it itself.
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_dashboard_chart, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before viewCreated, because the presenter's response calls chart
        // methods that use these fields.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across configuration changes instead of recreating
        // it.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three chart fields through the generated binding; a second unbind on the same
        // binder throws.
        mUnbinder.unbind();
    }

    /**
     * Configures the pie's look and touch behaviour but sets no data, so setTransactionData must
     * follow. The hole radius of 58 sits inside the translucent ring of 61, both as percent of the
     * pie radius, and the Y animation runs for 1400 ms.
     */
    @Override
    public void initTransactionChart() {
        // With percent values on, each slice is drawn as its share of the data set's sum, so
        // fractions 0.2 and 0.8 are shown as 20 and 80.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterText(generateCenterSpannableText());
        pieChart.setCenterTextColor(Color.WHITE);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(getResources().getColor(R.color.md_deep_purple_500));
        pieChart.setTransparentCircleColor(getResources().getColor(R.color.md_deep_purple_400));
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.animateY(1400, Easing.EaseInOutQuad);
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setTextColor(Color.WHITE);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTypeface(FontManager.getInstance().getIranSans());
        pieChart.setEntryLabelTextSize(12f);
    }

    /**
     * Plain text from the string resource, shown in the hole; no spans are applied.
     */
    private SpannableString generateCenterSpannableText() {
        return new SpannableString(getStringFromResource(R.string.transactions_count));
    }

    /**
     * Wraps the given entries in one data set and replaces the pie's data. An empty list yields a
     * pie with no slices.
     */
    @Override
    public void setTransactionData(ArrayList<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);

        // Colours go to slices by index. With the presenter's two entries, the returned slice is
        // indigo and the sale slice red; the last two colours apply only to a third and fourth
        // entry.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.md_indigo_500));
        colors.add(getResources().getColor(R.color.md_red_500));
        colors.add(getResources().getColor(R.color.md_red_500));
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);
        // This later call overrides the earlier 5f, so a tapped slice is not pushed outward.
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

    /**
     * Sums the four amounts of every transaction into one bar each and draws them as a single
     * group of four bars, starting at the month of the last list element. On a repeat call the
     * existing four data sets are reused and only their values are replaced.
     */
    @Override
    public void initFinancialChart(List<SumTransaction> data) {
        barChartFinancial.getDescription().setEnabled(false);
        barChartFinancial.setPinchZoom(false);
        barChartFinancial.setDrawBarShadow(false);
        barChartFinancial.setDrawGridBackground(false);
        ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(barChartFinancial); // For bounds control
        barChartFinancial.setMarker(mv); // Set the marker to the chart

        Legend legend = barChartFinancial.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(true);
        legend.setTextColor(Color.WHITE);
        legend.setTypeface(FontManager.getInstance().getIranSans());
        legend.setYOffset(0f);
        legend.setXOffset(10f);
        legend.setYEntrySpace(0f);
        legend.setTextSize(8f);
        XAxis xAxis = barChartFinancial.getXAxis();
        xAxis.setTypeface(FontManager.getInstance().getIranSans());
        // The setCenterAxisLabels(true) call below overrides this one, so labels end up centred.
        xAxis.setCenterAxisLabels(false);
        barChartFinancial.setExtraOffsets(10, 10, 10, 10);
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        // Axis positions are printed rounded to whole numbers; for example, 7.74 becomes 8.
        xAxis.setValueFormatter(new ThousandsValueFormatter());
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(11F);

        YAxis leftAxis = barChartFinancial.getAxisLeft();
        leftAxis.setTypeface(FontManager.getInstance().getIranSans());
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        // Reserves 38 percent of the axis range as headroom above the tallest bar.
        leftAxis.setSpaceTop(38f);
        leftAxis.setTextColor(Color.WHITE);
        // This replaces the LargeValueFormatter set above, so the left axis labels show thousands
        // separators.
        leftAxis.setValueFormatter(new ThousandsValueFormatter());
        barChartFinancial.getAxisRight().setEnabled(false);
        // The body runs at most once. It is entered only when the list is non-empty, and the break
        // at its end leaves the loop. That guarantee keeps the last-element lookups below in
        // range; an empty list leaves the chart's data unchanged.
        Iterator<SumTransaction> iterator = data.iterator();
        while (iterator.hasNext()) {
            data.size();
            data.get(data.size() - 1).getYear();
            ArrayList<BarEntry> yValsTotal = new ArrayList<>();
            ArrayList<BarEntry> yValsNetPay = new ArrayList<>();
            ArrayList<BarEntry> yValsDiscount = new ArrayList<>();
            ArrayList<BarEntry> yValsReturned = new ArrayList<>();
            float totalAmount = 0;
            float netPayAmount = 0;
            float discountAmount = 0;
            float totalReturnedAmount = 0;
            // Amounts are summed over the whole list, so the bars show period totals rather than
            // per-month values. A float keeps about seven significant digits, so a sum of
            // 123,456,789 is stored as 123,456,792.
            for (SumTransaction transaction : data) {
                totalAmount += (float) transaction.getTotalAmont();
                netPayAmount += (float) transaction.getNetPayAmont();
                discountAmount += (float) transaction.getDiscountAmont();
                totalReturnedAmount += (float) transaction.getTotalReturnedAmount();
            }
            // Each set gets one entry at x 0; groupBars below moves it to its slot in the group.
            yValsTotal.add(new BarEntry(0, totalAmount));
            yValsNetPay.add(new BarEntry(0, netPayAmount));
            yValsDiscount.add(new BarEntry(0, discountAmount));
            yValsReturned.add(new BarEntry(0, totalReturnedAmount));
            BarDataSet set1;
            BarDataSet set2;
            BarDataSet set3;
            BarDataSet set4;

            // Reuses the data sets created by an earlier call. Indexes 0 to 3 must keep the order
            // of the else branch: total, net pay, discount, returned.
            if (barChartFinancial.getData() != null &&
                    barChartFinancial.getData().getDataSetCount() > 0) {
                set1 = (BarDataSet) barChartFinancial.getData().getDataSetByIndex(0);
                set2 = (BarDataSet) barChartFinancial.getData().getDataSetByIndex(1);
                set3 = (BarDataSet) barChartFinancial.getData().getDataSetByIndex(2);
                set4 = (BarDataSet) barChartFinancial.getData().getDataSetByIndex(3);

                set1.setValues(yValsTotal);
                set2.setValues(yValsNetPay);
                set3.setValues(yValsDiscount);
                set4.setValues(yValsReturned);

                // Both notifications are needed: the data recomputes its minimum and maximum, then
                // the chart recomputes its axes and layout.
                barChartFinancial.getData().notifyDataChanged();
                barChartFinancial.notifyDataSetChanged();

            } else {
                // create 4 DataSets
                set1 = new BarDataSet(yValsTotal, getStringFromResource(R.string.total_amount));
                set1.setColor(getResources().getColor(R.color.md_grey_300));
                set2 = new BarDataSet(yValsNetPay, getStringFromResource(R.string.total_received_netprice));
                set2.setColor(getResources().getColor(R.color.md_indigo_300));
                set3 = new BarDataSet(yValsDiscount, getStringFromResource(R.string.total_discount_amount));
                set3.setColor(getResources().getColor(R.color.md_green_300));
                set4 = new BarDataSet(yValsReturned, getStringFromResource(R.string.total_returned_amount));
                set4.setColor(getResources().getColor(R.color.md_red_300));
                set1.setValueTextColor(Color.WHITE);

                BarData d = new BarData(set1, set2, set3, set4);
                // Hides the value text above every bar.
                d.setValueFormatter(new EmptyValueFormatter());
                d.setValueTypeface(FontManager.getInstance().getIranSans());
                barChartFinancial.setData(d);
            }
            // One group of four bars spans 4 × (0.3 + 0.05) + 0.08 = 1.48 x units. The width must
            // be set before groupBars, which lays the bars out using it.
            float groupSpace = 0.08f;
            float barSpace = 0.05f;
            float barWidth = 0.3f;
            barChartFinancial.getBarData().setBarWidth(barWidth);

            // The month of the last list element becomes the start of x, so with month 7 the group
            // covers x 7 to 8.48. The int cast drops any fraction.
            int lastMonth = (int) data.get(data.size() - 1).getMonth();
            float groupStartX = lastMonth;
            barChartFinancial.getXAxis().setAxisMinimum(groupStartX);
            barChartFinancial.groupBars(groupStartX, groupSpace, barSpace);
            barChartFinancial.invalidate();
            break;
        }

    }

    /**
     * Plots two series, getBed and getBes of each element, as lines over x positions 1 to n. The
     * passed list is reversed in place first, so the caller sees it reversed afterwards.
     */
    @Override
    public void initPointChart(ArrayList<SumTransaction> points) {
        lineChartPoint.setDrawGridBackground(false);
        lineChartPoint.getDescription().setEnabled(false);

        // enable touch gestures
        lineChartPoint.setTouchEnabled(true);

        // enable scaling and dragging
        lineChartPoint.setDragEnabled(true);
        lineChartPoint.setScaleEnabled(true);
        lineChartPoint.setScaleXEnabled(true);
        lineChartPoint.setScaleYEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        lineChartPoint.setPinchZoom(true);
        ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(lineChartPoint); // For bounds control
        lineChartPoint.setMarker(mv); // Set the marker to the chart
        lineChartPoint.setExtraOffsets(10, 10, 10, 10);
        XAxis xAxis = lineChartPoint.getXAxis();
        xAxis.setTextColor(Color.WHITE);
        YAxis leftAxis = lineChartPoint.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // Pins the y-axis floor at zero whatever the data range.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTypeface(FontManager.getInstance().getIranSans());

        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setTextColor(Color.WHITE);
        YAxis rightAxis = lineChartPoint.getAxisRight();
        rightAxis.setEnabled(false);
        lineChartPoint.animateX(2500);
        ArrayList<Entry> yValsFirst = new ArrayList<Entry>();
        ArrayList<Entry> yValsSecond = new ArrayList<Entry>();
        int k = 0;
        // The list is reversed before both the entry loop and the formatter. So x 1 maps to the
        // element that was last in the caller's order, and the formatter, which keeps this same
        // list, labels it to match.
        Collections.reverse(points);
        Iterator<SumTransaction> iterator = points.iterator();
        while (iterator.hasNext()) {
            SumTransaction transaction = iterator.next();
            // k is incremented before use, so positions start at 1; axis minimum 1 and maximum
            // points.size() cover exactly this range.
            k++;
            yValsFirst.add(new Entry(k, transaction.getBed()));
            yValsSecond.add(new Entry(k, transaction.getBes()));
        }
        xAxis.setCenterAxisLabels(false);
        xAxis.setTypeface(FontManager.getInstance().getIranSans());
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(1);
        xAxis.setAxisMaximum(points.size());
        xAxis.setValueFormatter(new YearMonthValueFormatter(points));
        LineDataSet set1, set2;
        set1 = new LineDataSet(yValsFirst, getStringFromResource(R.string.paid_scores_count));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(getResources().getColor(R.color.material_blue));
        set1.setDrawCircles(true);
        set1.setDrawValues(false);
        set1.setCircleColor(getResources().getColor(R.color.md_blue_600));
        set1.setValueTextColor(Color.WHITE);
        set1.setDrawCircleHole(false);
        set1.setValueTypeface(FontManager.getInstance().getIranSans());
        set2 = new LineDataSet(yValsSecond, getStringFromResource(R.string.received_scores));
        // set2 is bound to the left axis too, so the left axis labels describe both lines.
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColor(getResources().getColor(R.color.md_orange_500));
        set2.setCircleColor(getResources().getColor(R.color.md_orange_800));
        set2.setDrawCircles(true);
        set2.setDrawValues(false);
        set2.setDrawCircleHole(false);
        set2.setValueTypeface(FontManager.getInstance().getIranSans());
        LineData data = new LineData(set1, set2);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);
        lineChartPoint.setData(data);

    }

    /**
     * Formats with the default locale's grouping separator and no decimals, so 1234567.8 prints as
     * 1,234,568 in an English locale. A new DecimalFormat is built on every call.
     */
    final class ThousandsValueFormatter extends ValueFormatter {

        @Override
        public final String getFormattedValue(float value) {

            DecimalFormat numberFormat = new DecimalFormat("#,###");

            return numberFormat.format(value);
        }
    }

    /**
     * Returns an empty string for every value, hiding the labels wherever it is set.
     */
    final class EmptyValueFormatter extends ValueFormatter {

        @Override
        public final String getFormattedValue(float value) {
            return "";
        }
    }

    /**
     * Maps an x position to the list element at that position counting from 1, so x 3 reads index
     * 2 and prints its year, a slash, then its month.
     */
    final class YearMonthValueFormatter extends ValueFormatter {
        private ArrayList<SumTransaction> transactions;

        public YearMonthValueFormatter(ArrayList<SumTransaction> transactions) {
            this.transactions = transactions;
        }

        @Override
        public final String getFormattedValue(float value) {
            String returnVal = "";
            try {
                // Fractional x values are truncated, so 2.6 reads index 1. Any failure, such as x
                // 0 or a position past the list, is caught and leaves the label empty.
                returnVal = transactions.get((int) value - 1).getYear() + "/" + transactions.get((int) value - 1).getMonth();
            } catch (Exception exp) {

            }
            return returnVal;
        }
    }

}
