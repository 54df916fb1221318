/*
 * Declares the MVP contract for the JV dashboard screen: a model that holds the date filter and
 * the summed transaction, a presenter that receives user events, and a view that the presenter
 * drives. The fragment implements the view and forwards clicks and dialog results to the
 * presenter. The presenter reads and writes filter dates through the model and pushes text back
 * through setTextViewByType, using the field enum to pick the widget. The model also keeps default
 * dates so it can tell whether the current filter differs from them.
 */
package com.sollevan.ok.ui.fragment.jv.dashboard;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.transaction.SumTransaction;

import java.util.Calendar;

final class JvDashboardContract {

    /**
     * Each filter date has a current value and a separate default, and isFilter compares the two,
     * so both defaults must be set before isFilter is called.
     */
    interface JvDashboardModel extends LoggedInUserSession {
        Calendar getFilterFromDate();

        void setFilterFromDate(Calendar fromDate);

        void setDefaultFilterFromDate(Calendar fromDate);

        Calendar getFilterToDate();

        void setFilterToDate(Calendar toDate);

        void setDefaultFilterToDate(Calendar toDate);

        SumTransaction getSumTransaction();

        void setTransaction(SumTransaction transaction);

        boolean isFilter();

        void clearFilter();
    }

    interface JvDashboardPresenter extends ViewLifecycle {
        void getDataFromServer();

        void setFilterFromDate(Calendar fromDate);

        void setFilterToDate(Calendar toDate);

        void onClickChart();

        void onClickFromDateDialog();

        void userChooseDateFromDialog(Calendar selectedDate);

        void onClickToDateDialog();

        void userChooseDateToDialog(Calendar selectedDate);

        void onClickFilterDoneDialog();

        void onClickClearFilter();

        void onClickFilterShowDialog();
    }

    /**
     * This is the callback type the model is constructed with; it adds nothing to DialogHandle.
     */
    interface JvDashboardModelView extends DialogHandle {

    }


    /**
     * Visibility arguments are passed as plain ints.
     */
    interface JvDashboardView extends FragmentActivityView {
        void setTextViewByType(String text, JvDashboardTextField textField);

        void setTextRemain(String remain);

        void setVisibilityChartIcon(int visibility);

        void setVisibilityTvRemain(int visibility);

        void setProfileImage(String IconUrl);

        void showFragmentDashboardChart();

        void showDateFromChoosingDialog(Calendar calendar, boolean isPersian);

        void showDateToChoosingDialog(Calendar calendar, boolean isPersian);

        void changeBackgroundFilter(boolean hasFilter);

        void goToJvFilterFragment(Calendar fromdate, Calendar todate);

    }

    /**
     * Names each text slot the presenter can write, and the fragment maps every constant to one
     * widget. The two dialog slots are written only when their widget exists.
     */
    enum JvDashboardTextField {
        NumberOfFactor,
        NUmberOfReturns,
        NumberOfCustomerOrJV,
        TotalReceivePoint,
        TotalExportPoint,
        TotalAmount,
        NetPayAmount,
        DiscountAmount,
        TotalReturnedAmount,
        jvTitleName,
        jvBranch,
        tvUserName,
        Comment,
        Like,
        FromToDate,
        FROM_DATE_DIALOG,
        TO_DATE_DIALOG
    }
}
