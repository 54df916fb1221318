/*
 * Hosts the special transaction screen with a fresh SpecialTransactionPresenter on every onCreate,
 * whose onCreateView calls showTransactionFragment to put a DiscountPlusDetailsFragment in
 * view_transaction_container. It keeps no presenter across recreation and shows the fragment even
 * when savedInstanceState is non-null.
 */
package com.sollevan.ok.ui.activity.specialTransaction;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterActivity;
import com.sollevan.ok.ui.activity.specialTransaction.SpecialTransactionContract.SpecialTransactionPresenterContract;
import com.sollevan.ok.ui.activity.specialTransaction.SpecialTransactionContract.SpecialTransactionView;
import com.sollevan.ok.ui.fragment.specialtransaction.discountPlusDetails.DiscountPlusDetailsFragment;

public class SpecialTransactionActivity extends MasterActivity implements SpecialTransactionView {

    private SpecialTransactionPresenterContract presenter;
    private Unbinder unBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        // The Unbinder is kept so onDestroy can clear the ButterKnife bindings before
        // super.onDestroy.
        unBinder = ButterKnife.bind(this);
        setTopStatusBarGradient();
        presenter = new SpecialTransactionPresenter(this);
        presenter.onCreateView();
    }

    @Override
    public void showTransactionFragment() {
        goToFragment(
                new DiscountPlusDetailsFragment(),
                "SpecialPlanPage2Fragment",
                R.id.view_transaction_container);
    }

    @Override
    public void onDestroy() {
        unBinder.unbind();
        super.onDestroy();
    }
}
