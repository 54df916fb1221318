/*
 * Hosts card management. onCreate binds the layout, prepares the window, restores or creates the
 * presenter and starts it. The presenter asks for the main screen through showMainFragment. Back
 * presses pop fragments while two or more are stacked, and onStop stores the presenter for the
 * next creation.
 */
package com.sollevan.ok.activity.card;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseActivity2;
import com.sollevan.ok.fragment.mangeCard.main.MainCardFragment;
import com.sollevan.ok.utility.PresenterStore;

public class CardActivity extends BaseActivity2 implements CardContract.CardView2
{
    private final String tag = CardActivity.class.getName();

    /**
     * Filled in by ButterKnife.bind in onCreate. Its id is the container for the main fragment, so
     * it must not be used before binding.
     */
    @BindView(R.id.view_cards_container)
    FrameLayout container;
    private final PresenterStore presenterStore = new PresenterStore(getSupportFragmentManager(), tag);
    private CardContract.CardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        ButterKnife.bind(this);
        prepareWindow();
        restorePresenter();
        presenter.start();
    }

    private void restorePresenter()
    {
        // A new presenter is created when the store is empty or has nothing for this tag.
        // Otherwise the kept presenter is rebound to this view.
        if (!presenterStore.isEmpty())
        {
            presenter = (CardContract.CardPresenter) presenterStore.get(tag);
            if (presenter == null)
            {
                createPresenter();
            }
            else
                presenter.setView(this);
        }
        else
            createPresenter();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        presenterStore.put(presenter);
    }

    @Override
    public void onBackPressed()
    {
        final int count = getSupportFragmentManager().getBackStackEntryCount();
        // With two or more entries one is popped. At one or none, default back handling takes
        // over.
        if (count > 1)
            getSupportFragmentManager().popBackStack();
        else
            super.onBackPressed();
    }

    //create functions
    private void createPresenter()
    {
        presenter = new CardPresenter(this);
        presenterStore.put(presenter);
    }


    @Override
    public void showMainFragment()
    {
        try
        {
            // Any exception from adding the fragment is printed and swallowed, and the activity
            // keeps running.
            addFragment(new MainCardFragment(), "CardActivity", container.getId());
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
    }
}
