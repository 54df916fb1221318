/*
 * Shows a single-choice survey question in one of three forms: a grid of images in push-button
 * mode, a column of radio rows when selectOption is 0, or a spinner when it is 1. onViewCreated
 * picks the form, and each builder fills the shared number list, which maps a displayed position
 * to an index in the question's choice list. Each builder also restores a stored answer from
 * AnswerManager. The radio and spinner forms record the pick in mAnswerIndex as a displayed
 * position, with -1 meaning none. The image form records it in hashMap. getAnswer turns whichever
 * is in use back into a choice id, and isOkToSubmit and submitButtonClicked act on that id.
 */
package me.torririo.easysurvey.fragment;

import com.nostra13.universalimageloader.core.assist.FailReason;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import me.torririo.easysurvey.AnswerManager;
import me.torririo.easysurvey.R;
import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.adapter.ImageSurveySingleChoiceAdapter;
import me.torririo.easysurvey.adapter.SpinnerRadioBottonAdapter;
import me.torririo.easysurvey.model.AnswerMultiChoicesHelp;
import me.torririo.easysurvey.model.QuestionOption;
import me.torririo.easysurvey.model.SurveyAnswer;
import me.torririo.easysurvey.model.SurveyOption;
import me.torririo.easysurvey.question.SurveyRadioGroupQuestion;
import me.torririo.easysurvey.view.GridViewNoScroll;

public class SurveyRadioGroupFragment extends SurveyMasterFragment {

    private SurveyRadioGroupQuestion mQuestion;
    private TextView tvIsRequired;
    private Typeface mTypeface;
    private RadioGroup radioGroup;
    /**
     * Maps each choice id to a selected flag for the image form. loadData(option) fills it, the
     * image adapter receives it, and getAnswerImage reads it back.
     */
    Hashtable<String, Boolean> hashMap = new Hashtable<>();
    /**
     * Holds a displayed position, not an index into the choice list; getAnswer maps it through
     * number. A value of -1 means nothing is selected.
     */
    private int mAnswerIndex = -1;
    /**
     * Re-entry guard: unchecking the other buttons inside a change listener fires their own
     * listeners, and while this is true those nested calls do nothing.
     */
    private boolean bind = false;
    /**
     * Makes setDefualtSizeForAll do its work only once, on the first image that finishes loading.
     */
    private boolean mVisibleImage = false;
    private GridViewNoScroll imageGroup;

    public SurveyRadioGroupFragment() {
    }

    public static SurveyRadioGroupFragment newInstance(SurveyRadioGroupQuestion question,
                                                       SurveyOption surveyOption,
                                                       int totalPages, int index) {
        Bundle args = new Bundle();
        args.putParcelable("SurveyQuestion", question);
        args.putParcelable("SurveyOption", surveyOption);
        args.putInt("SurveyTotalQuestions", totalPages);
        args.putInt("SurveyQuestionIndex", index);
        SurveyRadioGroupFragment fragment = new SurveyRadioGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvIsRequired = view.findViewById(getTextViewIsRequired());

        if (mQuestion.getIsRequired() != null)
            tvIsRequired.setVisibility(View.VISIBLE);
        else
            tvIsRequired.setVisibility(View.GONE);

        initTitle(view, mQuestion.getTitle());
        initTypeFace(initDescription(view));
        hideOrShowTopQuestionIndexTitle();

        // Push-button mode takes priority over selectOption. A selectOption value other than 0 or
        // 1 builds no choice view at all.
        if (mQuestion.isPushButton()) {
            initViewOnlyImages(mQuestion.getChoices(), mQuestion.isRandom());
        } else {
            if (mQuestion.getSelectOption() == 0)
                setRadioGroupChoices(mQuestion.getChoices(), mQuestion.isRandom());
            else if (mQuestion.getSelectOption() == 1)
                setSpinnerRadioGroupChoices(mQuestion.getChoices(), mQuestion.isRandom());
        }
    }

    /**
     * Puts a placeholder with id "-1" at position 0, so an untouched spinner reads as no answer.
     * number is rebuilt as an identity list over the prefixed list. For example, choices A and B
     * become [placeholder, A, B] with number [0, 1, 2]; picking B sets mAnswerIndex to 2, and
     * getAnswer then returns B's id.
     */
    private void setSpinnerRadioGroupChoices(List<QuestionOption> choices, boolean random) {

        Spinner spinner = (Spinner) getView().findViewById(R.id.lib_layout_survey_input_spinner);
        View radioGroup = getView().findViewById(R.id.lib_radioGroup_survey_input);
        radioGroup.setVisibility(View.GONE);
        final List<QuestionOption> temp = new ArrayList<>();
        QuestionOption hintOption = new QuestionOption();
        hintOption.setId("-1");
        hintOption.setTitle("انتخاب کنید");
        // setChoices below keeps the prefixed list on the question, so a view built again for the
        // same question finds the placeholder already first and does not add it twice.
        if (choices.isEmpty() || !"-1".equals(choices.get(0).getId()))
            temp.add(hintOption);
        temp.addAll(choices);

        spinner.setVisibility(View.VISIBLE);

        // Uses the placeholder-prefixed list so that number lines up with the spinner's positions.
        number = new ArrayList<Integer>();
        for (int i = 0; i < temp.size(); i++) {
            number.add(i);
        }
        mQuestion.setChoices(temp);
        spinner.setAdapter(new SpinnerRadioBottonAdapter(temp, number, mTypeface));
        // loadData2 indexes through number, so it must run after number is rebuilt and after
        // setChoices has stored the prefixed list.
        loadData2();
        if (mAnswerIndex != -1) {
            spinner.setSelection(mAnswerIndex);

        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder leaves the earlier pick in mAnswerIndex rather than
                // clearing it.
                if (!temp.get(position).getId().equals("-1"))
                    mAnswerIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Hides the checkbox container and the spinner, then shows the image grid. Each choice's
     * selected flag is seeded before number is shuffled, because hashMap is keyed by id and does
     * not depend on order. The click callback here does nothing; getAnswerImage reads the
     * selection from hashMap, which is handed to the adapter.
     */
    private void initViewOnlyImages(List<QuestionOption> choices, boolean random) {
        View viewCheckbox = getView().findViewById(R.id.cardview_lib_survey_cheachbox_container);
        viewCheckbox.setVisibility(View.GONE);
        View spinner = getView().findViewById(R.id.lib_layout_survey_input_spinner);
        spinner.setVisibility(View.GONE);
        this.imageGroup = (GridViewNoScroll) getView().findViewById(R.id.lib_layout_survey_input_image_layout);
        this.imageGroup.setVisibility(View.VISIBLE);
        number = new ArrayList<Integer>();
        for (int i = 0; i < choices.size(); i++) {
            number.add(i);
            QuestionOption option = choices.get(i);
            loadData(option);
        }
        if (random)
            java.util.Collections.shuffle(number);
        ImageSurveySingleChoiceAdapter adapter = new ImageSurveySingleChoiceAdapter(choices, number, hashMap,
                new SurveyMultiChoiceFragment.imageClick() {
                    @Override
                    public void onClickItem(QuestionOption questionOption) {

                    }
                });
        this.imageGroup.setAdapter(adapter);
    }


    /**
     * Every id is first marked false, and only the id equal to the stored single-choice answer is
     * then marked true.
     */
    private void loadData(QuestionOption option) {
        hashMap.put(option.getId(), false);
        if (AnswerManager.getInstance().isValidKey(mQuestionIndex) && AnswerManager.getInstance().getAnswer(mQuestionIndex).getAnswerSingleChoice().equals(option.getId())) {
            hashMap.put(option.getId(), true);
        }
    }

    /**
     * Finds the displayed position i whose mapped choice has the stored id. With the spinner's
     * identity number list, i is also the spinner position passed to setSelection.
     */
    private void loadData2() {
        if (AnswerManager.getInstance().isValidKey(mQuestionIndex)) {
            String id = AnswerManager.getInstance().getAnswer(mQuestionIndex).getAnswerSingleChoice();
            for (int i = 0; i < mQuestion.getChoices().size(); i++) {
                if (id.equals(mQuestion.getChoices().get(number.get(i)).getId()))
                    mAnswerIndex = i;
            }
        }
    }

    public int getTextViewIsRequired() {
        return R.id.textView_IsRequired;
    }

    /**
     * Also keeps the typeface in mTypeface, which the spinner adapter uses. onViewCreated calls
     * this before building the choices, so the font is ready in time.
     */
    private void initTypeFace(TextView descriptionView) {
        if (!mQuestion.getCustomOption().getFont().trim().equals("")) {
            mTypeface = Typeface.createFromAsset(getResources().getAssets(),
                    mQuestion.getCustomOption().getFont());
            descriptionView.setTypeface(mTypeface);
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


    /**
     * Maps a displayed position to an index in the question's choice list. Every builder refills
     * it, and getAnswer, getAnswerImage, loadData2 and the radio listener all read through it.
     */
    private ArrayList<Integer> number = new ArrayList<>();

    /**
     * Rebuilds the rows from scratch, since removeAllViews clears earlier rows. Each row's radio
     * button is tagged with its displayed position. Because rows are added in that order, a child
     * index in radioGroup equals that position, and the listener and getAnswer both rely on this.
     */
    private void setRadioGroupChoices(final List<QuestionOption> choices, boolean random) {
        View spinner = getView().findViewById(R.id.lib_layout_survey_input_spinner);
        spinner.setVisibility(View.GONE);

        final int answerItemGravity = getAnswerItemGravity(mQuestion.getRadioButtonOption());
        final Typeface answerItemTypeFace = getAnswerItemTypeFace(mQuestion.getRadioButtonOption());
        this.radioGroup = getView().findViewById(getRadioGroupViewId());
        radioGroup.removeAllViews();
        radioGroup.setGravity(answerItemGravity);
        if (random)
            number = new ArrayList<Integer>();

        for (int i = 0; i < choices.size(); i++) {
            number.add(i);
        }

        // Shuffling reorders only the mapping, so choice ids and the stored answer are still found
        // through number.
        if (random)
            java.util.Collections.shuffle(number);
        for (int i = 0; i < choices.size(); i++) {
            final int index = i;
            LayoutInflater inflater = LayoutInflater.from(getContext());
            FrameLayout view = (FrameLayout) inflater.inflate(R.layout.row_radiobuttom_by_textfild, (ViewGroup) getView(), false);
            final AppCompatRadioButton rb = view.findViewById(R.id.rb_readiobutton_by_textfild);
            ImageView imageView = view.findViewById(R.id.iv_readiobutton_by_textfild);
            final TextView textView = view.findViewById(R.id.tv_readiobutton_by_textfild);
            final EditText et_readiobutton_by_textfild = view.findViewById(R.id.et_readiobutton_by_textfild);
            // The item comes from shuffled order, and the hint below reads from the same item.
            final QuestionOption item = choices.get(number.get(i));
            textView.setText(item.getTitle());
            if (mQuestion.getRadioButtonOption() != null && mQuestion.getRadioButtonOption().getTextColor() != 0)
                rb.setTextColor(mQuestion.getRadioButtonOption().getTextColor());
            if (item.isShowText())
                et_readiobutton_by_textfild.setHint(item.getOptionTextLable());
            if (answerItemTypeFace != null)
                rb.setTypeface(answerItemTypeFace);

            // The custom radio drawable is applied only on API levels above 21.
            if (Build.VERSION.SDK_INT > 21)
                rb.setButtonDrawable(R.drawable.coustom_redio_button);
            loadImage(imageView, item);
            // Restores the checked state before the listener is attached, so restoring a checked
            // button does not run the selection logic.
            loadData(i, rb, et_readiobutton_by_textfild);
            rb.setTag(index);
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Records the tapped position, unchecks every other row, and shows the
                    // free-text field only on the selected, checked row whose choice asks for
                    // text.
                    if (!bind) {
                        bind = true;
                        mAnswerIndex = (int) compoundButton.getTag();
                        for (int i = 0; i < radioGroup.getChildCount(); i++) {
                            AppCompatRadioButton field = radioGroup.getChildAt(i).findViewById(R.id.rb_readiobutton_by_textfild);
                            EditText et_readiobutton_by_textfild1 = (EditText) radioGroup.getChildAt(i).findViewById(R.id.et_readiobutton_by_textfild);
                            if (i != mAnswerIndex)
                                field.setChecked(false);
                            if (i == mAnswerIndex && isChecked && choices.get(number.get(i)).isShowText())
                                et_readiobutton_by_textfild1.setVisibility(View.VISIBLE);
                            else
                                et_readiobutton_by_textfild1.setVisibility(View.GONE);

                        }
                    }
                    // Reset on both paths, so the guard only lasts through the nested callbacks of
                    // one user action.
                    bind = false;
                }
            });
            radioGroup.addView(view);
        }
    }

    /**
     * When a stored answer exists, the button is locked unless the question allows edits after
     * answering. The row whose choice id matches the stored id is checked and its displayed
     * position goes into mAnswerIndex; the stored free text is filled in when that choice shows a
     * text field.
     */
    private void loadData(int i, AppCompatRadioButton rb, EditText et_readiobutton_by_textfild) {
        if (AnswerManager.getInstance().isValidKey(mQuestionIndex)) {
            String choiceId = AnswerManager.getInstance().getAnswer(mQuestionIndex).getAnswerSingleChoice();
            if (mQuestion.isCanEditAfterAnswer())
                rb.setEnabled(true);
            else
                rb.setEnabled(false);
            if (choiceId != null && choiceId.equals(mQuestion.getChoices().get(number.get(i)).getId())) {
                rb.setChecked(true);
                if (mQuestion.getChoices().get(number.get(i)).isShowText()) {
                    if (et_readiobutton_by_textfild != null) {
                        et_readiobutton_by_textfild.setText(AnswerManager.getInstance().getAnswer(mQuestionIndex).getAnswerText());
                        et_readiobutton_by_textfild.setVisibility(View.VISIBLE);
                    } else {
                        et_readiobutton_by_textfild.setVisibility(View.GONE);
                    }
                }
                mAnswerIndex = i;
            } else {
                rb.setChecked(false);
            }
        }
    }

    public int getProgressViewId() {
        return R.id.progressBar_survey_pageIndex;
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

    public int getRadioGroupViewId() {
        return R.id.lib_radioGroup_survey_input;
    }

    @Override
    public int getQuestionIndexTextViewId() {
        return R.id.textView_survey_question_number;
    }


    @Override
    protected int getLayoutId() {
        if (SurveyCore.hasCustomView(mQuestion.getCustomOption()))
            return mQuestion.getCustomOption().getCustomLayout();
        else
            return R.layout.lib_fragment_survey_radiogroup;
    }


    /**
     * Starts from "-1", the no-answer value that isOkToSubmit tests for. The spinner and radio
     * forms map mAnswerIndex through number to the chosen option, and copy its next-question list
     * and finish flag. The radio form also reads free text from the child at mAnswerIndex, which
     * works because child index equals displayed position; empty text is not stored.
     */
    @Override
    protected SurveyAnswer getAnswer() {
        SurveyAnswer answer = new SurveyAnswer();
        answer.setQuestionCode(mQuestion.getQuestionCode());
        answer.setType(mQuestion.getQuestionType());
        answer.setAnswerSingleChoice("-1");
        if (mQuestion.isPushButton()) {
            getAnswerImage(answer);
        } else if (mQuestion.getSelectOption() == 1) {
            if (mAnswerIndex != -1) {
                QuestionOption choice = mQuestion.getChoices().get(number.get(mAnswerIndex));
                answer.setAnswerSingleChoice(choice.getId());
                answer.setmPermissibleNextQuestions(choice.getPermissibleNextQuestion());
                answer.setFinishSurvey(choice.isFinishSurvey());
            }
        } else if (mQuestion.getSelectOption() == 0) {
            if (mAnswerIndex != -1) {
                QuestionOption choice = mQuestion.getChoices().get(number.get(mAnswerIndex));
                answer.setAnswerSingleChoice(choice.getId());
                answer.setmPermissibleNextQuestions(choice.getPermissibleNextQuestion());
                answer.setFinishSurvey(choice.isFinishSurvey());
                EditText editText = (EditText) radioGroup.getChildAt(mAnswerIndex).findViewById(R.id.et_readiobutton_by_textfild);
                if (editText != null && editText.getText().length() > 0)
                    answer.setAnswerText(editText.getText().toString());
            }
        }

        return answer;
    }

    /**
     * Walks the choices in displayed order and copies any choice flagged true in hashMap into the
     * answer. If more than one is flagged, the last in displayed order wins.
     */
    private void getAnswerImage(SurveyAnswer answer) {
        for (int i = 0; i < mQuestion.getChoices().size(); i++) {
            QuestionOption choice = mQuestion.getChoices().get(number.get(i));
            AnswerMultiChoicesHelp item = new AnswerMultiChoicesHelp();
            item.setOptionquestionid(choice.getId());
            if (hashMap.get(choice.getId())) {
                answer.setmPermissibleNextQuestions(choice.getPermissibleNextQuestion());
                answer.setAnswerSingleChoice(choice.getId());
                answer.setFinishSurvey(choice.isFinishSurvey());
            }

        }
    }

    /**
     * Only the required rule is checked. "-1" is both getAnswer's default and the spinner
     * placeholder's id, so either one counts as unanswered.
     */
    @Override
    protected Verify isOkToSubmit() {
        Verify verify = new Verify();
        verify.isValid = true;
        String value = getAnswer().getAnswerSingleChoice();
        if (mQuestion.getIsRequired() != null && value.equals("-1")) {
            verify.isValid = false;
            verify.errorMessage = mQuestion.getIsRequired().getError();
        }
        return verify;
    }

    /**
     * Reads all state when the arguments are attached, using the keys newInstance writes, so
     * mQuestion is set before getLayoutId and onViewCreated run.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        mQuestion = bundle.getParcelable("SurveyQuestion");
        mSurveyOption = bundle.getParcelable("SurveyOption");
        mTotalQuestions = bundle.getInt("SurveyTotalQuestions");
        mQuestionIndex = bundle.getInt("SurveyQuestionIndex");
    }


    /**
     * The image view stays hidden until its image loads and is shown only on completion; a failed
     * or cancelled load leaves it hidden. A choice without a primary image has its view hidden at
     * once.
     */
    private void loadImage(final ImageView imageView, final QuestionOption choice) {
        if (choice.getPrimaryImage() != null) {
            imageView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(choice.getPrimaryImage().getUrl(), imageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    setDefualtSizeForAll();
                    imageView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });

        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * On the first completed load, sets every row's image view to INVISIBLE, which keeps its
     * layout space. The completing view is then made visible by its caller. Later completions skip
     * this step because of mVisibleImage and only show their own view. In the image-grid form
     * radioGroup is null, so only the flag is set.
     */
    private void setDefualtSizeForAll() {
        try {
            if (mVisibleImage == true) {
                return;
            }
            mVisibleImage = true;
            if (radioGroup == null)
                return;
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                ImageView field = radioGroup.getChildAt(i).findViewById(R.id.iv_readiobutton_by_textfild);
                field.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }

    }

}
