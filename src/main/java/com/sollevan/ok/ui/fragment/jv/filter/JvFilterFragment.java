/*
 * Fragment that shows a start and end date, opens a Persian or Gregorian date picker when either
 * one is tapped, and forwards submit and clear clicks to its presenter. Starting dates arrive as
 * "FROM_DATE" and "TO_DATE" arguments and are copied into the presenter's model when the view is
 * created. Every picked date is written both to the presenter and back into the arguments.
 * ButterKnife binds the two labels and the four click targets for the life of each view.
 */
package com.sollevan.ok.ui.fragment.jv.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.golrangsystem.materialdatetimepicker.date.DatePickerDialogGig;
import com.golrangsystem.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.sollevan.ok.utility.PersianCalendar;

import java.util.Calendar;

public class JvFilterFragment extends CustomMasterFragment<JvFilterContract.FilterPresenter>  implements JvFilterContract.FilterView{


    /**
     * Set in onViewCreated and released in onDestroyView; onDestroyView assumes bind has run for
     * this view.
     */
    private Unbinder mUnbinder;

    /**
     * Bound only between onViewCreated and onDestroyView and null otherwise, so setTextViewByType
     * must run while a view exists.
     */
    @BindView(R.id.customTextView_dashboard_filter_fromDate) CustomTextView tvFromDate;
    @BindView(R.id.customTextView_dashboard_filter_toDate) CustomTextView tvToDate;


    @Override
    public FilterPresenterImpl getPresenterInstance() {
        return new FilterPresenterImpl(this);
    }

    @OnClick({R.id.lineaarLayout_dashboard_filter_fromDate, R.id.lineaarLayout_dashboard_filter_toDate,
            R.id.btn_dashboard_filter, R.id.btn_dashboard_filter_clear})
    public void OnClick(View view){

        // Each of the four bound ids maps to one presenter call; any other id is ignored, since
        // there is no default branch.
        switch (view.getId()){

            case R.id.lineaarLayout_dashboard_filter_fromDate:
                getPresenter().onFromDateClicked();
                break;
            case R.id.lineaarLayout_dashboard_filter_toDate:
                getPresenter().onToDateClicked();
                break;
            case R.id.btn_dashboard_filter :
                getPresenter().onSubmitFilterClicked();
                break;
            case R.id.btn_dashboard_filter_clear :
                getPresenter().onClearFilterClicked();
                break;
        }
    }


    /**
     * These keys must match the ones read in onViewCreated and written by the picker callbacks. A
     * null date is stored as null, but containsKey still returns true for it.
     */
    public static JvFilterFragment newInstance(final Calendar fromDate, final Calendar toDate) {

        final Bundle args = new Bundle();
        args.putSerializable("FROM_DATE", fromDate);
        args.putSerializable("TO_DATE", toDate);

        final JvFilterFragment fragment = new JvFilterFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_jv_filter, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding happens before the presenter calls below, since viewCreated writes text into the
        // bound labels.
        mUnbinder = ButterKnife.bind(this, view);


        // Arguments are copied into the model before viewCreated so the labels show the incoming
        // range on first draw. Picked dates are written back into them, so a recreated view (with
        // a new presenter and model) shows the user's picks.
        if(getArguments() != null) {
            // Each key is checked on its own, so a missing key leaves that model date unset.
            if(getArguments().containsKey("FROM_DATE")) {
                getPresenter().setFromDate((Calendar) getArguments().getSerializable("FROM_DATE"));
            }
            if(getArguments().containsKey("TO_DATE")) {
                getPresenter().setToDate((Calendar) getArguments().getSerializable("TO_DATE"));
            }
        }



        // Runs after every view creation, so a recreated view is refilled from the new model,
        // which holds what the arguments carry.
        mPresenter.viewCreated();

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained instance keeps its arguments, where the picked dates are written, so they
        // survive a configuration change; the presenter and model are rebuilt with each view.
        setRetainInstance(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super; the binding throws IllegalStateException if it is unbound twice.
        mUnbinder.unbind();
    }

    @Override
    public void setTextViewByType(String persianDate, JvFilterContract.DateType state) {
        switch (state){
            case FROM_DATE:
                tvFromDate.setText(persianDate);
                break;
            case TO_DATE:
                tvToDate.setText(persianDate);
                break;
        }
    }

    @Override
    public void showDateFromChoosingDialog(Calendar calendar , boolean isPersian) {

        if(isPersian){
            PersianCalendar mCalendar = new PersianCalendar();
            // Copies the instant into a PersianCalendar to get the Persian year, month and day the
            // dialog opens on.
            mCalendar.setTimeInMillis(calendar.getTimeInMillis());

            DatePickerDialog persianDatePickerDialog = new DatePickerDialog();
            // The chosen Persian date goes to the presenter first, which sets its time to 00:01.
            // The same object is then stored, so the argument carries that time.
            persianDatePickerDialog.initialize((dialog, year, monthOfYear, dayOfMonth) -> {
                PersianCalendar pCal = new PersianCalendar();
                pCal.setPersianDate(year, monthOfYear, dayOfMonth);
                mPresenter.userChooseDateFromDialog(pCal);
                getArguments().putSerializable("FROM_DATE", pCal);

            }, mCalendar.getPersianYear(), mCalendar.getPersianMonth(), mCalendar.getPersianDay(),
                    false, null);
            persianDatePickerDialog.setTitleText(getStringFromResource(R.string.to_date));
            // The Persian picker is shown through the activity's fragment manager; the Gregorian
            // one below uses this fragment's manager.
            persianDatePickerDialog.show(getActivity().getFragmentManager(), "");
        }
        else {
            DatePickerDialogGig gregorianDatePickerDialog = new DatePickerDialogGig();
            gregorianDatePickerDialog.initialize((dialog, year, monthOfYear, dayOfMonth) -> {

                // getInstance starts at the current moment and set changes only year, month and
                // day. So after the presenter resets hour and minute, seconds and milliseconds
                // still come from now.
                Calendar mCalendar= Calendar.getInstance();
                // monthOfYear goes straight to Calendar.set, which counts months from 0, the same
                // base as the Calendar.MONTH value that opened the dialog.
                mCalendar.set(year,monthOfYear,dayOfMonth);
                mPresenter.userChooseDateFromDialog(mCalendar);
                getArguments().putSerializable("FROM_DATE", mCalendar);

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                    false, null);
            gregorianDatePickerDialog.setTitle(getStringFromResource(R.string.to_date));
            gregorianDatePickerDialog.show(getFragmentManager(), "");
        }

    }

    @Override
    public void showDateToChoosingDialog(Calendar calendar, boolean isPersian) {
        if(isPersian) {
            PersianCalendar mCalendar = new PersianCalendar();
            // Converts the current end date to Persian fields so the dialog opens on it.
            mCalendar.setTimeInMillis(calendar.getTimeInMillis());

            DatePickerDialog persianDatePickerDialog = new DatePickerDialog();
            persianDatePickerDialog.initialize((dialog, year, monthOfYear, dayOfMonth) -> {
                PersianCalendar pCal = new PersianCalendar();
                pCal.setPersianDate(year, monthOfYear, dayOfMonth);
                // As with the start date, the presenter sets the end time, here 20:29, on the
                // object that is then saved into the arguments.
                mPresenter.userChooseDateToDialog(pCal);
                getArguments().putSerializable("TO_DATE", pCal);

            }, mCalendar.getPersianYear(), mCalendar.getPersianMonth(), mCalendar.getPersianDay(),
                    false, null);
            persianDatePickerDialog.setTitleText(getStringFromResource(R.string.to_date));
            persianDatePickerDialog.show(getActivity().getFragmentManager(), "");
        }
        else {
            DatePickerDialogGig gregorianDatePickerDialog = new DatePickerDialogGig();
            gregorianDatePickerDialog.initialize((dialog, year, monthOfYear, dayOfMonth) -> {

                Calendar mCalendar= Calendar.getInstance();
                mCalendar.set(year,monthOfYear,dayOfMonth);
                mPresenter.userChooseDateToDialog(mCalendar);
                // Saving into the arguments lets the retained fragment show this end date again
                // when its view is recreated.
                getArguments().putSerializable("TO_DATE", mCalendar);

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                    false, null);
            gregorianDatePickerDialog.setTitle(getStringFromResource(R.string.to_date));
            gregorianDatePickerDialog.show(getFragmentManager(), "");
        }
    }
}
