/*
 * Hosts the purchases screen: onCreate inflates the layout, binds views, styles the status bar and
 * builds a TransactionPresenter on this view, whose onCreateView calls back
 * showTransactionFragment to place a MyPurchasesFragment in the container.
 */
package com.sollevan.ok.ui.activity.transaction;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterDrawerActivity;
import com.sollevan.ok.ui.fragment.transaction.main.MyPurchasesFragment;

public class TransactionActivity extends MasterDrawerActivity implements TransactionContract.View {

    TransactionContract.Presenter presenter;
    private Unbinder mUnBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        mUnBinder = ButterKnife.bind(this);
        setTopStatusBarGradient();
        presenter = new TransactionPresenter(this);

        presenter.onCreateView();
    }

    @Override
    public void showTransactionFragment() {
        goToFragment(new MyPurchasesFragment(), "TransactionActivity", R.id.view_transaction_container);
    }

    @Override
    public void onDestroy() {
        // Releases the view bindings made in onCreate before the base class tears the activity
        // down.
        mUnBinder.unbind();
        super.onDestroy();
    }
}
