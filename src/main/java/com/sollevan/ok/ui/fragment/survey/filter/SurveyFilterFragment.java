/*
 * Shows the survey filter screen and forwards every user action to the presenter, which owns the
 * filter state. ButterKnife binds the widgets in onCreateView and releases them in onDestroyView.
 * The presenter fills the widgets from onViewCreated, so binding must happen first. Date picking
 * opens a Persian or Gregorian picker and sends the chosen day back to the presenter, and the
 * submit path posts the chosen range on the default EventBus.
 */
package com.sollevan.ok.ui.fragment.survey.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.domain.entities.eventbus.EventBusDateFilter;
import com.golrangsystem.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Objects;
import com.sollevan.ok.utility.PersianCalendar;

public class SurveyFilterFragment
        extends CustomMasterFragment<SurveyFilterContract.SurveyFilterPresenter>
        implements SurveyFilterContract.SurveyFilterView {

    /**
     * Holds the binding created in onCreateView; onDestroyView unbinds it so the retained fragment
     * keeps no references to a destroyed view.
     */
    private Unbinder unbinder;

    @BindView(R.id.button_survey_filter_from)
    CustomButton btnFrom;
    @BindView(R.id.button_survey_filter_to)
    CustomButton btnTo;
    @BindView(R.id.button_survey_filter_submit)
    View btnSubmit;
    @BindView(R.id.imageview_survey_filter_toolbar_back)
    View toolbarBack;

    @BindView(R.id.checkbox_fr_survay_filter_score)
    AppCompatCheckBox chScore;

    @BindView(R.id.matrialEditText_fr_survay_filter_Answer)
    MaterialEditText etAnswer;
    @BindView(R.id.matrialEditText_fr_survay_filter_question)
    MaterialEditText etQuestion;


    /**
     * Attaches an empty arguments bundle; the screen takes no parameters.
     */
    public static SurveyFilterFragment newInstance() {
        Bundle args = new Bundle();
        SurveyFilterFragment fragment = new SurveyFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Supplies the presenter and passes this fragment to it as its view.
     */
    @Override
    public SurveyFilterContract.SurveyFilterPresenter getPresenterInstance() {
        return new SurveyFilterPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_survey_filter,
                container, false);
        // Binding must run before onViewCreated, because the presenter writes into these widgets
        // there.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter attaches the checkbox listener and fills the buttons, checkbox and text
        // fields from the saved filter.
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps this fragment object across configuration changes, while its view is
        // recreated and rebound each time.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the widget fields are null, so a view call from the presenter would fail
        // until the view is bound again.
        unbinder.unbind();
    }

    @Override
    public void showDateChoosingDialog(final SurveyFilterContract.DateBound dateBound, Calendar initialDate, boolean convertDateToPersian) {
        // Persian path: the starting instant is copied into a PersianCalendar so the picker opens
        // on the matching Persian year, month and day. The picked Persian date is then rebuilt as
        // a PersianCalendar for the presenter.
        if (convertDateToPersian) {
            PersianCalendar surveyPersianCalendar = new PersianCalendar();
            surveyPersianCalendar.setTimeInMillis(initialDate.getTimeInMillis());
            DatePickerDialog datePickerDialog = new DatePickerDialog();
            datePickerDialog.initialize(
                    (view, year, monthOfYear, dayOfMonth) -> {
                        PersianCalendar persianCalendar = new PersianCalendar();
                        persianCalendar.setPersianDate(year, monthOfYear,
                                dayOfMonth);
                        mPresenter.userChooseNewDate(persianCalendar, dateBound);
                    }, surveyPersianCalendar.getPersianYear(), surveyPersianCalendar.getPersianMonth(),
                    surveyPersianCalendar.getPersianDay(), false, null
            );
            datePickerDialog.setTitleText(getStringFromResource(R.string.date));
            // The dialog tag is the bound's name, From or To. This path shows the dialog on the
            // activity's fragment manager.
            datePickerDialog.show(Objects.requireNonNull(getActivity()).getFragmentManager(),
                    dateBound.name());
        } else {
            // Gregorian path: the month goes in from Calendar.MONTH and comes back through
            // Calendar.set unchanged. newCal starts at the current time, and the presenter
            // overwrites only its hour and minute.
            com.golrangsystem.materialdatetimepicker.date.DatePickerDialogGig datePickerDialogGig
                    = new com.golrangsystem.materialdatetimepicker.date.DatePickerDialogGig();
            datePickerDialogGig.initialize((view, year, monthOfYear, dayOfMonth) -> {
                Calendar newCal = Calendar.getInstance();
                newCal.set(year, monthOfYear, dayOfMonth);
                mPresenter.userChooseNewDate(newCal, dateBound);
            }, initialDate.get(Calendar.YEAR),
                    initialDate.get(Calendar.MONTH),
                    initialDate.get(Calendar.DAY_OF_MONTH),
                    false, null
            );
            datePickerDialogGig.setTitle(getStringFromResource(R.string.date));
            datePickerDialogGig.show(getFragmentManager(), dateBound.name());
        }
    }

    @Override
    public void broadCastDate(EventBusDateFilter dateFilter) {
        // Subscribers elsewhere in the app receive the chosen date range from the default
        // EventBus.
        EventBus.getDefault().post(dateFilter);
    }

    @Override
    public void setButtonText(String newText, SurveyFilterContract.DateBound dateBound) {
        // Sets the label of the chosen bound and turns its text navy blue; the clear action passes
        // an empty string here.
        switch (dateBound) {
            case From:
                btnFrom.setText(newText);
                btnFrom.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.button_navy_blue));
                break;
            case To:
                btnTo.setText(newText);
                btnTo.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.button_navy_blue));
                break;
        }
    }

    @OnClick({R.id.button_survey_filter_from, R.id.button_survey_filter_to,
            R.id.button_survey_filter_submit, R.id.button_survey_filter_clear, R.id.imageview_survey_filter_toolbar_back})
    public void onViewClicked(View view) {
        // Maps each bound click to a presenter call by view id. The clear button has no field and
        // is reached only through this listener.
        switch (view.getId()) {
            case R.id.button_survey_filter_from:
                getPresenter().buttonChooseDateClicked(SurveyFilterContract.DateBound.From);
                break;
            case R.id.button_survey_filter_to:
                getPresenter().buttonChooseDateClicked(SurveyFilterContract.DateBound.To);
                break;
            case R.id.button_survey_filter_submit:
                getPresenter().buttonSubmitFilterClicked();
                break;
            case R.id.button_survey_filter_clear:
                getPresenter().onClickClearFilter();
                break;
            case R.id.imageview_survey_filter_toolbar_back:
                getPresenter().buttonToolbarBackPressed();
                break;

        }
    }

    @Override
    public void initView() {
        // Keeps the model's score flag in step with the checkbox. It also fires when
        // setCheckBoxScore changes the state from code.
        chScore.setOnCheckedChangeListener((compoundButton, isChecked) ->
                getPresenter().ScoreCheckedChangeListener(isChecked));
    }

    @Override
    public void setCheckBoxScore(boolean check) {
        chScore.setChecked(check);
    }

    @Override
    public boolean getIsScore() {
        return chScore.isChecked();
    }

    @Override
    public String getEditTextValue(SurveyFilterContract.FilterTextField textField) {
        // Reads the live text of the chosen field; the trailing empty string is returned only if
        // no case matches.
        switch (textField) {
            case ANSWER:
                return etAnswer.getText().toString();
            case QUESTION:
                return etQuestion.getText().toString();
        }
        return "";
    }

    @Override
    public void setEditTextValue(SurveyFilterContract.FilterTextField textField, String newValue) {
        // QUESTION is the last case, so it needs no break.
        switch (textField) {
            case ANSWER:
                etAnswer.setText(newValue);
                break;
            case QUESTION:
                etQuestion.setText(newValue);
        }
    }
}
