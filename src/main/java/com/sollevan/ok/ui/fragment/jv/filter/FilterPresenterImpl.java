/*
 * Presenter for the date-range filter screen. It writes incoming and picked dates into its model,
 * fills the two date labels, and on submit or clear hands a result straight to the target fragment
 * before popping the screen. Picked dates get fixed times before they are stored: 00:01 for the
 * start and 20:29 for the end. The language setting decides whether the date dialogs use the
 * Persian calendar.
 */
package com.sollevan.ok.ui.fragment.jv.filter;

import android.content.Intent;

import app.answer.AppConstants;
import app.filter.AppSettings;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.Calendar;

final class FilterPresenterImpl extends BasePresenter3<JvFilterContract.FilterView, JvFilterContract.FilterModel>
        implements JvFilterContract.ModelProvider, JvFilterContract.FilterPresenter {


    FilterPresenterImpl(JvFilterContract.FilterView view) {
        super(view);
    }

    @Override
    public FilterModelImpl getModelInstance() {
        // Each call builds a new model with empty dates, passing this presenter as its provider.
        return new FilterModelImpl(this);
    }

    @Override
    public void setFromDate(Calendar calendar) {
        getModel().setFilterFromDate(calendar);
    }

    @Override
    public void setToDate(Calendar calendar) {
        getModel().setFilterToDate(calendar);

    }


    @Override
    public void viewCreated() {

        getView().setTextViewByType(PersianDateUtils.convertCalendarToPersian(mModel.getFilterFromDate()),JvFilterContract.DateType.FROM_DATE);
        getView().setTextViewByType(PersianDateUtils.convertCalendarToPersian(mModel.getFilterToDate()),JvFilterContract.DateType.TO_DATE);

    }


    @Override
    public void onSubmitFilterClicked() {


        // Rejects an end earlier than the start; e.g. a start of the 10th at 00:01 and an end of
        // the 9th at 20:29 gives a smaller end value, so the dialog shows and the screen stays
        // open. Picking the same day for both passes, since 20:29 comes after 00:01.
        if(getModel().getFilterToDate().getTimeInMillis() < getModel().getFilterFromDate().getTimeInMillis()){
            getView().showConfirmDialog(getView().getStringFromResource(R.string.start_date_before_end_date));
            return;
        }

        // SUBMIT_CODE: result code telling the target fragment a date range was set
        getView().getFragment().getTargetFragment().onActivityResult(getView().getFragment().getTargetRequestCode() ,
                AppConstants.SUBMIT_CODE , new Intent()
                        .putExtra("FROM_DATE" , getModel().getFilterFromDate())
                        .putExtra("TO_DATE" , getModel().getFilterToDate()));

        // Runs only after the target's onActivityResult returns, so the target has the range
        // before this screen is removed.
        getView().popBackStack();
    }

    @Override
    public void onClearFilterClicked() {

        // CLEAR_CODE: result code telling the target fragment the filter was cleared
        getView().getFragment().getTargetFragment().onActivityResult(getView().getFragment().getTargetRequestCode() ,
                AppConstants.CLEAR_CODE , null);

        // Clear sends no intent, so the target gets null data together with CLEAR_CODE.
        getView().popBackStack();

    }

    @Override
    public void userChooseDateFromDialog(Calendar calendar) {

        // Changes the caller's Calendar in place; the fragment stores that same object in its
        // arguments, so the stored start also carries the 00:01 time.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 1);

        getModel().setFilterFromDate(calendar);
        getView().setTextViewByType(PersianDateUtils.convertCalendarToPersian(calendar) , JvFilterContract.DateType.FROM_DATE);

    }

    @Override
    public void userChooseDateToDialog(Calendar calendar) {

        // Sets the end to 20:29 on the picked day; seconds and milliseconds are left as they came.
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE, 29);

        getModel().setFilterToDate(calendar);
        getView().setTextViewByType(PersianDateUtils.convertCalendarToPersian(calendar) , JvFilterContract.DateType.TO_DATE);

    }

    @Override
    public void onFromDateClicked() {

        Calendar fromDate = mModel.getFilterFromDate();

        // The dialog is Persian when the language code, lowercased, equals "fa", so "FA" also
        // matches. The current start is passed as the dialog's initial date.
        getView().showDateFromChoosingDialog(fromDate,AppSettings.getInstance().getLanguageAbbreviationCode().toLowerCase().equals("fa"));

    }

    @Override
    public void onToDateClicked() {

        Calendar toDate = mModel.getFilterToDate();

        getView().showDateToChoosingDialog(toDate,AppSettings.getInstance().getLanguageAbbreviationCode().toLowerCase().equals("fa"));


    }

}
