/*
 * Declares the parts of the filter screen and how they talk. The fragment implements FilterView
 * and forwards clicks to a FilterPresenter. The presenter keeps the dates in a FilterModel that it
 * builds with itself as the ModelProvider.
 */
package com.sollevan.ok.ui.fragment.jv.filter;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import java.util.Calendar;

final class JvFilterContract {


    interface FilterPresenter extends ViewLifecycle{
        void setFromDate(Calendar calendar);

        void setToDate(Calendar calendar);

        void onSubmitFilterClicked();

        void onClearFilterClicked();

        void userChooseDateFromDialog(Calendar calendar);

        void userChooseDateToDialog(Calendar calendar);

        void onFromDateClicked();

        void onToDateClicked();

    }


    interface FilterModel extends LoggedInUserSession {


        Calendar getFilterFromDate();

        void setFilterFromDate(Calendar fromDate);

        Calendar getFilterToDate();

        void setFilterToDate(Calendar toDate);


    }

    interface FilterView extends FragmentActivityView {

        /**
         * Takes text already formatted by the presenter; dateType picks which label receives it.
         */
        void setTextViewByType(String persianDate , DateType dateType);

        void showDateFromChoosingDialog(Calendar today,boolean isPersian);

        void showDateToChoosingDialog(Calendar today,boolean isPersian);


    }

    /**
     * Adds no methods of its own; it only passes DialogHandle on to the model.
     */
    interface ModelProvider extends DialogHandle {
    }

    enum DateType{
        FROM_DATE,
        TO_DATE
    }

}
