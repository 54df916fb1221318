/*
 * Shows a survey question that asks for two dates, a start and an end, each picked in a Persian
 * calendar dialog, and turns them into a SurveyAnswer. Arguments arrive through newInstance and
 * setArguments. onViewCreated binds the views, restores an earlier answer from AnswerManager and
 * shows the allowed ranges. Each picked date is stored in mFromDae or mToDae and shown as Persian
 * text. On submit, isOkToSubmit calls getAnswer, then checks both dates against the question's
 * optional min/max limits and its required flag before the answer is broadcast.
 */
package me.torririo.easysurvey.fragment;

import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alirezaafkar.sundatepicker.DatePicker;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Date;

import me.torririo.easysurvey.AnswerManager;
import me.torririo.easysurvey.R;
import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.SurveyAnswer;
import me.torririo.easysurvey.model.SurveyOption;
import me.torririo.easysurvey.question.SurveyTwoDateQuestion;
import com.sollevan.ok.utility.PersianDateUtils;
import me.torririo.easysurvey.view.SurveyEditTextOption;

public class SurveyTwoDateFragment extends SurveyMasterFragment {

    /**
     * Filled only by setArguments; getLayoutId and onViewCreated read it, so the fragment must get
     * its arguments before its view is created.
     */
    private SurveyTwoDateQuestion mQuestion;

    /**
     * Declared as a Button while the "to" label is a TextView; both only get text, a typeface and
     * a click listener here.
     */
    private Button tvDateFrom;

    private TextView tvDateTo;

    private TextView tvError;

    /**
     * Chosen or restored start date; null until the user picks one or loadData restores it.
     * getAnswer and isOkToSubmit change its hour and minute in place.
     */
    private Calendar mFromDae;
    /**
     * Chosen or restored end date, with the same null and in-place rules as mFromDae.
     */
    private Calendar mToDae;

    /**
     * The Bundle keys written here must match the ones setArguments reads back, or the fields stay
     * unset.
     */
    public static SurveyTwoDateFragment newInstance(SurveyTwoDateQuestion question, SurveyOption surveyOption, int totalQuestions, int questionIndex) {

        Bundle args = new Bundle();
        args.putParcelable("SurveyQuestion", question);
        args.putParcelable("SurveyOption", surveyOption);
        args.putInt("SurveyTotalQuestions", totalQuestions);
        args.putInt("SurveyQuestionIndex", questionIndex);
        SurveyTwoDateFragment fragment = new SurveyTwoDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // A question with a custom view supplies its own layout, which must still hold every view
        // id that onViewCreated looks up.
        if (SurveyCore.hasCustomView(mQuestion.getCustomOption()))
            return mQuestion.getCustomOption().getCustomLayout();

        return R.layout.lib_fragment_survey_two_date;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvDateFrom = view.findViewById(R.id.button_survey_filter_from);
        tvDateTo = view.findViewById(R.id.button_survey_filter_to);
        tvError = view.findViewById(R.id.textView_error);


        // The required marker only tests whether a required rule object exists; its contents are
        // read later, in isOkToSubmit.
        TextView textViewIsRequired = view.findViewById(R.id.textView_IsRequired);
        if (mQuestion.getIsRequired() != null)
            textViewIsRequired.setVisibility(View.VISIBLE);
        else
            textViewIsRequired.setVisibility(View.GONE);


        initOnClickListener();

        initTitle(view, mQuestion.getTitle());

        TextView tv = initDescription(view);

        initFontFace(tv);

        hideOrShowTopQuestionIndexTitle();

        // setEditTextOption reads the view through getView(), so it has to run inside or after
        // onViewCreated.
        setEditTextOption(mQuestion.getEditTextOption());

        // loadData runs after the listeners are set, so restored dates overwrite the empty labels
        // but not the handlers.
        loadData();

        initErrorTv();
    }

    private void initOnClickListener() {
        // Each click presets the picker to the current moment, not to the date chosen earlier.
        tvDateFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                showDateChoosingDialog(SurveyCore.dateType.FROM_DATE, calendar);
            }
        });

        tvDateTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                showDateChoosingDialog(SurveyCore.dateType.TO_DATE, calendar);
            }
        });
    }

    private TextView initDescription(View view) {
        TextView tvDescription = view.findViewById(R.id.textView_survey_description);
        // A blank or whitespace-only description hides the view instead of showing empty text.
        if (mQuestion.getDescription() != null && !mQuestion.getDescription().trim().equals(""))
            tvDescription.setText(mQuestion.getDescription());
        else
            tvDescription.setVisibility(View.GONE);
        return tvDescription;
    }

    private void initFontFace(TextView tv) {

        // Applies only when the custom font path is non-blank; the same Typeface then goes to the
        // description, both date labels and the error text.
        if (!mQuestion.getCustomOption().getFont().trim().equals("")) {
            Typeface tf = Typeface.createFromAsset(getResources().getAssets(), mQuestion.getCustomOption().getFont());
            tv.setTypeface(tf);
            tvDateFrom.setTypeface(tf);
            tvDateTo.setTypeface(tf);
            tvError.setTypeface(tf);
        }
    }

    private void loadData() {
        // Restores a saved answer only when AnswerManager holds one for this question index. Any
        // exception is swallowed, and fields already assigned stay as they are.
        if (AnswerManager.getInstance().isValidKey(mQuestionIndex)) {
            try {
                mFromDae = Calendar.getInstance();
                // If the stored begin date is missing, setTime throws. mFromDae then keeps the
                // current time, and neither label is updated.
                mFromDae.setTime(AnswerManager.getInstance().getAnswer(mQuestionIndex).getAnswerDateBegin());
                mToDae = Calendar.getInstance();
                mToDae.setTime(AnswerManager.getInstance().getAnswer(mQuestionIndex).getAnswerDateEnd());
                tvDateFrom.setText(PersianDateUtils.convertCalendarToPersian(mFromDae));
                tvDateTo.setText(PersianDateUtils.convertCalendarToPersian(mToDae));
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Builds the hint listing the allowed ranges. The first range is shown only if both its min
     * and max are set, and the same holds for the second.
     */
    private void initErrorTv() {
        String errorText = "";

        if (mQuestion.getFirstMaxDate() != null && mQuestion.getFirstMinDate() != null) {
            errorText = String.format("تاریخ اول از تاریخ %s تا تاریخ %s",PersianDateUtils.getPersianBirthday(mQuestion.getFirstMinDate()),
                    PersianDateUtils.getPersianBirthday(mQuestion.getFirstMaxDate()));
        }

        if (mQuestion.getSecondMinDate() != null && mQuestion.getSecondMaxDate() != null) {
            // The second range is always prefixed with a newline, so if only the second range is
            // configured the text starts with a blank line.
            errorText += "\n" + String.format("تاریخ دوم از تاریخ %s تا تاریخ %s",PersianDateUtils.getPersianBirthday(mQuestion.getSecondMinDate()),
                    PersianDateUtils.getPersianBirthday(mQuestion.getSecondMaxDate()));
        }

        tvError.setText(errorText);
    }

    @Override
    public void submitButtonClicked() {

        // An invalid result shows its message in a long toast and leaves the page where it is.
        Verify verify = isOkToSubmit();
        if (verify.isValid) {

            broadcastAnswer(SurveyCore.BroadcastPageType.Question);
        } else {

            Toast.makeText(getActivity(), verify.errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    private void setEditTextOption(final SurveyEditTextOption surveyEditTextOption) {
        if (surveyEditTextOption != null) {
            TextInputLayout textInputLayoutYear = getView().findViewById(R.id.inputLayout_survey_year);
            TextInputLayout textInputLayoutMonth = getView().findViewById(R.id.inputLayout_survey_month);
            TextInputLayout textInputLayoutDay = getView().findViewById(R.id.inputLayout_survey_day);

            setOptionForEachTextInputLayout(textInputLayoutYear, surveyEditTextOption);
            setOptionForEachTextInputLayout(textInputLayoutMonth, surveyEditTextOption);
            setOptionForEachTextInputLayout(textInputLayoutDay, surveyEditTextOption);
        }
    }

    /**
     * The builder allows future dates and years from 1300 on. The chosen Calendar goes to
     * userChooseNewDate along with the type captured when the dialog opened.
     */
    public void showDateChoosingDialog(final SurveyCore.dateType type, Calendar date) {
        DatePicker.Builder suDatePicker = new DatePicker.Builder()
                .id(1)
                .future(true)
                .minYear(1300)
                .closeYearAutomatically(true)
                .date(date);
        suDatePicker.build(new DateSetListener() {
            @Override
            public void onDateSet(int id, Calendar newDate, int day, int month, int year) {
                userChooseNewDate(type,newDate);
            }
        }).show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Replaces the stored Calendar with the picker's object rather than copying it, then refreshes
     * only the matching label.
     */
    private void userChooseNewDate(SurveyCore.dateType type, Calendar newDate) {

        switch (type) {
            case FROM_DATE:
                mFromDae = newDate;
                tvDateFrom.setText(PersianDateUtils.convertCalendarToPersian(mFromDae));
                break;
            case TO_DATE:
                mToDae = newDate;
                tvDateTo.setText(PersianDateUtils.convertCalendarToPersian(mToDae));

                break;
        }
    }

    /**
     * A gravity of 0 and a null font both mean "unset", so the layout keeps its own values for
     * those.
     */
    private void setOptionForEachTextInputLayout(TextInputLayout textInputLayout, final SurveyEditTextOption surveyEditTextOption) {
        if (surveyEditTextOption.getGravity() != 0)
            textInputLayout.setGravity(surveyEditTextOption.getGravity());

        if (surveyEditTextOption.getFont() != null) {
            textInputLayout.setTypeface(Typeface.createFromAsset(getResources().getAssets(), surveyEditTextOption.getFont()));
        }

    }

    /**
     * Uses the same "0 or null means unset" rule as setOptionForEachTextInputLayout, and also
     * applies a hint and hint colour when they are given.
     */
    private void setOptionForEachEditText(EditText editText,final SurveyEditTextOption surveyEditTextOption) {
        if (surveyEditTextOption.getHint() != null)
            editText.setHint(surveyEditTextOption.getHint());
        if (surveyEditTextOption.getHintColor() != 0)
            editText.setHintTextColor(surveyEditTextOption.getHintColor());
        if (surveyEditTextOption.getGravity() != 0)
            editText.setGravity(surveyEditTextOption.getGravity());
        if (surveyEditTextOption.getFont() != null) {
            editText.setTypeface(Typeface.createFromAsset(getResources().getAssets(), surveyEditTextOption.getFont()));
        }
    }

    @Override
    public int getQuestionIndexTextViewId() {
        return R.id.textView_survey_question_number;
    }

    @Override
    protected SurveyAnswer getAnswer() {
        // The type is set before validation, so even a rejected answer carries its type but no
        // question code.
        SurveyAnswer surveyAnswer = new SurveyAnswer();
        surveyAnswer.setType(mQuestion.getQuestionType());
        try {
            // If mFromDae is null, get() throws. The catch then returns an answer with both dates
            // null.
            int year1 = mFromDae.get(Calendar.YEAR);
            int month1 = mFromDae.get(Calendar.MONTH);
            int day1 = mFromDae.get(Calendar.DAY_OF_MONTH);

            // Calendar.MONTH is zero-based. Months 0–6 only cap the day at 31; later months cap it
            // at the calendar's actual maximum for that month.
            if (month1 < 7) {
                if (day1 > 31) {
                    throw new Exception();
                }
            } else if (month1 >= 7) {
                if (day1 > mFromDae.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    throw new Exception();
                }
            }
            //Invalid input parameters
            if (day1 <= 0 || month1 < 0 || year1 <= 0) {
                throw new Exception();
            }
            if (month1 > 12) {
                throw new Exception();
            }
        } catch (Exception e) {
            surveyAnswer.setAnswerDateBegin(null);
            surveyAnswer.setAnswerDateEnd(null);
            return surveyAnswer;
        }


        // Checks the end date by the same rules. A failure here also nulls both dates, so a
        // half-valid pair never reaches the answer.
        try {

            int year2 = mToDae.get(Calendar.YEAR);
            int month2 = mToDae.get(Calendar.MONTH);
            int day2 = mToDae.get(Calendar.DAY_OF_MONTH);

            if (month2 < 7) {
                if (day2 > 31) {
                    throw new Exception();
                }
            } else if (month2 >= 7) {
                if (day2 > mToDae.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    throw new Exception();
                }
            }
            //Invalid input parameters
            if (day2 <= 0 || month2 < 0 || year2 <= 0) {
                throw new Exception();
            }
            if (month2 > 12) {
                throw new Exception();
            }
        } catch (Exception e) {
            surveyAnswer.setAnswerDateBegin(null);
            surveyAnswer.setAnswerDateEnd(null);
            return surveyAnswer;
        }

        // Widens the range to whole days. For example, picking the 10th and the 12th gives a begin
        // of 00:01 on the 10th and an end of 23:59 on the 12th. Seconds and milliseconds are left
        // as they are.
        mFromDae.set(Calendar.MINUTE,1);
        mFromDae.set(Calendar.HOUR_OF_DAY,0);

        mToDae.set(Calendar.MINUTE,59);
        mToDae.set(Calendar.HOUR_OF_DAY,23);

        // The question code is set only once both dates have passed.
        surveyAnswer.setQuestionCode(mQuestion.getQuestionCode());

        surveyAnswer.setAnswerDateBegin(mFromDae.getTime());
        surveyAnswer.setAnswerDateEnd(mToDae.getTime());

        return surveyAnswer;
    }

    @Override
    protected Verify isOkToSubmit() {
        Verify verify = new Verify();
        verify.isValid = true;

        // getAnswer runs first, so its null begin date later marks "no usable answer" for the
        // required check. Note that it also changes the hours of both stored dates.
        SurveyAnswer surveyAnswer = getAnswer();

        Date minBirthDateFromUser = surveyAnswer.getAnswerDateBegin();


        try {
            Calendar minimumBirthDate = PersianDateUtils.convertBirthdayToCalendar(mQuestion.getFirstMinDate());
            Calendar maximumBirthDate = PersianDateUtils.convertBirthdayToCalendar(mQuestion.getFirstMaxDate());


            // With no date picked both fields are null and are left as they are. If only one is
            // null, this throws. The catch then reports the generic date-entry error.
            if (mFromDae != null || mToDae != null) {
                mFromDae.set(Calendar.MINUTE,1);
                mFromDae.set(Calendar.HOUR_OF_DAY,0);

                mToDae.set(Calendar.MINUTE,59);
                mToDae.set(Calendar.HOUR_OF_DAY,23);
            }


            // The lower bound is moved to 00:01 of its day. A first date picked on that same day,
            // also set to 00:01, is not earlier and passes; one day earlier fails.
            if (minimumBirthDate != null) {
                minimumBirthDate.set(Calendar.MINUTE,1);
                minimumBirthDate.set(Calendar.HOUR_OF_DAY,0);
                if (mFromDae != null && mFromDae.getTimeInMillis() < minimumBirthDate.getTimeInMillis()) {
                    verify.isValid = false;
                    verify.errorMessage = String.format("تاریخ انتخابی اول باید بزرگتر از %s باشد",PersianDateUtils.convertCalendarToPersian(minimumBirthDate));
                    return verify;
                }
            }
            // The upper bound is moved to 23:59, so any first date on the maximum day itself
            // passes.
            if (maximumBirthDate != null) {
                maximumBirthDate.set(Calendar.MINUTE,59);
                maximumBirthDate.set(Calendar.HOUR_OF_DAY,23);

                if (mFromDae != null && mFromDae.getTimeInMillis() > maximumBirthDate.getTimeInMillis()) {
                    verify.isValid = false;
                    verify.errorMessage = String.format("تاریخ انتخابی اول باید کوچکتر از %s باشد",PersianDateUtils.convertCalendarToPersian(maximumBirthDate));
                    return verify;
                }
            }

            // The second-date limits are checked whether or not a first minimum date is
            // configured.
            Calendar minimumSecondDate = PersianDateUtils.convertBirthdayToCalendar(mQuestion.getSecondMinDate());
            Calendar maximumSecondDate = PersianDateUtils.convertBirthdayToCalendar(mQuestion.getSecondMaxDate());

            // Uses the same 00:01 normalization as the first-date minimum, applied to the end
            // date.
            if (minimumSecondDate != null) {
                minimumSecondDate.set(Calendar.MINUTE,1);
                minimumSecondDate.set(Calendar.HOUR_OF_DAY,0);

                if (mToDae != null && mToDae.getTimeInMillis() < minimumSecondDate.getTimeInMillis()) {
                    verify.isValid = false;
                    verify.errorMessage = String.format("تاریخ انتخابی دوم باید بزرگتر از %s باشد",PersianDateUtils.convertCalendarToPersian(minimumSecondDate));
                    return verify;
                }
            }

            // Each limit check returns at its first failure, in this order: first min, first max,
            // second min, second max. An early return skips the required check below.
            if (maximumSecondDate != null) {
                maximumSecondDate.set(Calendar.MINUTE,59);
                maximumSecondDate.set(Calendar.HOUR_OF_DAY,23);
                if (mToDae != null && mToDae.getTimeInMillis() > maximumSecondDate.getTimeInMillis()) {
                    verify.isValid = false;
                    verify.errorMessage = String.format("تاریخ انتخابی دوم باید کوچکتر از %s باشد",PersianDateUtils.convertCalendarToPersian(maximumSecondDate));
                    return verify;
                }
            }

        } catch (Exception e) {
            // Any exception while converting limits or setting times ends up here. The check is
            // not aborted, so the required rule below can still replace this message.
            verify.isValid = false;
            verify.errorMessage = "اشکال در وارد کردن تاریخ";
        }

        // Runs after a caught exception too, so for a required question with no usable begin date,
        // the required error replaces any earlier message.
        if (mQuestion.getIsRequired() != null && minBirthDateFromUser == null) {
            verify.isValid = false;
            verify.errorMessage = mQuestion.getIsRequired().getError();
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
