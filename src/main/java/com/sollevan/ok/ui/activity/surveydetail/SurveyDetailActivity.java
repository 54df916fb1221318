/*
 * Shows one survey's details: it is launched with a tracking code and an answered flag, passes
 * every intent extra to its presenter, and opens the survey library's SurveyActivity when the
 * presenter asks. Answers come back through onActivityResult and go to the presenter, whose
 * failures surface as two retry dialogs. A successful submit is announced on the default EventBus
 * with a sticky EventBusSurvey that the survey list activity picks up on its next start. The
 * presenter is kept in a StateMaintainer across recreation, and the questionnaire code is saved in
 * the instance state under "qcode".
 */
package com.sollevan.ok.ui.activity.surveydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterActivity;
import com.sollevan.ok.domain.entities.MessageEvent;
import com.sollevan.ok.domain.entities.event.EventBusSurvey;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.StateMaintainer;

import app.answer.AppConstants;

import java.util.List;

import me.torririo.easysurvey.fragment.SurveyActivity;
import me.torririo.easysurvey.model.Survey;
import me.torririo.easysurvey.model.SurveyAnswer;

import org.greenrobot.eventbus.EventBus;

public class SurveyDetailActivity extends CustomMasterActivity<SurveyDetailContract.SurveyDetailPresenter> implements SurveyDetailContract.SurveyDetailView {
    private final String ActivityName = SurveyDetailActivity.class.getName();
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);


    /**
     * Use this to open the screen, since onCreate throws without the trackingCode and isAnswered
     * extras; title, authentication code and questioner flag are optional and read back as null or
     * false when absent.
     */
    public static void start(final Context context, final String trackingCode, final Boolean isAnswered, final String title, final String servuyAuthenticationCode, final boolean isQuestoner) {
        Intent intent = new Intent(context, SurveyDetailActivity.class);
        intent.putExtra("trackingCode", trackingCode);
        intent.putExtra("isAnswered", isAnswered);
        intent.putExtra("title", title);
        intent.putExtra(AppConstants.BundleKeys.ServuyAuthenticationCode, servuyAuthenticationCode);
        intent.putExtra("isQuestioner", isQuestoner);
        context.startActivity(intent);
    }

    @Override
    public SurveyDetailContract.SurveyDetailPresenter getPresenterInstance() {
        // Each call builds a new presenter bound to this view.
        return new SurveyDetailPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_detail);
        ButterKnife.bind(this);
        // Runs before the extras are copied, because every setter below goes to mPresenter.
        initializePresenter();
        if (!getIntent().hasExtra("trackingCode")||!getIntent().hasExtra("isAnswered"))
            throw new IllegalArgumentException("You should pass tracking code and isAnswered. Please use SurveyDetailActivity.start instead");
        // On recreation the extras are copied again into the kept presenter, so its intent values
        // match the launching intent.
        mPresenter.setTrackingCodeFromIntent(getIntent().getStringExtra("trackingCode"));
        mPresenter.setIsAnsweredFromIntent(getIntent().getBooleanExtra("isAnswered", false));
        mPresenter.setTitleFromIntent(getIntent().getStringExtra("title"));
        mPresenter.setSurveyAuthenticationCodeFromIntent(getIntent().getStringExtra(AppConstants.BundleKeys.ServuyAuthenticationCode));
        mPresenter.setSurveyIsQuestionerFromIntent(getIntent().getBooleanExtra("isQuestioner", false));
        // A saved questionnaire code restores the presenter instead of starting over
        if (savedInstanceState != null && savedInstanceState.containsKey("qcode") && !savedInstanceState.getString("qcode").equals("")) {
            mPresenter.setQuestionaireId(savedInstanceState.getString("qcode"));
        } else {
            // For example, a saved "qcode" of "" or no saved state at all sends the presenter
            // through viewCreated as on a first launch.
            mPresenter.viewCreated();
        }
    }


    private void initializePresenter() {
        // The stored presenter is looked up by this activity's class name; a null result means
        // nothing was kept, so a new one is built.
        if (mStateMaintainer.firstTimeIn()) {
            makeNewPresenter();
        } else {
            mPresenter = mStateMaintainer.get(ActivityName);
            if (mPresenter == null) {
                makeNewPresenter();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Storing the presenter on stop lets a recreated activity find it in initializePresenter.
        mStateMaintainer.put(mPresenter);



    }

    private void makeNewPresenter() {
        mPresenter = new SurveyDetailPresenter(this);
        mStateMaintainer.put(mPresenter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carries answers; any other result code finishes this screen as well,
        // so leaving the survey library also leaves the details.
        if (resultCode == RESULT_OK) {
            List<SurveyAnswer> answers = data.getParcelableArrayListExtra("data");
            String synMsg = data.getStringExtra("id");
            String answerSheetId = data.getStringExtra("AnswerSheetID");
            String lastQuestionDraft = data.getStringExtra("LastQuestionDraft");
            String description = data.getStringExtra("Description");
            boolean isDraft = data.getBooleanExtra("isDraft", false);
            boolean isQuestioner = data.getBooleanExtra("isQuestioner", false);
            long respondTime = data.getLongExtra("RespondTime", 0);
            // An empty answer list is dropped without calling the presenter, and the screen stays
            // open.
            if (answers.size() > 0) {
                mPresenter.answerSheetReceived(synMsg, answers, isDraft, answerSheetId, isQuestioner, description, respondTime, lastQuestionDraft);
            }
        } else {
            finish();
        }
    }

    @Override
    public void goToSurveyLibActivity(Survey survey, String questionaireCode, boolean isAnswered, boolean isQuestioner) {
        // Opens the survey library's own SurveyActivity, not the survey list activity of this app,
        // passing the questionnaire code and both flags.
        SurveyActivity.start(getActivity(), survey, questionaireCode, isAnswered, isQuestioner);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showRetryDialogForSubmitSurvey(String errorMessage) {
        // Shown when submitting the answers fails, with text aligned to the start edge. Retry goes
        // to the presenter, and cancelling the dialog, which cancelable allows, reports
        // dialogSurveySubmitRetryCancelled.
        new MaterialDialog.Builder(getActivity())
                .title(getStringFromResource(R.string.bug))
                .titleGravity(GravityEnum.START)
                .buttonsGravity(GravityEnum.END)
                .contentGravity(GravityEnum.START)
                .cancelable(true)
                .autoDismiss(true)
                .content(getStringFromResource(R.string.error_in_add_survey) + "\n" + errorMessage)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .positiveText(getStringFromResource(R.string.retry))
                .negativeText(getStringFromResource(R.string.dismiss))
                .onPositive((dialog, which) -> mPresenter.dialogSurveySubmitRetryButtonClicked())
                .cancelListener(dialog -> mPresenter.dialogSurveySubmitRetryCancelled())
                .show();
    }

    @Override
    public void showRetryDialogForSubmitDetail(String errorMessage) {
        // Same dialog shape for a failed detail request, but aligned to the end edge and wired to
        // the detail retry callbacks.
        new MaterialDialog.Builder(getActivity())
                .title(getStringFromResource(R.string.bug))
                .titleGravity(GravityEnum.END)
                .buttonsGravity(GravityEnum.END)
                .contentGravity(GravityEnum.END)
                .cancelable(true)
                .autoDismiss(true)
                .content(getStringFromResource(R.string.error_occurred) + "\n" + errorMessage)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .positiveText(getStringFromResource(R.string.retry))
                .negativeText(getStringFromResource(R.string.dismiss))
                .onPositive((dialog, which) -> mPresenter.dialogSurveyDetailRetryButtonClicked())
                .cancelListener(dialog -> mPresenter.dialogSurveyDetailRetryCancelled())
                .show();
    }

    @Override
    public void broadcastSurveySubmit(EventBusSurvey busSurvey) {
        // The sticky post stays until it is removed, so the survey list activity receives it even
        // if it is stopped now; the plain MessageEvent reaches only subscribers registered at post
        // time.
        EventBus.getDefault().postSticky(busSurvey);
        EventBus.getDefault().post(new MessageEvent(true,false));
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the questionnaire through setQuestionaireId rather
        // than calling viewCreated again.
        outState.putString("qcode", mPresenter.getQuestionaireCode());
    }


}
