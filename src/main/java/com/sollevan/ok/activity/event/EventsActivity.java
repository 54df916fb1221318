/*
 * Hosts the events screen. onCreate builds an EventPresenter tied to this activity, hands it the
 * launching intent's "type" extra and starts it; showEventsFragment is the view callback that puts
 * the events list into main_container_event. Back presses work through the fragment back stack
 * first and, once one entry or fewer is left, go to the loyalty screen instead of closing
 * normally. The base context is wrapped with Calligraphy before anything else uses it.
 */
package com.sollevan.ok.activity.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sollevan.ok.R;
import com.sollevan.ok.activity.loyalty.LoyaltyActivity;
import com.sollevan.ok.base.BaseActivity;
import com.sollevan.ok.fragment.events.eventMain.EventsFragment;
import com.sollevan.ok.utility.PresenterStore;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class EventsActivity extends BaseActivity implements EventContract.View2 {

    private final String className = EventsActivity.class.getName();
    private final PresenterStore presenterCache = new PresenterStore(this.getSupportFragmentManager(), this.className);
    private EventContract.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_event);

        this.presenter = new EventPresenter(this);

        // getIntExtra returns 1 when the extra is missing, so a launch without "type" behaves like
        // type 1.
        if (this.getIntent() != null)
            this.presenter.setType(this.getIntent().getIntExtra("type", 1));


        // The presenter is created and given its type before start, so start sees the final type.
        this.presenter.start();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public void onBackPressed() {
        int count = this.getSupportFragmentManager().getBackStackEntryCount();

        // With more than one back-stack entry, b() is called on the fragment manager and the
        // activity stays open.
        if (count > 1) {
            this.getSupportFragmentManager().b();

        } else {
            Intent intent = new Intent(this, LoyaltyActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing LoyaltyActivity in the task and drops
            // activities above it; finish then removes this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
            this.finish();
        }
    }

    @Override
    public void showEventsFragment(final int type) {

        // Only type 1 adds a fragment; any other type leaves the container empty.
        if (type == 1) {
            this.addFragment(EventsFragment.newInstance(type), "EventsFragment",R.id.main_container_event);
        }
    }
}
