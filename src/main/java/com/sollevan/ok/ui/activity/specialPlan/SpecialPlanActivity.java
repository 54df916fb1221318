/*
 * Hosts the special plan screen: a SpecialPlanPresenter is built or recovered through
 * mStateMaintainer and pointed at the current activity with setView. On first creation its
 * viewCreated calls showPlanFragment to place a DiscountPlusFragment in view_plan_container. The
 * presenter is stored again on each onStop. Back press pops no fragments; it opens MainTabActivity
 * and finishes this activity.
 */
package com.sollevan.ok.ui.activity.specialPlan;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterDrawerActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.activity.specialPlan.SpecialPlanContract.SpecialPlanPresenterContract;
import com.sollevan.ok.ui.activity.specialPlan.SpecialPlanContract.SpecialPlanView;
import com.sollevan.ok.ui.fragment.discountPlus.DiscountPlusFragment;
import com.sollevan.ok.utility.StateMaintainer;

public class SpecialPlanActivity extends MasterDrawerActivity implements SpecialPlanView {

    private SpecialPlanPresenterContract mPresenter;
    private final String ActivityName = SpecialPlanActivity.class.getName();
    /**
     * Created with ActivityName, the same key initializePresenter passes to get.
     */
    private final StateMaintainer mStateMaintainer =
            new StateMaintainer(getSupportFragmentManager(), ActivityName);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_plan);
        ButterKnife.bind(this);
        initializePresenter();
        // Runs only on the first creation; on a recreation the fragment manager restores the plan
        // fragment.
        if (savedInstanceState == null) mPresenter.viewCreated();
    }

    private void initializePresenter() {
        if (mStateMaintainer.firstTimeIn()) makeNewPresenter();
        else {
            mPresenter = mStateMaintainer.get(ActivityName);
            // A null from get leads to a fresh presenter; otherwise the stored one is re-pointed
            // at this instance.
            if (mPresenter == null) makeNewPresenter();
            else mPresenter.setView(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mStateMaintainer.put(mPresenter);
    }

    private void makeNewPresenter() {
        mPresenter = new SpecialPlanPresenter(this);
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void showPlanFragment() {
        goToFragment(
                new DiscountPlusFragment(),
                "SpecialTransactionActivity",
                R.id.view_plan_container);
    }

    @Override
    public void onBackPressed() {
        // MainTabActivity is started before this activity finishes, so back leads there rather
        // than to whatever launched this screen.
        startActivity(new Intent(getActivityContext(), MainTabActivity.class));
        getActivity().finish();
    }
}
