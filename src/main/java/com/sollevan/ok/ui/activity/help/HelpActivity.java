/*
 * Hosts the help screen and keeps its presenter across recreation in a StateMaintainer keyed by
 * the class name. In onCreate the layout is bound, and then the presenter is either created or
 * fetched and pointed at this activity. Only on a fresh start does viewCreated run, which makes
 * the presenter ask for the help fragment. The presenter is stored again on each stop. Back
 * presses pop sub fragments before leaving the screen.
 */
package com.sollevan.ok.ui.activity.help;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterDrawerActivity;
import com.sollevan.ok.ui.fragment.help.help.HelpEnumsFragment;
import com.sollevan.ok.utility.StateMaintainer;

public class HelpActivity extends MasterDrawerActivity implements HelpContract.View2
{
    private final String ActivityName = HelpActivity.class.getName();
    /**
     * Built while the fields are initialised, before onCreate, and tagged with the activity's
     * class name.
     */
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);

    private HelpContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        setTopStatusBarGradient();

        initializePresenter();

        // Skipped when savedInstanceState is present, because the fragment manager then restores
        // the fragments already shown.
        if (savedInstanceState == null) mPresenter.viewCreated();

    }
    private void initializePresenter()
    {
        if (mStateMaintainer.firstTimeIn())
        {
            makeNewPresenter();
        }
        else
        {
            // The retained presenter may be missing, and then a new one is made; otherwise it
            // still holds the old activity, so setView hands it this one.
            mPresenter = mStateMaintainer.get(ActivityName);
            if (mPresenter == null)
            {
                makeNewPresenter();
            }
            else
            {
                mPresenter.setView(this);
            }
        }
    }
    @Override
    public void onStop()
    {

        super.onStop();
        // Stores the presenter again on every stop so that a later recreation can fetch it.
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }


    private void makeNewPresenter()
    {
        mPresenter = new HelpPresenter(this);
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void onBackPressed()
    {
        //having more than one fragment in the back stack means a sub fragment is shown,
        //so we pop it out, this handles the navigation between sub fragments
        if(getSupportFragmentManager().getBackStackEntryCount() > 1)
        {
            // For example, with two back stack entries one pop leaves the first fragment; with a
            // single entry the activity handles back itself.
            getSupportFragmentManager().popBackStack();
        }
        else
        {
            //only one fragment is left, so we just go back to the previous activity
            super.onBackPressed();
        }
    }

    @Override
    public void showFragmentHelp() {
        goToFragmentWithoutRemovingCurrent(new HelpEnumsFragment());
    }

    @Override
    public void initView() {
    }
}
