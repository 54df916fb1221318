/*
 * Hosts the identification screen in a frame container bound by ButterKnife, and keeps its
 * presenter in a StateMaintainer across recreation. On a fresh start the presenter's viewCreated
 * makes this activity place the identification fragment in that container.
 */
package com.sollevan.ok.ui.activity.identification;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterDrawerActivity;
import com.sollevan.ok.ui.fragment.identifiaction.IdentificationFragment;
import com.sollevan.ok.utility.StateMaintainer;

public class IdentificationActivity extends MasterDrawerActivity implements IdentificationContract.View2 {
    private final String ActivityName = IdentificationActivity.class.getName();
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);

    private IdentificationContract.Presenter mPresenter;
    @BindView(R.id.framlayout_identifiaction_container)
    FrameLayout container;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_identifiaction);
        // Must run after setContentView so the container is found in the inflated layout;
        // showFragmentIdentification reads its id.
        ButterKnife.bind(this);
        setTopStatusBarGradient();

        initializePresenter();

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
            // A retained presenter is reused as it is; its contract has no setView, so it keeps
            // the view it was constructed with.
            mPresenter = mStateMaintainer.get(ActivityName);
            if (mPresenter == null)
            {
                makeNewPresenter();
            }
        }
    }
    @Override
    public void onStop()
    {
        super.onStop();
        // Stores the presenter again on each stop so the next recreation can find it.
        mStateMaintainer.put(mPresenter);
    }
    private void makeNewPresenter()
    {
        mPresenter = new IdentificationPresenter(this);
        mStateMaintainer.put(mPresenter);
    }


    @Override
    public void showFragmentIdentification() {
        // The tag string names the fragment in the fragment manager, and the target id comes from
        // the bound container.
        goToFragment(new IdentificationFragment(),"IdentificationActivity",container.getId());
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
