/*
 * Fetches summed transaction data for the selected entry over the filtered date range and feeds it
 * to the view's charts. When the view is created, viewCreated builds a JSON body from the model's
 * dates and the selected entry's ids and runs the request. The response handler then turns invoice
 * counts into pie fractions and passes the raw list on for the bar chart.
 */
package com.sollevan.ok.ui.fragment.jv.dashboardChart;

import com.github.mikephil.charting.data.PieEntry;

import app.filter.AppSettings;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.JvApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.jv.GetSumTransactionDashboardWithMonthYearResponse;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class DashboardChartPresenter
        extends BasePresenter3<DashboardChartContract.DashboardChartView, DashboardChartContract.DashboardFilterModel>
        implements DashboardChartContract.DashboardChartModelContract,
        DashboardChartContract.DashboardChartPresenterContract {

    /**
     * Read once from app settings in the constructor.
     */
    public User.WelriTiaUserInfoBean selectedJv;

    DashboardChartPresenter(DashboardChartContract.DashboardChartView view) {
        super(view);
        selectedJv = AppSettings.getInstance().getSelectedJv();
    }

    @Override
    public DashboardChartModel getModelInstance() {
        return new DashboardChartModel(this);
    }

    @Override
    public void viewCreated() {
        getFromServer();
    }

    public void getFromServer() {

        JSONObject requestBodyObj = new JSONObject();
        // If building the body throws, the stack trace is printed and the request is still sent
        // with whatever fields were added so far.
        try {
            String startDate = PersianDateUtils.convertCalendarToBirthdayByAMPM(mModel.getFromDate());
            String toDate = PersianDateUtils.convertCalendarToBirthdayByAMPM(mModel.getToDate());

            requestBodyObj.put("WelriTiaId", this.selectedJv.getWelriTiaId());
            requestBodyObj.put("JVUserId", this.selectedJv.getWelriTiaUserId());
            requestBodyObj.put("StatusCode", 2);


            // An empty formatted date leaves that key out of the body instead of sending it.
            if (startDate.length() > 0)
                requestBodyObj.put("FromDate", startDate);
            if (toDate.length() > 0)
                requestBodyObj.put("ToDate", toDate);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        JvApi jvApi = createRetrofit(JvApi.class);
        runTask(new ObservableRequest<>(this, jvApi.getSumTransactionDashboardWithMonthYear(getBody(requestBodyObj)))
                .onResponse(response -> handleDashboardResponse(response)));
    }

    private void handleDashboardResponse(GetSumTransactionDashboardWithMonthYearResponse response) {
        List<SumTransaction> list = response.getData().getTransactionDashboardWithMonthYearList();
        ArrayList<PieEntry> entries = new ArrayList<>();
        // With an empty list no entries are made, so the pie gets an empty data set and the bar
        // chart draws no bars.
        if (list.size() > 0) {
            float totralReturnedCountSum = 0;
            float totralFactorCountSum = 0;
            for (int i = 0; i < list.size(); i++) {
                totralReturnedCountSum += (float) list.get(i).getNUmberOfReturns();
                totralFactorCountSum += (float) list.get(i).getNumberOfFactor();
            }
            // When both counts are zero, no slices are added. For example, 2
            // returns and 8 invoices give 0.2 and 0.8.
            float all=totralReturnedCountSum+totralFactorCountSum;
            if (all > 0) {
                entries.add(new PieEntry(totralReturnedCountSum/all, getView().getStringFromResource(R.string.returned)));
                entries.add(new PieEntry(totralFactorCountSum/all, getView().getStringFromResource(R.string.sale)));
            }
        }
        // The pie is configured before its data is set, and the bar chart receives the full list
        // and sums it itself.
        getView().initTransactionChart();
        getView().setTransactionData(entries);
        getView().initFinancialChart(list);


    }
}
