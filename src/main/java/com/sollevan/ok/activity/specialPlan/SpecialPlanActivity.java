/*
 * Hosts the special-plan screen. onCreate inflates the layout, binds views, obtains a presenter
 * and starts it. showPlanFragment is the view callback that places a SpecialPlanFragment in the
 * plan container. The presenter outlives recreation through a PresenterStore keyed by the class
 * name, and a back press leads to LoyaltyActivity.
 */
package com.sollevan.ok.activity.specialPlan;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.activity.loyalty.LoyaltyActivity;
import com.sollevan.ok.base.BaseActivity;
import com.sollevan.ok.fragment.specialPlan.SpecialPlanFragment;
import com.sollevan.ok.utility.PresenterStore;

public class SpecialPlanActivity extends BaseActivity implements SpecialPlanContract.SpecialPlanView {

    private final String className = SpecialPlanActivity.class.getName();
    /**
     * Keyed by the full class name, the same key initPresenter later passes to get.
     */
    private final PresenterStore retainedStore = new PresenterStore(e(), className);
    private SpecialPlanContract.SpecialPlanPresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_plan);
        ButterKnife.bind(this);
        // Must come before start, since presenter stays null until this call.
        initPresenter();
        presenter.start();
    }

    // Reuses the retained presenter when one is still stored, otherwise creates a new one.
    private void initPresenter() {
        // An empty store and a store with no presenter under this key both end in a fresh
        // presenter.
        if (retainedStore.isEmpty()) {
            createPresenter();
        } else {
            presenter = (SpecialPlanContract.SpecialPlanPresenter) retainedStore.get(className);
            if (presenter == null) {
                createPresenter();
            } else {
                // Points the kept presenter at this new instance so its callbacks reach the live
                // activity.
                presenter.setView(this);
            }
        }
    }

    @Override protected void onStop() {
        super.onStop();
        // Storing on every stop means a recreated instance finds the latest presenter.
        retainedStore.save(presenter);
    }

    private void createPresenter() {
        presenter = new SpecialPlanPresenter(this);
        retainedStore.save(presenter);
    }

    @Override public void showPlanFragment() {
        loadFragment(new SpecialPlanFragment(), "SpecialTransactionActivity", R.id.view_plan_container);
    }

    @Override public void onBackPressed() {
        // Replaces the default back behaviour: back always opens LoyaltyActivity and finishes this
        // screen.
        startActivity(new Intent(getContext(), LoyaltyActivity.class));
        getActivity().finish();
    }
}
