/*
 * Drawer-based branch screen whose presenter, on first creation, asks it to show the agreement
 * main fragment in the map container. The presenter comes from a StateMaintainer keyed by the
 * class name. A restored presenter is handed this activity through setView, so its callbacks reach
 * the current instance. onStop stores the presenter again, and viewCreated runs only when there is
 * no saved state.
 */
package com.sollevan.ok.ui.activity.ok.branch;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterDrawerActivity;
import com.sollevan.ok.ui.fragment.agreement.main.AgreementMainFragment;
import com.sollevan.ok.utility.StateMaintainer;

public class OkBranchActivity extends MasterDrawerActivity implements OkBranchContract.View2 {

    private final String ActivityName = OkBranchActivity.class.getName();
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);

    private OkBranchContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ok_branch);
        ButterKnife.bind(this);
        initializePresenter();
        // Runs only on the first creation; on a recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) mPresenter.viewCreated();

    }

    private void initializePresenter() {
        if (mStateMaintainer.firstTimeIn()) {
            makeNewPresenter();
        } else {
            mPresenter = mStateMaintainer.get(ActivityName);

            if (mPresenter == null) {
                makeNewPresenter();
            } else {
                // The stored presenter still references the activity that created it; this points
                // it at the current instance.
                mPresenter.setView(this);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps the latest presenter in the maintainer for the next creation of this activity.
        mStateMaintainer.put(mPresenter);
    }

    private void makeNewPresenter() {
        mPresenter = new OkBranchPresenterImpl(OkBranchActivity.this);
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void showAgreementMainFragment(boolean isFirst) {
        goToFragment(new AgreementMainFragment(), "AgreementSearchFragment", R.id.view_map_container);

    }
}
