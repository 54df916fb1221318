/*
 * Binds a list of point transactions to RecyclerView rows, picking one of several row layouts by
 * transaction category. getItemViewType maps each transaction's type id to a view type code,
 * onCreateViewHolder inflates the matching layout and wraps it in a holder subclass, and
 * onBindViewHolder fills the fields shared by all rows before dispatching on the holder's class to
 * a category fill method that may overwrite some of them. The adapter keeps the list it was given
 * and appends to it in addNewItems, while clear swaps in a new empty list. Two caller-supplied
 * click listeners receive the clicked view tagged with its Transaction.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.customview.PriceTextView;
import com.sollevan.ok.domain.entities.Transaction;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.PersianDateUtils;

import app.answer.RequestCategories;
import app.repository.DictionaryRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The holder subclasses serve only as markers for the instanceof dispatch in onBindViewHolder,
 * apart from ReferralViewHolder, which adds one extra view.
 */
public class JvPurchasesAdapter extends RecyclerView.Adapter<JvPurchasesAdapter.ViewHolder> {
    /**
     * Holds the caller's list object itself, not a copy, so addNewItems appends into the list the
     * caller passed until clear replaces it.
     */
    protected List<Transaction> mTransactionList = new ArrayList<>();
    /**
     * Invoked from the referral row's show-buy-info view after that view's tag is set to the row's
     * Transaction.
     */
    private View.OnClickListener mListener;
    /**
     * Attached to the package-buy row's sale detail button, whose tag holds the row's Transaction.
     */
    private View.OnClickListener mListenerSaleDetail;

    public JvPurchasesAdapter(List<Transaction> result, View.OnClickListener listener, View.OnClickListener listenerSaleDetail) {
        this.mTransactionList = result;
        this.mListener = listener;
        this.mListenerSaleDetail = listenerSaleDetail;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the code returned by getItemViewType, so the two switches must stay in step
        // when a category is added.
        switch (viewType) {
            // Code 0 is what getItemViewType returns for categories it does not map; this case and
            // the default both yield a null holder.
            case 0:
                break;
            case 1:
                View viewItemBuy = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_purchases_buy
                        , parent, false);
                return new BuyViewHolder(viewItemBuy);
            case 2:
                View viewItemReferral = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_purchases_referal
                        , parent, false);
                return new ReferralViewHolder(viewItemReferral);
            case 3:
                View viewItemGif = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_purchases_gif
                        , parent, false);
                return new GiftViewHolder(viewItemGif);
            case 4:
                // transfer-like transactions share the gift row layout
                View viewItemTransfer = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_purchases_gif
                        , parent, false);
                return new GiftViewHolder(viewItemTransfer);
            case 5:
                View viewItemBuyPackage = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_purchases_package_buy
                        , parent, false);
                return new PackageBuyViewHolder(viewItemBuyPackage);

            default:
                return null;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Guards against the null holder onCreateViewHolder yields for view type 0.
        if (holder != null) {

            // Fields common to every row type are bound first; the category fill methods below run
            // afterwards, so anything they set wins over this block.
            Transaction transaction = mTransactionList.get(position);

            holder.jvName.setText(transaction.getWelriTiaName());
            // Falls back to the dosnt_have text when the user name is null or empty.
            holder.customViewTransactionJvOperator.setText(DictionaryRepository.getString(R.string.buyer_name) + ": " +
                    (transaction.getUserName() != null && !transaction.getUserName().isEmpty() ? transaction.getUserName() : DictionaryRepository.getString(R.string.dosnt_have)));

            holder.date.setText(PersianDateUtils.getDateAndTimeWithOutSecond(transaction.getFactorDate()));

            // The outer check skips the factor view entirely on null, so a recycled row keeps its
            // old text; an empty number shows dosnt_have.
            if (transaction.getFactorNumber() != null) {
                holder.factor.setText(transaction.getFactorNumber() != null && !transaction.getFactorNumber().isEmpty()
                        ? transaction.getFactorNumber().trim() : DictionaryRepository.getString(R.string.dosnt_have));
            }

            holder.tvDiamondName.setText(transaction.getDiamondInfo().getDiamondName());

            // The switch has no default, so a tier outside these five leaves whatever background
            // the reused row view already had.
            switch (RequestCategories.MembershipTier.getDiamondByType(transaction.getDiamondInfo().getDiamondTypeCode())) {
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

            // Long.parseLong throws NumberFormatException when the score string is null or not a
            // plain integer, which aborts binding of the row.
            holder.GetScore.setText(" " + CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getUseScore())));

            holder.UseScore.setText(" " + CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getGetScore())));

            // Status 0 and 1 get labels; any other code blanks the text so a reused row does not
            // show a stale status.
            if (transaction.getStatusCode() == 0) {
                holder.tvStatusCode.setText(DictionaryRepository.getString(R.string.temporary));
            } else if (transaction.getStatusCode() == 1) {
                holder.tvStatusCode.setText(DictionaryRepository.getString(R.string.definitely));
            } else holder.tvStatusCode.setText("");



            // Only the first image is loaded, and only when the list is non-empty; otherwise the
            // image view is left as it was.
            if (transaction.getLinkEntityImage().size() > 0) {
                Glide.with(holder.imageViewJv).load(transaction.getLinkEntityImage().get(0).getUrl()).into(holder.imageViewJv);
            }


            // Dispatch is on the holder class chosen in onCreateViewHolder, not on the transaction
            // type, so view types 3 and 4 both reach fillTransactionGif.
            if (holder instanceof BuyViewHolder)
                fillTransActionBuy(((BuyViewHolder) holder), transaction);
            else if (holder instanceof ReferralViewHolder) {
                fillTransactionReferral(((ReferralViewHolder) holder), transaction);
            } else if (holder instanceof GiftViewHolder) {
                fillTransactionGif(((GiftViewHolder) holder), transaction);
            } else if (holder instanceof PackageBuyViewHolder) {
                fillTransactionPackageBuy(((PackageBuyViewHolder) holder), transaction);
            }

        }
    }

    /**
     * Used for both the gift layout and the transfer-like rows that share it.
     */
    private void fillTransactionGif(GiftViewHolder holder, Transaction transaction) {
        holder.tvTrackingCode.setText(DictionaryRepository.getString(R.string.tracking_code_label) + " " + transaction.getTrackingCode());

        // Reads the format string through the view's Context rather than DictionaryRepository,
        // substituting the tier name into its placeholder.
        holder.tvDiamondName.setText(String.format(holder.tvDiamondName.getContext().getString(R.string.your_level_at_transaction), transaction.getDiamondInfo().getDiamondName()));
        // Compares the type name to the localized quoted text, so the branch depends on the server
        // name matching the current dictionary string exactly.
        if (transaction.getTransactionTypeName().equals(DictionaryRepository.getString(R.string.quoted))) {
            // Shows the get score unless it is the string "0", in which case the use score is
            // shown; for example get "0" and use "1500" display the formatted 1500.
            holder.GetScore.setText(transaction.getTransactionTypeName() + ": " + CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getGetScore().equals("0") ? transaction.getUseScore() : transaction.getGetScore())));
            holder.customViewTransactionJvOperator.setVisibility(View.GONE);
        } else
            holder.GetScore.setText(DictionaryRepository.getString(R.string.gift_point) + "(" + transaction.getTransactionTypeName() + "): " + CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getGetScore().equals("0") ? transaction.getUseScore() : transaction.getGetScore())));
    }

    /**
     * Fills the referral row, which alone carries a returned amount and a click target for opening
     * the related purchase.
     */
    private void fillTransactionReferral(ReferralViewHolder holder, final Transaction transaction) {

        holder.tvTrackingCode.setText(DictionaryRepository.getString(R.string.tracking_code_label) + " " + transaction.getTrackingCode());
        // The pending-point sums arrive as strings and go through Long.parseLong before
        // formatting, so a non-numeric value throws here.
        holder.ScoreBed.setText(DictionaryRepository.getString(R.string.remained_score_in_dept, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getSumPendingPointBed()))));


        holder.ScoreBes.setText(DictionaryRepository.getString(R.string.remained_score_debit, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getSumPendingPointBes()))));
        holder.RemainScore.setText(DictionaryRepository.getString(R.string.remained_score_available, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getRemainScore()))));

        // When the returned amount is 0 the integer 0 is passed as the format argument instead of
        // a formatted total; otherwise the formatted total amount is used.
        holder.tvTotalAmount.setText(DictionaryRepository.getString(R.string.price_currency, transaction.getReturnedAmount() == 0 ? 0 : CurrencyFormatter.getCurrencyFormat(transaction.getTotalAmont())));

        holder.tvReturnAmount.setText(DictionaryRepository.getString(R.string.price_currency, transaction.getReturnedAmount() == 0 ? 0 : CurrencyFormatter.getCurrencyFormat(transaction.getReturnedAmount())));


        // A new listener is created on each bind and captures this row's transaction, so the
        // forwarded view always carries the transaction currently shown.
        holder.showBuyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is set just before forwarding so mListener can read the transaction back
                // from view.getTag().
                view.setTag(transaction);
                mListener.onClick(view);
            }
        });

        // Header colour covers only status 0 and 1; other codes keep the reused view's previous
        // background.
        if (transaction.getStatusCode() == 0) {
            holder.viewHeader.setBackgroundResource(R.color.md_pink_300);
        } else if (transaction.getStatusCode() == 1) {
            holder.viewHeader.setBackgroundResource(R.color.md_red_300);
        }


        // A count of 0 hides both special-point views; any other count shows them, and both
        // branches set visibility so reused rows are reset.
        if (transaction.getSpecialReturnedPointCount() == 0) {
            holder.viewSpecialPointCustomer.setVisibility(View.GONE);
            holder.viewSpecialPointAmount.setVisibility(View.GONE);
        } else {
            holder.viewSpecialPointCustomer.setVisibility(View.VISIBLE);
            holder.viewSpecialPointAmount.setVisibility(View.VISIBLE);
            holder.specialAmount.setText(DictionaryRepository.getString(R.string.price_currency, CurrencyFormatter.getCurrencyFormat(transaction.getSpecialDiscountAmont())));
            // The count is turned into a String before splitPriceForEditText formats it.
            holder.specialPoint.setText(CurrencyFormatter.splitPriceForEditText(transaction.getSpecialReturnedPointCount() + ""));
        }

    }

    /**
     * Fills the ordinary purchase row, including the special-point block whose caption comes from
     * the transaction.
     */
    private void fillTransActionBuy(BuyViewHolder holder, Transaction transaction) {

        holder.ScoreBed.setText(DictionaryRepository.getString(R.string.remained_score_in_dept, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getSumPendingPointBed()))));
        holder.ScoreBes.setText(DictionaryRepository.getString(R.string.remained_score_debit, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getSumPendingPointBes()))));
        holder.tvTrackingCode.setText(DictionaryRepository.getString(R.string.tracking_code_label) + " " + transaction.getTrackingCode());

        // The amounts are passed straight to the PriceTextView without the price_currency wrapping
        // used in the other fill methods.
        holder.tvTotalAmount.setText(transaction.getTotalAmont());
        holder.tvNetPayAmount.setText(transaction.getNetPayAmont());
        holder.tvDiscountAmount.setText(transaction.getDiscountAmont());

        // Grey marks status 0 and green status 1 for purchase rows; other codes leave the header
        // untouched.
        if (transaction.getStatusCode() == 0) {
            holder.viewHeader.setBackgroundResource(R.color.md_grey_400);
        } else if (transaction.getStatusCode() == 1) {
            holder.viewHeader.setBackgroundResource(R.color.md_green_300);
        }

        holder.ScoreBed.setText(DictionaryRepository.getString(R.string.remained_score_in_dept, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getSumPendingPointBed()))));
        holder.ScoreBes.setText(DictionaryRepository.getString(R.string.remained_score_debit, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getSumPendingPointBes()))));
        holder.RemainScore.setText(DictionaryRepository.getString(R.string.remained_score_available, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getRemainScore()))));

        // Uses getSpecialPointCount here, while the referral row keys the same block on
        // getSpecialReturnedPointCount.
        if (transaction.getSpecialPointCount() == 0) {
            holder.viewSpecialPointCustomer.setVisibility(View.GONE);
            holder.viewSpecialPointAmount.setVisibility(View.GONE);
        } else {
            holder.viewSpecialPointCustomer.setVisibility(View.VISIBLE);
            holder.viewSpecialPointAmount.setVisibility(View.VISIBLE);
            holder.specialAmount.setText(DictionaryRepository.getString(R.string.price_currency, CurrencyFormatter.getCurrencyFormat(transaction.getSpecialDiscountAmont())));
            holder.specialPoint.setText(CurrencyFormatter.splitPriceForEditText(transaction.getSpecialPointCount() + ""));
        }

        // The caption is set whether or not the special-point block is visible.
        holder.labelSpecialPointAmount.setText(transaction.getSpecialCaption());

    }

    /**
     * Fills the package-buy row and, because it runs after the common binding, replaces the buyer
     * line and the factor line set there.
     */
    public void fillTransactionPackageBuy(PackageBuyViewHolder holder, Transaction transaction) {
        // Overwrites the buyer-name text set in onBindViewHolder with the discount card name.
        holder.customViewTransactionJvOperator.setText(transaction.getDiscountCardName());
        holder.ScoreBed.setText(DictionaryRepository.getString(R.string.remained_score_in_dept, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getSumPendingPointBed()))));
        holder.ScoreBes.setText(DictionaryRepository.getString(R.string.remained_score_debit, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getSumPendingPointBes()))));
        holder.RemainScore.setText(DictionaryRepository.getString(R.string.remained_score_available, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getRemainScore()))));
        holder.tvTrackingCode.setText(DictionaryRepository.getString(R.string.tracking_code_label) + " " + transaction.getTrackingCode());

        // Each amount of 0 passes the integer 0 to price_currency; non-zero amounts are formatted
        // first.
        holder.tvTotalAmount.setText(DictionaryRepository.getString(R.string.price_currency, transaction.getTotalAmont() == 0 ? 0 : CurrencyFormatter.getCurrencyFormat(transaction.getTotalAmont())));
        holder.tvNetPayAmount.setText(DictionaryRepository.getString(R.string.price_currency, transaction.getNetPayAmont() == 0 ? 0 : CurrencyFormatter.getCurrencyFormat(transaction.getNetPayAmont())));
        holder.tvDiscountAmount.setText(DictionaryRepository.getString(R.string.price_currency, transaction.getDiscountAmont() == 0 ? 0 : CurrencyFormatter.getCurrencyFormat(transaction.getDiscountAmont())));

        // The tag is set before the visibility check so the sale detail listener can always read
        // the transaction from the button.
        holder.btnSaleDetail.setTag(transaction);
        // The button appears and gets the listener only when the transaction reports a factor
        // detail service; otherwise it is hidden.
        if (transaction.getIsFactorDetailService()) {
            holder.btnSaleDetail.setVisibility(View.VISIBLE);
            holder.btnSaleDetail.setOnClickListener(mListenerSaleDetail);
        } else {
            holder.btnSaleDetail.setVisibility(View.GONE);
        }

        // Orange marks status 0 and blue status 1 for package rows; other codes leave the header
        // untouched.
        if (transaction.getStatusCode() == 0) {
            holder.viewHeader.setBackgroundResource(R.color.md_orange_300);
        } else if (transaction.getStatusCode() == 1) {
            holder.viewHeader.setBackgroundResource(R.color.md_blue_300);
        }

        holder.ScoreBed.setText(DictionaryRepository.getString(R.string.remained_score_in_dept, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getSumPendingPointBed()))));

        holder.ScoreBes.setText(DictionaryRepository.getString(R.string.remained_score_debit, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getSumPendingPointBes()))));
        holder.RemainScore.setText(DictionaryRepository.getString(R.string.remained_score_available, CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getRemainScore()))));
        // Replaces the factor number with the trimmed type name and a score, using the use score
        // when the get score string is "0".
        holder.factor.setText(transaction.getTransactionTypeName().trim() + ": " +
                CurrencyFormatter.getCurrencyFormat(Long.parseLong(transaction.getGetScore().equals("0") ? transaction.getUseScore() : transaction.getGetScore())));
    }

    @Override
    public int getItemCount() {
        return mTransactionList.size();
    }

    /**
     * Appends a page of results and notifies only the inserted range, so existing rows are not
     * rebound.
     */
    public void addNewItems(List<Transaction> result) {
        // An empty page does nothing; with 10 rows and a page of 5 the insert is reported at
        // positions 10 to 14.
        if (result.size() != 0) {
            int oldSize = mTransactionList.size();
            mTransactionList.addAll(result);
            notifyItemRangeInserted(oldSize, result.size());
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Each case group must match a case in onCreateViewHolder: 1 purchase, 2 referral, 3 gift,
        // 4 transfer-like rows on the gift layout, 5 package buy.
        switch (RequestCategories.PointTransactionType.getTypeById(mTransactionList.get(position).getTransactionType())) {

            case SepcialBuyGift:
            case PresentSepcialBuyGift:
            case SurveyEarnPoint:
                return 5;

            case BuyWithConsumPoint:
            case BUY_WITH_EARN_POINT:
                return 1;

            case BrithEarnPoint:
            case EditProfileEarnPoint:
            case SignUpWithEarnPoint:
            case Introduce:
                return 3;

            case Referral:
                return 2;

            case Remained:
            case Gift:
            case Transfer:
            case Discount:
            case Other:
                return 4;
            // Unmapped categories fall to 0, which onCreateViewHolder answers with a null holder.
            default:
                return 0;
        }
    }

    /**
     * Replaces the list rather than emptying it, so the list passed to the constructor keeps its
     * items while the adapter shows none.
     */
    public void clear() {
        mTransactionList = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Adds the returned-amount view, which only the referral layout binds.
     */
    final class ReferralViewHolder extends ViewHolder {

        private final TextView tvReturnAmount;

        ReferralViewHolder(View itemView) {
            super(itemView);
            tvReturnAmount = (TextView) itemView.findViewById(R.id.customView_Transaction_ReturnAmont);
        }
    }

    /**
     * Carries no extra views; its class alone routes binding to fillTransActionBuy.
     */
    final class BuyViewHolder extends ViewHolder {
        BuyViewHolder(View itemView) {
            super(itemView);
        }


    }


    final class GiftViewHolder extends ViewHolder {

        GiftViewHolder(View itemView) {
            super(itemView);
        }
    }

    final class PackageBuyViewHolder extends ViewHolder {

        PackageBuyViewHolder(View itemView) {
            super(itemView);
        }
    }



    /**
     * Looks up every view any row layout may contain; findViewById returns null for ids a layout
     * lacks, so only the fields used by the matching fill method need exist, plus those bound for
     * every row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final CustomTextView customViewTransactionJvOperator;

        final View showBuyInfo;
        public final CustomTextViewBold tvDiamondName;
        final CustomButton btnSaleDetail;
        public final CustomTextView jvName, date, factor;
        public final CustomTextViewBold GetScore, UseScore;
        public final CustomTextView ScoreBed;
        public final CustomTextView ScoreBes;
        final CustomTextView tvStatusCode;
        public final CustomTextView RemainScore;
        public final View viewSpecialPointAmount;
        public final View viewSpecialPointCustomer;
        public final CustomTextView labelSpecialPointAmount;
        public final CustomTextView specialPoint;
        public final CustomTextView specialAmount;
        public final CustomTextView tvTrackingCode;
        public final PriceTextView tvTotalAmount;
        public final PriceTextView tvNonClubDiscount;

        public final PriceTextView tvNetPayAmount;
        public final PriceTextView tvDiscountAmount;
        public final ImageView imageViewJv;
        protected final RelativeLayout viewHeader;
        public final FrameLayout ivDiamondColor;


        /**
         * The fields bound in onBindViewHolder for all rows, such as jvName, date, GetScore,
         * UseScore, tvStatusCode, imageViewJv and ivDiamondColor, must be present in every row
         * layout inflated by onCreateViewHolder.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            jvName = (CustomTextView) itemView.findViewById(R.id.customView_Transaction_jvName);
            customViewTransactionJvOperator = (CustomTextView) itemView.findViewById(R.id.customView_Transaction_jvOperator);
            tvDiamondName = (CustomTextViewBold) itemView.findViewById(R.id.customView_Transaction_DiamondName);
            date = (CustomTextView) itemView.findViewById(R.id.customView_Transaction_date);
            factor = (CustomTextView) itemView.findViewById(R.id.customView_Transaction_factore);

            GetScore = (CustomTextViewBold) itemView.findViewById(R.id.customView_transaction_GetScore);
            UseScore = (CustomTextViewBold) itemView.findViewById(R.id.customView_transaction_UseScore);
            RemainScore = (CustomTextView) itemView.findViewById(R.id.customView_transaction_RemainScore);

            ScoreBed = (CustomTextView) itemView.findViewById(R.id.customView_transaction_RemainScore_bed);
            ScoreBes = (CustomTextView) itemView.findViewById(R.id.customView_transaction_RemainScore_bes);


            tvTrackingCode = (CustomTextView) itemView.findViewById(R.id.customView_Transaction_TrackingCode);
            tvTotalAmount = (PriceTextView) itemView.findViewById(R.id.customView_Transaction_TotalAmount);
            tvNetPayAmount = (PriceTextView) itemView.findViewById(R.id.customView_Transaction_NetpayAmont);
            tvDiscountAmount = (PriceTextView) itemView.findViewById(R.id.customView_Transaction_DiscountAmount);
            tvNonClubDiscount = (PriceTextView) itemView.findViewById(R.id.customView_Transaction_NonClubAmount);
            imageViewJv = (ImageView) itemView.findViewById(R.id.imageView_transaction_jv);

            ivDiamondColor = (FrameLayout) itemView.findViewById(R.id.ImageView_row_tranaction_diamond);
            showBuyInfo = itemView.findViewById(R.id.button_row_transaction_show_buy_info);
            btnSaleDetail = (CustomButton) itemView.findViewById(R.id.btn_sale_detail);
            tvStatusCode = (CustomTextView) itemView.findViewById(R.id.customView_Transaction_state);
            viewHeader = (RelativeLayout) itemView.findViewById(R.id.releativeLayout_row_transaction_headeer);

            viewSpecialPointAmount = itemView.findViewById(R.id.view_row_transaction_buy_special_point_amount);
            labelSpecialPointAmount = (CustomTextView) itemView.findViewById(R.id.tvLabel_row_transaction_buy_special_point_amount);
            viewSpecialPointCustomer = itemView.findViewById(R.id.view_row_transaction_buy_special_point_customer);
            specialAmount = (CustomTextView) itemView.findViewById(R.id.textview_row_transaction_buy_special_point_amount);
            specialPoint = (CustomTextView) itemView.findViewById(R.id.textview_row_transaction_buy_special_point_point);
        }
    }

}
