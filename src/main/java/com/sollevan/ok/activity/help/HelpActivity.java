/*
 * Shows the help screen under a toolbar. Its HelpPresenter is looked up in a PresenterStore under
 * this class's name, or created and stored when none is found, and it is put back into the store
 * on every stop. onCreate binds views and the toolbar, obtains the presenter and starts it;
 * showHelpFragment is the callback that replaces the frame's content with the help fragment.
 */
package com.sollevan.ok.activity.help;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseActivity2;
import com.sollevan.ok.fragment.help.help.HelpEnumsFragment;
import com.sollevan.ok.utility.PresenterStore;

public class HelpActivity extends BaseActivity2 implements HelpContract.View2 {

    private final String className = HelpActivity.class.getName();
    private final PresenterStore presenterCache = new PresenterStore(this.getSupportFragmentManager(), this.className);
    private HelpContract.Presenter presenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_help);

        ButterKnife.bind(this);
        this.setupToolbar();
        // initPresenter must come before start, since presenter is null until it runs.
        this.initPresenter();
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
            this.presenter = (HelpContract.Presenter) this.presenterCache.get(this.className);
            if (this.presenter == null)
                this.createPresenter();
            else
                this.presenter.setView(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stores the presenter on each stop so initPresenter can look it up under the class name
        // later.
        this.presenterCache.put(this.presenter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void createPresenter() {

        this.presenter = new HelpPresenter(this);
        this.presenterCache.put(this.presenter);
    }

    @Override
    public void onBackPressed() {
        int count = this.getSupportFragmentManager().getBackStackEntryCount();

        // With more than one back-stack entry, b() is called on the fragment manager; otherwise
        // the default back handling runs.
        if (count > 1)
            this.getSupportFragmentManager().b();

        else
            super.onBackPressed();
    }

    @Override
    public void showHelpFragment() {
        // replaceFragment puts a fresh help fragment in place of whatever frameLayout_container
        // holds.
        this.replaceFragment(new HelpEnumsFragment(), "HelpEnumsFragment", R.id.frameLayout_container);
    }
}
