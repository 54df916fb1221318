/*
 * Opens the favorites screen. onCreate binds views, creates a FavoritePresenter for this activity,
 * sets up the toolbar and starts the presenter; showFavoriteFragment adds the favorites fragment
 * to view_agreement_container. No presenter store is used, so each onCreate makes a new presenter.
 */
package com.sollevan.ok.activity.favorite;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseActivity2;
import com.sollevan.ok.fragment.agreement.favorite.favoriteFragment;

public class FavoriteActivity extends BaseActivity2 implements FavoriteContract.View2 {

    private FavoriteContract.Presenter presenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_favorite);

        ButterKnife.bind(this);
        this.presenter = new FavoritePresenter(this);
        this.setupToolbar();

        this.presenter.start();

    }


    @Override
    public void onBackPressed() {
        int count = this.getSupportFragmentManager().getBackStackEntryCount();
        // The threshold here is two entries: with two or fewer, the default back handling runs.
        if (count > 2)
            this.getSupportFragmentManager().b();
        else
            super.onBackPressed();
    }


    @Override
    public void showFavoriteFragment() {

        this.addFragment(new favoriteFragment(), "FavoriteActivity", R.id.view_agreement_container);
    }
}
