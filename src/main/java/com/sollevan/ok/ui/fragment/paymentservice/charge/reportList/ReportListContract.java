/*
 * Groups the interfaces for the charge report list: a model holding request values, a view that
 * owns the swipe refresh, list and empty-state widgets, and a presenter that reacts to refresh,
 * copy and share events.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.reportList;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.app.Activity;
import android.view.View;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.payment.GetSucceededPaymentResponse;

import java.util.List;

final class ReportListContract {

    /**
     * The presenter reads the user's contact id through getUserInfo and uses the other getters to
     * build the request body.
     */
    interface ReportListModel extends LoggedInUserSession {
        int getPageNumber();

        int getPageSize();

        @Override
        User getUserInfo();

        String getChargeReportType();

        void setChargeReportType(String chargeReportType);

    }

    interface ReportListView extends FragmentActivityView {
        void initSwipeLayout(int... resources);

        void setSwipeRefreshLayoutStatus(boolean isRefreshed);

        void setNoResultVisibility(boolean visibility);

        void clearAdapterCharges();

        /**
         * Receives the items to show along with the report type, which the fragment hands to the
         * adapter when it creates it.
         */
        void initList(List<GetSucceededPaymentResponse.DataBean.GetSucceededPaymentItemBean> list, String chargeReportType);

        void hideKeyboard(Activity activity);

        void notifyDataSetChangedList();
    }

    interface ReportListPresenterContract extends ViewLifecycle {
        void onCopyCodeClicked(GetSucceededPaymentResponse.DataBean.GetSucceededPaymentItemBean getChargeList);

        void onRefreshData();

        void setChargeReportTypeFromIntent(String reportType);

        void onShareButtonClicked(View rootFrameLayout);

        @Override
        void viewCreated();

    }

    /**
     * Declares no methods of its own; the model constructor takes the presenter through this type.
     */
    interface ReportListPresenterMarker extends DialogHandle {
    }
}
