package com.sollevan.ok.ui.activity.faq;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterDrawerActivity;
import com.sollevan.ok.ui.fragment.faq.main.FAQFunctinalityFragment;
import com.sollevan.ok.utility.StateMaintainer;

/**
 * The FAQ screen reuses its presenter across recreation through StateMaintainer.
 */
public class FAQActivity extends MasterDrawerActivity implements FaqContract.View2
{
    private final String ActivityName = FAQActivity.class.getName();
    /**
     * Keyed by the class name, which is the same key used by get in initializePresenter.
     */
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);

    private FaqContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);
        setTopStatusBarGradient();

        initializePresenter();

        // Must run after initializePresenter, because mPresenter is null until then.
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
            // A retained presenter is given this recreated activity as its view.
            mPresenter = mStateMaintainer.get(ActivityName);
            // The retained entry can be missing, so a fresh presenter is made in that case.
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
        // Stores the presenter again on every stop so it can be retrieved after recreation.
        mStateMaintainer.put(mPresenter);
    }
    private void makeNewPresenter()
    {
        mPresenter = new FaqPresenter(this);
        mStateMaintainer.put(mPresenter);
    }
    @Override
    public void onStart()
    {
        super.onStart();

    }

    @Override
    public void onBackPressed()
    {
        //having more than one fragment in the back stack means a sub fragment is shown,
        //so we pop it out, this handles the navigation between sub fragments
        if(getSupportFragmentManager().getBackStackEntryCount() > 1)
        {
            getSupportFragmentManager().popBackStack();
        }
        else
        {
            //only one fragment is left, so we just go back to the previous activity
            super.onBackPressed();
        }
    }

    @Override
    public void showFragmentFAQFunctionality() {
        // The new fragment is added on top and the current one is kept, so the back stack grows.
        goToFragmentWithoutRemovingCurrent(new FAQFunctinalityFragment());
    }
}
