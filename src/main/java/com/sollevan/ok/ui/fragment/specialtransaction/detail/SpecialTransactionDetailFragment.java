/*
 * Shows the special-point transactions of one account and opens a detail dialog when a row is
 * tapped. newInstance puts the account id into the arguments. onViewCreated builds the presenter,
 * passes it the id and calls viewCreated, which starts the server request. The presenter then
 * calls back into initRecyclerView or showNpoResult. A row tap goes to listItemInfoClicked, whose
 * response ends in showInfoDialog. The view fields are bound in onCreateView and cleared in
 * onDestroyView.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.detail;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.answer.AgreementEnums;
import app.repository.DictionaryRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.domain.entities.SpecialTransaction;
import com.sollevan.ok.domain.entities.Transaction;
import com.sollevan.ok.ui.adapter.MyPurchasesAdapter;
import com.sollevan.ok.ui.adapter.SpecialTransactionAdapter;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.PersianDateUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

public class SpecialTransactionDetailFragment extends CustomMasterFragment<SpecialTransactionContract.SpecialTransactionPresenterContract>
        implements SpecialTransactionContract.SpecialTransactionViewContract {
    private static final String ITEMS_TAG = "Transactions";
    /**
     * This key is written in newInstance and read in onViewCreated, so both sides must use the
     * same constant or the account id is lost.
     */
    public static final String ACCOUNT_ID = "accountId";
    /**
     * Kept as a field so the adapter's click lambda can reach the presenter. It is assigned in
     * onViewCreated.
     */
    private SpecialTransactionContract.SpecialTransactionPresenterContract presenter;

    @BindView(R.id.spicial_point_noresult)
    NoResultComponent noResult;

    @BindView(R.id.recyclerview_special_points_detail_list)
    RecyclerView transactionList;

    /**
     * Storing the id in the arguments bundle lets it survive when the framework recreates the
     * fragment, unlike a constructor parameter.
     */
    public static SpecialTransactionDetailFragment newInstance(String accountId) {
        Bundle bundle = new Bundle();
        bundle.putString(ACCOUNT_ID, accountId);
        SpecialTransactionDetailFragment fragment = new SpecialTransactionDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Each call returns a new presenter bound to this fragment as its view.
     */
    @Override
    public SpecialTransactionContract.SpecialTransactionPresenterContract getPresenterInstance() {
        return new SpecialTransactionPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_special_points_detail, container, false);
        // The Unbinder returned here is the one onDestroyView uses to clear the bound fields.
        mUnBinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is built each time the view is created, so it always refers to the
        // current view.
        presenter = new SpecialTransactionPresenter(this);


        // Without arguments the account id stays null, but viewCreated still runs and sends its
        // request with a null id.
        if (getArguments() != null) {
            presenter.setAccountFromIntent(getArguments().getString(ACCOUNT_ID));
        }

        // Runs last, so the account id is already in the model when the request body is built.
        presenter.viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes. Its view is still rebuilt,
        // so onViewCreated runs again and fetches the data again.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind on the same binding throws
        // IllegalStateException.
        mUnBinder.unbind();
    }

    @Override
    public void initRecyclerView(List<SpecialTransaction> specialTransactionList) {
        // Validation
        if (specialTransactionList != null && specialTransactionList.size() != 0) {
            transactionList.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        transactionList.setAdapter(
                new SpecialTransactionAdapter(
                        specialTransactionList,
                        v -> {
                            // The cast assumes the adapter stored the row's SpecialTransaction as
                            // the clicked view's tag.
                            SpecialTransaction ti = (SpecialTransaction) v.getTag();

                            presenter.listItemInfoClicked(ti);
                        }
                )
        );
    }

    @Override
    public void showInfoDialog(Transaction transaction) {
        @SuppressLint("InflateParams")
        View v = getActivity().getLayoutInflater().inflate(R.layout.row_my_purchases_buy, null);
        MaterialDialog.Builder customDialog = new MaterialDialog.Builder(getContext());
        // The window background is made transparent after show(), so only the custom view's own
        // background is visible.
        customDialog.customView(v, false)
                .cancelable(true)
                .show()
                .getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);

        MyPurchasesAdapter.ViewHolder holder = new MyPurchasesAdapter.ViewHolder(v);

        holder.jvName.setText(transaction.getWelriTiaName());

        holder.customViewTransactionJvOperator.setText(getStringFromResource(R.string.buyer_name) + ": " + transaction.getUserName());

        holder.date.setText(getString(R.string.date_) + " " + PersianDateUtils.getDate(transaction.getFactorDate()));
        holder.factor.setText(String.valueOf(transaction.getFactorNumber().trim()));
        holder.tvDiamondName.setText(transaction.getDiamondInfo().getDiamondName());

        // The diamond type code is mapped to a membership tier, and each listed tier picks its own
        // circle drawable. Any other tier leaves the layout's default background.
        AgreementEnums.MembershipTier diamond = AgreementEnums.MembershipTier.getDiamondByType(transaction.getDiamondInfo().getDiamondTypeCode());

        switch (diamond) {

            case BRONZ:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_bronz);
                break;
            case SILVER:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_grey);
                break;
            case BLUE:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_b);
                break;
            case BLACK:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_black);
                break;
            case GOLD:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_golden);
                break;
        }


        holder.GetScore.setText(String.valueOf(transaction.getGetScore()));
        holder.UseScore.setText(String.valueOf(transaction.getUseScore()));

        // The two pending-point sums arrive as strings and are parsed to long before currency
        // formatting. The remaining score below is already numeric.
        holder.ScoreBed.setText(DictionaryRepository.getString(R.string.remained_score_in_dept, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getSumPendingPointBed()))));

        holder.ScoreBes.setText(DictionaryRepository.getString(R.string.remained_score_debit, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getSumPendingPointBes()))));
        holder.RemainScore.setText(DictionaryRepository.getString(R.string.remained_score_available, CurrencyFormatter.getCurrencyFormat(transaction.getRemainScore())));

        // This gives grouping every three digits with '.' as the separator, so 1234567 becomes
        // "1.234.567".
        DecimalFormat format = new DecimalFormat("#,###");
        DecimalFormatSymbols formatSymbols = format.getDecimalFormatSymbols();
        formatSymbols.setGroupingSeparator('.');
        format.setDecimalFormatSymbols(formatSymbols);

        // Only the first image is shown. With an empty list, the image view keeps whatever the
        // layout gave it.
        if (transaction.getLinkEntityImage().size() > 0) {
            ImageLoader.getInstance().displayImage(transaction.getLinkEntityImage().get(0).getUrl(), holder.imageViewJv);
        }

        format.setDecimalFormatSymbols(formatSymbols);

        holder.tvTrackingCode.setText(DictionaryRepository.getString(R.string.tracking_code_label) + transaction.getTrackingCode());
        // A zero amount passes the integer 0 so the label reads "0". Any other amount is grouped
        // first, so 2500000 becomes "2.500.000".
        holder.tvTotalAmount.setText(getStringFromResource(R.string.price_currency, transaction.getTotalAmont() == 0 ? 0 : format.format(transaction.getTotalAmont())));
        holder.tvNetPayAmount.setText(getStringFromResource(R.string.price_currency, transaction.getNetPayAmont() == 0 ? 0 : format.format(transaction.getNetPayAmont())));
        holder.tvDiscountAmount.setText(getStringFromResource(R.string.price_currency, transaction.getDiscountAmont() == 0 ? 0 : format.format(transaction.getDiscountAmont())));

        // The two special-point rows appear only when there is a special discount. Both values are
        // turned to strings and split for display by CurrencyFormatter.
        if (transaction.getSpecialDiscountAmont() == 0) {


            holder.viewSpecialPointCustomer.setVisibility(View.GONE);
            holder.viewSpecialPointAmount.setVisibility(View.GONE);
        } else {
            holder.viewSpecialPointCustomer.setVisibility(View.VISIBLE);
            holder.viewSpecialPointAmount.setVisibility(View.VISIBLE);

            holder.specialAmount.setText(getStringFromResource(R.string.price_currency, CurrencyFormatter.splitPriceForEditText("" + transaction.getSpecialDiscountAmont())));
            holder.specialPoint.setText(CurrencyFormatter.splitPriceForEditText("" + transaction.getSpecialPointCount()));

        }
    }

    @Override
    public void showNpoResult(int visibility) {
        noResult.setVisibility(visibility);
    }

}
