/*
 * Binds Transaction records to RecyclerView rows in one of two layouts, chosen once by the
 * viewType passed to the constructor: type 1 uses the purchase row with TransactionViewHolder, and
 * type 2 the club row with ClubTransactionViewHolder. onBindViewHolder first fills the fields both
 * layouts share, then calls the layout-specific fill method, and finally makes the last decision
 * on whether the effective-date block is shown. The sale-detail listener goes on the detail
 * button, with the Transaction as the button's tag. Rows are appended in batches with addNewItems
 * or dropped with clear.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.customview.PriceTextView;
import com.sollevan.ok.domain.entities.Transaction;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.List;

import app.answer.AgreementEnums;
public class MyPurchasesAdapter extends RecyclerView.Adapter<MyPurchasesAdapter.ViewHolder> {
    /**
     * Returned for every position by getItemViewType, so all rows share one layout; 1 and 2 are
     * the values onCreateViewHolder handles.
     */
    private final int viewType;
    /**
     * The constructor keeps the caller's list by reference, so addNewItems appends into that list
     * until clear swaps in a new one.
     */
    protected List<Transaction> mTransactionList = new ArrayList<>();
    private   View.OnClickListener mListener;
    private  View.OnClickListener mListenerSaleDetail;


    public MyPurchasesAdapter(int viewType,List<Transaction> transactions ,  View.OnClickListener listener ,  View.OnClickListener mListenerSaleDetail) {
        this.mTransactionList = transactions;
        this.viewType = viewType;
        this.mListener = listener;
        this.mListenerSaleDetail = mListenerSaleDetail;
    }

    @Override
    public MyPurchasesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vRow;
        // Any viewType other than 1 or 2 returns null; onBindViewHolder then skips the row through
        // its null check.
        switch (viewType) {
            case 1:
                vRow= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_purchases,parent, false);
                return new TransactionViewHolder(vRow);

            case 2:
                vRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_purchases_club,parent, false);
                return new ClubTransactionViewHolder(vRow);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(MyPurchasesAdapter.ViewHolder holder, int position) {

        if (holder == null) return;

        Transaction transaction = mTransactionList.get(position);

        // The club layout shows the transaction type name and, for status 0, the effective date;
        // every other status hides the date. Later steps in this method can still change that
        // visibility.
        if(getItemViewType(position)==2) {
            holder.transactionName.setText(transaction.getTransactionTypeName());
            holder.transactionName.setVisibility(View.VISIBLE);

            if(transaction.getStatusCode() == 0)
            {
               holder.effectiveDateTarget.setVisibility(View.VISIBLE);
               holder.tvEffectiveDate.setText(PersianDateUtils.getDateAndTimeWithoutSec(transaction.getEffectiveDate()));
                // This type hides the date even for status 0; the same check runs again at the end
                // of the method.
                if(transaction.getTransactionType() == 930850009 )
                {
                    holder.effectiveDateTarget.setVisibility(View.GONE);
                }

            }
            else if(transaction.getStatusCode() == 1 || transaction.getTransactionType()== 930850009)
            {
                holder.effectiveDateTarget.setVisibility(View.GONE);
            }
            else
            {
                holder.effectiveDateTarget.setVisibility(View.GONE);
            }
        }

        holder.jvName.setText(transaction.getWelriTiaName());
        // The buyer line falls back to the "doesn't have" string when the user name is null or
        // empty. For the club layout, fillClubTransactions later overwrites this view with the
        // discount card name.
        holder.customViewTransactionJvOperator.setText(ContextHolder.context.getString(R.string.buyer_name)+": "+((transaction.getUserName() != null && !transaction.getUserName().isEmpty()) ? transaction.getUserName() :  ContextHolder.context.getString(R.string.dosnt_have)));
        holder.date.setText(PersianDateUtils.getDateAndTimeWithOutSecond(transaction.getFactorDate()));

        // The factor field shows the factor number when one exists. A null or empty number shows
        // the "doesn't have" text.
        if (transaction.getFactorNumber() != null)
            holder.factor.setText((transaction.getFactorNumber()!= null && !transaction.getFactorNumber().isEmpty()) ?transaction.getFactorNumber().trim():ContextHolder.context.getString(R.string.dosnt_have));
        else
            holder.factor.setText(ContextHolder.context.getString(R.string.dosnt_have));

        // Expects getDiamondInfo and its name to be non-null; an empty name is shown as a dash.
        if (transaction.getDiamondInfo()
                .getDiamondName()
                .length() > 0)
            holder.tvDiamondName.setText(transaction.getDiamondInfo().getDiamondName());
        else
            holder.tvDiamondName.setText("-");

        // Maps the diamond type to a circle drawable. There is no default branch, so any other
        // constant leaves the background a recycled row already had.
        switch (AgreementEnums.RequestCategories.MembershipTier.getDiamondByType(transaction.getDiamondInfo().getDiamondTypeCode())) {
            case BLUE:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_b);
                break;
            case BLACK:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_black);
                break;
            case BRONZ:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_bronz);
                break;
            case GOLD:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_golden);
                break;
            case SILVER:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_grey);
                break;
        }
        // Both score strings are parsed as longs before formatting, so each must hold a plain
        // integer; null or non-numeric text throws NumberFormatException. A space is put before
        // the formatted number.
        holder.GetScore.setText(" " + CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getGetScore())));
        holder.UseScore.setText(" " +CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getUseScore())));

        // Status 0 and 1 get their labels; any other status sets empty text so a recycled row does
        // not keep an old label.
        if (transaction.getStatusCode() == 0) {
            holder.tvStatusCode.setText(ContextHolder.context.getString(R.string.temporary));
        } else if (transaction.getStatusCode() == 1) {
            holder.tvStatusCode.setText(ContextHolder.context.getString(R.string.definitely));
        }
        else
        {
            holder.tvStatusCode.setText("");
        }

        // Only the first linked image is loaded. With no image, the view is cleared.
        if (transaction.getLinkEntityImage().size() > 0)
            Glide.with(holder.imageViewJv).load(transaction.getLinkEntityImage().get(0).getUrl()).into(holder.imageViewJv);
        else
            Glide.with(holder.imageViewJv).clear(holder.imageViewJv);

        // Runs after the shared fields, so layout-specific values win, such as the club operator
        // text.
        if(holder instanceof TransactionViewHolder)
            fillTransactions((TransactionViewHolder)holder , transaction);
        else if (holder instanceof ClubTransactionViewHolder)
            fillClubTransactions((ClubTransactionViewHolder) holder, transaction);

        // Runs after the fill methods and so decides the final state: a score of exactly "0" hides
        // the date block, and otherwise status 0 shows it; any other status keeps what the earlier
        // steps set. For example, status 0 with score "120" ends visible unless the type check
        // below hides it.
        if (transaction.getGetScore() != null && transaction.getGetScore() != null) {
            if (transaction.getGetScore().equalsIgnoreCase("0"))
                holder.effectiveDateTarget.setVisibility(View.GONE);
            else if (transaction.getStatusCode() == 0)
                holder.effectiveDateTarget.setVisibility(View.VISIBLE);
        }

        // Final rule for this type: the date block is hidden whatever the status or score.
        if(transaction.getTransactionType() == 930850009 )
        {
            holder.effectiveDateTarget.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the purchase layout. effectiveDateLayout resolves to the same view id as
     * effectiveDateTarget, so the visibility set here is what the final checks in onBindViewHolder
     * then adjust.
     */
    private void fillTransactions(TransactionViewHolder viewHolder, Transaction transaction) {
        viewHolder.tvTrackingCode.setText(transaction.getFactorNumber());
        viewHolder.tvNetPayAmount.setText(transaction.getNetPayAmont());
        // The Transaction is stored on the button's tag so the sale-detail listener can tell which
        // row was pressed. The button shows only when the transaction offers a factor detail
        // service.
        viewHolder.btnSaleDetail.setTag(transaction);

        if(transaction.getIsFactorDetailService()) {
            viewHolder.btnSaleDetail.setVisibility(View.VISIBLE);
            viewHolder.btnSaleDetail.setOnClickListener(mListenerSaleDetail);

        }
        else {
            viewHolder.btnSaleDetail.setVisibility(View.GONE);
        }

        // Status 0 with a positive score shows the date and returns, except for type 930850009,
        // which falls through to the closing hide. A score of 0 or less returns without touching
        // the block. Status 1, type 930850009 and any other status hide it.
        if (transaction.getStatusCode() == 0) {
            if( Long.parseLong(transaction.getGetScore()) <=0)return ;

            viewHolder.effectiveDateLayout.setVisibility(View.VISIBLE);
            viewHolder.effectiveDateText.setText(PersianDateUtils.getDateAndTimeWithoutSec(transaction.getEffectiveDate()));
            if(transaction.getTransactionType() != 930850009 )
                return;
        } else if (transaction.getStatusCode() == 1|| transaction.getTransactionType() == 930850009 ) {
            viewHolder.effectiveDateLayout.setVisibility(View.GONE);
            return;
        }
        viewHolder.effectiveDateLayout.setVisibility(View.GONE);
    }


    /**
     * Fills the club layout. The operator view is overwritten with the discount card name, and the
     * tracking code takes the place of the factor number that the purchase layout shows.
     */
    public void fillClubTransactions(ClubTransactionViewHolder viewHolder, Transaction transaction) {
        viewHolder.customViewTransactionJvOperator.setText(transaction.getDiscountCardName());
        viewHolder.tvTrackingCode.setText(transaction.getTrackingCode());
        // Every branch leaves the amount view hidden; the Referral branch still writes the
        // factor-number text, and the Discount branch the card name.
        if(transaction.getTransactionType() ==  AgreementEnums.RequestCategories.PointTransactionType.Referral.getType() )
        {
            viewHolder.amount.setVisibility(View.GONE);
            viewHolder.amount.setText(viewHolder.amount.getResources().getString(R.string.returned_with_factor_number)+ " "+transaction.getFactorNumber());
        }
        else if(transaction.getTransactionType() ==  AgreementEnums.RequestCategories.PointTransactionType.Discount.getType() )
        {
            viewHolder.amount.setVisibility(View.GONE);
            viewHolder.amount.setText(transaction.getDiscountCardName());

        }
        else
            viewHolder.amount.setVisibility(View.GONE);

        // The get-score block is hidden only when the score parses to zero, as with "0" or "000".
        // This parse also throws on non-numeric text.
        if(Long.parseLong(transaction.getGetScore())==0)
        viewHolder.getScoreTarget.setVisibility(View.GONE);
        else
        viewHolder.getScoreTarget.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return mTransactionList.size();
    }

    /**
     * An empty batch returns without notifying. Otherwise the new rows go after the current end:
     * with 10 rows and 5 new ones, positions 10 to 14 are reported as inserted.
     */
    public void addNewItems(List<Transaction> transactions) {
        if (transactions.size() == 0)
            return;

        int startPosition = mTransactionList.size();
        mTransactionList.addAll(transactions);
        notifyItemRangeInserted(startPosition, transactions.size());
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Assigns a new list rather than emptying the old one, so the caller's list is left as it was;
     * a full refresh is then requested.
     */
    public void clear() {
        mTransactionList = new ArrayList<>();
        notifyDataSetChanged();
    }


    /**
     * Looks up the views that either row layout may contain. findViewById returns null for an id
     * the inflated layout lacks, so any field bound for both types must exist in both layouts.
     * transactionName is only set for type 2.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CustomTextView jvName;
        public final CustomTextViewBold GetScore, UseScore;
        public final CustomTextView RemainScore, ScoreBed, ScoreBes, tvDiamondName, customViewTransactionJvOperator, tvTrackingCode, date, factor;
        final CustomTextView tvStatusCode, labelSpecialPointAmount;
        public final PriceTextView tvTotalAmount, tvNetPayAmount, tvDiscountAmount, tvNonClubDiscount;
        public final ImageView imageViewJv;
        public final FrameLayout ivDiamondColor;
        public final CustomTextView specialPoint, specialAmount;
        final View showBuyInfo, btnSaleDetail, viewHeader, returnLL;
        public final View viewSpecialPointAmount, viewSpecialPointCustomer;
        final PriceTextView txtReturnAmount;
        final CustomTextView transactionName;
        View effectiveDateTarget;
        CustomTextView tvEffectiveDate;


        public ViewHolder(View v) {
            super(v);
            transactionName = (CustomTextView) v.findViewById(R.id.row_my_purchases_club_transaction_type_name);
            jvName = (CustomTextView) v.findViewById(R.id.customView_Transaction_jvName);
            customViewTransactionJvOperator = (CustomTextView) v.findViewById(R.id.customView_Transaction_jvOperator);
            tvDiamondName = (CustomTextView) v.findViewById(R.id.customView_Transaction_DiamondName);
            date = (CustomTextView) v.findViewById(R.id.customView_Transaction_date);
            factor = (CustomTextView) v.findViewById(R.id.customView_Transaction_factore);
            GetScore = (CustomTextViewBold) v.findViewById(R.id.customView_transaction_GetScore);
            UseScore = (CustomTextViewBold) v.findViewById(R.id.customView_transaction_UseScore);
            RemainScore = (CustomTextView) v.findViewById(R.id.customView_transaction_RemainScore);
            ScoreBed = (CustomTextView) v.findViewById(R.id.customView_transaction_RemainScore_bed);
            ScoreBes = (CustomTextView) v.findViewById(R.id.customView_transaction_RemainScore_bes);
            tvTrackingCode = (CustomTextView) v.findViewById(R.id.customView_Transaction_TrackingCode);
            tvTotalAmount = (PriceTextView) v.findViewById(R.id.customView_Transaction_TotalAmount);
            tvNetPayAmount = (PriceTextView) v.findViewById(R.id.customView_Transaction_NetpayAmont);
            tvDiscountAmount = (PriceTextView) v.findViewById(R.id.customView_Transaction_DiscountAmount);
            tvNonClubDiscount = (PriceTextView) v.findViewById(R.id.customView_Transaction_NonClubAmount);
            imageViewJv = (ImageView) v.findViewById(R.id.imageView_transaction_jv);
            ivDiamondColor = (FrameLayout) v.findViewById(R.id.ImageView_row_tranaction_diamond);
            showBuyInfo = v.findViewById(R.id.button_row_transaction_show_buy_info);
            btnSaleDetail = v.findViewById(R.id.btn_sale_detail);
            tvStatusCode = (CustomTextView) v.findViewById(R.id.customView_Transaction_state);
            viewHeader = v.findViewById(R.id.releativeLayout_row_transaction_headeer);

            viewSpecialPointAmount = v.findViewById(R.id.view_row_transaction_buy_special_point_amount);
            labelSpecialPointAmount = (CustomTextView) v.findViewById(R.id.tvLabel_row_transaction_buy_special_point_amount);
            viewSpecialPointCustomer = v.findViewById(R.id.view_row_transaction_buy_special_point_customer);
            specialAmount = (CustomTextView) v.findViewById(R.id.textview_row_transaction_buy_special_point_amount);
            specialPoint = (CustomTextView) v.findViewById(R.id.textview_row_transaction_buy_special_point_point);

            returnLL = v.findViewById(R.id.row_my_purchases_return_ll);
            txtReturnAmount = (PriceTextView) v.findViewById(R.id.customView_Transaction_ReturnAmont);
            effectiveDateTarget = v.findViewById(R.id.row_my_purchases_effective_date_target);
            tvEffectiveDate = (CustomTextView) v.findViewById(R.id.row_my_purchases_effective_date);
        }
    }

    /**
     * Purchase row holder. Its two extra fields resolve to the same views as effectiveDateTarget
     * and tvEffectiveDate.
     */
    final class TransactionViewHolder extends ViewHolder {
        final View effectiveDateLayout;
        final CustomTextView effectiveDateText;

        TransactionViewHolder(View vRow) {
            super(vRow);
            effectiveDateLayout = vRow.findViewById(R.id.row_my_purchases_effective_date_target);
            effectiveDateText = (CustomTextView) vRow.findViewById(R.id.row_my_purchases_effective_date);
        }
    }

    /**
     * Club row holder with the amount line and the use-score and get-score blocks.
     */
    final class ClubTransactionViewHolder extends ViewHolder {
        final CustomTextView amount;
        final View useScoreTarget;
        final View getScoreTarget;

        ClubTransactionViewHolder(View vRow) {
            super(vRow);
            amount = (CustomTextView) vRow.findViewById(R.id.row_my_purchases_club_amount);
            useScoreTarget = vRow.findViewById(R.id.row_my_purchases_club_use_score_target);
            getScoreTarget = vRow.findViewById(R.id.row_my_purchases_club_get_score_target);
        }
    }
}
