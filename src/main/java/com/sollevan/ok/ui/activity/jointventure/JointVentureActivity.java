/*
 * Hosts the joint-venture screen. On create it gets a presenter: either the one the state
 * maintainer kept from a previous instance, or a new one. It passes the presenter an ID from a
 * matching intent and, on first creation, asks it to decide where to go. The presenter answers
 * through showJointVentureFragment or goToLoginActivity. onStop stores the presenter again, so the
 * next instance can rebind to it through setView.
 */
package com.sollevan.ok.ui.activity.jointventure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterDrawerActivity;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.fragment.jointventure.JointVentureFragment;
import com.sollevan.ok.utility.StateMaintainer;

public class JointVentureActivity
        extends MasterDrawerActivity
        implements JointVentureContract.JointVentureView {

    private final String ActivityName = JointVentureActivity.class.getName();
    /**
     * Keyed by the class name, which is also the key initializePresenter uses to look the
     * presenter back up.
     */
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);
    private JointVentureContract.JointVenturePresenterContract mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joint_venture);
        ButterKnife.bind(this);

        initializePresenter();

        // get and set jvId from intent
        Intent intent = getIntent();
        String intentAction = intent.getAction();
        String type = intent.getType();
        // Only an intent with action icrm.intent.JV and type text/plain carries the ID. Any other
        // launch leaves the model's ID unset, so the fragment receives null.
        if ("icrm.intent.JV".equals(intentAction) && type != null) {
            if ("text/plain".equals(type)) {
                if (!intent.hasExtra("JV_ID")) {
                    toast(getStringFromResource(R.string.provider_id_send_unsuccessful));
                    finish();
                    return;
                }
                mPresenter.setJvIdFromIntent(intent.getStringExtra("JV_ID"));
            }
        }

        // Skipped when rebuilding from saved state, so the fragment transaction is not repeated.
        if (savedInstanceState == null) mPresenter.viewCreated();
    }

    @Override
    public void onStop() {
        super.onStop();
        mStateMaintainer.put(mPresenter);
    }

    private void initializePresenter() {
        if (mStateMaintainer.firstTimeIn()) {
            makeNewPresenter();
        } else {
            mPresenter = mStateMaintainer.get(ActivityName);
            if (mPresenter == null) {
                makeNewPresenter();
            } else {
                mPresenter.setView(this);
            }
        }
    }

    private void makeNewPresenter() {
        mPresenter = new JointVenturePresenter(this);
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void showJointVentureFragment(final String jvId) {
        try {
            // post the fragment transaction with a 30 ms delay
            Handler h = new Handler();
            // The Handler binds to the calling thread's looper, so the transaction runs there 30
            // ms later.
            h.postDelayed(new Runnable() {
                public void run() {
                    goToFragment(JointVentureFragment.newInstance(jvId), "JointVentureActivity", R.id.view_joint_venture_container);
                }
            }, 30);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goToLoginActivity() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        finish();
    }
}
