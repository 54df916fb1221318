package com.sollevan.ok.ui.activity.event;

import android.content.Intent;
import android.os.Bundle;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.events.eventMain.EventsFragment;
import com.sollevan.ok.utility.StateMaintainer;

/**
 * Hosts the events screen; the presenter decides which fragment to show based on the "type" extra.
 */
public class EventsActivity extends MasterActivity implements EventsContract.View2
{

    private final String ActivityName = EventsActivity.class.getName();
    /**
     * Created at field init, so it uses the fragment manager before onCreate has run;
     * StateMaintainer is keyed by the class name.
     */
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);

    private EventsContract.Presenter mPresenter;

    private static final String FRAGMENT_TYPE = "type";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);

        // A new presenter is made on every onCreate here, unlike the other activities, so nothing
        // is retained across recreation.
        mPresenter = new EventsPresenter(this);

        if(getIntent() != null)
        {
            // A missing extra defaults to 1, which is the only type showFragment handles.
            int eventType = getIntent().getIntExtra(FRAGMENT_TYPE, 1);
            mPresenter.setEventTypeFromIntent(eventType);
        }

        // Runs after the event type is applied, so the fragment is already requested when
        // viewCreated is called.
        mPresenter.viewCreated();
    }

    @Override
    public void onBackPressed()
    {
        //having more than one fragment in the back stack means a sub fragment is shown,
        //so we pop it out, this handles the navigation between sub fragments
        if(getSupportFragmentManager().getBackStackEntryCount() > 1)
        {
            getSupportFragmentManager().popBackStack();
        }
        else
        {
            //only one fragment is left, so we go back to the main tab activity
            Intent previousIntent = new Intent(this, MainTabActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainTabActivity instead of stacking a
            // new one.
            previousIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(previousIntent);
            finish();
        }
    }

    @Override
    public void showFragment(int eventType)
    {
        // Any event type other than 1 shows no fragment and leaves the container empty.
        if(eventType == 1)
            goToFragment(EventsFragment.NewInstance(eventType), "EventsFragment", R.id.main_container_event);
    }
}
