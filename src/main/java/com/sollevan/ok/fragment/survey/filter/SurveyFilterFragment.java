/*
 * Collects survey filter input: a from date and a to date chosen with a date picker, a score
 * checkbox, and answer and question text. Every click and checkbox change is forwarded to the
 * presenter, which reads and writes the fields back through the getters and setters here. Views
 * are bound in onCreateView. The presenter is created and started in onViewCreated.
 */
package com.sollevan.ok.fragment.survey.filter;

import android.os.Bundle;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.fragment.survey.filter.contract.DateField;
import com.sollevan.ok.fragment.survey.filter.contract.FilterTextField;
import com.sollevan.ok.fragment.survey.filter.contract.SurveyFilterPresenter;
import com.sollevan.ok.fragment.survey.filter.contract.SurveyFilterView;
import com.sollevan.ok.model.eventbus.EventBusDateFilter;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

public class SurveyFilterFragment extends BaseFragment implements SurveyFilterView {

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

	private Unbinder unbinder;
	private SurveyFilterPresenter presenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_survey_filter, container, false);
		// Binding happens here, before onViewCreated, so the fields already exist when the
		// presenter starts.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		 // Each new view gets a new presenter, while the retained fragment object stays the same.
		 presenter = new SurveyFilterPresenterImpl(this);

		 presenter.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void showDatePicker(final DateField dateField , Calendar calendar) {
			    // The picker opens with the given calendar. Its callback closes over dateField, so
			    // the selected Gregorian calendar is reported for the button that opened it.
			    new com.alirezaafkar.sundatepicker.a_2.a_3().a(1).a(true).b(1396).c(true).a(calendar).a(new com.alirezaafkar.sundatepicker.c.b_2() {

							@Override
							public void a(int persianYear, Calendar gregorianCalendar, int day, int Month, int dayOfTheWeek) {
								presenter.onDateSelected(gregorianCalendar, dateField);
							}

				}).a(getActivity().e(), "");

	}

	@Override
	public void postDateFilter(EventBusDateFilter eventBusDateFilter) {
	EventBus.a().d(eventBusDateFilter);
	}

	@Override
	public void setDateText(String  date, DateField dateField) {
		// Only From and To exist as cases. The chosen date is shown on the matching button, which
		// is recoloured to mark it as set.
		switch (dateField) {
			case From:
				btnFrom.setText(date);
				btnFrom.setTextColor(MasterApplication.getInstance().getColorById(R.color.button_navy_blue));
				break;
			case To:
				btnTo.setText(date);
				btnTo.setTextColor(MasterApplication.getInstance().getColorById(R.color.button_navy_blue));
				break;
		}
	}

	/**
	 * The clear button has no bound field. It appears only here, as a click source.
	 */
	@OnClick({R.id.button_survey_filter_from, R.id.button_survey_filter_to, R.id.button_survey_filter_clear, R.id.button_survey_filter_submit, R.id.imageview_survey_filter_toolbar_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.button_survey_filter_from:
				presenter.onDateFieldClicked(DateField.From);
				break;
			case R.id.button_survey_filter_to:
				presenter.onDateFieldClicked(DateField.To);
				break;
			case R.id.button_survey_filter_clear:
				presenter.onClearClicked();
				break;
			case R.id.button_survey_filter_submit:
				presenter.onSubmitClicked();
				break;
			case R.id.imageview_survey_filter_toolbar_back:
			 presenter.onBackClicked();
				break;
		}
	}

	@Override
	public void setupCheckListener() {
		// CompoundButton also fires this listener when setScoreChecked changes the state in code,
		// so the presenter hears its own updates too.
		chScore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				presenter.onScoreChecked(isChecked);
			}
		});
	}

	@Override
	public void setScoreChecked(boolean isChecked) {
		chScore.setChecked(isChecked);
	}

	@Override
	public boolean isScoreChecked() {
		return chScore.isChecked();
	}

	@Override
	public String getFieldText(FilterTextField field) {
		// A null field throws NullPointerException in the enum switch. Any enum value without a
		// case returns the empty string.
		switch (field){
            case ANSWER:
                return etAnswer.getText().toString();
            case QUESTION:
                return etQuestion.getText().toString();
        }

         return "";
	}

	@Override
	public void setFieldText(FilterTextField field, String text) {
		// QUESTION, the last case, has no break, and none is needed.
		switch (field){
			case ANSWER:
				etAnswer.setText(text);
				break;
			case QUESTION:
				etQuestion.setText(text);
		}
	}
}
