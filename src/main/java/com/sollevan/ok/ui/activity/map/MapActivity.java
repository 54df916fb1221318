/*
 * Drawer-based map screen whose presenter, on first creation, asks the activity to place the
 * agreement service list fragment in the map container. onCreate binds views, gets the presenter
 * from a StateMaintainer keyed by the class name or builds one, applies the status bar gradient,
 * and calls viewCreated only when there is no saved state. Back presses pop the fragment back
 * stack while it holds more than two entries.
 */
package com.sollevan.ok.ui.activity.map;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterDrawerActivity;
import com.sollevan.ok.ui.fragment.agreement.slaservicelist.AgreementServiceListFragment;
import com.sollevan.ok.utility.StateMaintainer;

public class MapActivity extends MasterDrawerActivity implements MapContract.View2 {

    private final String ActivityName = MapActivity.class.getName();
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(),
            ActivityName);

    private MapContract.Presenter mPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        initializePresenter();
        setTopStatusBarGradient();

        if (savedInstanceState == null) {
            // Skipped on recreation, where the fragment manager restores the fragment instead.
            mPresenter.viewCreated();
        }
    }

    private void initializePresenter() {
        // A first entry builds a presenter; otherwise the stored one is taken, and a null lookup
        // builds a fresh one.
        if (mStateMaintainer.firstTimeIn()) {
            makeNewPresenter();
        } else {
            mPresenter = mStateMaintainer.get(ActivityName);

            if (mPresenter == null) {
                makeNewPresenter();
            }
        }
    }

    private void makeNewPresenter() {
        mPresenter = new MapPresenterImpl(this);
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void onBackPressed() {
        // With three entries, one back press pops down to two; at two or fewer the default back
        // handling runs.
        if (getSupportFragmentManager().getBackStackEntryCount() > 2) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showFragmentMap() {
        goToFragment(new AgreementServiceListFragment(), "AgreementServiceListFragment", R.id.view_map_container);
    }
}
