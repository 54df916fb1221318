/*
 * Hosts the club screen. onCreate sets the layout, binds views, gets a presenter from
 * StateMaintainer or makes a new one, then calls viewCreated on every creation. The presenter
 * reads the "dest" extra from this activity's intent and passes it back through showClubFragment.
 * The presenter is stored on every stop so that a recreated instance can reuse it.
 */
package com.sollevan.ok.ui.activity.clubNew;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterActivity;
import com.sollevan.ok.utility.StateMaintainer;

public class ClubActivityActivity extends MasterActivity implements ClubContract.ClubViewContract {

    private final String ActivityName = ClubActivityActivity.class.getName();
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);

    private ClubContract.ClubPresenterContract mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_main_row);

        ButterKnife.bind(this);


        initializePresenter();
        // Called on every creation, including recreation, so the "dest" extra is read each time.
        mPresenter.viewCreated();
    }

    private void initializePresenter(){
        // If get returns null on a later entry, a new presenter is made so viewCreated never runs
        // on null.
        if(mStateMaintainer.firstTimeIn())
            makeNewPresenter();
        else {
            mPresenter = mStateMaintainer.get(ActivityName);
            if(mPresenter==null)
                makeNewPresenter();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mStateMaintainer.put(mPresenter);
    }

    private void makeNewPresenter(){
        mPresenter = new ClubPresenter(this);
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void showClubFragment(String dest) {

    }
}
