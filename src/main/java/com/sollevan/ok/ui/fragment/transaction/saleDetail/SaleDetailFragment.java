/*
 * Shows the details of one sale transaction: totals in four price fields and a list of invoice
 * line items. newInstance places the transaction in the fragment arguments. onViewCreated hands it
 * to the presenter and then starts the presenter, which pushes values back through the setter
 * methods. setData is called later, once the invoice request returns. The views are filled by
 * ButterKnife, so they stay null until onViewCreated binds them, and no setter may run before
 * that.
 */
package com.sollevan.ok.ui.fragment.transaction.saleDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.PagingRecyclerView;
import com.sollevan.ok.customview.PriceTextView;
import com.sollevan.ok.domain.entities.Factor;
import com.sollevan.ok.domain.entities.Transaction;
import com.sollevan.ok.ui.adapter.PurchasesAdapter;

import java.util.List;

public class SaleDetailFragment extends CustomMasterFragment<SaleDetailContract.SaleDetailPresenter>
        implements SaleDetailContract.SaleDetailView {

    @BindView(R.id.fragment_sale_detail_recycler)
    PagingRecyclerView recyclerView;

    @BindView(R.id.fragment_sale_detail_factor_value)
    PriceTextView factorValueView;

    @BindView(R.id.fragment_sale_detail_discount)
    PriceTextView clubDiscountView;

    @BindView(R.id.fragment_sale_detail_pay_amount)
    PriceTextView payAmountView;

    @BindView(R.id.fragment_sale_detail_ok_discount)
    PriceTextView okDiscountView;


    /**
     * Stores the transaction as a parcelable argument so it survives fragment re-creation;
     * onViewCreated reads it back under the same key.
     */
    public static SaleDetailFragment newInstance(Transaction transaction) {

        Bundle args = new Bundle();
        args.putParcelable("TRANSACTION", transaction);
        SaleDetailFragment fragment = new SaleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setFactorValueView(long value) {
        factorValueView.setText(value);
    }

    @Override
    public void setDiscountValue(long value) {
        clubDiscountView.setText(value);
    }

    @Override
    public void setOkDiscountValue(long value) {
        okDiscountView.setText(value);
    }

    @Override
    public void setPayAmountValue(double value) {
        payAmountView.setText(value);
    }

    @Override
    public SaleDetailContract.SaleDetailPresenter getPresenterInstance() {
        // The presenter receives this fragment as its view and builds its own model.
        return new SaleDetailPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sale_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the presenter calls below, since viewCreated immediately writes
        // to these views.
        ButterKnife.bind(this, view);
        // The transaction must reach the presenter before viewCreated, which reads it from the
        // model to fill the totals and build the request.
        mPresenter.setTrackingCodeFromIntent((Transaction) getArguments().getParcelable("TRANSACTION"));
        mPresenter.viewCreated();
    }

    @Override
    public void setData(List<Factor> data) {
        // An empty list leaves the recycler as the layout defined it and installs no adapter.
        if (data.size() != 0) {

            recyclerView.setVisibility(View.VISIBLE);

            // A new adapter is built on each call and replaces any earlier one instead of
            // appending to it.
            PurchasesAdapter purchasesAdapter = new PurchasesAdapter(data);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setAdapter(purchasesAdapter);
        }
    }
}
