/*
 * Runs one survey on screen: it shows the questions one page at a time, collects the answers and
 * returns them to the caller as an activity result. The caller hands the Survey over through
 * start, which stores it and the start time in static fields. onCreate then builds the question
 * index map and the visibility mask, loads draft answers into the shared AnswerManager, and shows
 * either a question page or an answer fragment built from the survey's stored answers. The next
 * button only sends a broadcast. The page advances when a SurveyButtonClicked broadcast arrives
 * with a SurveyAnswer: the answer is stored or removed by page index, a new visibility mask may be
 * pushed, and the index moves forward. Back pops that mask stack to find the previous visible
 * question. Once the index runs past the last question, a confirmation dialog sends everything
 * back.
 */
package me.torririo.easysurvey.fragment;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import me.torririo.easysurvey.AnswerManager;
import me.torririo.easysurvey.R;
import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.Answer;
import me.torririo.easysurvey.model.AnswerMultiChoicesHelp;
import me.torririo.easysurvey.model.ColumnsHeader;
import me.torririo.easysurvey.model.ExtraOption;
import me.torririo.easysurvey.model.PermissibleNextQuestion;
import me.torririo.easysurvey.model.Survey;
import me.torririo.easysurvey.model.SurveyAnswer;
import me.torririo.easysurvey.model.SurveyEnd;
import me.torririo.easysurvey.model.SurveyIntro;
import me.torririo.easysurvey.question.EasySurveyFileQuestion;
import me.torririo.easysurvey.question.Question;
import me.torririo.easysurvey.question.SurveyColumnQuestion;
import me.torririo.easysurvey.question.SurveyDateQuestion;
import me.torririo.easysurvey.question.SurveyMultiChoiceQuestion;
import me.torririo.easysurvey.question.SurveyNumberQuestion;
import me.torririo.easysurvey.question.SurveyRadioGroupQuestion;
import me.torririo.easysurvey.question.SurveySpinnerQuestion;
import me.torririo.easysurvey.question.SurveyTextQuestion;
import me.torririo.easysurvey.question.SurveyTwoDateQuestion;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class SurveyActivity extends AppCompatActivity {


    /**
     * Position of the current page in mSurvey.getQuestions(). After the final page it equals the
     * question count, which gotoNextQuestion treats as the end of the survey. It becomes -1 when
     * the user backs out past the first page.
     */
    private int mQuestionPageIndex = 0;
    /**
     * Colour last drawn by setBackgroundColor's animation and the start colour of the next one; as
     * an ARGB int, -1 is opaque white.
     */
    private int mLastColor = -1;
    /**
     * Set only by start before the activity launches; onCreate uses it at once, so the activity
     * needs start (or an earlier run) to have set it.
     */
    private static Survey mSurvey;
    /**
     * Set by showAnswerFragment; when true, the toolbar back button finishes at once instead of
     * asking for confirmation.
     */
    private boolean mAnswerMode;
    /**
     * Read from the launch intent in initTitle; it chooses the draft path (reason dialog or direct
     * finish) and is echoed back in the result intent.
     */
    private boolean isQuestioner;
    /**
     * Shared by all dialogs; it stays null, or keeps a value from an earlier run, until
     * initTypeface finds a non-blank default font.
     */
    private static Typeface mTypeface;
    FrameLayout container;
    private View btnNext;
    /**
     * Maps each question ID to its position so that next-question rules, which name questions by
     * ID, can flip entries in a mask. With duplicate IDs the later position overwrites the earlier
     * one.
     */
    private HashMap<String, Integer> mHashMapList = new HashMap<>();
    /**
     * One boolean per question, true when visible. The all-true base mask is never popped because
     * getLastQuestionIndex only pops while more than one mask remains. Each answered page pushes
     * one more mask, so the depth follows the forward steps taken.
     */
    private Stack<boolean[]> mStack = new Stack<>();
    private TextView tvTitle;
    /**
     * startTime is set in start; endTime holds the elapsed milliseconds computed when the result
     * is sent.
     */
    private static long endTime, startTime;
    /**
     * Draft button; initTitle, initSurvey and initView may hide or disable it, and
     * initDraft(fragment) rebinds its click handler for every page.
     */
    private ImageView llDraft;



    /**
     * Static accessor for the shared typeface, which may be null as described on the field.
     */
    public static Typeface getmTypeface() {
        return mTypeface;
    }

    /**
     * Passes the survey through a static field rather than through the intent and starts the
     * response timer. Request code 1 is used, and the answers come back in the intent built by
     * finishActivityAndSendResult.
     */
    public static void start(AppCompatActivity context, Survey survey, String title, boolean isQuestioner, boolean isLogin) {
        Intent intent = new Intent(context, SurveyActivity.class);
        mSurvey = survey;
        startTime = System.currentTimeMillis();
        intent.putExtra("title", title);
        intent.putExtra("isQuestioner", isQuestioner);
        intent.putExtra("ISLOGIN",isLogin);
        context.startActivityForResult(intent, 1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lib_activity_survey);


        // Views are looked up first because initTitle, initSurvey and initView all use llDraft or
        // tvTitle.
        container = (FrameLayout) findViewById(R.id.container_survey);
        llDraft = (ImageView) findViewById(R.id.ll_toolbar_survay_draft);
        tvTitle = (TextView) findViewById(R.id.customTextView_toolbar_survay_lib);

        // Must run before initSurvey. It fills mHashMapList, pushes the base mask and may move
        // mQuestionPageIndex to the drafted question that initSurvey then shows.
        initQuestionVisibleList();
        initTypeface();
        initTitle();
        initSurvey();
        initView();
    }




    /**
     * Builds the ID-to-position map and an all-true mask, and picks the starting page. For
     * example, if lastQuestionDraft matches the ID of the question at position 3, the survey
     * resumes at 3. With no match, or a null or empty draft ID, it starts at 0.
     */
    private void initQuestionVisibleList() {
        boolean[] mask = new boolean[mSurvey.getQuestions().size()];

        for (int i = 0; i < mSurvey.getQuestions().size(); i++) {
            Question q = mSurvey.getQuestions().get(i);
            mHashMapList.put(q.getQuestionID(), i);
            mask[i] = true;

            if(mSurvey.getLastQuestionDraft() != null && mSurvey.getLastQuestionDraft().length() > 0) {
                if(mSurvey.getLastQuestionDraft().equals(q.getQuestionID()))
                    mQuestionPageIndex = i;
            }
        }

        mStack.add(mask);
    }

    /**
     * Returns the nearest visible question before index, judged by the top mask, and pops that
     * mask so the stack matches the step taken back. Trace: the stack holds the base mask M0 and
     * M1 pushed after page 0, and M1 hides page 1 while the user is on page 2. Back scans M1 from
     * 1 downward, skips 1, returns 0 and leaves only M0. A second back starts the scan at -1, the
     * loop never runs, and -1 is returned, so the caller finishes.
     */
    public int getLastQuestionIndex(int index) {
        final int lastPageIndex = index - 1;

        if (mStack.empty()) {
            return -1;
        }

        boolean[] mask = mStack.peek();
        if (mStack.size() > 1)
            mStack.pop();

        // The scan uses the mask that was in effect when the user moved forward from the previous
        // page, so it retraces the same visible pages.
        for (int i = lastPageIndex; i >= 0; i--) {
            if (mask[i]) {
                return i;
            }
        }

        // Reached when no earlier entry is visible, for example index 3 with positions 0 to 2
        // hidden. The caller then gets 2 even though that page is masked, or -1 when index is 0.
        return lastPageIndex;
    }

    /**
     * Scans forward in the top mask for the next visible question. For example, with 5 questions,
     * index 1 and position 2 hidden, it returns 3.
     */
    public int getNextQuestionIndex(int index) {

        boolean[] mask = mStack.peek();

        for (int i = index + 1; i < mSurvey.getQuestions().size(); i++) {
            if ((mask[i])) {
                return i;
            }
        }

        // No visible question remains, so the result equals the question count. gotoNextQuestion
        // reads that as the end and opens the send dialog.
        return mask.length;
    }


    private void initSurvey() {
        // AnswerManager is a shared singleton. It is cleared before initDraft puts the restored
        // answers into it; clearing after that would discard them.
        AnswerManager.getInstance().clear();
        initDraft();
        initButtonBack();
        initButtonNext();

        // A submitted survey that is not a draft opens the answer fragment instead of question
        // pages. The draft button is hidden because nothing can be drafted there.
        if (mSurvey.isAnswerMode() && !mSurvey.isDraft()) {
            showAnswerFragment();
            if(!mSurvey.isDraft()){
                llDraft.setVisibility(View.GONE);
            }
        }
        else{
            hideOrShowProgressBar();
            if (mSurvey.getIntroPage() != null) {
                fillWithIntro(mSurvey.getIntroPage());
            } else {
                // mQuestionPageIndex may already point at the drafted question chosen in
                // initQuestionVisibleList.
                fillWithQuestion(mSurvey.getQuestions().get(mQuestionPageIndex), mSurvey.getQuestions().get(mQuestionPageIndex).isConditionalmode());
            }
        }


    }

    /**
     * The click hides the keyboard and only broadcasts SurveySubmitButtonClicked. This activity
     * changes page only when mMessageReceiver receives SurveyButtonClicked.
     */
    private void initButtonNext() {


        btnNext = findViewById(R.id.button_survey_submit);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                LocalBroadcastManager.getInstance(SurveyActivity.this).sendBroadcast(new Intent("SurveySubmitButtonClicked"));
            }
        });
    }

    private void initButtonBack() {

        View view = findViewById(R.id.view_survey_back_button);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // The last page may have disabled this button for a pending survey; moving back
                // makes it usable again.
                btnNext.setEnabled(true);
                // This also pops a mask (see getLastQuestionIndex), so the click always undoes one
                // forward step.
                mQuestionPageIndex = getLastQuestionIndex(mQuestionPageIndex);

                // Backing out of the first page closes the activity without setting a result.
                if (mQuestionPageIndex < 0) {
                    finish();
                    return;
                }

                // Any failure while rebuilding the previous page shows an error toast and closes
                // the activity instead of leaving a broken screen.
                try {
                    showLastFragment();
                    fillWithQuestion(mSurvey.getQuestions().get(mQuestionPageIndex), mSurvey.getQuestions().get(mQuestionPageIndex).isConditionalmode());
                } catch (Exception e) {
                    Toast.makeText(SurveyActivity.this, "در روند نظر سنجی مشکلی پیش امده است.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }



    /**
     * Rebuilds a SurveyAnswer for each question of a draft from the answers saved on that question
     * and stores it under the question's position. The message receiver uses the same index keys,
     * so a restored answer is replaced when its page is answered again.
     */
    private void initDraft() {
        if (mSurvey.isDraft() && mSurvey.getAnswers() != null) {


            for (int i = 0; i < mSurvey.getQuestions().size(); i++) {

                Question question = mSurvey.getQuestions().get(i);
                List<Answer> selectedAnswer = mSurvey.getQuestions().get(i).getAnswers();

                SurveyAnswer surveyAnswer = null;

                // numeric question type codes of the survey data
                switch (mSurvey.getQuestions().get(i).getQuestiontype()) {

                    case 772530001:
                        surveyAnswer = initAnswerDraftSingleChoice(question.getAnswers());
                        break;


                    case 772530000:
                        surveyAnswer = initAnswerDraftMultiChoice(question.getAnswers());
                        break;


                    case 772530002:
                        surveyAnswer = SingleChoiceDate(question.getAnswers());
                        break;


                    case 772530003:
                        surveyAnswer = initDraftText(selectedAnswer);
                        break;

                    case 772530005:
                        surveyAnswer = initColumn(question.getAnswers(), ((SurveyColumnQuestion)question).getColumns());
                        break;

                }

                // Type codes not listed, and builders that leave the type null, store nothing for
                // that question.
                if (surveyAnswer != null && surveyAnswer.getType() != null) {
                    surveyAnswer.setQuestionCode(question.getQuestionCode());
                    AnswerManager.getInstance().putAnswer(i, surveyAnswer);
                }
            }

        }
    }

    /**
     * Turns each saved answer into one ColumnsHeader carrying its column ID, row index and text,
     * in list order. An empty list gives a Column answer with an empty header list.
     */
    private SurveyAnswer initColumn(List<Answer> selectedAnswers, List<ColumnsHeader> columnsHeaderList1) {
        SurveyAnswer answer = new SurveyAnswer();
        List<ColumnsHeader> mHeaderColumnList = new ArrayList<>();
        answer.setType(SurveyCore.QuestionType.Column);

        for(int i=0;i<selectedAnswers.size();i++){
            Answer selectedAnswer=selectedAnswers.get(i);
            ColumnsHeader columnsHeader=new ColumnsHeader();
            columnsHeader.setColumnId(selectedAnswer.getSv_columnid());
            columnsHeader.setSv_columnrowindex(selectedAnswer.getSv_columnrowindex());
            columnsHeader.setSv_text(selectedAnswer.getSv_text());
            mHeaderColumnList.add(columnsHeader);


        }
        answer.setColumnsHeaderList(mHeaderColumnList);
        return answer;
    }

    /**
     * The saved text wins over the number: a non-null text is used, and otherwise the number is
     * copied. A null or empty list leaves a Text answer with neither set.
     */
    private SurveyAnswer initDraftText(List<Answer> selectedAnswer) {
        SurveyAnswer answer = new SurveyAnswer();
        answer.setType(SurveyCore.QuestionType.Text);

        if(selectedAnswer!=null && selectedAnswer.size()>0){
            if(selectedAnswer.get(0).getSv_text()!=null){
                answer.setAnswerText(selectedAnswer.get(0).getSv_text());
            }else {
                answer.setAnswerInt(selectedAnswer.get(0).getSv_number());
            }
        }

        return answer;
    }

    private SurveyAnswer SingleChoiceDate(List<Answer> answers)
    {
        SurveyAnswer answer=new SurveyAnswer();

        return answer;
    }

    /**
     * Only the first saved answer is read. Its option ID and its text are copied independently,
     * each when non-null.
     */
    private SurveyAnswer initAnswerDraftSingleChoice(List<Answer> selectedAnswer) {
        SurveyAnswer answer = new SurveyAnswer();
        answer.setType(SurveyCore.QuestionType.MultiOptionSingleChoice);
        if(selectedAnswer!=null && selectedAnswer.size()>0){
            if (selectedAnswer.get(0).getSv_optionquestionid()!=null){
                answer.setAnswerSingleChoice(selectedAnswer.get(0).getSv_optionquestionid());
            }
            if (selectedAnswer.get(0).getSv_text()!=null){
                answer.setAnswerText(selectedAnswer.get(0).getSv_text());
            }
        }

        return answer;
    }

    /**
     * Each saved answer becomes one entry holding its text and option ID, in list order. A null
     * list still yields a MultiOption answer with an empty list.
     */
    private SurveyAnswer initAnswerDraftMultiChoice(List<Answer> selectedAnswer) {

        SurveyAnswer answer = new SurveyAnswer();

        List<AnswerMultiChoicesHelp> listMultiChoice = new ArrayList<>();

        if (selectedAnswer != null) {
            for (int i = 0; i < selectedAnswer.size(); i++) {
                Answer temp = selectedAnswer.get(i);

                AnswerMultiChoicesHelp tempAnswerMultiChoicesHelp = new AnswerMultiChoicesHelp();
                tempAnswerMultiChoicesHelp.setSvTExt(temp.getSv_text());
                tempAnswerMultiChoicesHelp.setOptionquestionid(temp.getSv_optionquestionid());


                listMultiChoice.add(tempAnswerMultiChoicesHelp);
            }

        }

        answer.setType(SurveyCore.QuestionType.MultiOption);

        answer.setAnswerMultiChoices(listMultiChoice);

        return answer;
    }

    private void initView() {
        View backButton = findViewById(R.id.toolbar_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While questions are being answered, leaving asks for confirmation first; in
                // answer mode it finishes immediately.
                if (!mAnswerMode)
                    showDialogExit();
                else finish();
            }
        });

        // Runs on every onCreate, so a new image loader configuration is built each time the
        // activity is created.
        initImageLoader();

        // A pending survey cannot be drafted: the button is disabled and tinted grey.
        if (mSurvey.isPending()) {
            llDraft.setEnabled(false);
            llDraft.setColorFilter(Color.parseColor("#ff9e9e9e"));
        }

    }

    private void initTitle() {
        // getExtras() is dereferenced directly, so the intent must carry extras, as start always
        // provides.
        isQuestioner = getIntent().getExtras().getBoolean("isQuestioner");

        String title = getIntent().getExtras().getString("title");
        // A null or empty title falls back to the survey's own name.
        if (title == null) {
            tvTitle.setText(mSurvey.getName());
        } else {
            if(title.length()>0){
                tvTitle.setText(title);
            }else {
                tvTitle.setText(mSurvey.getName());
            }

        }

        boolean isLogin = getIntent().getExtras().getBoolean("ISLOGIN");

        // Drafts are offered only to logged-in users; start passes this flag as ISLOGIN.
        if (!isLogin)
            llDraft.setVisibility(View.GONE);

    }

    /**
     * The positive action finishes without calling setResult, so the caller receives
     * RESULT_CANCELED and no answers.
     */
    public void showDialogExit() {
        showQuestionDialog(
                "اتمام نظر سنجی",
                "میخواهید از نظر سنجی خارج شوید؟",
                "تایید", v -> finish()
                , "لغو", null
        );
    }

    /**
     * Used when an answer asks to end the survey early. Confirming returns the answers collected
     * so far as a final, non-draft result with an empty description.
     */
    public void showDialogExitWithSave() {
        showQuestionDialog(
                "اتمام نظر سنجی",
                "با انتخاب گزینه فوق نظرسنجی پایان می پذیرد. آیا مطمئن هستید؟",
                "بله", v -> finishActivityAndSendResult("", false)
                , "خیر", null
        );
    }

    /**
     * Configures the shared Universal Image Loader. Decoding threads get lower priority, each
     * image is kept in memory at one size only, the disk cache holds 50 MB under MD5 file names,
     * and LIFO order serves the newest requests first.
     */
    public void initImageLoader() {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this);
        builder.threadPriority(Thread.NORM_PRIORITY - 2);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.diskCacheSize(50 * 1024 * 1024); // 50 Mb
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.writeDebugLogs();

        ImageLoader.getInstance().init(builder.build());
    }

    /**
     * The same placeholder resource is shown while loading, for an empty URI and on failure.
     * Images are not cached in memory or on disk, are scaled exactly, respect EXIF orientation,
     * decode as RGB_565 (2 bytes per pixel) and fade in over 1000 ms.
     */
    public DisplayImageOptions getDisplayImageOption(int placeholderResource) {
        return new DisplayImageOptions.Builder().showImageOnLoading(placeholderResource).showImageForEmptyUri(placeholderResource)
                .showImageOnFail(placeholderResource).cacheInMemory(false).cacheOnDisk(false)
                .imageScaleType(ImageScaleType.EXACTLY).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(1000)).build();
    }

    private void showAnswerFragment() {
        mAnswerMode = true;
        // The submit/back bar is hidden because answer mode has no page navigation.
        findViewById(R.id.view_survey_bottom_part).setVisibility(View.GONE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

        // Removing any fragment already in the container keeps the answer fragment from being
        // layered over a question page.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(container.getId());

        if (currentFragment != null) {
            transaction.remove(currentFragment);
        }

        transaction.add(container.getId(), EasySurveyAnswerFragment.newInstance(mSurvey.getAnswers(), mSurvey.getOption()));
        // This is the only back-stack entry the activity adds, so onBackPressed sees a count of 1
        // in answer mode and finishes.
        transaction.addToBackStack(mSurvey.getId());

        transaction.commit();
    }

    /**
     * Sets the submit label and shared font for the current page. When fillWithQuestion passes the
     * send label for the last page, the button's parent gets the green background.
     */
    private void setupSubmitButton(String text, String font) {
        TextView btn = (TextView) findViewById(R.id.tv_survey_submit);
        TextView tvButtonBack = (TextView) findViewById(R.id.textview_survey_back_button);

        if (text == "ارسال") {
            LinearLayout parent = (LinearLayout) btn.getParent();
            parent.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_background_button_green));
        }

        // A null or blank text keeps the label that is already shown.
        if (text != null && !text.trim().equals("")) {
            btn.setText(text);
        }

        // A non-blank font asset path is applied to both the submit and back labels.
        if (font != null && !font.trim().equals("")) {
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), font);
            btn.setTypeface(typeface);
            tvButtonBack.setTypeface(typeface);
        }
    }

    /**
     * Unlike the submit label, the text is always set; only the font is optional.
     */
    private void setUpButtonBack(String text, String font) {
        TextView btn = (TextView) findViewById(R.id.textview_survey_back_button);
        btn.setText(text);
        if (font != null && !font.trim().equals("")) {
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), font);
            btn.setTypeface(typeface);
        }
    }


    /**
     * The progress bar's maximum equals the question count; the survey option decides whether the
     * bar shows at all.
     */
    public void hideOrShowProgressBar() {
        int sizeQuestion = mSurvey.getQuestions().size();
        int visibility = mSurvey.getOption().getShowProgressBar() ? View.VISIBLE : View.GONE;

        ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar_survey_pageIndex);
        bar.setMax(sizeQuestion);
        bar.setVisibility(visibility);

    }

    /**
     * progress is the zero-based page index, so the first of 5 pages shows 0%. The percentage is
     * truncated: index 2 of 5 gives (2/5)*100 = 40%, and index 4 gives 80%.
     */
    public void changeProgress(int progress, ExtraOption option) {
        ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar_survey_pageIndex);
        TextView textView = (TextView) findViewById(R.id.TextView_survey_pageIndex);
        bar.setProgress(progress);

        int percentage;
        // With a single question the formula would show 0% on its only page, so the percentage is
        // fixed at 100.
        if (mSurvey.getQuestions().size() == 1) {
            percentage = 100;
        } else {
            percentage = (int) (((float) progress / (float) mSurvey.getQuestions().size()) * 100);
        }

        textView.setText(String.format("%s%%", percentage));
        textView.setTextSize(12);

        if (option != null && option.getFont() != null && !option.getFont().trim().equals("")) {
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), option.getFont());
            textView.setTypeface(typeface);
        }

        // With an option present, the label gets a fixed dark grey and the bar is tinted with the
        // page's background colour.
        if (option != null) {
            textView.setTextColor(Color.parseColor("#ff424242"));
            bar.getProgressDrawable().setColorFilter(option.getBackgroundColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Shows the page at mQuestionPageIndex while it is in range. Once the index reaches the
     * question count, the survey is over and the send dialog opens.
     */
    private void gotoNextQuestion() {

        if (mQuestionPageIndex < mSurvey.getQuestions().size()) {
            fillWithQuestion(mSurvey.getQuestions().get(mQuestionPageIndex), mSurvey.getQuestions().get(mQuestionPageIndex).isConditionalmode());
            return;
        }

        showDialogEndSurvey();
    }

    /**
     * Yes sends the final result. No moves mQuestionPageIndex back to the last visible question
     * and pops a mask, but does not redraw, so the page left on screen stays visible.
     */
    private void showDialogEndSurvey() {


        showQuestionDialog(
                "ارسال نظر سنجی",
                "نظر سنجی به پایان رسید. در صورت تایید به سرور ارسال می شود.",
                "بله", v -> finishActivityAndSendResult("", false)
                , "خیر", v -> mQuestionPageIndex = getLastQuestionIndex(mQuestionPageIndex)
        );
    }


    /**
     * Builds a non-cancelable dialog from the dialog_question layout using the shared typeface.
     * The description shows only when message is non-null. Each button dismisses the dialog before
     * running its action. positiveOnClick is called without a null check, so it must be given;
     * negativeOnClick may be null.
     */
    public MaterialDialog showQuestionDialog(String title, String message, String positiveText, View.OnClickListener positiveOnClick, String negativeText, View.OnClickListener negativeOnClick) {
        View rootView = View.inflate(this, R.layout.dialog_question, null);

        TextView tvTitle = (TextView) rootView.findViewById(R.id.dialog_question_title);
        tvTitle.setText(title);
        tvTitle.setTypeface(mTypeface);

        if (message != null) {
            TextView tvDescription = (TextView) rootView.findViewById(R.id.dialog_question_description);
            tvDescription.setText(message);
            tvDescription.setTypeface(mTypeface);
            tvDescription.setVisibility(View.VISIBLE);
        }

        MaterialDialog dialog = new MaterialDialog.Builder(this).cancelable(false).customView(rootView, false).show();

        // A transparent window lets the custom layout's own background show instead of the dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnPositive = (Button) rootView.findViewById(R.id.dialog_question_positive_button);
        btnPositive.setTypeface(mTypeface);
        btnPositive.setOnClickListener(v -> {
            dialog.dismiss();
            positiveOnClick.onClick(v);
        });

        if (positiveText != null) {
            btnPositive.setText(positiveText);
        }

        Button btnNegative = (Button) rootView.findViewById(R.id.dialog_question_negative_button);
        btnNegative.setTypeface(mTypeface);
        btnNegative.setOnClickListener(v -> {
            dialog.dismiss();

            if (negativeOnClick != null)
                negativeOnClick.onClick(v);
        });

        if (negativeText != null) {
            btnNegative.setText(negativeText);
        }


        return dialog;
    }

    /**
     * Refreshes the progress for the current index after a back step. On index 0 the progress
     * changes only when there is no intro page. A negative index closes the activity.
     */
    private void showLastFragment() {
        if (mQuestionPageIndex == 0) {
            if (mSurvey.getIntroPage() == null) {
                changeProgress(mQuestionPageIndex, mSurvey.getQuestions().get(mQuestionPageIndex).getCustomOption());
            }
        } else if (mQuestionPageIndex < 0) {
            finish();
            return;
        } else {
            changeProgress(mQuestionPageIndex, mSurvey.getQuestions().get(mQuestionPageIndex).getCustomOption());

        }
    }

    /**
     * Packs every collected answer, the survey and answer-sheet IDs, the response time, the
     * questioner and draft flags and the description into the result intent, then finishes with
     * RESULT_OK.
     */
    private void finishActivityAndSendResult(String message, boolean isDraft) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("data", AnswerManager.getInstance().getAnswers());
        intent.putExtra("id", "" + mSurvey.getId());
        intent.putExtra("AnswerSheetID", "" + mSurvey.getAnswerSheetID());
        // Elapsed time since start, sent in whole seconds. For example, 95,400 ms becomes 95.
        endTime = Math.abs(System.currentTimeMillis() - startTime);
        intent.putExtra("RespondTime", endTime / 1000);
        intent.putExtra("ServuyAuthenticationCode", "");
        intent.putExtra("isQuestioner", isQuestioner);
        intent.putExtra("isDraft", isDraft);
        intent.putExtra("Description", message);


        // After the final page the index equals the question count, so the draft resume point is
        // added only when the user stopped on a real page.
        if(mSurvey.getQuestions().size() > mQuestionPageIndex && mSurvey.getQuestions().get(mQuestionPageIndex)!=null)
            intent.putExtra("LastQuestionDraft", mSurvey.getQuestions().get(mQuestionPageIndex).getQuestionID());
        setResult(RESULT_OK, intent);
        finish();
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // pageType is the ordinal of SurveyCore.BroadcastPageType; a missing extra defaults to
            // ordinal 0.
            SurveyCore.BroadcastPageType type = SurveyCore.BroadcastPageType.values()[intent.getIntExtra("pageType", 0)];
            SurveyAnswer result = intent.getParcelableExtra("answer");
            if (type == SurveyCore.BroadcastPageType.Question) {

                Boolean isAnswered = true;

                // Decides whether the answer has content. Types with no case here, such as
                // Spinner, NumberValue and Column, always count as answered.
                switch (result.getType()) {
                    case Text:
                        isAnswered = !result.getAnswerText().trim().equals("");
                        break;
                    case MultiOption:
                        isAnswered = result.getAnswerMultiChoices().size() > 0;
                        break;
                    case MultiOptionSingleChoice:
                        isAnswered = result.getAnswerSingleChoice() != null && !result.getAnswerSingleChoice().trim().equals("");
                        break;
                    case Date:
                        isAnswered = (result.getAnswerDate() != null || result.getAnswerDateBegin() != null || result.getAnswerDateEnd() != null);
                        break;
                    case DateRange:
                        isAnswered = (result.getAnswerDateBegin() != null && result.getAnswerDateEnd() != null);
                        break;
                    case File:
                        isAnswered = (result.getFile() != null && result.getFile().length > 0);
                        break;
                }

                // An empty answer is not stored, and one emptied by the user drops the answer
                // kept at this index, so a skipped question leaves no entry there.
                if (isAnswered)
                    AnswerManager.getInstance().putAnswer(mQuestionPageIndex, result);
                else
                    AnswerManager.getInstance().removeAnswer(mQuestionPageIndex);

                // An answer that asks to end the survey opens the confirmation dialog and returns
                // before any mask is pushed or the index moves.
                if (result.isFinishSurvey()) {
                    showDialogExitWithSave();
                    return;
                }

                boolean[] mask = mStack.peek();
                // The top mask is cloned so the previous mask stays on the stack unchanged and
                // back navigation can restore it.
                boolean[] clone = mask.clone();

                if (result.getmPermissibleNextQuestions() != null && result.getmPermissibleNextQuestions().size() > 0) {


                    // Each rule names a question by ID and sets its visibility; IDs not in
                    // mHashMapList are ignored.
                    for (PermissibleNextQuestion p : result.getmPermissibleNextQuestions()) {
                        Integer key = mHashMapList.get(p.getNextQuestion());
                        if (key != null) {
                            clone[key] = p.isVisibility();
                        }
                    }

                }

                // The clone is pushed even when there are no rules, so every forward step has one
                // mask for back to pop.
                mStack.add(clone);

                mQuestionPageIndex = getNextQuestionIndex(mQuestionPageIndex);


            }
            // Runs for every page type. For a non-question broadcast the index has not moved, so
            // the current question is shown again.
            gotoNextQuestion();
        }
    };

    /**
     * Another part of the UI can request a back step this way; the receiver only refreshes the
     * progress for the current index.
     */
    private BroadcastReceiver mBackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showLastFragment();
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        // Both receivers are live only between onStart and onStop, so broadcasts sent while the
        // activity is stopped are not handled.
        LocalBroadcastManager.getInstance(SurveyActivity.this).registerReceiver(mMessageReceiver, new IntentFilter("SurveyButtonClicked"));
        LocalBroadcastManager.getInstance(SurveyActivity.this).registerReceiver(mBackReceiver, new IntentFilter("SurveyBackButtonClicked"));

    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(SurveyActivity.this).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(SurveyActivity.this).unregisterReceiver(mBackReceiver);
    }

    /**
     * Shows one question page. It resolves the page option, updates progress and button labels,
     * binds the draft button to the new fragment and swaps it in with slide animations.
     */
    private void fillWithQuestion(Object objQuestion, boolean mConditionalMode) {
        Question question = (Question) objQuestion;
        ExtraOption option = question.getCustomOption();

        // A question without its own option gets a light grey background and no font.
        if (option == null) {
            option = new ExtraOption.Builder().backgroundColor(Color.parseColor("#e6e6e6")).font("").build();
        }
        // The option is written back to the question, so later calls such as showLastFragment read
        // a non-null option from getCustomOption.
        question.setCustomOption(option);


        changeProgress(mQuestionPageIndex, option);
        // The last page gets the send label, and the next button is disabled when the survey is
        // pending.
        if (mQuestionPageIndex == mSurvey.getQuestions().size() - 1) {
            setupSubmitButton("ارسال", option.getFont());
            if (mSurvey.isPending()) {
                btnNext.setEnabled(false);
            }
        } else {
            setupSubmitButton(question.getButtonText(), option.getFont());
        }

        if (mQuestionPageIndex == 0)
            setUpButtonBack("برگشت", option.getFont());
        else setUpButtonBack("قبلی", option.getFont());

        final SurveyMasterFragment fragment = getFragmentByQuestionType(question, mSurvey, mQuestionPageIndex, mConditionalMode);

        // The draft button must follow the page on screen, so its listener is rebound to each new
        // fragment.
        initDraft(fragment);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // replace without addToBackStack, so question pages add no back-stack entries, and page
        // history lives in mStack and mQuestionPageIndex.
        transaction.replace(container.getId(), fragment);

        transaction.commit();
    }

    private void initDraft(SurveyMasterFragment fragment) {
        llDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drafting is allowed only when the current page passes its own validation.
                if (fragment.isOkToSubmit().isValid) {

                    // Questioners must give a reason in a dialog first. Others have the current
                    // page's answer stored and the draft returned straight away.
                    if (isQuestioner)
                        saveDraft(fragment);
                    else {
                        AnswerManager.getInstance().putAnswer(mQuestionPageIndex, fragment.getAnswer());
                        finishActivityAndSendResult("", true);
                    }

                } else {
                    Toast.makeText(SurveyActivity.this, "امکان پیش نویس وجود ندارد.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A blank default font leaves mTypeface unchanged.
     */
    private void initTypeface() {
        if (!mSurvey.getOption().getDefaulFont().trim().equals(""))
            mTypeface = Typeface.createFromAsset(getResources().getAssets(), mSurvey.getOption().getDefaulFont());
    }

    private void saveDraft(final SurveyMasterFragment fragment) {
        // Asks for the draft reason, prefilled with the survey's existing answer-sheet
        // description. The text is read from the dialog's input field when the positive button is
        // pressed, not from the input callback.
        new MaterialDialog.Builder(this)
                .title("پیش نویس")
                .autoDismiss(true)
                .cancelable(true)
                .content("لطفا علت پیش نویس را وارد کنید.")
                .input("", mSurvey.getAnswerSheetDescription(), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                })
                .positiveText("ارسال")
                .typeface(mTypeface, mTypeface)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The current page's answer is stored before finishing so it is part of
                        // the returned answers.
                        AnswerManager.getInstance().putAnswer(mQuestionPageIndex, fragment.getAnswer());
                        finishActivityAndSendResult(dialog.getInputEditText().getText().toString(), true);
                    }
                })


                .negativeText("برگشت")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .buttonsGravity(GravityEnum.END)
                .show();
    }

    /**
     * Picks the fragment class for the question's type and passes the survey option, question
     * count and page index. MultiOption also receives the conditional-mode flag.
     */
    private SurveyMasterFragment getFragmentByQuestionType(Object objQuestion, Survey survey, int index, boolean mConditionalMode) {
        Question question = (Question) objQuestion;
        switch (question.getQuestionType()) {
            case Text:
                return SurveyTextInputFragment.newInstance((SurveyTextQuestion) objQuestion, survey.getOption(), survey.getQuestions().size(), index);
            case Date:
                // A Date question is shown with one date or two depending on its class. If it is
                // neither class, control falls through to the DateRange case.
                if (objQuestion instanceof SurveyDateQuestion) {
                    return SurveyDateFragment.newInstance((SurveyDateQuestion) objQuestion, survey.getOption(), survey.getQuestions().size(), index);
                } else if (objQuestion instanceof SurveyTwoDateQuestion) {
                    return SurveyTwoDateFragment.newInstance((SurveyTwoDateQuestion) objQuestion, survey.getOption(), survey.getQuestions().size(), index);
                }
            case DateRange:
                return SurveyTwoDateFragment.newInstance((SurveyTwoDateQuestion) objQuestion, survey.getOption(), survey.getQuestions().size(), index);
            case Spinner:
                return SurveySpinnerFragment.newInstance((SurveySpinnerQuestion) objQuestion, survey.getOption(), survey.getQuestions().size(), index);
            case MultiOption:
                return SurveyMultiChoiceFragment.newInstance((SurveyMultiChoiceQuestion) objQuestion, survey.getOption(), survey.getQuestions().size(), index, mConditionalMode);
            case MultiOptionSingleChoice:
                return SurveyRadioGroupFragment.newInstance((SurveyRadioGroupQuestion) objQuestion, survey.getOption(), survey.getQuestions().size(), index);
            case File:
                return EasySurveyFileFragment.newInstance((EasySurveyFileQuestion) objQuestion, survey.getOption(), survey.getQuestions().size(), index);
            case NumberValue:
                return SurveyNumberFragment.newInstance((SurveyNumberQuestion) objQuestion, survey.getOption(), survey.getQuestions().size(), index);
            case Column:
                return SurveyColumnFragment.newInstance((SurveyColumnQuestion) objQuestion, survey.getOption(), survey.getQuestions().size(), index);
        }

        // Reached for any type without a case; the question is then cast to SurveyTextQuestion.
        return SurveyTextInputFragment.newInstance((SurveyTextQuestion) objQuestion, survey.getOption(), survey.getQuestions().size(), index);
    }

    /**
     * Animates the container background from mLastColor to newColor over one second. Every frame
     * stores the drawn colour, so an animation started mid-way continues from the colour on
     * screen.
     */
    private void setBackgroundColor(int newColor) {
        ValueAnimator mColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), mLastColor, newColor);
        mColorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int color = (int) animator.getAnimatedValue();
                container.setBackgroundColor(color);
                mLastColor = color;
            }
        });

        mColorAnimation.setDuration(1000);
        mColorAnimation.start();
    }

    @Override
    public void onBackPressed() {
        // Only showAnswerFragment adds a back-stack entry, so a count of 1 means answer mode, and
        // back closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
            return;
        }

        getSupportFragmentManager().popBackStack();
        showLastFragment();
    }


    private void fillWithEndPage(SurveyEnd result) {

    }

    private void fillWithIntro(SurveyIntro introPage) {


    }

    /**
     * When no view has focus, getCurrentFocus returns null; the resulting exception is caught and
     * the keyboard call is simply skipped.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
        }
    }
}
