/*
 * Hosts the card-management screen in a single FrameLayout. onCreate sets the layout, binds the
 * container, applies the status bar gradient and gets a presenter from StateMaintainer, or makes a
 * new one. Only on a fresh start does it call viewCreated, which calls back showCardListFragment
 * to put ManageCardMainFragment into the container. Back pops fragments until one entry is left.
 * The presenter is stored on every stop.
 */
package com.sollevan.ok.ui.activity.card;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.contract.DisposableLifecycle;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterActivity;
import com.sollevan.ok.ui.fragment.mangecard.main.ManageCardMainFragment;
import com.sollevan.ok.utility.StateMaintainer;

public class CardActivity extends CustomMasterActivity implements CardContract.CardViewContract {

    private final String ActivityName = CardActivity.class.getName();
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);

    private CardContract.CardPresenterContract mPresenter;


    @BindView(R.id.view_cards_container)
    FrameLayout container;

    @Override
    public DisposableLifecycle getPresenterInstance() {
        return new CardPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        ButterKnife.bind(this);
        setTopStatusBarGradient();
        initializePresenter();
        // After recreation the fragment manager restores its fragments on its own, so only a fresh
        // start asks for the card list to be shown.
        if (savedInstanceState == null) mPresenter.viewCreated();
    }

    private void initializePresenter(){
        if(mStateMaintainer.firstTimeIn())
            makeNewPresenter();
        else {
            mPresenter = mStateMaintainer.get(ActivityName);
            if(mPresenter==null)
                makeNewPresenter();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void onBackPressed() {
        // Example: with 2 entries, one is popped and 1 is left. With 1 or 0 entries, the default
        // back handling runs.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    private void makeNewPresenter(){
        mPresenter = new CardPresenter(this);
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void showCardListFragment() {
        // Any exception from goToFragment is printed and not rethrown.
        try {
            // container.getId() needs the binding done in onCreate, which runs before
            // initializePresenter leads here.
            goToFragment(new ManageCardMainFragment(), "CardActivity", container.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
