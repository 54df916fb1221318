/*
 * Shows a numeric-answer survey question as a single text field, restores any stored answer, and
 * checks the entry before the answer is sent. setArguments unpacks the question, survey options,
 * page count and index from the Bundle that newInstance builds, so mQuestion is set before any
 * view code reads it. onViewCreated wires the required label, title, description, fonts and error
 * text, then loadData fills the field from AnswerManager. On submit, isOkToSubmit parses the field
 * through getAnswer and either shows a Toast or broadcasts the answer.
 */
package me.torririo.easysurvey.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import me.torririo.easysurvey.AnswerManager;
import me.torririo.easysurvey.R;
import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.SurveyAnswer;
import me.torririo.easysurvey.model.SurveyOption;
import me.torririo.easysurvey.question.SurveyNumberQuestion;
import me.torririo.easysurvey.view.SurveyEditTextOption;

public class SurveyNumberFragment extends SurveyMasterFragment {

    private SurveyNumberQuestion mQuestion;
    private EditText input;

    public SurveyNumberFragment() {
    }

    /**
     * The Bundle keys written here are the same ones setArguments reads back, so both places must
     * change together.
     */
    public static SurveyNumberFragment newInstance(SurveyNumberQuestion question, SurveyOption surveyOption,
                                                   int totalPages, int index) {
        Bundle args = new Bundle();
        args.putParcelable("SurveyQuestion", question);
        args.putParcelable("SurveyOption", surveyOption);
        args.putInt("SurveyTotalQuestions", totalPages);
        args.putInt("SurveyQuestionIndex", index);
        SurveyNumberFragment fragment = new SurveyNumberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // mQuestion is assigned only in setArguments, so this depends on arguments being attached
        // before the layout is requested.
        if (SurveyCore.hasCustomView(mQuestion.getCustomOption()))
            return mQuestion.getCustomOption().getCustomLayout();
        else
            return R.layout.lib_fragment_survey_textinput;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvIsRequired = view.findViewById(R.id.textView_IsRequired);
        // The required marker depends only on whether an isRequired rule object exists, not on
        // anything in it.
        if (mQuestion.getIsRequired() != null)
            tvIsRequired.setVisibility(View.VISIBLE);
        else
            tvIsRequired.setVisibility(View.GONE);

        // Kept in a field because loadData and getAnswer both read this same view later.
        input = view.findViewById(getInputTextViewId());

        TextView _tvError = view.findViewById(R.id.textView_error);
        initTitle(view, mQuestion.getTitle());
        // initDescription runs first and hides an empty description; initTypeface then gets that
        // view back so it can apply the font to it.
        initTypeface(_tvError, initDescription(view));
        loadData();
        hideOrShowTopQuestionIndexTitle();
        setEditTextOption(mQuestion.getEditTextOption());
        // Both the min and max error texts are shown together, one per line; a bound that is not
        // set contributes an empty text, as isOkToSubmit also skips it.
        _tvError.setText((mQuestion.getMinLength() != null ? mQuestion.getMinLength().getError() : "") + " \n"
                + (mQuestion.getMaxLength() != null ? mQuestion.getMaxLength().getError() : ""));
    }

    private void initTypeface(TextView _tvError, TextView description) {
        // An empty or blank font name means no custom typeface, and the layout's own font stays.
        if (!mQuestion.getCustomOption().getFont().trim().equals("")) {
            Typeface tf = Typeface.createFromAsset(getResources().getAssets(),
                    mQuestion.getCustomOption().getFont());
            description.setTypeface(tf);
            _tvError.setTypeface(tf);
        }
    }

    private void loadData() {
        // A stored answer is read as a double and cast to int for display, so any fraction is
        // dropped. The field stays editable when the question allows edits or the stored value is
        // 0. For example, a stored 0 keeps the field enabled and shows "0".
        if (AnswerManager.getInstance().isValidKey(mQuestionIndex)) {
            double value = AnswerManager.getInstance().getAnswer(mQuestionIndex).getAnswerInt();
            input.setText((int) value + "");
            if (mQuestion.isCanEditAfterAnswer() || value == 0)
                input.setEnabled(true);
            else
                input.setEnabled(false);

        }
    }

    private TextView initDescription(View view) {
        TextView description = view.findViewById(R.id.textView_survey_description);
        if (mQuestion.getDescription() != null && !mQuestion.getDescription().trim().equals(""))
            description.setText(mQuestion.getDescription());
        else
            description.setVisibility(View.GONE);
        return description;
    }

    @Override
    public int getQuestionIndexTextViewId() {
        return R.id.textView_survey_question_number;
    }

    @Override
    public void submitButtonClicked() {
        Verify verify = isOkToSubmit();
        if (!verify.isValid) {
            Toast.makeText(getActivity(), verify.errorMessage, Toast.LENGTH_LONG).show();
        } else {
            broadcastAnswer(SurveyCore.BroadcastPageType.Question);
        }
    }

    /**
     * For each option, a zero or null value means keep the layout's default for that property. The
     * view is looked up again by the same id as input, so it is the same field.
     */
    private void setEditTextOption(SurveyEditTextOption editTextOption) {
        if (editTextOption == null)
            return;

        EditText editText = getView().findViewById(getInputTextViewId());

        if (editTextOption.getHint() != null)
            editText.setHint(editTextOption.getHint());

        if (editTextOption.getHintColor() != 0)
            editText.setHintTextColor(editTextOption.getHintColor());

        if (editTextOption.getInputTextType() != 0)
            editText.setInputType(editTextOption.getInputTextType());

        if (editTextOption.getGravity() != 0)
            editText.setGravity(editTextOption.getGravity());

        if (editTextOption.getFont() != null)
            editText.setTypeface(Typeface.createFromAsset(getResources().getAssets(), editTextOption.getFont()));
    }


    public int getInputTextViewId() {
        return R.id.editText_survey_input;
    }

    /**
     * Blank text, text that is not a number (for example "12a"), or a value outside the long range
     * makes parseLong throw. The catch turns every such case into a null answer instead of
     * failing.
     */
    @Override
    protected SurveyAnswer getAnswer() {
        Long holder;
        try {
            holder = Long.parseLong(input.getText().toString());
        } catch (Exception e) {
            holder = null;
        }

        SurveyAnswer answer = new SurveyAnswer();
        answer.setQuestionCode(mQuestion.getQuestionCode());
        answer.setType(mQuestion.getQuestionType());
        answer.setAnswerInt(holder);
        return answer;
    }

    /**
     * The checks run in the order min, max, then required, and each failure overwrites the
     * message, so the required error wins when it applies. The bounds compare the parsed number
     * itself, not the length of the text. For example, with a minimum of 5, an input of "3" fails
     * with the min error. Unparseable input passes when no required rule is set.
     */
    @Override
    protected Verify isOkToSubmit() {
        Verify verify = new Verify();
        verify.isValid = true;
        Long holder = getAnswer().getAnswerInt();
        if (holder != null && mQuestion.getMinLength() != null && holder < mQuestion.getMinLength().getMinLength()) {
            verify.isValid = false;
            verify.errorMessage = mQuestion.getMinLength().getError();
        }

        if (holder != null && mQuestion.getMaxLength() != null && holder > mQuestion.getMaxLength().getMaxLength()) {
            verify.isValid = false;
            verify.errorMessage = mQuestion.getMaxLength().getError();
        }

        if (mQuestion.getIsRequired() != null && holder == null) {
            verify.isValid = false;
            verify.errorMessage = mQuestion.getIsRequired().getError();
        }

        return verify;
    }

    /**
     * All state is read here when the arguments are attached, rather than in onCreate, so the
     * fields are ready for getLayoutId and onViewCreated.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        mQuestion = bundle.getParcelable("SurveyQuestion");
        mSurveyOption = bundle.getParcelable("SurveyOption");
        mTotalQuestions = bundle.getInt("SurveyTotalQuestions");
        mQuestionIndex = bundle.getInt("SurveyQuestionIndex");
    }
}
