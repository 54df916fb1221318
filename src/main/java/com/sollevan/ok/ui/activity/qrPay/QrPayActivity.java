/*
 * Hosts the QR payment screen: a QrPayPresenter is built or recovered through mStateMaintainer,
 * and on first creation its viewCreated calls back into showFragment, which adds a
 * CardLessPaymentFragment. The presenter is handed to mStateMaintainer when made and again in
 * every onStop, and a later creation fetches it by ActivityName and re-attaches it with setView.
 * Back presses pop the fragment back stack while more than one entry is on it.
 */
package com.sollevan.ok.ui.activity.qrPay;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterDrawerActivity;
import com.sollevan.ok.ui.activity.qrPay.QrPayContract.QrPayPresenterContract;
import com.sollevan.ok.ui.activity.qrPay.QrPayContract.QrPayView;
import com.sollevan.ok.ui.fragment.cardLessPayment.main.CardLessPaymentFragment;
import com.sollevan.ok.utility.StateMaintainer;

public class QrPayActivity extends MasterDrawerActivity implements QrPayView {

    private QrPayPresenterContract mPresenter;
    private final String ActivityName = QrPayActivity.class.getName();
    /**
     * Built with ActivityName, the same key that initializePresenter later passes to get.
     */
    private final StateMaintainer mStateMaintainer =
            new StateMaintainer(getSupportFragmentManager(), ActivityName);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);
        setTopStatusBarGradient();
        initializePresenter();
        // This runs only on the first creation; on a recreation the fragment manager restores the
        // existing fragment.
        if (savedInstanceState == null) mPresenter.viewCreated();
    }

    private void initializePresenter() {
        if (mStateMaintainer.firstTimeIn()) makeNewPresenter();
        else {
            mPresenter = mStateMaintainer.get(ActivityName);
            // If get returns null a fresh presenter is made and stored; otherwise the stored one
            // is pointed at this new activity instance so its calls reach the live view.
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
        mPresenter = new QrPayPresenter(this);
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // With two or more entries one is popped; with one or none the default back handling runs.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else super.onBackPressed();
    }

    @Override
    public void showFragment() {
        goToFragmentWithoutRemovingCurrent(new CardLessPaymentFragment());
    }
}
