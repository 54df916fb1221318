/*
 * Shows a single-choice question as a drop-down spinner and turns the picked row into a survey
 * answer. newInstance packs the question, survey options and position into a bundle, and
 * setArguments unpacks them at once, so mQuestion is set before the view is built. onViewCreated
 * fills the title, the description and the font, then setSpinnerChoices puts a "-" placeholder row
 * in front of the real choices. The selection listener records only the selected row in
 * mAnswerIndex. getAnswer maps that row back to a choice id, and submitButtonClicked checks the
 * answer with isOkToSubmit before broadcasting it.
 */
package me.torririo.easysurvey.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

import me.torririo.easysurvey.R;
import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.QuestionOption;
import me.torririo.easysurvey.model.SurveyAnswer;
import me.torririo.easysurvey.model.SurveyOption;
import me.torririo.easysurvey.question.SurveySpinnerQuestion;

public class SurveySpinnerFragment extends SurveyMasterFragment {


    private SurveySpinnerQuestion mQuestion;
    /**
     * Adapter row of the current selection, counted with the placeholder included, so row n means
     * choice n - 1; it stays 0 (no answer) until the listener reports a selection.
     */
    private int mAnswerIndex = 0;

    /**
     * The bundle keys written here are the ones setArguments reads back, so the two must change
     * together.
     */
    @NonNull
    public static SurveySpinnerFragment newInstance(@NonNull SurveySpinnerQuestion question, @NonNull SurveyOption surveyOption, int totalQuestionCount, int questionIndex) {
        Bundle args = new Bundle();
        args.putParcelable("SurveyQuestion", question);
        args.putParcelable("SurveyOption", surveyOption);
        args.putInt("SurveyTotalQuestions", totalQuestionCount);
        args.putInt("SurveyQuestionIndex", questionIndex);
        SurveySpinnerFragment fragment = new SurveySpinnerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView textViewTitle = view.findViewById(R.id.textView_survey_title);
        textViewTitle.setText(mQuestion.getTitle());
        TextView textViewDescription = view.findViewById(R.id.textView_survey_description);
        // A null or whitespace-only description hides the view entirely instead of showing an
        // empty line.
        if (mQuestion.getDescription() == null || mQuestion.getDescription().trim().equals(""))
            textViewDescription.setVisibility(View.GONE);
        else
            textViewDescription.setText(mQuestion.getDescription());

        // A non-blank font is an asset path; the loaded typeface goes to both the title and the
        // description.
        if (!mQuestion.getCustomOption().getFont().trim().equals("")) {
            Typeface tf = Typeface.createFromAsset(getResources().getAssets(), mQuestion.getCustomOption().getFont());
            textViewTitle.setTypeface(tf);
            textViewDescription.setTypeface(tf);
        }

        hideOrShowTopQuestionIndexTitle();
        setSpinnerChoices(mQuestion.getChoices());
    }

    private void setSpinnerChoices(@NonNull final List<QuestionOption> choices) {

        // Gravity and typeface are resolved once here and captured by every row view the adapter
        // builds.
        final int gravity = getAnswerItemGravity(mQuestion.getSpinnerOption());
        final Typeface font = getAnswerItemTypeFace(mQuestion.getSpinnerOption());
        ///the first choice is empty which puts the spinner on hint state.
        final List<QuestionOption> rows = new ArrayList<>(choices);
        // Example: choices [A, B] become rows ["-", A, B], so picking B reports position 2 and
        // getAnswer reads choices.get(1).
        rows.add(0, new QuestionOption("-"));
        AppCompatSpinner spinner = getView().findViewById(getSpinnerViewId());
        // Resource id 0 is passed because both overrides build a fresh padded TextView for each
        // call and never inflate or reuse convertView; the row text is the option's toString().
        ArrayAdapter<QuestionOption> adapter = new ArrayAdapter<QuestionOption>(getActivity(), 0, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = new TextView(getActivity());
                tv.setPadding(16, 8, 16, 8);
                tv.setGravity(gravity);
                tv.setTypeface(font);
                tv.setText(getItem(position).toString());
                return tv;
            }


            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView tv = new TextView(getActivity());
                tv.setPadding(16, 8, 16, 8);
                tv.setGravity(gravity);
                tv.setTypeface(font);
                tv.setText(getItem(position).toString());
                return tv;
            }


        };
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Only the position is kept; the choice id is resolved later, in getAnswer.
                mAnswerIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public int getProgressViewId() {
        return R.id.progressBar_survey_pageIndex;
    }

    @Override
    public void submitButtonClicked() {
        // Validation runs first, and a failed check only shows its message, so nothing is
        // broadcast for an invalid answer.
        Verify verify = isOkToSubmit();
        if (!verify.isValid) {
            Toast.makeText(getActivity(), verify.errorMessage, Toast.LENGTH_LONG).show();
            return;
        }


        broadcastAnswer(SurveyCore.BroadcastPageType.Question);
    }

    public int getSpinnerViewId() {
        return R.id.lib_spinner_survey_input;
    }

    @Override
    public int getQuestionIndexTextViewId() {
        return R.id.textView_survey_question_number;
    }

    @Override
    protected int getLayoutId() {
        // A custom layout replaces the default one but must still contain the view ids that
        // onViewCreated and setSpinnerChoices look up.
        if (SurveyCore.hasCustomView(mQuestion.getCustomOption()))
            return mQuestion.getCustomOption().getCustomLayout();
        else
            return R.layout.lib_fragment_survey_spinner;
    }

    @NonNull
    @Override
    protected SurveyAnswer getAnswer() {
        SurveyAnswer answer = new SurveyAnswer();
        answer.setQuestionCode(mQuestion.getQuestionCode());
        answer.setType(mQuestion.getQuestionType());
        // Position 0 is the placeholder row, so it is stored as "-1". Any other position reads the
        // choice at mAnswerIndex - 1 from mQuestion's choice list. setSpinnerChoices inserts the
        // "-" row at index 0 of a copy, so this list holds only the real choices.
        answer.setAnswerSingleChoice(mAnswerIndex == 0 ? "-1" : mQuestion.getChoices().get(mAnswerIndex - 1).getId());
        return answer;
    }

    @NonNull
    @Override
    protected Verify isOkToSubmit() {
        Verify verify = new Verify();
        verify.isValid = Boolean.TRUE;
        SurveyAnswer answer = getAnswer();
        String answerValue = answer.getAnswerSingleChoice();

        // Only a required question rejects the placeholder; an optional one submits "-1" as its
        // answer.
        if (mQuestion.getIsRequired() != null && answerValue.equals("-1")) {
            verify.isValid = Boolean.FALSE;
            verify.errorMessage = mQuestion.getIsRequired().getError();
            return verify;
        }


        return verify;
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        // Expects a non-null bundle holding the keys written by newInstance; the question is read
        // here so getLayoutId and onViewCreated can use it.
        mQuestion = bundle.getParcelable("SurveyQuestion");
        mSurveyOption = bundle.getParcelable("SurveyOption");
        mTotalQuestions = bundle.getInt("SurveyTotalQuestions");
        mQuestionIndex = bundle.getInt("SurveyQuestionIndex");
    }

}
