/*
 * Shows a read-only summary of transaction totals: counts, points and money amounts. newInstance
 * puts the summary record into the fragment arguments. onViewCreated hands the record to the
 * presenter and then calls viewCreated, and the presenter calls back into initView to fill the ten
 * bound labels. updateList replaces the stored record in both the presenter and the arguments.
 */
package com.sollevan.ok.ui.fragment.loyalty.myActionsHistoryList;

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
import com.sollevan.ok.utility.CurrencyFormatter;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class MyActionsHistoryListFragment extends CustomMasterFragment<ActionsHistoryContract.ActionsHistoryPresenterContract> implements ActionsHistoryContract.ActionsHistoryViewContract {

    private static final String TYPE = "type";
    /**
     * Argument key under which the parcelable summary record is stored. newInstance and updateList
     * write it, and onViewCreated reads it.
     */
    private static final String LIST = "list";

    /**
     * Holds the binding from onViewCreated, which onDestroyView releases.
     */
    private Unbinder mUnbinder;

    /**
     * Holds the binding made in onCreateView.
     */
    Unbinder unbinder;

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


    public MyActionsHistoryListFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the record under LIST so that onViewCreated can pass it to the presenter after the
     * view exists.
     */
    public static MyActionsHistoryListFragment newInstance(SumTransaction scoreTransactionInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(LIST, scoreTransactionInfo);
        MyActionsHistoryListFragment fragment = new MyActionsHistoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ActionsHistoryContract.ActionsHistoryPresenterContract getPresenterInstance() {
        return new ActionsHistoryPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_actions_history_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // The record is handed over only when the key is present. Either way, viewCreated then
        // renders whatever record the model holds.
        if (getArguments().containsKey(LIST)) {
            getPresenter().setScoreTransactionFromIntent(getArguments().getParcelable(LIST));
        }

        // Must come after the record is set, because it renders the model's current record.
        getPresenter().viewCreated();


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this fragment instance, and with it the presenter, across activity recreation, for
        // example on rotation.
        setRetainInstance(true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * Updates the model and the stored arguments but does not redraw the labels. The new totals
     * appear the next time the view is created and viewCreated renders them.
     */
    public void updateList(final SumTransaction sumTransactionFromIntent) {
        getPresenter().setScoreTransactionFromIntent(sumTransactionFromIntent);
        if (getArguments() != null) {
            getArguments().putParcelable(LIST, sumTransactionFromIntent);
        }
    }

    @Override
    public void setProgressBarVisibility(int visibility) {

    }

    /**
     * The three counts are turned into strings by concatenating with "". The two point totals go
     * through CurrencyFormatter's point format. The four money amounts also get a leading space
     * and the currency string appended from resources.
     */
    @Override
    public void initView(SumTransaction scoreTransaction) {

        tvFactorNumbers.setText("" + scoreTransaction.getNumberOfFactor());
        tvNumberOfCustomer.setText("" + scoreTransaction.getNumberOfCustomerOrJV());
        tvNUmberOfReturns.setText("" + scoreTransaction.getNUmberOfReturns());
        tvTotalReceivePoint.setText("" + CurrencyFormatter.convertToPointFormat(scoreTransaction.getTotalReceivePoint()));
        tvTotalExportPoint.setText("" + CurrencyFormatter.convertToPointFormat(scoreTransaction.getTotalExportPoint()));
        // Each money label reads as a space, the formatted amount, then the currency string, all
        // in one line.
        tvTotalAmont.setText(" " + CurrencyFormatter.convertToPointFormat(scoreTransaction.getTotalAmont()) + getStringFromResource(R.string.currency));
        tvDiscountAmont.setText(" " + CurrencyFormatter.convertToPointFormat(scoreTransaction.getDiscountAmont()) + getStringFromResource(R.string.currency));
        tvNetPayAmont.setText(" " + CurrencyFormatter.convertToPointFormat(scoreTransaction.getNetPayAmont()) + getStringFromResource(R.string.currency));
        tvTotalReturnedAmount.setText(" " + CurrencyFormatter.convertToPointFormat(scoreTransaction.getTotalReturnedAmount()) + getStringFromResource(R.string.currency));


    }
}
