/*
 * Shows branches for an id taken from the launching intent and keeps its presenter across
 * recreation. onCreate restores or creates the presenter, passes it the "id" and "isChild" extras,
 * then starts it. The presenter shows content through showBranchesFragment. Back presses go to the
 * presenter, while handleBackNavigation does the popping or closing.
 */
package com.sollevan.ok.activity.agreementBranch;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseActivity2;
import com.sollevan.ok.fragment.agreement.branches.BranchesFragment;
import com.sollevan.ok.utility.PresenterStore;

public class AgreementBranchActivity extends BaseActivity2 implements BranchContract.BranchView
{
    private final String                    tag                     = AgreementBranchActivity.class.getName();
    private final PresenterStore            presenterStore          = new PresenterStore(getSupportFragmentManager(), tag);
    private BranchContract.BranchPresenter  presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_agreement_branch);
        ButterKnife.bind(this);
        restorePresenter();
        final Intent intent = getIntent();
        // The extras are handed over before start() so the presenter has them when it starts. A
        // missing extra leaves the presenter's own value unchanged.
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
        // Same rule as elsewhere: an empty store or no entry for the tag gives a new presenter,
        // otherwise the kept one is rebound to this view.
        if (!presenterStore.isEmpty())
        {
            presenter = (BranchContract.BranchPresenter) presenterStore.get(tag);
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
        presenter = new BranchPresenter(this);
        presenterStore.put(presenter);
    }

    @Override
    public void showBranchesFragment(String s, boolean isLeaf)
    {
        replaceFragment(BranchesFragment.newInstance(s,isLeaf),"BranchesFragment",R.id.framlayout_activity_branch);
    }

    @Override
    public void handleBackNavigation(boolean isLeaf)
    {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // There are three outcomes. More than one entry pops. With one or none, a leaf closes the
        // activity with finish(), and anything else gets default back handling. For example, count
        // 1 with isLeaf true finishes.
        if (count > 1)
            getSupportFragmentManager().popBackStack();
        else if(isLeaf)
        {
           finish();
        }
        else
            super.onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // Every back press is passed to the presenter. This override leaves the back stack itself
        // to handleBackNavigation.
        presenter.onBackPressed();
    }
}
