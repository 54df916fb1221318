/*
 * Shows a joint-venture page for an id that can arrive through an intent. onCreate gets or creates
 * the presenter through a PresenterStore under this class's name, then checks the launching intent
 * before starting the presenter. showJointVenture adds the fragment for a given id shortly after
 * being called, and openLogin replaces this activity with the login screen.
 */
package com.sollevan.ok.activity.jointventure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.activity.login.LoginActivity;
import com.sollevan.ok.base.BaseActivity2;
import com.sollevan.ok.fragment.jointventure.JointVentureFragment;
import com.sollevan.ok.utility.PresenterStore;

public class JointVentureActivity extends BaseActivity2 implements JointVentureContract.View2 {

    private final String className = JointVentureActivity.class.getName();
    private final PresenterStore presenterCache = new PresenterStore(this.getSupportFragmentManager(), this.className);
    private JointVentureContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_joint_venture);

        ButterKnife.bind(this);

        // The presenter must exist before the intent checks, because setVentureId is called on it.
        this.initPresenter();

        Intent intent = this.getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only action icrm.intent.JV with MIME type text/plain is checked for an id; any other
        // intent goes straight to start with no id set.
        if ("icrm.intent.JV".equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                if (intent.hasExtra("JV_ID"))
                    this.presenter.setVentureId(intent.getStringExtra("JV_ID"));

                else {
                    this.showMessage("آیدی خدمت دهنده به درستی ارسال نشده است.");
                    this.finish();
                    // The return keeps start from running on an activity that is already
                    // finishing.
                    return;
                }
            }
        }

        this.presenter.start();
    }

    /**
     * A new presenter is made both when the store is empty and when it returns null for this class
     * name; a presenter it does return gets this activity set as its view.
     */
    private void initPresenter() {
        if (this.presenterCache.isEmpty())
            this.createPresenter();
        else {
            this.presenter = (JointVentureContract.Presenter) this.presenterCache.get(this.className);
            if (this.presenter == null)
                this.createPresenter();
            else
                this.presenter.setView(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stores the presenter on each stop so initPresenter can find it under the class name
        // later.
        this.presenterCache.put(this.presenter);

    }

    private void createPresenter() {
        this.presenter = new JointVenturePresenter(this);
        this.presenterCache.put(this.presenter);
    }


    @Override
    public void showJointVenture(final String id) {

        try {
            // The fragment is added from a Runnable posted with a 30 ms delay to the current
            // thread's looper. The try only covers scheduling, so an exception thrown inside run
            // later is not caught here.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    addFragment(JointVentureFragment.newInstance(id), "JointVentureActivity", R.id.view_joint_venture_container);
                }
            }, 30);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openLogin() {
        Intent loginIntent = new Intent(this.getContext(), LoginActivity.class);
        this.startActivity(loginIntent);
        // finish removes this activity so back from login does not return here.
        this.finish();
    }
}
