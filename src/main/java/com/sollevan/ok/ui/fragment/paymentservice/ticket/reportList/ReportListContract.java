/*
 * Declares the interfaces that connect the ticket report list screen. The fragment implements the
 * view contract, and the presenter implements the actions and binding contracts. The model
 * implements the model contract. The presenter calls the view to fill the list and to toggle the
 * retry view, and the view forwards clicks and refresh requests back to the presenter.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.reportList;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.app.Activity;
import android.view.View;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;

import java.util.List;

final class ReportListContract {

    interface ReportListViewContract extends FragmentActivityView {
        void clearAdapterTickets();
        void initList(List<GetTicketReportResponse.DataEntity> ticketList, String ticketReportType);
        void notifyDataSetChangedList();
        void initSwipeLayout(int... colorResIds);
        /**
         * ERROR_MASSAGE is shown only when visibility is VISIBLE.
         */
        void changeRetryViewVisibility(int visibility, String ERROR_MASSAGE);
        void hideKeyboard(Activity activity);
        void updateList();
    }

    interface ReportListPresenterActions extends ViewLifecycle {

        void changeRetryViewVisibility(int visibility, String errorMessage);
        void onShareButtonClicked(View view);
        void onRefreshData();
        void setTicketReportTypeFromIntent(String ticketReportType);
        void showTicketDetail(GetTicketReportResponse.DataEntity item);
        void refundTicket(GetTicketReportResponse.DataEntity item);
        @Override
        void viewCreated();
    }

    /**
     * Supplies the report type and paging values that the presenter puts into the report request,
     * plus the user whose contact id goes with it.
     */
    interface ReportListModelContract extends LoggedInUserSession {
        String getTicketReportType();
        void setTicketReportType(String ticketReportType);
        int getPageNumber();
        int getPageSize();
        @Override
        User getUserInfo();
    }

    interface ReportListPresenterBinding extends DialogHandle {}
}
