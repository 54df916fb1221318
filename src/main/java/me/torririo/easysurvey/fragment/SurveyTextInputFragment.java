/*
 * Shows a free-text question in an EditText, filters what is typed by the question's language,
 * shows a character counter and checks length rules before broadcasting the answer. setArguments
 * fills mQuestion and the shared base fields from the bundle built by newInstance. onViewCreated
 * looks up the views, attaches the watcher through initEditTExt, applies fonts and edit-text
 * options, and restores a stored answer through loadData. tvError serves as the "typed/max"
 * counter, and the bind flag is shared across nested watcher calls. As its last step,
 * onViewCreated switches the default locale to "fa".
 */
package me.torririo.easysurvey.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.torririo.easysurvey.AnswerManager;
import me.torririo.easysurvey.R;
import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.SurveyAnswer;
import me.torririo.easysurvey.model.SurveyOption;
import me.torririo.easysurvey.question.SurveyTextQuestion;
import me.torririo.easysurvey.view.SurveyEditTextOption;

public class SurveyTextInputFragment extends SurveyMasterFragment {

    private TextView tvError;
    private EditText etText;
    private SurveyTextQuestion mQuestion;
    /**
     * True while afterTextChanged is rewriting the text itself, so the nested callback that
     * setText triggers skips the language filter.
     */
    private boolean bind;

    @NonNull
    public static SurveyTextInputFragment newInstance(@NonNull SurveyTextQuestion question, @NonNull SurveyOption surveyOption, int totalQuestionCount, int questionIndex) {

        Bundle args = new Bundle();
        args.putParcelable("SurveyQuestion", question);
        args.putParcelable("SurveyOption", surveyOption);
        args.putInt("SurveyTotalQuestions", totalQuestionCount);
        args.putInt("SurveyQuestionIndex", questionIndex);
        SurveyTextInputFragment fragment = new SurveyTextInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows only a short toast with fixed text and changes no state.
     */
    public void update() {
        Toast.makeText(getContext(), "update", Toast.LENGTH_SHORT).show();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.lib_fragment_survey_textinput;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle(view, mQuestion.getTitle());
        TextView textViewDescription = initDescription(view);
        tvError = view.findViewById(getErrorTextViewId());
        etText = view.findViewById(getInputTextViewId());


        TextView textViewIsRequired = view.findViewById(R.id.textView_IsRequired);
        // The required marker is shown exactly when the question has an isRequired rule, the same
        // rule isOkToSubmit checks.
        if (mQuestion.getIsRequired() != null) {
            textViewIsRequired.setVisibility(View.VISIBLE);
        } else {
            textViewIsRequired.setVisibility(View.GONE);
        }


        // Must run after tvError and etText are looked up, because the watcher and the initial
        // counter write to both.
        initEditTExt();


        initTypeface(textViewDescription);

        hideOrShowTopQuestionIndexTitle();
        setEditTextOption(mQuestion.getEditTextOption());
        // Runs after the watcher is attached, so restored text passes through afterTextChanged and
        // the counter reflects it.
        loadData();

        // Locale.setDefault changes the default locale for the whole process, and
        // updateConfiguration applies "fa" to the activity's resources, so the change reaches
        // beyond this fragment.
        Locale locale = new Locale("fa");
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getActivity().getResources().updateConfiguration(
                configuration,
                getActivity().getResources().getDisplayMetrics()
        );

    }

    private void initEditTExt() {

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // On every change the counter is rewritten and a LengthFilter is installed;
                // setFilters replaces any filters already present. Example: max 10 with "abc"
                // typed shows "3/10".
                if (mQuestion.getMaxAnswerTextLenght() > 0) {
                    tvError.setText(String.format("%s/%s", s.toString().length(), mQuestion.getMaxAnswerTextLenght()));
                    InputFilter[] filters = new InputFilter[1];
                    filters[0] = new InputFilter.LengthFilter(mQuestion.getMaxAnswerTextLenght());
                    etText.setFilters(filters);
                }
                // guards against re-entry caused by setText below
                if (bind) {
                    return;
                }

                // Set before any setText below, so the afterTextChanged that setText causes
                // updates the counter and then returns at the guard.
                bind = true;
                Matcher m;
                Pattern pe;
                // For Persian questions every Latin letter is removed; for example "12ab" becomes
                // "12". Digits and other symbols are kept.
                if (SurveyCore.LanguageType.Persian.getType() == mQuestion.getLanguageType()) {
                    pe = Pattern.compile("[a-zA-Z]");
                    m = pe.matcher(s.toString());

                    if (m.find()) {
                        etText.setText(m.replaceAll(""));
                        // The caret is moved to the end of the cleaned text, because setText
                        // replaces the whole content.
                        etText.setSelection(etText.getText().length());

                        Toast.makeText(getContext(), "لطفا فارسی تایپ کنید.", Toast.LENGTH_SHORT).show();
                    }
                } else if (SurveyCore.LanguageType.EN.getType() == mQuestion.getLanguageType()) {
                    // This character range matches any character outside ASCII.
                    pe = Pattern.compile("[^\\x00-\\x7F]");
                    m = pe.matcher(s.toString());

                    if (m.find()) {
                        etText.setText(m.replaceAll(""));
                        etText.setSelection(etText.getText().length());

                        Toast.makeText(getContext(), "لطفا فارس تایپ نکنید.", Toast.LENGTH_SHORT).show();
                    }
                }
                bind = false;
            }
        });

        // Shows "0/max" (or the current length) before any typing, since the watcher only fires on
        // a change.
        if (mQuestion.getMaxAnswerTextLenght() > 0) {
            tvError.setText(String.format("%s/%s", etText.getText().toString().length(), mQuestion.getMaxAnswerTextLenght()));
        }


    }

    private void initTypeface(TextView textViewDescription) {
        // The custom font goes to the description and the counter; the edit text's own font comes
        // from setEditTextOption.
        if (!mQuestion.getCustomOption().getFont().trim().equals("")) {
            Typeface tf = Typeface.createFromAsset(getResources().getAssets(), mQuestion.getCustomOption().getFont());
            textViewDescription.setTypeface(tf);
            tvError.setTypeface(tf);

        }
    }

    private void loadData() {

        // Stored answers are looked up by question index, so a restored answer belongs to this
        // position in the survey.
        boolean isExist = AnswerManager.getInstance().isValidKey(mQuestionIndex);

        if (isExist) {
            String text = AnswerManager.getInstance().getAnswer(mQuestionIndex).getAnswerText();
            etText.setText(text);
            // The field stays editable if the question allows edits after answering, or if the
            // stored text is empty; otherwise it is locked.
            if (mQuestion.isCanEditAfterAnswer() || text.length() == 0) {
                etText.setEnabled(true);
            } else {
                etText.setEnabled(false);
            }
        }

    }

    private TextView initDescription(View view) {
        TextView textViewDescription = view.findViewById(R.id.textView_survey_description);
        if (mQuestion.getDescription() == null || mQuestion.getDescription().trim().equals(""))
            textViewDescription.setVisibility(View.GONE);
        else
            textViewDescription.setText(mQuestion.getDescription());
        return textViewDescription;
    }

    public int getErrorTextViewId() {
        return R.id.textView_error;
    }

    @Override
    public void submitButtonClicked() {
        Verify verify = isOkToSubmit();
        if (!verify.isValid) {
            Toast.makeText(getActivity(), verify.errorMessage, Toast.LENGTH_LONG).show();
            return;
        }

        broadcastAnswer(SurveyCore.BroadcastPageType.Question);
    }

    private void setEditTextOption(@Nullable SurveyEditTextOption editTextOption) {
        // Each attribute is applied only when set; a null hint or font, or a zero color, input
        // type or gravity, leaves the layout's default in place.
        if (editTextOption != null) {
            if (editTextOption.getHint() != null)
                etText.setHint(editTextOption.getHint());
            if (editTextOption.getHintColor() != 0)
                etText.setHintTextColor(editTextOption.getHintColor());
            if (editTextOption.getInputTextType() != 0)
                etText.setInputType(editTextOption.getInputTextType());
            if (editTextOption.getGravity() != 0)
                etText.setGravity(editTextOption.getGravity());
            if (editTextOption.getFont() != null)
                etText.setTypeface(Typeface.createFromAsset(getResources().getAssets(), editTextOption.getFont()));
        }
    }

    public int getInputTextViewId() {
        return R.id.editText_survey_input;
    }

    @Override
    public int getQuestionIndexTextViewId() {
        return R.id.textView_survey_question_number;
    }

    @NonNull
    @Override
    protected SurveyAnswer getAnswer() {
        // Reads the live EditText contents on each call, so isOkToSubmit always checks the current
        // text.
        String text = etText.getText().toString();
        SurveyAnswer answer = new SurveyAnswer();
        answer.setType(mQuestion.getQuestionType());
        answer.setQuestionCode(mQuestion.getQuestionCode());
        answer.setAnswerText(text);
        return answer;
    }

    @NonNull
    @Override
    protected Verify isOkToSubmit() {
        Verify verify = new Verify();
        verify.isValid = Boolean.TRUE;
        SurveyAnswer answer = getAnswer();
        String answerText = answer.getAnswerText();

        // Checks run in a fixed order (counter max, minLength, maxLength, required), and the first
        // failure wins. Example: with minLength 3 on a required question, empty text reports the
        // minLength error, not the required one.
        if (mQuestion.getMaxAnswerTextLenght() > 0 && answerText.length() > mQuestion.getMaxAnswerTextLenght()) {
            verify.isValid = Boolean.FALSE;
            // The message embeds the configured maximum from getMaxAnswerTextLenght.
            verify.errorMessage = String.format("حداکثر کاراکتر %s حرف", mQuestion.getMaxAnswerTextLenght());
            return verify;
        }

        if (mQuestion.getMinLength() != null && answerText.length() < mQuestion.getMinLength().getMinLength()) {
            verify.isValid = Boolean.FALSE;
            verify.errorMessage = mQuestion.getMinLength().getError();
            return verify;
        }

        if (mQuestion.getMaxLength() != null && answerText.length() > mQuestion.getMaxLength().getMaxLength()) {
            verify.isValid = Boolean.FALSE;
            verify.errorMessage = mQuestion.getMaxLength().getError();
            return verify;
        }

        if (mQuestion.getIsRequired() != null && answerText.equals("")) {
            verify.isValid = Boolean.FALSE;
            verify.errorMessage = mQuestion.getIsRequired().getError();
            return verify;
        }

        return verify;
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        // Uses the same keys as newInstance; mQuestion must be set here because onViewCreated
        // reads it straight away.
        mQuestion = bundle.getParcelable("SurveyQuestion");
        mSurveyOption = bundle.getParcelable("SurveyOption");
        mTotalQuestions = bundle.getInt("SurveyTotalQuestions");
        mQuestionIndex = bundle.getInt("SurveyQuestionIndex");
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }
}
