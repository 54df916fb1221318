/*
 * Shows the details of one agreement, identified by an id from the launching intent, and keeps the
 * presenter across recreation. onCreate restores or creates the presenter, passes it the "id" and
 * "isChild" extras and starts it. The presenter then supplies a JointVenture through
 * showDetailsFragment. Back presses are routed through the presenter to handleBackNavigation.
 */
package com.sollevan.ok.activity.agreementDetails;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseActivity2;
import com.sollevan.ok.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.model.agreement.JointVenture;
import com.sollevan.ok.utility.PresenterStore;

public class AgreementDetailsActivity extends BaseActivity2 implements DetailsContract.DetailsView
{
    private final String                               tag                = AgreementDetailsActivity.class.getName();
    private final PresenterStore             presenterStore          = new PresenterStore(getSupportFragmentManager(), tag);
    private       DetailsContract.DetailsPresenter presenter;


    @Override
    protected void onNewIntent(Intent intent)
    {
        // Only defers to the superclass. Extras of an intent delivered to an existing instance are
        // not read, so id and isChild come only from the intent seen in onCreate.
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreemant_details);
        ButterKnife.bind(this);
        restorePresenter();
        final Intent intent = getIntent();
        // Extras are set before start() so the presenter starts with them. getBooleanExtra's
        // default of true only applies when "isChild" is present but not a boolean.
        if (intent != null)
        {
            if (intent.hasExtra("id"))
            {
                presenter.setId(intent.getStringExtra("id"));
            }
            if (intent.hasExtra("isChild"))
            {
                presenter.setChild(intent.getBooleanExtra("isChild",true));
            }
        }

        presenter.start();
    }

    private void restorePresenter()
    {
        // A new presenter is built when the store is empty or holds nothing under this tag.
        // Otherwise the kept one is pointed at this activity.
        if (!presenterStore.isEmpty())
        {
            presenter = (DetailsContract.DetailsPresenter) presenterStore.get(tag);
            if (presenter == null)
            {
                createPresenter();
            }
            else
                presenter.setView(this);
        }
        else
        {
            createPresenter();

        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        presenterStore.put(presenter);
    }

    private void createPresenter()
    {
        presenter = new DetailsPresenter(this);
        presenterStore.put(presenter);
    }


    @Override
    public void showDetailsFragment(JointVenture jointVenture)
    {
        // The fragment gets the venture plus the presenter's current child flag, which is the
        // intent's "isChild" value when one was passed.
        replaceFragment(AgreementDetailsFragment.newInstance(jointVenture,presenter.isChild()),"AgreementDetailsFragment",R.id.view_agreement_container);
    }

    @Override
    public void onBackPressed()
    {
        presenter.onBackPressed();
    }

    @Override
    public void handleBackNavigation(boolean isLeaf)
    {
        // More than one entry pops; with one or none, a leaf finishes outright and a non-leaf gets
        // default back handling. For example, three entries pop to two.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1)
            getSupportFragmentManager().popBackStack();
        else if(isLeaf)
        {
            finish();
        }
        else
            super.onBackPressed();
    }
}
