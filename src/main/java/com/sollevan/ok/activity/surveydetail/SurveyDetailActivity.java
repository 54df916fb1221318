/*
 * Hosts one survey for the user to answer and hands the answers to a presenter. Callers launch it
 * through start, which packs the extras that onCreate reads back into the presenter before calling
 * start or resumeWithQcode. The presenter is kept in a PresenterStore under this class's name, so
 * a recreated activity reattaches to the same presenter rather than building a new one. Answers
 * come back through onActivityResult and go to presenter.submitAnswers. Submit and fetch failures
 * show dialogs whose buttons call back into the presenter.
 */
package com.sollevan.ok.activity.surveydetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseActivity;
import com.sollevan.ok.constants.keys.IntentExtras;
import com.sollevan.ok.model.eventbus.EventBusSubmitSurvey;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.PresenterStore;

import java.util.ArrayList;

import me.torririo.easysurvey.fragment.SurveyActivity;
import me.torririo.easysurvey.model.Survey;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity to display survey and get feedback from the user
 *
 */

public class SurveyDetailActivity extends BaseActivity implements SurveyDetailContract.SurveyDetailView {

    private SurveyDetailContract.SurveyDetailPresenter presenter;
    /**
     * Key under which the presenter is saved and restored in presenterRetainer; being the class
     * name, it is the same across recreations of this activity.
     */
    private final String tag = SurveyDetailActivity.class.getName();
    /**
     * Presenter retainer. Stores the presenter so it can be restored when the activity is recreated
     */
    private final PresenterStore presenterRetainer = new PresenterStore(getSupportFragmentManager(), tag);

    /**
     * This method should be used to launch this activity.
     *
     * @param trackingCode Tracking code of the survey.
     * @param isAnswered   Whether the survey was answered before.
     */
    public static void start(Context context, String trackingCode, Boolean isAnswered, String title, String qcode, boolean isQuestioner) {
        Intent intent = new Intent(context, SurveyDetailActivity.class);
        // These extra keys must match the ones onCreate reads: both "trackingCode" and
        // "isAnswered" are required there, and missing either throws.
        intent.putExtra("trackingCode", trackingCode);
        intent.putExtra("isAnswered", isAnswered);
        intent.putExtra("title", title);
        // The qcode extra uses a shared constant key, unlike the literal keys around it, and
        // onCreate reads it with the same constant.
        intent.putExtra(IntentExtras.EXTRA_QCODE, qcode);
        intent.putExtra("isQuestioner", isQuestioner);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_detail);
        ButterKnife.bind(this);

        // Must run before the presenter setters below, because it is what assigns the presenter
        // field.
        initPresenter();

        // Both extras must be present, but only trackingCode is read inside this check; isAnswered
        // is read next with a default of false.
        if (getIntent().hasExtra("trackingCode") && getIntent().hasExtra("isAnswered"))
            presenter.setTrackingCode(getIntent().getStringExtra("trackingCode"));
        else
            throw new IllegalArgumentException("You should pass tracking code and isAnswered." +
                    " Please use SurveyDetailActivity.start instead");
        presenter.setAnswered(getIntent().getBooleanExtra("isAnswered", false));
        presenter.setTitle(getIntent().getStringExtra("title"));
        presenter.setQcode(getIntent().getStringExtra(IntentExtras.EXTRA_QCODE));
        presenter.setQuestioner(getIntent().getBooleanExtra("isQuestioner", false));

        // A saved non-empty "qcode" means the activity is being recreated mid-survey, so the
        // presenter resumes with that code instead of starting over; onSaveInstanceState writes
        // this key.
        if (savedInstanceState != null && savedInstanceState.containsKey("qcode") &&
                !savedInstanceState.getString("qcode").equals("")) {
            presenter.resumeWithQcode(savedInstanceState.getString("qcode"));
        } else
            presenter.start();
    }

    private void initPresenter() {
        // With an empty store a fresh presenter is created. Otherwise the presenter stored under
        // tag is restored and given this activity as its view, since the previous view instance is
        // gone. A null restore also falls back to creating one.
        if (presenterRetainer.isEmpty())
            createPresenter();
        else {
            presenter = (SurveyDetailContract.SurveyDetailPresenter) presenterRetainer.restore(tag);
            if (presenter == null)
                createPresenter();
            else
                presenter.setView(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the presenter on every stop so the store holds the current instance when the
        // activity is recreated.
        presenterRetainer.save(presenter);
    }

    private void createPresenter() {
        // Creating a presenter also saves it at once, so the store is never left empty after
        // initPresenter.
        this.presenter = new SurveyDetailPresenterImpl(this);
        presenterRetainer.save(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK carries answers; each extra is read with a default (false for the flags,
        // 0 for RespondTime) and all go to submitAnswers. Any other result code, such as the user
        // backing out with RESULT_CANCELED, finishes this screen instead.
        if (resultCode == RESULT_OK) {
            ArrayList questionResults = data.getParcelableArrayListExtra("data");
            String tracking_id = data.getStringExtra("id");
            String answer_id = data.getStringExtra("AnswerSheetID");
            boolean isDraft = data.getBooleanExtra("isDraft", false);
            boolean isQuestioner = data.getBooleanExtra("isQuestioner", false);
            String Description = data.getStringExtra("Description");
            String LastQuestionDraft = data.getStringExtra("LastQuestionDraft");
            long RespondTime = data.getLongExtra("RespondTime", 0);
            presenter.submitAnswers(tracking_id, questionResults, isDraft, answer_id, isQuestioner, Description, RespondTime, LastQuestionDraft);
        } else closeScreen();
    }

    @Override
    public void showSurvey(Survey survey, String trackingCode, boolean isAnswered, boolean isQuestioner) {
        SurveyActivity.a(getContext(), survey, trackingCode, isAnswered, isQuestioner);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showSubmitError(String message) {
        // The dialog text is a fixed prefix followed by a line break and the given message. Its
        // button callback calls retrySubmit, and cancelling the dialog calls cancelSubmit, so the
        // presenter decides what happens next in both cases.
        new MaterialDialog.Builder(getContext())
                .a("\u0627\u0634\u06a9\u0627\u0644")
                .a(GravityEnum.START)
                .c(GravityEnum.END)
                .b(GravityEnum.START)
                .a(true)
                .b(true)
                .b("\u062f\u0631 \u0631\u0648\u0646\u062f \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0638\u0631\u0633\u0646\u062c\u06cc \u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\n" + message)
                .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                .c("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f")
                .d("\u0627\u0646\u0635\u0631\u0627\u0641")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.retrySubmit();
                    }
                })
                .a(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        presenter.cancelSubmit();
                    }
                })
                .c();
    }

    @Override
    public void showFetchError(String message) {
        // Built like the submit error dialog, differing in its fixed text, its first gravity
        // argument, and in calling retryFetch or cancelFetch rather than the submit methods.
        new MaterialDialog.Builder(getContext())
                .a("\u0627\u0634\u06a9\u0627\u0644")
                .a(GravityEnum.END)
                .c(GravityEnum.END)
                .b(GravityEnum.END)
                .a(true)
                .b(true)
                .b("\u062f\u0631 \u0631\u0648\u0646\u062f \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0638\u0631\u0633\u0646\u062c\u06cc \u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\n" + message)
                .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                .c("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f")
                .d("\u0627\u0646\u0635\u0631\u0627\u0641")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.retryFetch();
                    }
                })
                .a(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        presenter.cancelFetch();
                    }
                })
                .c();
    }

    @Override
    public void postSubmitSurvey(EventBusSubmitSurvey surveyResult) {
        EventBus.a().e(surveyResult);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the presenter's current qcode under the key onCreate checks, so a recreated
        // activity can call resumeWithQcode.
        outState.putString("qcode", presenter.getQcode());
    }
}
