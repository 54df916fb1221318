/*
 * Shows the agreement screen and keeps its presenter across activity recreation. onCreate prepares
 * the window, inflates and binds the layout, reuses or creates the presenter, then starts it. The
 * presenter then calls back into showAgreementFragment and ensureConnected. onStop writes the
 * current presenter back into the PresenterStore so the next onCreate can find it.
 */
package com.sollevan.ok.activity.agreement;

import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseActivity2;
import com.sollevan.ok.fragment.agreement.agreement.AgreementFragment;
import com.sollevan.ok.utility.ConnectionUtils;
import com.sollevan.ok.utility.PresenterStore;

public class AgreementActivity extends BaseActivity2 implements AgreementContract.AgreementView
{
    /**
     * The fully qualified class name is both the store's key and the argument to get(tag), so
     * renaming the class changes the key.
     */
    private final String                tag                         = AgreementActivity.class.getName();
    private final PresenterStore       		presenterStore               = new PresenterStore(getSupportFragmentManager(), tag);
    private       AgreementContract.AgreementPresenter   presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        prepareWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        restorePresenter();
        presenter.start();
    }

    private void restorePresenter()
    {
        // An empty store and a store with nothing under this tag both lead to a fresh presenter. A
        // kept presenter is given this new activity as its view.
        if (!presenterStore.isEmpty())
        {
            presenter = (AgreementContract.AgreementPresenter) presenterStore.get(tag);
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
        presenter = new AgreementPresenter(this);
        presenterStore.put(presenter);
    }

    @Override
    public void onBackPressed()
    {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // Pops only while at least two entries remain. With one or none, default back handling
        // runs. For example, with two entries the first back pops to one and the second reaches
        // super.
        if (count > 1)
            getSupportFragmentManager().popBackStack();
        else
            super.onBackPressed();
    }

    @Override
    public void showAgreementFragment()
    {
        try
        {
            // The fragment is added 30 ms later on a new Handler, registered under the tag
            // "AgreementActivity".
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    addFragment(new AgreementFragment(),"AgreementActivity",R.id.view_agreement_container);
                }
            }, 30);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void ensureConnected()
    {
        if(!ConnectionUtils.isConnected(this)){
            ConnectionUtils.showNoConnection(this);
        }
    }
}
