/*
 * Drawer-based screen that shows the package service fragment. onCreate binds views and gets its
 * presenter from a StateMaintainer keyed by the class name. It builds a new presenter when none is
 * stored, and otherwise re-attaches the stored one with setView. It then calls viewCreated only
 * when there is no saved state, and onStop stores the presenter again so the next creation can
 * reuse it.
 */
package com.sollevan.ok.ui.activity.packageService;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterDrawerActivity;
import com.sollevan.ok.ui.fragment.packageservice.main.PackageServiceFragment;
import com.sollevan.ok.utility.StateMaintainer;

public class packageServiceActivity extends MasterDrawerActivity implements PackageServiceContract.View2 {
    private final String ActivityName = packageServiceActivity.class.getName();
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);

    private PackageServiceContract.Presenter mPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_service);
        ButterKnife.bind(this);

        // The presenter must be set before viewCreated below is called on it.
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
                // The stored presenter still references the activity that built it; setView points
                // it at this instance.
                mPresenter.setView(this);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mStateMaintainer.put(mPresenter);
    }

    private void makeNewPresenter() {
        mPresenter = new PackageServicePresenterImpl(packageServiceActivity.this);
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void gotoFragmentPackageService() {
        // The fragment goes into container_packageService, under a tag with the same text.
        goToFragment(new PackageServiceFragment(), "container_packageService",R.id.container_packageService);
    }

    @Override
    public void onBackPressed() {
        // Back presses get the default handling unchanged.
        super.onBackPressed();
    }
}
