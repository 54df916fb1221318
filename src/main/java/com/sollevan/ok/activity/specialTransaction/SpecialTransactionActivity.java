/*
 * Hosts the special-transaction screen. It builds a new presenter in every onCreate, with nothing
 * retained across recreation, and starts it right away. showPage2Fragment puts a
 * SpecialPlanPage2Fragment into the transaction container.
 */
package com.sollevan.ok.activity.specialTransaction;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseActivity;
import com.sollevan.ok.fragment.specialtransaction.page2.SpecialPlanPage2Fragment;

public class SpecialTransactionActivity extends BaseActivity implements SpecialTransactionContract.SpecialTransactionView {

    private Unbinder unbinder;
    private SpecialTransactionContract.SpecialTransactionPresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
        initViews();
        presenter = new SpecialTransactionPresenter(this);
        presenter.start();
    }

    @Override public void showPage2Fragment() {
        loadFragment(new SpecialPlanPage2Fragment(), "SpecialPlanPage2Fragment", R.id.view_transaction_container);
    }

    @Override protected void onDestroy() {
        // Bindings are cleared before the base class tears the activity down.
        unbinder.unbind();
        super.onDestroy();
    }
}
