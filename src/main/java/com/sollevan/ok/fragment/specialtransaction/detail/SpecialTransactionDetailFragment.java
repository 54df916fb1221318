/*
 * Lists a loyalty account's special transactions and, when one is tapped, shows the full purchase
 * detail in a dialog. newInstance stores the account id in the fragment arguments. onViewCreated
 * creates a SpecialTransactionDetailPresenter, passes it that id when arguments exist, and starts
 * it. The presenter receives this fragment as its View2, and a tapped row is passed to
 * presenter.loadTransactionDetail. The fragment instance is retained across configuration changes,
 * while its views are bound in onCreateView and unbound in onDestroyView.
 */
package com.sollevan.ok.fragment.specialtransaction.detail;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.SpecialTransactionAdapter;
import com.sollevan.ok.adapter.TransactionAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.model.ImagePath;
import com.sollevan.ok.model.SpecialTransaction;
import com.sollevan.ok.model.Transaction;
import com.sollevan.ok.utility.DateUtil;
import com.sollevan.ok.utility.NumberFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

public class SpecialTransactionDetailFragment extends BaseFragment implements SpecialTransactionDetailContract.View2

{


    @BindView(R.id.recyclerview_special_points_detail_list)
    RecyclerView transactionList;


    private SpecialTransactionDetailContract.Presenter presenter;


    /**
     * The loyalty id is stored under the key "accountId", the same key that onViewCreated reads
     * back.
     */
    public static SpecialTransactionDetailFragment newInstance(String loyaltyId) {

        Bundle args = new Bundle();
        args.putString("accountId", loyaltyId);
        SpecialTransactionDetailFragment fragment = new SpecialTransactionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_points_detail, container, false);

        // unbinder is a BaseFragment field, and onDestroyView releases these bindings through it.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The instance is retained but its view is recreated, so each new view gets a fresh
        // presenter here.
        presenter = new SpecialTransactionDetailPresenter(this);

        if (getArguments() != null) {
            presenter.setAccountId(getArguments().getString("accountId"));
        }
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, onCreate runs once per instance across configuration
        // changes. onCreateView and onViewCreated still run for every new view.
        setRetainInstance(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the retained instance keeps no reference to the destroyed
        // view.
        unbinder.unbind();
    }

    @Override
    public void showTransactions(List<SpecialTransaction> specialTransactions) {


        // The layout manager is set only for a non-empty list. The adapter is set in every case,
        // including a null or empty list.
        if (specialTransactions != null && specialTransactions.size() != 0) {
            transactionList.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        transactionList.setAdapter(new SpecialTransactionAdapter(specialTransactions, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast relies on the row view's tag holding its SpecialTransaction.
                SpecialTransaction specialTransaction = (SpecialTransaction) view.getTag();
                presenter.loadTransactionDetail(specialTransaction);
            }
        }));


    }

    /**
     * Fills a dialog from one transaction. The dialog's custom view is wrapped in
     * TransactionAdapter.ViewHolder so the row layout's view lookups are reused, and every field
     * is then set on that same view after the dialog is built.
     */
    @Override
    public void showTransactionDetail(Transaction transaction) {
        View view = getLayoutInflater(null).inflate(R.layout.row_transaction_buy, null);
        new MaterialDialog.Builder(getContext()).customView(view, false).a(true).c();

        TransactionAdapter.ViewHolder holder = new TransactionAdapter.ViewHolder(view);
        holder.tvWelriTiaName.setText(transaction.getWelriTiaName());
        holder.tvSellerName.setText("نام فروشنده: " + transaction.getUserName());
        holder.tvFactorDate.setText("تاریخ : " + DateUtil.formatDate(transaction.getFactorDate()));
        holder.tvFactorNumber.setText(String.valueOf(transaction.getFactorNumber()));
        holder.tvDiamondName.setText(transaction.getDiamondInfo().getDiamondName());
        // A type code that matches none of these cases leaves the indicator background as the
        // layout defines it.
        switch (DiamondConstants.DiamondType.fromCode(transaction.getDiamondInfo().getDiamondTypeCode())) {

            case BLUE:
                holder.diamondIndicator.setBackgroundResource(R.drawable.shape_drawable_circle_b);
                break;
            case BLACK:
                holder.diamondIndicator.setBackgroundResource(R.drawable.shape_drawable_circle_black);
                break;
            case BRONZ:
                holder.diamondIndicator.setBackgroundResource(R.drawable.shape_drawable_circle_bronz);
                break;
            case GOLD:
                holder.diamondIndicator.setBackgroundResource(R.drawable.shape_drawable_circle_golden);
                break;
            case SILVER:
                holder.diamondIndicator.setBackgroundResource(R.drawable.shape_drawable_circle_grey);
                break;
        }

        holder.tvGetScore.setText(String.valueOf(transaction.getGetScore()));
        holder.tvUseScore.setText(String.valueOf(transaction.getUseScore()));
        // The pending sums arrive as strings and are parsed with Long.parseLong, which throws
        // NumberFormatException on text that is not a whole number.
        holder.tvPendingPointBed.setText(String.format("مانده امتیاز معلق بدهکار در زمان تراکنش : %s", NumberFormatter.formatNumber(Long.valueOf(Long.parseLong(transaction.getSumPendingPointBed())))));
        holder.tvPendingPointBes.setText(String.format("مانده امتیاز معلق بستانکار در زمان تراکنش : %s", NumberFormatter.formatNumber(Long.valueOf(Long.parseLong(transaction.getSumPendingPointBes())))));
        holder.tvRemainScore.setText(String.format("مانده امتیاز قابل دسترس در زمان تراکنش : %s", NumberFormatter.formatNumber((Object) transaction.getRemainScore())));


        DecimalFormat format = new DecimalFormat("#,###");
        // getDecimalFormatSymbols returns a copy, so the new separator takes effect only after the
        // symbols are set back on the format. With it, 1234567 formats as 1.234.567.
        DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        format.setDecimalFormatSymbols(symbols);

        // Only the first linked image is shown, and only when the list holds at least one.
        if (transaction.getLinkEntityImage().size() > 0) {
            ImageLoader.getInstance().displayImage(((ImagePath) transaction.getLinkEntityImage().get(0)).getUrl(), holder.ivEntityImage);
        }


        format.setDecimalFormatSymbols(symbols);


        holder.tvTrackingCode.setText("کد رهگیری :" + transaction.getTrackingCode());
        // A zero amount prints as a plain 0 instead of going through the format.
        holder.tvTotalAmount.setText((transaction.getTotalAmont() == 0 ? 0 : format.format(transaction.getTotalAmont())) + " ریال");
        holder.tvNetPayAmount.setText((transaction.getNetPayAmont() == 0 ? 0 : format.format(transaction.getNetPayAmont())) + " ریال");
        // Shows the discount minus the special discount, so 50000 and 20000 give 30.000. The zero
        // test checks only the full discount.
        holder.tvDiscountAmount.setText((transaction.getDiscountAmont() == 0 ? 0 : format.format(transaction.getDiscountAmont() - transaction.getSpecialDiscountAmont())) + " ریال");


        // Both special rows are hidden when the special discount is zero, even if the special
        // point count is not zero.
        if (transaction.getSpecialDiscountAmont() == 0) {
            holder.specialDiscountLayout.setVisibility(View.GONE);
            holder.specialPointLayout.setVisibility(View.GONE);
        } else {
            holder.specialDiscountLayout.setVisibility(View.VISIBLE);
            holder.specialPointLayout.setVisibility(View.VISIBLE);
            holder.tvSpecialDiscountAmount.setText(NumberFormatter.formatNumberText("" + transaction.getSpecialDiscountAmont()) + " ریال");
            holder.tvSpecialPointCount.setText(NumberFormatter.formatNumberText("" + transaction.getSpecialPointCount()));
        }
    }
}
