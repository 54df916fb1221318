/*
 * Hosts the survey list screen as a drawer activity and keeps its presenter across recreation in a
 * StateMaintainer tied to the fragment manager. On a fresh start the presenter tells the view to
 * show SurveyFragment; after recreation the stored presenter is reattached with setView. While
 * started, the activity listens on the default EventBus for sticky EventBusSurvey events, and each
 * one makes the presenter clear it and show the survey fragment again.
 */
package com.sollevan.ok.ui.activity.survey;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterDrawerActivity;
import com.sollevan.ok.domain.entities.event.EventBusSurvey;
import com.sollevan.ok.ui.fragment.survey.survey.SurveyFragment;
import com.sollevan.ok.utility.StateMaintainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SurveyActivity extends MasterDrawerActivity implements SurveyContract.SurveyView {

    private final String ActivityName = SurveyActivity.class.getName();
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);
    private SurveyContract.SurveyPresenter mPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);

        ButterKnife.bind(this);

        setTopStatusBarGradient();

        initializePresenter();
        // Only a fresh creation asks for the fragment, so a rotation does not add a second
        // SurveyFragment on top of the one the framework restores.
        if (savedInstanceState == null) mPresenter.viewCreated();

    }

    private void initializePresenter() {
        // A missing stored presenter falls back to a new one; a found one gets this activity as
        // its view, because its old view is the destroyed instance.
        if (mStateMaintainer.firstTimeIn()) {
            makeNewPresenter();
        } else {
            mPresenter = mStateMaintainer.get(ActivityName);
            if (mPresenter == null) {
                makeNewPresenter();
            } else {
                mPresenter.setView(this);
            }
        }
    }

    /**
     * Because the subscription is sticky, an event posted while this activity was stopped is
     * delivered as soon as onStart registers again.
     */
    @Subscribe(sticky = true)
    public void onMessageRecived(EventBusSurvey eventBusSurvey) {
        mPresenter.onMessageSurveyFilter();
    }

    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mStateMaintainer.put(mPresenter);

        EventBus.getDefault().unregister(this);


    }

    private void makeNewPresenter() {
        mPresenter = new SurveyPresenterImpl(this);
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void onBackPressed() {

        // With two back-stack entries, back pops to the first; with one or none, the base handling
        // runs.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else super.onBackPressed();
    }

    @Override
    public void showSurveyFragment() {
        goToFragment(new SurveyFragment(), "SurveyActivity", R.id.view_survey_container);
    }
}
