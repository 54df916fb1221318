/*
 * Shows the identification screen. Its IdentificationPresenter is looked up in a PresenterStore
 * under this class's name, or created and stored when none is found, and it is put back on every
 * stop. onCreate binds views, sets up the toolbar, obtains the presenter and starts it;
 * showIdentificationFragment adds the identification fragment to the bound container.
 */
package com.sollevan.ok.activity.identification;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseActivity2;
import com.sollevan.ok.fragment.identifiaction.IdentifiactionFragment;
import com.sollevan.ok.utility.PresenterStore;

public class IdentificationActivity extends BaseActivity2 implements IdentificationContract.View2 {


    private final String className = IdentificationActivity.class.getName();
    private final PresenterStore presenterCache = new PresenterStore(this.getSupportFragmentManager(), this.className);
    private IdentificationContract.Presenter presenter;

    /**
     * Filled by ButterKnife.bind, so it is null before that call.
     */
    @BindView(R.id.framlayout_identifiaction_container)
    FrameLayout container;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activty_identifiaction);


        // Binding has to happen before start, because showIdentificationFragment reads container's
        // id.
        ButterKnife.bind(this);
        this.setupToolbar();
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
            this.presenter = (IdentificationContract.Presenter) this.presenterCache.get(this.className);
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

        this.presenter = new IdentificationPresenter(this);
        this.presenterCache.put(this.presenter);
    }


    @Override
    public void showIdentificationFragment() {

        // The target id comes from the bound view, not a literal resource id.
        this.addFragment(new IdentifiactionFragment(), "IdentificationActivity", this.container.getId());
    }
}
