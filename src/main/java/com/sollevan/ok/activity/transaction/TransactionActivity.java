/*
 * Shows the transaction screen: onCreate binds views, runs setupViews, then creates a
 * TransactionPresenterImpl and starts it. The presenter calls back through
 * showTransactionFragment, which places a TransactionFragment in the activity's container.
 */
package com.sollevan.ok.activity.transaction;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseActivity2;
import com.sollevan.ok.fragment.transaction.main.TransactionFragment;

public class TransactionActivity extends BaseActivity2 implements TransactionContract.TransactionView {
    TransactionContract.TransactionPresenter presenter;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);

        // The Unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);

        setupViews();

        // The presenter is created after the views are set up, so any view calls made during start
        // find them in place.
        presenter = new TransactionPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void showTransactionFragment() {
        showFragment(new TransactionFragment(), "TransactionActivity", R.id.view_transaction_container);
    }

    @Override
    protected void onDestroy() {
        // Bindings are released before super.onDestroy runs.
        unbinder.unbind();
        super.onDestroy();
    }
}
