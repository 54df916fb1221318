/*
 * Shows the FAQ screen under a toolbar. Its FaqPresenter is looked up in a PresenterStore under
 * this class's name, or created and stored when none is found, and it is put back into the store
 * on every stop. onCreate binds views and the toolbar, obtains the presenter, then starts it;
 * showFaqFragment is the callback that swaps the FAQ fragment into the frame.
 */
package com.sollevan.ok.activity.faq;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseActivity2;
import com.sollevan.ok.fragment.faq.main.FAQFunctinalityFragment;
import com.sollevan.ok.utility.PresenterStore;

public class FAQActivity extends BaseActivity2 implements FaqContract.View2 {

    private final String className = FAQActivity.class.getName();
    private final PresenterStore presenterCache = new PresenterStore(this.getSupportFragmentManager(), this.className);
    private FaqContract.Presenter presenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_faq);

        ButterKnife.bind(this);
        this.setupToolbar();
        // initPresenter has to run before start, since presenter is null until it does.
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
            this.presenter = (FaqContract.Presenter) this.presenterCache.get(this.className);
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

    private void createPresenter() {

        this.presenter = new FaqPresenter(this);
        this.presenterCache.put(this.presenter);
    }

    @Override
    protected void onStart() {
        super.onStart();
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
    public void showFaqFragment() {
        // replaceFragment swaps out whatever the frame holds for a fresh FAQ fragment.
        this.replaceFragment(new FAQFunctinalityFragment(), "FAQFunctinalityFragment", R.id.frameLayout_activity_faq);
    }
}
