/*
 * Shows the figures of one transaction summary in a set of text views. newInstance stores the
 * summary in the arguments, and onViewCreated binds the views, creates a
 * ScoreInfoDialogPresenterImpl, hands it the summary and calls start(). The presenter answers
 * through showTransaction. Counts are written as plain numbers, point totals are formatted with
 * NumberFormatter, and money amounts are formatted and followed by a currency label. The views are
 * unbound in onDestroyView, and the instance is retained across configuration changes.
 */
package com.sollevan.ok.fragment.loyalty.ScoreInfoList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.loyalty.ScoreInfoList.contract.ScoreInfoDialogPresenter;
import com.sollevan.ok.fragment.loyalty.ScoreInfoList.contract.ScoreInfoDialogView;
import com.sollevan.ok.model.transaction.SumTransaction;
import com.sollevan.ok.utility.NumberFormatter;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Shows the details of a single transaction summary.
 */
public class ScoreInfoDialogFragment extends BaseFragment implements ScoreInfoDialogView {

    @BindView(R.id.progress_dialog_joint_venture)
    MaterialProgressBar progressDialogJointVenture;
    @BindView(R.id.customTextView_fr_transaction_factorNumbers)
    CustomTextView tvFactorNumbers;
    @BindView(R.id.customTextView_fr_transaction_NUmberOfReturns)
    CustomTextView tvNUmberOfReturns;
    @BindView(R.id.customTextView_fr_transaction_NumberOfCustomer)
    CustomTextView tvNumberOfCustomer;
    @BindView(R.id.customTextView_fr_transaction_TotalReceivePoint)
    CustomTextView tvTotalReceivePoint;
    @BindView(R.id.customTextView_fr_transaction_TotalExportPoint)
    CustomTextView tvTotalExportPoint;
    @BindView(R.id.customTextView_fr_transaction_TotalAmont)
    CustomTextView tvTotalAmont;
    @BindView(R.id.customTextView_fr_transaction_DiscountAmont)
    CustomTextView tvDiscountAmont;
    @BindView(R.id.customTextView_fr_transaction_NetPayAmont)
    CustomTextView tvNetPayAmont;
    @BindView(R.id.customTextView_fr_transaction_TotalReturnedAmount)
    CustomTextView tvTotalReturnedAmount;
    Unbinder createViewUnbinder;
    private Unbinder viewCreatedUnbinder;
    private ScoreInfoDialogPresenter presenter;

    /**
     * @param sumTransaction
     * @return A new instance of ScoreInfoDialogFragment.
     */
    public static ScoreInfoDialogFragment newInstance(SumTransaction sumTransaction) {
        ScoreInfoDialogFragment fragment = new ScoreInfoDialogFragment();
        Bundle args = new Bundle();
        // The single summary is stored under the key "list", the same key that onViewCreated
        // reads.
        args.putParcelable("list", sumTransaction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.score_info_dialog, parent, false);

        createViewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields must be bound before the presenter is created, because start() may reach
        // showTransaction, which writes to them.
        viewCreatedUnbinder = ButterKnife.bind(this, view);
        presenter = new ScoreInfoDialogPresenterImpl(this);
        // getArguments() is used without a null check, so the fragment must be given arguments, as
        // newInstance does.
        if (getArguments().containsKey("list")) {
            presenter.setTransaction((SumTransaction) getArguments().getParcelable("list"));
        }
        // start() runs after setTransaction whenever a summary was present.
        presenter.start();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, while its view and presenter are rebuilt in
        // onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onViewCreated. A second unbind on the same binding throws
        // IllegalStateException.
        viewCreatedUnbinder.unbind();
    }


    @Override
    public void setProgress(int progress) {

    }

    @Override
    public void showTransaction(SumTransaction sumTransaction) {
        // Appending "" turns each count into a String, so a count of 12 is shown as "12".
        tvFactorNumbers.setText(sumTransaction.getNumberOfFactor() + "");
        tvNumberOfCustomer.setText(sumTransaction.getNumberOfCustomerOrJV() + "");
        tvNUmberOfReturns.setText(sumTransaction.getNUmberOfReturns() + "");
        // The two point totals are formatted but get no suffix.
        tvTotalReceivePoint.setText(NumberFormatter.format(sumTransaction.getTotalReceivePoint()) + "");
        tvTotalExportPoint.setText(NumberFormatter.format(sumTransaction.getTotalExportPoint()) + "");
        // Each money amount is formatted and followed by the currency label, with a space on each
        // side.
        tvTotalAmont.setText(NumberFormatter.format(sumTransaction.getTotalAmont()) + " ریال ");
        tvDiscountAmont.setText(NumberFormatter.format(sumTransaction.getDiscountAmont()) + " ریال ");
        tvNetPayAmont.setText(NumberFormatter.format(sumTransaction.getNetPayAmont()) + " ریال ");
        tvTotalReturnedAmount.setText(NumberFormatter.format(sumTransaction.getTotalReturnedAmount()) + " ریال ");

    }
}
