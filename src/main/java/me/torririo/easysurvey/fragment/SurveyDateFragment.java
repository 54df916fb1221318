/*
 * Shows a date question as three numeric fields for year, month and day in the Persian calendar,
 * checks the entry and sends it on as a SurveyAnswer. newInstance packs the question and survey
 * settings into arguments, which the setArguments override unpacks into mQuestion and the base
 * class fields before the view is built. onViewCreated styles the view and refills the fields from
 * any answer already stored for this index. When the base class relays a submit broadcast,
 * submitButtonClicked runs isOkToSubmit and, if it passes, broadcasts getAnswer. Both validation
 * and getAnswer convert the fields through PersianCalendar into a Gregorian instant.
 */
package me.torririo.easysurvey.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Date;

import me.torririo.easysurvey.AnswerManager;
import com.sollevan.ok.utility.PersianCalendar;
import me.torririo.easysurvey.R;
import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.SurveyAnswer;
import me.torririo.easysurvey.model.SurveyOption;
import me.torririo.easysurvey.question.SurveyDateQuestion;
import com.sollevan.ok.utility.PersianDateUtils;
import me.torririo.easysurvey.view.SurveyEditTextOption;

public class SurveyDateFragment extends SurveyMasterFragment {

    /**
     * Bound in onViewCreated and read by getAnswer and isOkToSubmit, so those two must not run
     * before the view exists.
     */
    private EditText etYear1;
    private EditText etMonth1;
    private EditText etDay1;
    private TextView tvError;

    /**
     * Filled in setArguments; getLayoutId reads it, so the arguments must be set before the view
     * is inflated.
     */
    private SurveyDateQuestion mQuestion;

    /**
     * The bundle keys here must match the ones read back in setArguments.
     */
    public static SurveyDateFragment newInstance(SurveyDateQuestion question, SurveyOption surveyOption, int totalQuestions, int questionIndex) {

        Bundle args = new Bundle();

        args.putParcelable("SurveyQuestion", question);
        args.putParcelable("SurveyOption", surveyOption);
        args.putInt("SurveyTotalQuestions", totalQuestions);
        args.putInt("SurveyQuestionIndex", questionIndex);

        SurveyDateFragment fragment = new SurveyDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // A custom layout must still hold every view id looked up in onViewCreated, because those
        // lookups are unconditional.
        if (SurveyCore.hasCustomView(mQuestion.getCustomOption())) {
            return mQuestion.getCustomOption().getCustomLayout();
        }
        return R.layout.lib_fragment_survey_date;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        etYear1 = getView().findViewById(getYearInputTextViewId());
        etMonth1 = getView().findViewById(getMonthInputTextViewId());
        etDay1 = getView().findViewById(getDayInputTextViewId());
        tvError = getView().findViewById(getErrorTextViewId());

        TextView tvIsRequired = view.findViewById(R.id.textView_IsRequired);
        // Any non-null required rule marks the question as required; the same test gates the range
        // checks and the empty-answer check in isOkToSubmit.
        if (mQuestion.getIsRequired() != null)
            tvIsRequired.setVisibility(View.VISIBLE);
        else
            tvIsRequired.setVisibility(View.GONE);

        initTitle(view, mQuestion.getTitle());

        TextView tvDescription = initDescription(view);
        // The question's custom font, when non-blank, is loaded from the app assets by path and
        // applied to both the description and the error text.
        if (!mQuestion.getCustomOption().getFont().trim().equals("")) {
            Typeface tf = Typeface.createFromAsset(getResources().getAssets(), mQuestion.getCustomOption().getFont());
            tvDescription.setTypeface(tf);
            tvError.setTypeface(tf);
        }

        // The error view doubles as a hint of the allowed range and is filled only when both
        // bounds are present.
        if (mQuestion.getFirstMinDate() != null && mQuestion.getFirstMaxDate() != null) {
            tvError.setText(String.format("از تاریخ  %s  تا تاریخ %s", PersianDateUtils.getPersianBirthday(mQuestion.getFirstMinDate()), PersianDateUtils.getPersianBirthday(mQuestion.getFirstMaxDate())));
        }

        hideOrShowTopQuestionIndexTitle();
        setEditTextOption(mQuestion.getEditTextOption());

        EditText etYear1 = getView().findViewById(getYearInputTextViewId());
        EditText etMonth1 = getView().findViewById(getMonthInputTextViewId());
        EditText etDay1 = getView().findViewById(getDayInputTextViewId());
        Calendar calendar = Calendar.getInstance();

        // Refills the fields when an answer is already stored for this question index, for example
        // after returning to this page. The stored Date is turned into a Persian date string and
        // split on '/' into year, month and day.
        if (AnswerManager.getInstance().isValidKey(mQuestionIndex)) {
            calendar.setTime(AnswerManager.getInstance().getAnswer(mQuestionIndex).getAnswerDate());
            String[] date = PersianDateUtils.convertCalendarToPersian(calendar).split("/");
            // If the string doesn't yield three numbers, the exception is dropped and the fields
            // stay empty.
            try {
                int year = Integer.parseInt(date[0]);
                int month = Integer.parseInt(date[1]);
                int day = Integer.parseInt(date[2]);

                etYear1.setText(String.valueOf(year));
                etMonth1.setText(String.valueOf(month));
                etDay1.setText(String.valueOf(day));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Hides the description when its text is null or blank, but returns the view either way so the
     * caller can still set its font.
     */
    private TextView initDescription(View v) {
        TextView tvDescription = v.findViewById(R.id.textView_survey_description);
        if (mQuestion.getDescription() == null || mQuestion.getDescription().trim().equals("")) {
            tvDescription.setVisibility(View.GONE);
        } else
            tvDescription.setText(mQuestion.getDescription());

        return tvDescription;
    }

    @Override
    public void submitButtonClicked() {
        // Runs when the base class receives the submit broadcast. An invalid entry shows its
        // message in a centred toast and stops there; otherwise the answer is broadcast as a
        // question page.
        Verify verify = isOkToSubmit();
        if (!verify.isValid) {
            Toast toast = Toast.makeText(getActivity(), verify.errorMessage, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
            return;
        }
        broadcastAnswer(SurveyCore.BroadcastPageType.Question);
    }

    /**
     * One option object styles all three fields and their wrapping TextInputLayouts; with a null
     * option the layout's own styling stays.
     */
    private void setEditTextOption(final SurveyEditTextOption editTextOption) {
        if (editTextOption != null) {
            EditText etYear = getView().findViewById(getYearInputTextViewId());
            EditText etMonth = getView().findViewById(getMonthInputTextViewId());
            EditText etDay = getView().findViewById(getDayInputTextViewId());

            setOptionForEachEditText(etYear, editTextOption);
            setOptionForEachEditText(etMonth, editTextOption);
            setOptionForEachEditText(etDay, editTextOption);

            TextInputLayout inputLayoutSurveyYear = getView().findViewById(R.id.inputLayout_survey_year);
            TextInputLayout inputLayoutSurveyMonth = getView().findViewById(R.id.inputLayout_survey_month);
            TextInputLayout inputLayoutSurveyDay = getView().findViewById(R.id.inputLayout_survey_day);

            setOptionForEachTextInputLayout(inputLayoutSurveyYear, editTextOption);
            setOptionForEachTextInputLayout(inputLayoutSurveyMonth, editTextOption);
            setOptionForEachTextInputLayout(inputLayoutSurveyDay, editTextOption);
        }
    }

    private void setOptionForEachTextInputLayout(TextInputLayout textInputLayout, SurveyEditTextOption editTextOption) {
        // A gravity of 0 and a null font both mean "not set", so the layout keeps its defaults.
        if (editTextOption.getGravity() != 0) {
            textInputLayout.setGravity(editTextOption.getGravity());
        }

        if (editTextOption.getFont() != null) {
            Typeface tf = Typeface.createFromAsset(getResources().getAssets(), editTextOption.getFont());
            textInputLayout.setTypeface(tf);
        }
    }

    private void setOptionForEachEditText(EditText editText, SurveyEditTextOption editTextOption) {
        if (editTextOption.getHint() != null) {
            editText.setHint(editTextOption.getHint());
        }

        // A hint colour of 0 counts as unset, so a colour value of 0 is never applied here.
        if (editTextOption.getHintColor() != 0) {
            editText.setHintTextColor(editTextOption.getHintColor());
        }

        if (editTextOption.getGravity() != 0) {
            editText.setGravity(editTextOption.getGravity());
        }

        if (editTextOption.getFont() != null) {
            Typeface tf = Typeface.createFromAsset(getResources().getAssets(), editTextOption.getFont());
            editText.setTypeface(tf);
        }
    }

    @Override
    public int getQuestionIndexTextViewId() {
        return R.id.textView_survey_question_number;
    }

    /**
     * These ids are looked up in onViewCreated and setEditTextOption, so any custom layout must
     * use them.
     */
    public int getYearInputTextViewId() {
        return R.id.editText_survey_input_year;
    }

    public int getMonthInputTextViewId() {
        return R.id.editText_survey_input_month;
    }

    public int getDayInputTextViewId() {
        return R.id.editText_survey_input_day;
    }

    public int getErrorTextViewId() {
        return R.id.textView_error;
    }

    @Override
    protected SurveyAnswer getAnswer() {
        SurveyAnswer surveyAnswer = new SurveyAnswer();
        surveyAnswer.setQuestionCode(mQuestion.getQuestionCode());
        surveyAnswer.setType(mQuestion.getQuestionType());

        int answeredYear;
        int answeredMonth;
        int answeredDay;

        try {
            answeredYear = Integer.parseInt(etYear1.getText().toString());
            answeredMonth = Integer.parseInt(etMonth1.getText().toString());
            answeredDay = Integer.parseInt(etDay1.getText().toString());

            // Months 1 to 6 allow up to 31 days and months 7 onward up to 30. For example, month 8
            // with day 31 fails here and yields a null date.
            if (answeredMonth < 7 && answeredDay > 31)
                throw new Exception();

            if (answeredMonth >= 7 && answeredDay > 30)
                throw new Exception();

            if (answeredDay <= 0 || answeredMonth <= 0 || answeredYear <= 0)
                throw new Exception();
        } catch (Exception e) {
            surveyAnswer.setAnswerDate(null);
            return surveyAnswer;
        }

        // PersianCalendar turns the Persian date into milliseconds, which go into a
        // java.util.Calendar to get the Date stored in the answer.
        PersianCalendar jdf = new PersianCalendar();
        jdf.setPersianDate(answeredYear, answeredMonth, answeredDay);

        Calendar answeredCalendar = Calendar.getInstance();
        answeredCalendar.setTimeInMillis(jdf.getTimeInMillis());

        surveyAnswer.setAnswerDate(answeredCalendar.getTime());

        return surveyAnswer;
    }

    @Override
    protected Verify isOkToSubmit() {
        Verify verify = new Verify();
        verify.isValid = true;

        int answeredYear = 0;
        int answeredMonth = 0;
        int answeredDay = 0;

        try {
            answeredYear = Integer.parseInt(etYear1.getText().toString());
            answeredMonth = Integer.parseInt(etMonth1.getText().toString());
            answeredDay = Integer.parseInt(etDay1.getText().toString());

            if (answeredMonth != 0 && answeredDay != 0 && answeredMonth < 7 && answeredDay > 31) {
                verify.isValid = false;
                verify.errorMessage = "لطفا روز و ماه را درست وارد کنید.";
                return verify;
            }
            if (answeredMonth != 0 && answeredDay != 0 && answeredMonth >= 7 && answeredDay > 30) {
                verify.isValid = false;
                verify.errorMessage = "لطفا روز و ماه را درست وارد کنید.";
                return verify;
            }
            if (answeredMonth != 0 && answeredDay != 0 && answeredYear != 0 && answeredDay <= 0 || answeredMonth <= 0 || answeredYear <= 0) {
                verify.isValid = false;
                verify.errorMessage = "لطفا روز و ماه و سال را وارد کنید.";
                return verify;
            }
            // Day and month upper bounds come after the month-length rules. For example, month 13
            // with day 15 passes the earlier checks and stops at the month check.
            if (answeredDay > 31) {
                verify.isValid = false;
                verify.errorMessage = "لطفا روز را درست وارد کنید.";
                return verify;
            }
            if (answeredMonth > 12) {
                verify.isValid = false;
                verify.errorMessage = "لطفا ماه را درست وارد کنید.";
                return verify;
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The bounds come from the question's stored min and max dates; a null Calendar for either
        // bound skips that comparison.
        Calendar minimumCalendar = PersianDateUtils.convertBirthdayToCalendar(mQuestion.getFirstMinDate());
        Calendar maximumCalendar = PersianDateUtils.convertBirthdayToCalendar(mQuestion.getFirstMaxDate());

        PersianCalendar jdf = new PersianCalendar();
        jdf.setPersianDate(answeredYear, answeredMonth, answeredDay);

        Calendar answeredCalendar = Calendar.getInstance();
        answeredCalendar.setTimeInMillis(jdf.getTimeInMillis());

        // Range checks apply only to required questions. The chosen date must not fall before the
        // minimum or after the maximum, compared in milliseconds.
        if (mQuestion.getIsRequired() != null && minimumCalendar != null && answeredCalendar.getTimeInMillis() < minimumCalendar.getTimeInMillis()) {
            verify.isValid = false;
            verify.errorMessage = String.format("تاریخ انتخابی  باید بزرگتر از %s باشد", PersianDateUtils.convertCalendarToPersian(minimumCalendar));
            return verify;
        } else if (mQuestion.getIsRequired() != null && maximumCalendar != null && answeredCalendar.getTimeInMillis() > maximumCalendar.getTimeInMillis()) {
            verify.isValid = false;
            verify.errorMessage = String.format("تاریخ انتخابی  باید کوچکتر از %s باشد", PersianDateUtils.convertCalendarToPersian(maximumCalendar));
            return verify;
        } else {
            // When the range passes, getAnswer runs again, so an entry it rejects with a null date
            // fails a required question with the required rule's own error text.
            Date date = getAnswer().getAnswerDate();
            if (mQuestion.getIsRequired() != null && date == null) {
                verify.isValid = false;
                verify.errorMessage = mQuestion.getIsRequired().getError();
            }
        }

        return verify;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mQuestion = args.getParcelable("SurveyQuestion");

        mSurveyOption = args.getParcelable("SurveyOption");
        mTotalQuestions = args.getInt("SurveyTotalQuestions");
        mQuestionIndex = args.getInt("SurveyQuestionIndex");
    }
}
