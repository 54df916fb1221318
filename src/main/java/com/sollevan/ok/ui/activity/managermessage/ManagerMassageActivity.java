/*
 * Drawer-based screen that, on its first creation, shows the CEO fragment through a presenter.
 * onCreate inflates the layout, binds views and gets the presenter from a StateMaintainer keyed by
 * the class name, building a new one when the lookup gives none. Only when there is no saved state
 * does it call viewCreated, which calls back gotoCeoFragment. onStop stores the presenter again so
 * a recreated activity can pick it up.
 */
package com.sollevan.ok.ui.activity.managermessage;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterDrawerActivity;
import com.sollevan.ok.ui.fragment.ceo.CeoFragment;
import com.sollevan.ok.utility.StateMaintainer;

public class ManagerMassageActivity extends MasterDrawerActivity implements ManagerMessageContract.View2 {

    private final String ActivityName = ManagerMassageActivity.class.getName();
    /**
     * Keyed by the class name, the same key initializePresenter reads back with.
     */
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);

    private ManagerMessageContract.Presenter mPresenter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_message);
        ButterKnife.bind(this);
        // The presenter must exist before viewCreated is called below.
        initializePresenter();
        // Runs only on the first creation; after recreation the CEO fragment is restored by the
        // fragment manager.
        if (savedInstanceState == null) {
            mPresenter.viewCreated();
        }

    }

    private void initializePresenter() {
        // A first entry always builds a presenter; otherwise the stored one is taken, and a null
        // lookup falls back to building one.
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
        mStateMaintainer.put(mPresenter);
    }

    private void makeNewPresenter() {
        // The presenter keeps this activity as its view, so viewCreated routes back to
        // gotoCeoFragment.
        mPresenter = new ManagerMessagePresenterImpl(ManagerMassageActivity.this);
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void gotoCeoFragment() {
        // Passes true to the fragment factory and adds the fragment without removing the current
        // one.
        goToFragmentWithoutRemovingCurrent(CeoFragment.newInstance(true));

    }
}
