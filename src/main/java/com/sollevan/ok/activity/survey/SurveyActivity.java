/*
 * Hosts the survey screen and keeps its presenter across recreation with a PresenterStore keyed by
 * the class name. The presenter is saved when created and on each onStop, and onCreate reuses or
 * creates it before calling start. showSurveyFragment puts a SurveyFragment into the survey
 * container. The base context is wrapped by Calligraphy.
 */
package com.sollevan.ok.activity.survey;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseActivity2;
import com.sollevan.ok.fragment.survey.survey.SurveyFragment;
import com.sollevan.ok.utility.PresenterStore;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SurveyActivity extends BaseActivity2 implements SurveyContract.SurveyView {

    private SurveyContract.SurveyPresenter presenter;
    private final String className = SurveyActivity.class.getName();
    /**
     * Keyed by the full class name, the same key passed to get in initPresenter.
     */
    private final PresenterStore retainedStore = new PresenterStore(e(), className);

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_survey);
        ButterKnife.bind(this);
        initViews();
        // Has to precede start, since presenter is null until assigned here.
        initPresenter();
        presenter.start();
    }

    // Reuses the retained presenter when one is still stored, otherwise creates a new one.
    private void initPresenter() {
        // Both an empty store and a null lookup fall back to a fresh presenter.
        if (retainedStore.isEmpty()) {
            createPresenter();
        } else {
            presenter = (SurveyContract.SurveyPresenter) retainedStore.get(className);
            if (presenter == null) {
                createPresenter();
            } else {
                // Hands the retained presenter this new activity as its view.
                presenter.setView(this);
            }
        }
    }

    @Override protected void onStop() {
        super.onStop();
        // Saving on each stop keeps the stored presenter current for a recreated instance.
        retainedStore.save(presenter);
    }

    private void createPresenter() {
        presenter = new SurveyPresenter(this);
        retainedStore.save(presenter);
    }

    @Override protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so every later use of this activity's context
        // sees the wrapped one.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    // Pops the fragment back stack before leaving the screen.
    @Override public void onBackPressed() {
        // e().b() runs only while e().d() returns more than 1; otherwise the inherited back
        // handling runs.
        if (e().d() > 1) {
            e().b();
        } else {
            super.onBackPressed();
        }
    }

    @Override public void showSurveyFragment() {
        loadFragment(new SurveyFragment(), "SurveyActivity", R.id.view_survey_container);
    }
}
