/*
 * Shows totals from one SumTransaction as text: counts of factors, customers and returns, received
 * and exported points, and four money amounts with a currency label. newInstance puts the
 * transaction into the arguments Bundle, and onViewCreated hands it to ScoreInfoListPresenter. The
 * presenter's viewCreated then calls back into initView with the value stored in its model.
 * ButterKnife binds the views between onViewCreated and onDestroyView.
 */
package com.sollevan.ok.ui.fragment.loyalty.ScoreInfoList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfoList.ScoreInfoListContract.ScoreInfoListPresenterContract;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfoList.ScoreInfoListContract.ScoreInfoListView;
import com.sollevan.ok.utility.CurrencyFormatter;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ScoreInfoDialogFragment extends CustomMasterFragment<ScoreInfoListPresenterContract> implements ScoreInfoListView {

    /**
     * Bundle key that holds one SumTransaction, written by newInstance and read by onViewCreated.
     */
    private static final String LIST = "list";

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
    CustomTextView tvTotalAmount;
    @BindView(R.id.customTextView_fr_transaction_DiscountAmont)
    CustomTextView tvDiscountAmount;
    @BindView(R.id.customTextView_fr_transaction_NetPayAmont)
    CustomTextView tvNetPayAmount;
    @BindView(R.id.customTextView_fr_transaction_TotalReturnedAmount)
    CustomTextView tvTotalReturnedAmount;


    private Unbinder mUnbinder;

    public ScoreInfoDialogFragment() {
    }

    public static ScoreInfoDialogFragment newInstance(SumTransaction scoreTransaction) {
        Bundle args = new Bundle();
        args.putParcelable(LIST, scoreTransaction);
        ScoreInfoDialogFragment fragment = new ScoreInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ScoreInfoListPresenterContract getPresenterInstance() {
        return new ScoreInfoListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.score_info_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before viewCreated because initView writes into the bound text views.
        mUnbinder = ButterKnife.bind(this, view);
        // The transaction is stored before viewCreated so that initView receives it rather than
        // the model's initial null.
        if (getArguments().containsKey(LIST)) {
            SumTransaction scoreTransaction = getArguments().getParcelable(LIST);
            getPresenter().setScoreTransactionFromIntent(scoreTransaction);
        }
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, while its view is still
        // destroyed and recreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all ten bound view fields; a second unbind throws IllegalStateException.
        mUnbinder.unbind();
    }

    @Override
    public void setProgressBarVisibility(int visibleOrGone) {
    }

    /**
     * @param scoreTransaction the {@link SumTransaction}
     */
    @Override
    public void initView(SumTransaction scoreTransaction) {
        // Counts are turned into text by plain string concatenation, without the CurrencyFormatter
        // formatting used for the lines below.
        tvFactorNumbers.setText(scoreTransaction.getNumberOfFactor() + "");
        tvNumberOfCustomer.setText(scoreTransaction.getNumberOfCustomerOrJV() + "");
        tvNUmberOfReturns.setText(scoreTransaction.getNUmberOfReturns() + "");

        // Point totals go through CurrencyFormatter.convertToPointFormat, with no unit appended.
        tvTotalReceivePoint.setText(CurrencyFormatter.convertToPointFormat(scoreTransaction.getTotalReceivePoint()) + "");
        tvTotalExportPoint.setText(CurrencyFormatter.convertToPointFormat(scoreTransaction.getTotalExportPoint()) + "");

        // Money amounts use the same formatter and then append a space and the R.string.currency
        // text, so each shows as the formatted number, a space and the currency label.
        tvTotalAmount.setText(CurrencyFormatter.convertToPointFormat(scoreTransaction.getTotalAmont()) + " " + getStringFromResource(R.string.currency));
        tvDiscountAmount.setText(CurrencyFormatter.convertToPointFormat(scoreTransaction.getDiscountAmont()) + " " + getStringFromResource(R.string.currency));
        tvNetPayAmount.setText(CurrencyFormatter.convertToPointFormat(scoreTransaction.getNetPayAmont()) + " " + getStringFromResource(R.string.currency));
        tvTotalReturnedAmount.setText(CurrencyFormatter.convertToPointFormat(scoreTransaction.getTotalReturnedAmount()) + " " + getStringFromResource(R.string.currency));
    }

    /**
     * Only replaces the transaction in the model; the text views change only when initView runs
     * again through viewCreated.
     */
    public void updateList(SumTransaction scoreTransaction) {
        getPresenter().setScoreTransactionFromIntent(scoreTransaction);
    }

}
