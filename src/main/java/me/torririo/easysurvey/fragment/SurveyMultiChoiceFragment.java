/*
 * Shows a multiple-choice survey question in one of three modes: an image grid, a column of
 * inflated checkbox rows, or a dropdown spinner with a horizontal strip of items. onViewCreated
 * picks the mode from the question's push-button flag and its option display mode. The question,
 * survey option, total count and index travel in the Bundle built by newInstance and are unpacked
 * in setArguments, so mQuestion is set before the layout and views are built. Each mode restores
 * earlier selections from AnswerManager by matching option ids, and the index list number maps
 * each display position to a choice. getAnswer reads the selection back from the active mode and
 * merges the chosen options' next-question visibility; isOkToSubmit checks it against the
 * required, minimum and maximum rules before submitButtonClicked broadcasts it.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import me.torririo.easysurvey.AnswerManager;
import me.torririo.easysurvey.R;
import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.adapter.ImageSurveyMultiChoiceAdapter;
import me.torririo.easysurvey.adapter.ListCheckAdapter;
import me.torririo.easysurvey.adapter.SpinnerChekboxAdapter;
import me.torririo.easysurvey.interfaces.SpinnerCheckBoxInterface;
import me.torririo.easysurvey.model.AnswerMultiChoicesHelp;
import me.torririo.easysurvey.model.PermissibleNextQuestion;
import me.torririo.easysurvey.model.QuestionOption;
import me.torririo.easysurvey.model.SurveyAnswer;
import me.torririo.easysurvey.model.SurveyOption;
import me.torririo.easysurvey.question.SurveyMultiChoiceQuestion;
import me.torririo.easysurvey.view.GridViewNoScroll;

public class SurveyMultiChoiceFragment extends SurveyMasterFragment {

    private LinearLayout llCheckBoxGroup;
    private Typeface mTypeface;
    private TextView tvError;
    private ListCheckAdapter mListCheckAdapter;
    /**
     * Set once a deselect-all option is checked; the next check of any other row then clears the
     * rest and resets this flag.
     */
    private boolean flagNoItem;
    /**
     * True while views are being built or rows are being cleared in code, so setChecked calls made
     * then skip the deselect rules in the checkbox listener.
     */
    private boolean bindView;
    private SpinnerChekboxAdapter chekboxAdapter;
    private GridView imageGroup;
    private SurveyMultiChoiceQuestion mQuestion;
    /**
     * Option id to selected state for image mode; filled by loadData(QuestionOption) and read by
     * getAnswerImage.
     */
    Hashtable<String, Boolean> hashMap = new Hashtable<String, Boolean>();
    /**
     * Display order: position i shows choices.get(number.get(i)). For example, with choices
     * [A,B,C] shuffled to [2,0,1], row 0 shows C, row 1 shows A and row 2 shows B.
     */
    private ArrayList<Integer> number = new ArrayList<>();

    public SurveyMultiChoiceFragment() {
    }

    /**
     * The Bundle keys written here must match the keys read in setArguments.
     */
    public static SurveyMultiChoiceFragment newInstance(SurveyMultiChoiceQuestion question, SurveyOption surveyOption, int totalQuestions, int position, boolean conditionalMode) {
        Bundle args = new Bundle();
        args.putParcelable("SurveyQuestion", question);
        args.putParcelable("SurveyOption", surveyOption);
        args.putInt("SurveyTotalQuestions", totalQuestions);
        args.putInt("SurveyQuestionIndex", position);
        args.putBoolean("conditionalmode", conditionalMode);
        SurveyMultiChoiceFragment fragment = new SurveyMultiChoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvRequired = (TextView) view.findViewById(R.id.textView_IsRequired);
        // The required marker is shown whenever a required rule object exists; its content is not
        // checked here.
        if (mQuestion.getIsRequired() != null)
            tvRequired.setVisibility(View.VISIBLE);
        else
            tvRequired.setVisibility(View.GONE);
        llCheckBoxGroup = (LinearLayout) getView().findViewById(getCheckBoxLayoutId());
        initTitle(view, mQuestion.getTitle());
        TextView tvDescription = initDescription(view);
        // tvError must be found before initTypeFace, which sets its typeface.
        tvError = (TextView) getView().findViewById(getErrorTextViewId());
        // Runs before the list mode is built, because setListCheckBoxesChoices passes mTypeface to
        // its adapter.
        initTypeFace(tvDescription);
        hideOrShowTopQuestionIndexTitle();
        initTextViewError();
        if (mQuestion.isPushButton()) {
            initViewOnlyImages(mQuestion.getChoices(), mQuestion.isRandom());
        } else {
            // 772530000: options are shown in a dropdown list
            if (mQuestion.getOptionshowmode() != 772530000) {
                setCheckBoxesChoices(mQuestion.getChoices(), mQuestion.isRandom());
            } else {
                setListCheckBoxesChoices(mQuestion.getChoices(), mQuestion.isRandom());
            }
        }
    }

    private void initViewOnlyImages(List<QuestionOption> choices, boolean isRandom) {
        // Hides the checkbox card so that only the image grid is visible.
        getView().findViewById(R.id.cardview_lib_survey_cheachbox_container).setVisibility(View.GONE);
        imageGroup = (GridViewNoScroll) getView().findViewById(R.id.lib_layout_survey_input_image_layout);
        imageGroup.setVerticalScrollBarEnabled(false);
        imageGroup.setVisibility(View.VISIBLE);
        // Builds the identity order first and shuffles it afterwards, so loadData still fills
        // hashMap for every choice by its id, whatever order is shown.
        number = new ArrayList<>();
        for (int i = 0; i < choices.size(); i++) {
            number.add(i);
            loadData(choices.get(i));
        }
        if (isRandom) Collections.shuffle(number);
        // Raised around the adapter setup, in the same way as setCheckBoxesChoices guards its row
        // binding.
        bindView = true;
        // The adapter receives the choices, the display order and the shared selection map; the
        // click callback passed here is empty.
        imageGroup.setAdapter(new ImageSurveyMultiChoiceAdapter(choices, number, hashMap, new imageClick() {
            @Override
            public void onClickItem(QuestionOption option) {
            }
        }));

        bindView = false;
    }

    private void initTypeFace(TextView tvDescription) {
        // A blank font name keeps the default typeface and leaves mTypeface null.
        if (!mQuestion.getCustomOption().getFont().trim().equals("")) {
            mTypeface = Typeface.createFromAsset(getResources().getAssets(), mQuestion.getCustomOption().getFont());
            tvDescription.setTypeface(mTypeface);
            tvError.setTypeface(mTypeface);
        }
    }

    private TextView initDescription(View view) {
        TextView tvDescription = (TextView) view.findViewById(R.id.textView_survey_description);
        // A null, empty or whitespace-only description hides the view instead of showing empty
        // text.
        if (mQuestion.getDescription() != null && !mQuestion.getDescription().trim().equals(""))
            tvDescription.setText(mQuestion.getDescription());
        else
            tvDescription.setVisibility(View.GONE);
        return tvDescription;
    }

    private void initTextViewError() {
        // Joins the minimum and maximum hints, each filled with its limit. When only a maximum is
        // set, the text begins with a line break; when neither limit is positive, the view is
        // hidden.
        String text = "";
        if (mQuestion.getMinSelection() != null && mQuestion.getMinSelection().getMinLength() > 0) {
            text = String.format("حداقل %s مورد باید انتخاب شود.", mQuestion.getMinSelection().getMinLength());
        }
        if (mQuestion.getMaxSelection() != null && mQuestion.getMaxSelection().getMaxLength() > 0) {
            text += "\n" + String.format("حداکثر %s مورد باید انتخاب شود.", mQuestion.getMaxSelection().getMaxLength());
        }
        if (text.length() > 0) tvError.setText(text);
        else tvError.setVisibility(View.GONE);
    }

    public int getErrorTextViewId() {
        return R.id.textView_error;
    }

    private void setListCheckBoxesChoices(List<QuestionOption> choices, boolean isRandom) {
        // Dropdown mode shows a spinner for picking options and a horizontal RecyclerView of the
        // options, and hides the checkbox column.
        final Spinner spinner = (Spinner) getView().findViewById(R.id.lib_layout_survey_input_spinner);
        RecyclerView rv = (RecyclerView) getView().findViewById(R.id.recyclerView_layout_survey);
        tvError = (TextView) getView().findViewById(getErrorTextViewId());
        String text = "";
        if (mQuestion.getMinSelection() != null && mQuestion.getMinSelection().getMinLength() > 0) {
            text = String.format("حداقل %s مورد باید انتخاب شود.", mQuestion.getMinSelection().getMinLength());
        }
        if (mQuestion.getMaxSelection() != null && mQuestion.getMaxSelection().getMaxLength() > 0) {
            text += "\n" + String.format("حداکثر %s مورد باید انتخاب شود.", mQuestion.getMaxSelection().getMaxLength());
        }
        tvError.setText(text);
        spinner.setVisibility(View.VISIBLE);
        llCheckBoxGroup.setVisibility(View.GONE);
        // The order list is recreated only when shuffling; otherwise the indices are added to the
        // list already held by the field.
        if (isRandom) {
            number = new ArrayList<>();
        }
        for (int i = 0; i < choices.size(); i++) {
            number.add(i);
        }
        if (isRandom)
            Collections.shuffle(number);
        // Marks saved options as checked on the choice objects themselves, so both adapters see
        // them as checked when they are built.
        loadData2(choices);
        mListCheckAdapter = new ListCheckAdapter(getActivity(), 0, choices, mTypeface
                , mQuestionIndex, new SpinnerCheckBoxInterface() {
            @Override
            public void onRefresh(List<QuestionOption> choices) {
                // The adapter's list carries an extra leading entry, so index 0 is dropped before
                // the strip is refreshed with the real options.
                chekboxAdapter.refresh(choices.subList(1, choices.size()));
                spinner.clearFocus();
            }
        });
        spinner.setAdapter(mListCheckAdapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The strip adapter is assigned after the spinner adapter, so onRefresh can only use it
        // once this method has returned.
        chekboxAdapter = new SpinnerChekboxAdapter(choices);
        rv.setAdapter(chekboxAdapter);
    }

    private void loadData2(List<QuestionOption> choices) {
        // Does nothing when no answer is stored for this question index; otherwise any option
        // whose id matches a stored choice is checked.
        if (AnswerManager.getInstance().isValidKey(mQuestionIndex)) {
            for (AnswerMultiChoicesHelp obj : AnswerManager.getInstance().getAnswer(mQuestionIndex).getAnswerMultiChoices()) {
                for (QuestionOption option : choices) {
                    if (obj.getOptionquestionid().equals(option.getId())) {
                        option.setChecked(true);
                    }
                }
            }
        }
    }

    private void setCheckBoxesChoices(List<QuestionOption> choices, boolean isRandom) {
        int gravity = getAnswerItemGravity(mQuestion.getCheckBoxOption());
        Typeface typeFace = getAnswerItemTypeFace(mQuestion.getCheckBoxOption());
        // Checkbox mode hides the dropdown spinner and shows the inflated rows instead.
        getView().findViewById(R.id.lib_layout_survey_input_spinner).setVisibility(View.GONE);
        llCheckBoxGroup.setVisibility(View.VISIBLE);
        llCheckBoxGroup.setGravity(gravity);
        number = new ArrayList<>();
        for (int i = 0; i < choices.size(); i++) {
            number.add(i);
        }
        if (isRandom)
            Collections.shuffle(number);
        bindView = true;
        // Rows are added in display order, so child i of llCheckBoxGroup shows
        // choices.get(number.get(i)); getOldAnswer relies on this match.
        for (int i = 0; i < choices.size(); i++) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.checkbox_sample, null);
            final TextView textView = (TextView) view.findViewById(R.id.textView_sample);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox_sample);
            final ImageView imageView = (ImageView) view.findViewById(R.id.ImageView_chechbox_sample);
            final EditText editText = (EditText) view.findViewById(R.id.editText_sample);
            final QuestionOption item = choices.get(number.get(i));
            // The row's text field gets the option's label as a hint; it is shown only while the
            // row is checked and the option allows text.
            if (item.getOptionTextLable() != null) editText.setHint(item.getOptionTextLable());
            loadImage(imageView, item);
            textView.setText(item.getTitle());
            checkBox.setPadding(16, 8, 16, 8);

            // The custom button drawable is applied only above API level 21; older devices keep
            // the default checkbox look.
            if (android.os.Build.VERSION.SDK_INT > 21) {
                checkBox.setButtonDrawable(R.drawable.coustom_redio_button);
            }

            // A text colour of 0 means none was configured, so the default is kept.
            if (mQuestion.getCheckBoxOption() != null && mQuestion.getCheckBoxOption().getTextColor() != 0) {
                checkBox.setTextColor(mQuestion.getCheckBoxOption().getTextColor());
            }

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                    // Example with A, B and a deselect-all option N: checking N clears A and B and
                    // sets flagNoItem; checking A next enters this branch, clears N and B, and
                    // resets the flag.
                    if (flagNoItem && isChecked && !bindView) {
                        deselectOnItem(view);
                    }
                    if (item.isDeselectAll() && isChecked && !bindView) {
                        deselectAll(view);
                    }
                    // Also runs for unchecks, so unchecking a row hides its text field again.
                    if (isChecked && item.isShowText()) editText.setVisibility(View.VISIBLE);
                    else editText.setVisibility(View.GONE);
                }
            });

            if (typeFace != null)
                textView.setTypeface(typeFace);
            // Runs after the listener is attached and while bindView is true, so restoring a saved
            // check shows the text field without clearing other rows.
            loadData(checkBox, editText, item);
            llCheckBoxGroup.addView(view);

        }
        bindView = false;
    }

    private void loadData(CheckBox checkBox, EditText editText, QuestionOption option) {
        // Checks the box and restores the typed text for every stored choice whose id matches this
        // option.
        if (AnswerManager.getInstance().isValidKey(mQuestionIndex)) {
            for (AnswerMultiChoicesHelp obj : AnswerManager.getInstance().getAnswer(mQuestionIndex).getAnswerMultiChoices()) {
                if (obj.getOptionquestionid().equals(option.getId())) {
                    checkBox.setChecked(true);
                    editText.setText(obj.getSvTExt());
                }
            }
        }
    }

    private void loadData(QuestionOption option) {
        // Each option starts as unselected and is set to true only when a stored answer has the
        // same id.
        hashMap.put(option.getId(), false);
        if (AnswerManager.getInstance().isValidKey(mQuestionIndex)) {
            for (AnswerMultiChoicesHelp obj : AnswerManager.getInstance().getAnswer(mQuestionIndex).getAnswerMultiChoices()) {
                if (obj.getOptionquestionid().equals(option.getId())) {
                    hashMap.put(option.getId(), true);
                }
            }
        }
    }

    private void loadImage(final ImageView imageView, QuestionOption model) {

        // The image stays hidden until loading succeeds; a failed or cancelled load leaves it
        // hidden.
        if (model.getPrimaryImage() != null) {
            imageView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(model.getPrimaryImage().getUrl(), imageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The first successful load marks every row's image INVISIBLE through
                    // setDefualtSizeForAll; this row's image is then shown again.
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
     * Same as loadImage, except that on completion it shows only this image and leaves the other
     * rows as they are.
     */
    private void loadImage2(final ImageView imageView, QuestionOption model) {

        if (model.getPrimaryImage() != null) {
            imageView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(model.getPrimaryImage().getUrl(), imageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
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

    private void deselectAll(CompoundButton checkBoxView) {
        // Clears every row except the one just checked. bindView makes the listeners fired by
        // those unchecks skip the deselect rules.
        flagNoItem = true;
        bindView = true;
        for (int i = 0; i < llCheckBoxGroup.getChildCount(); i++) {
            View view = llCheckBoxGroup.getChildAt(i);
            // Compares the row's checkbox with the view that fired the event, so the row that was
            // just checked stays checked.
            if (!view.findViewById(R.id.checkbox_sample).equals(checkBoxView)) {
                CheckBox box = (CheckBox) view.findViewById(R.id.checkbox_sample);
                box.setChecked(false);
            }
        }
        bindView = false;
    }

    private void deselectOnItem(CompoundButton checkBoxView) {
        // Resets flagNoItem before clearing the other rows, so only the first check after a
        // deselect-all triggers this clearing.
        flagNoItem = false;
        bindView = true;
        for (int i = 0; i < llCheckBoxGroup.getChildCount(); i++) {
            View view = llCheckBoxGroup.getChildAt(i);
            if (!view.findViewById(R.id.checkbox_sample).equals(checkBoxView)) {
                CheckBox box = (CheckBox) view.findViewById(R.id.checkbox_sample);
                box.setChecked(false);
            }
        }
        bindView = false;
    }


    /**
     * Guard that makes setDefualtSizeForAll act only once per fragment instance.
     */
    private boolean mVisibleImage = false;

    private void setDefualtSizeForAll() {
        if (mVisibleImage)
            return;
        mVisibleImage = true;
        // Any exception while walking the rows, such as a row without the image view, is ignored.
        try {
            if (llCheckBoxGroup != null) {
                for (int i = 0; i < llCheckBoxGroup.getChildCount(); i++) {
                    ImageView chechbox_sample = (ImageView) llCheckBoxGroup.getChildAt(i).findViewById(R.id.ImageView_chechbox_sample);
                    chechbox_sample.setVisibility(View.INVISIBLE);
                }
            }

        } catch (Exception ex) {
        }
    }

    @Override
    public void submitButtonClicked() {
        // A failed rule shows its error message as a long toast and nothing is broadcast.
        Verify verified = isOkToSubmit();
        if (!verified.isValid) {
            Toast.makeText(getActivity(), verified.errorMessage, Toast.LENGTH_LONG).show();
            return;
        }
        broadcastAnswer(SurveyCore.BroadcastPageType.Question);
    }


    public int getCheckBoxLayoutId() {
        return R.id.lib_layout_survey_input;
    }

    public interface imageClick {
        public void onClickItem(QuestionOption option);
    }

    @Override
    protected int getLayoutId() {
        // A question with a custom view supplies its own layout, which must still contain the view
        // ids looked up in this class.
        if (SurveyCore.hasCustomView(mQuestion.getCustomOption()))
            return mQuestion.getCustomOption().getCustomLayout();
        return R.layout.lib_fragment_survey_checkbox;
    }

    @Override
    protected SurveyAnswer getAnswer() {
        SurveyAnswer surveyAnswer = new SurveyAnswer();
        // Starts with an empty next-question list; the first selected option copies its entries
        // here, and each later selected option ORs its visibility into them.
        surveyAnswer.setmPermissibleNextQuestions(new ArrayList<PermissibleNextQuestion>());
        ArrayList<AnswerMultiChoicesHelp> list = new ArrayList<>();
        // Reads the answer from the same mode that onViewCreated chose, using the same tests in
        // the same order.
        if (mQuestion.isPushButton())
            getAnswerImage(surveyAnswer, list);
        else if (mQuestion.getOptionshowmode() == 772530000)
            getAnswerListChooes(surveyAnswer, list);
        else
            getOldAnswer(surveyAnswer, list);


        surveyAnswer.setQuestionCode(mQuestion.getQuestionCode());
        surveyAnswer.setType(mQuestion.getQuestionType());
        surveyAnswer.setAnswerMultiChoices(list);
        return surveyAnswer;
    }

    /**
     * Walks the choices in display order and keeps those marked true in hashMap. Each choice must
     * have an entry there, which loadData(QuestionOption) adds for every choice.
     */
    private void getAnswerImage(SurveyAnswer surveyAnswer, final List<AnswerMultiChoicesHelp> list) {
        for (int i = 0; i < mQuestion.getChoices().size(); i++) {
            QuestionOption item = mQuestion.getChoices().get(number.get(i));
            AnswerMultiChoicesHelp answerMultiChoicesHelp = new AnswerMultiChoicesHelp();
            answerMultiChoicesHelp.setOptionquestionid(item.getId());
            if (hashMap.get(item.getId())) {

                // Next-question lists are merged by position, so every selected option's list must
                // be at least as long as the first one's. Example: [true,false] merged with
                // [false,true] gives [true,true].
                if (surveyAnswer.getmPermissibleNextQuestions().size() == 0)
                    for (PermissibleNextQuestion per : item.getPermissibleNextQuestion()) {
                        PermissibleNextQuestion permissibleNextQuestion = new PermissibleNextQuestion();
                        permissibleNextQuestion.setVisibility(per.isVisibility());
                        permissibleNextQuestion.setNextQuestion(per.getNextQuestion());
                        surveyAnswer.getmPermissibleNextQuestions().add(permissibleNextQuestion);
                    }
                else
                    for (int j = 0; j < surveyAnswer.getmPermissibleNextQuestions().size(); j++) {
                        surveyAnswer.getmPermissibleNextQuestions().get(j).setVisibility(surveyAnswer.getmPermissibleNextQuestions().get(j).isVisibility() || item.getPermissibleNextQuestion().get(j).isVisibility());
                    }
                list.add(answerMultiChoicesHelp);

            }

        }
    }

    private void getOldAnswer(SurveyAnswer surveyAnswer, List<AnswerMultiChoicesHelp> list) {

        for (int i = 0; i < mQuestion.getChoices().size(); i++) {
            // Child i of the row group matches choices.get(number.get(i)), because
            // setCheckBoxesChoices added the rows in that order.
            CheckBox cb = (CheckBox) llCheckBoxGroup.getChildAt(i).findViewById(R.id.checkbox_sample);
            if (cb.isChecked()) {
                AnswerMultiChoicesHelp answerMultiChoicesHelp = new AnswerMultiChoicesHelp();
                QuestionOption item = mQuestion.getChoices().get(number.get(i));
                answerMultiChoicesHelp.setOptionquestionid(item.getId());
                if (surveyAnswer.getmPermissibleNextQuestions().size() == 0)
                    for (PermissibleNextQuestion per : item.getPermissibleNextQuestion()) {
                        PermissibleNextQuestion permissibleNextQuestion = new PermissibleNextQuestion();
                        permissibleNextQuestion.setVisibility(per.isVisibility());
                        permissibleNextQuestion.setNextQuestion(per.getNextQuestion());
                        surveyAnswer.getmPermissibleNextQuestions().add(permissibleNextQuestion);
                    }
                else
                    for (int j = 0; j < surveyAnswer.getmPermissibleNextQuestions().size(); j++) {
                        surveyAnswer.getmPermissibleNextQuestions().get(j).setVisibility(surveyAnswer.getmPermissibleNextQuestions().get(j).isVisibility() || item.getPermissibleNextQuestion().get(j).isVisibility());
                    }
                EditText editText = (EditText) llCheckBoxGroup.getChildAt(i).findViewById(R.id.editText_sample);
                // Text is attached only when the row's field holds at least one character.
                if (editText != null && editText.length() > 0)
                    answerMultiChoicesHelp.setSvTExt(editText.getText().toString());
                list.add(answerMultiChoicesHelp);
            }
        }
    }

    private void getAnswerListChooes(SurveyAnswer surveyAnswer, List<AnswerMultiChoicesHelp> list) {
        if (mListCheckAdapter != null) {
            // Drops the adapter's leading entry, then reads the remaining options through the
            // display order in number. This assumes number holds exactly one index for each real
            // option.
            List<QuestionOption> choices = mListCheckAdapter.getListState();
            List<QuestionOption> newList = new ArrayList<>();
            newList.addAll(choices.subList(1, choices.size()));
            for (int i = 0; i < newList.size(); i++) {
                QuestionOption item = newList.get(number.get(i));
                // The checked state comes from the option objects, set by loadData2 or updated by
                // the adapter.
                if (item.isChecked()) {
                    AnswerMultiChoicesHelp answerMultiChoicesHelp = new AnswerMultiChoicesHelp();
                    answerMultiChoicesHelp.setOptionquestionid(item.getId());
                    if (surveyAnswer.getmPermissibleNextQuestions().size() == 0)
                        for (PermissibleNextQuestion per : item.getPermissibleNextQuestion()) {
                            PermissibleNextQuestion permissibleNextQuestion = new PermissibleNextQuestion();
                            permissibleNextQuestion.setVisibility(per.isVisibility());
                            permissibleNextQuestion.setNextQuestion(per.getNextQuestion());
                            surveyAnswer.getmPermissibleNextQuestions().add(permissibleNextQuestion);
                        }
                    else
                        for (int j = 0; j < surveyAnswer.getmPermissibleNextQuestions().size(); j++) {
                            surveyAnswer.getmPermissibleNextQuestions().get(j).setVisibility(surveyAnswer.getmPermissibleNextQuestions().get(j).isVisibility() || item.getPermissibleNextQuestion().get(j).isVisibility());
                        }
                    list.add(answerMultiChoicesHelp);
                }
            }
        }
    }

    @Override
    protected Verify isOkToSubmit() {
        Verify verify = new Verify();
        verify.isValid = true;
        // Rebuilds the answer from the current views, so the checks always see the live selection.
        List<AnswerMultiChoicesHelp> list = getAnswer().getAnswerMultiChoices();
        // Rules are checked in order (required, then minimum, then maximum), and the first one
        // that fails decides the message.
        if (mQuestion.getIsRequired() != null && list != null && list.size() == 0) {
            verify.isValid = false;
            verify.errorMessage = mQuestion.getIsRequired().getError();
            return verify;
        }
        // A limit of 0 disables that rule. Example: with a minimum of 2 and one selection, 2 > 1
        // fails and the minimum error is returned.
        if (mQuestion.getMinSelection() != null && list != null && mQuestion.getMinSelection().getMinLength() != 0 && mQuestion.getMinSelection().getMinLength() > list.size()) {
            verify.isValid = false;
            verify.errorMessage = mQuestion.getMinSelection().getError();
            return verify;
        }
        if (mQuestion.getMaxSelection() != null && list != null && mQuestion.getMaxSelection().getMaxLength() != 0 && list.size() > mQuestion.getMaxSelection().getMaxLength()) {
            verify.isValid = false;
            verify.errorMessage = mQuestion.getMaxSelection().getError();
            return verify;
        }
        return verify;
    }

    @Override
    public void setArguments(Bundle args) {
        // Unpacks the arguments as soon as they are set, so mQuestion is available to getLayoutId
        // and onViewCreated.
        super.setArguments(args);
        mQuestion = args.getParcelable("SurveyQuestion");
        mSurveyOption = args.getParcelable("SurveyOption");
        mTotalQuestions = args.getInt("SurveyTotalQuestions");
        mQuestionIndex = args.getInt("SurveyQuestionIndex");
        mConditionalMode = args.getBoolean("conditionalmode");
    }

    @Override
    public int getQuestionIndexTextViewId() {
        return R.id.textView_survey_question_number;
    }
}
