/*
 * Lists purchased discount cards as CardInfo rows showing name, points, level, validity and sale
 * dates, the first discount code, the tracking code and an image loaded with Glide. Each row has a
 * detail section that opens with a fade on tap and then stays open; the positions of opened rows
 * are kept in the adapter-wide expanded list, which onBindViewHolder reads so recycled views show
 * the right state. Copy and QR taps are passed with the row's CardInfo to listeners set by the
 * caller. Rows whose discount-code status equals CONSUMED_STATUS show a status label in place of
 * the button area.
 */
package com.sollevan.ok.ui.adapter;

import com.sollevan.ok.utility.ImageRequestOptions;
import com.sollevan.ok.base.MasterApplication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.CardInfo;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyPackageListAdapter extends RecyclerView.Adapter<BuyPackageListAdapter.BuyPackageViewHolder> {

    /**
     * Discount-code status value that makes a row show statusView and hide its buttons.
     */
    private static final int CONSUMED_STATUS = 930850001;
    /**
     * Adapter positions whose detail section has been opened; entries are only added, never
     * removed, so this state is tied to positions, not to particular cards.
     */
    private final ArrayList<Integer> expanded = new ArrayList<>();
    private List<CardInfo> mList = new ArrayList<>();
    private OnCopyClickListener onCopyClickListener;
    private OnQrCodeClickListener onQrCodeClickListener;

    public BuyPackageListAdapter(List<CardInfo> list) {
        mList = list;
    }

    @NonNull
    @Override
    public BuyPackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BuyPackageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_buy_package_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BuyPackageViewHolder holder, int position) {
        CardInfo item = mList.get(position);

        holder.nameView.setText(item.getDiscountCardName());
        holder.scoreView.setText(String.valueOf(item.getConsumedPoint()));
        holder.levelView.setText(item.getDiamondTypeTitle());
        // Dates go through PersianDateUtils.getDate and are then passed as the format argument of
        // the start_date and end_date string resources.
        holder.startDateView.setText(MasterApplication.getInstance().getString(R.string.start_date, PersianDateUtils.getDate(item.getStartDate())));
        holder.endDateView.setText(MasterApplication.getInstance().getString(R.string.end_date, PersianDateUtils.getDate(item.getExpireDate())));
        // Only the first discount code is shown. With no codes the view is cleared.
        if (item.getDiscountCodes() != null && item.getDiscountCodes().size() > 0) {
            holder.cardIdView.setText(item.getDiscountCodes().iterator().next());
        } else {
            holder.cardIdView.setText("");
        }
        holder.transactionCodeView.setText(item.getTarckingCode());
        // With no primary image nothing is loaded; any exception from the Glide request is printed
        // and the rest of the row is still bound.
        if (item.getPrimaryImage() != null) {
            try {
                Glide.with(holder.imageView)
                        .load(item.getPrimaryImage().getUrl())
                        .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(holder.imageView.getContext())))
                        .into(holder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        holder.buyDateView.setText(PersianDateUtils.getDate(item.getSaleDate()));

        // Both branches set visibility because holders are recycled: without the else, a reused
        // view would keep an earlier row's open detail section.
        if (expanded.contains(position)) {
            holder.detailView.setVisibility(View.VISIBLE);
        } else {
            holder.detailView.setVisibility(View.GONE);
        }

        // Both states are set here as well, so a recycled row never keeps another row's status
        // label or buttons.
        if (item.getDiscountCodeStatus() == CONSUMED_STATUS) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.buttonContainer.setVisibility(View.GONE);
        }else {
            holder.statusView.setVisibility(View.GONE);
            holder.buttonContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnCopyClickListener(OnCopyClickListener onCopyClickListener) {
        this.onCopyClickListener = onCopyClickListener;
    }

    public void setOnQrCodeClickListener(OnQrCodeClickListener onQrCodeClickListener) {
        this.onQrCodeClickListener = onQrCodeClickListener;
    }

    /**
     * Finds its views once and wires their click handlers in the constructor; the handlers look up
     * the item by getLayoutPosition at tap time, so they follow the row's current position rather
     * than the one it was bound at.
     */
    final class BuyPackageViewHolder extends RecyclerView.ViewHolder {

        private final CustomTextView transactionCodeView;
        private final CustomTextView nameView;
        private final TextView cardIdView;
        private final CustomTextView scoreView;
        private final CustomTextView levelView;
        private final CustomTextView startDateView;
        private final CustomTextView endDateView;
        private final CustomTextView buyDateView;
        private final View copyView;
        private final View qrTextView;
        private final ViewGroup showDetailView;
        private final ViewGroup detailView;
        private final ImageView imageView;
        private final CustomTextView statusView;
        private final LinearLayout buttonContainer;

        private final LinearLayout qrCodeView;

        public BuyPackageViewHolder(@NonNull View itemView) {
            super(itemView);
            transactionCodeView = itemView.findViewById(R.id.customTextView_row_buy_transactionCode);
            nameView = itemView.findViewById(R.id.customTextView_row_buy__name);
            cardIdView = itemView.findViewById(R.id.customTextView_row_buy__card_id);
            scoreView = itemView.findViewById(R.id.customTextView_row_buy__score);
            levelView = itemView.findViewById(R.id.row_buy_package_list_level);
            startDateView = itemView.findViewById(R.id.customTextView_row_buy__start_date);
            endDateView = itemView.findViewById(R.id.customTextView_row_buy__end_date);
            buyDateView = itemView.findViewById(R.id.customTextView_row_buy__buy_date);
            detailView = itemView.findViewById(R.id.row_buy_package_list_detail);
            showDetailView = itemView.findViewById(R.id.row_buy_package_list_show_detail);
            qrTextView = itemView.findViewById(R.id.row_buy_package_list_qr_text);
            imageView = itemView.findViewById(R.id.imageView_row_buy);
            copyView = itemView.findViewById(R.id.row_buy_package_list_copy);
            qrCodeView = itemView.findViewById(R.id.row_buy_package_list_qr_code);
            statusView = itemView.findViewById(R.id.tv_status);
            buttonContainer = itemView.findViewById(R.id.btn_container);

            copyView.setOnClickListener(this::onCopyClicked);
            showDetailView.setOnClickListener(this::onDetailClicked);
            qrCodeView.setOnClickListener(this::onQrClicked);
            // Posted so it runs after the row is laid out, when cardIdView has a measured width;
            // read any earlier, that width would be 0. It runs once per holder, not on each bind.
            qrTextView.post(this::adjustQrTextWidth);
        }

        private void onCopyClicked(View view) {
            // Passes the CardInfo at the row's current layout position to the copy listener.
            onCopyClickListener.onCopy(mList.get(getLayoutPosition()));
        }

        // Expands the detail section once; the recorded position marks it as already expanded
        private void onDetailClicked(View view) {
            if (!expanded.contains(getLayoutPosition())) {
                // Marks the tapped view with a true tag; the fade-in plays as the section is made
                // visible, and the position added here keeps the section open on later binds.
                view.setTag(true);
                expanded.add(getLayoutPosition());
                YoYo.with(Techniques.FadeIn).playOn(detailView);
                detailView.setVisibility(View.VISIBLE);
            }
        }

        private void onQrClicked(View view) {
            if (onQrCodeClickListener != null) {
                onQrCodeClickListener.onClick(mList.get(getLayoutPosition()));
            }
        }

        private void adjustQrTextWidth() {
            ViewGroup.LayoutParams params = qrTextView.getLayoutParams();
            // Copies cardIdView's measured width into the QR text's layout params; calling
            // setLayoutParams is what makes the new width take effect.
            params.width = cardIdView.getWidth();
            qrTextView.setLayoutParams(params);
        }
    }

    public interface OnCopyClickListener {
        void onCopy(CardInfo cardInfo);
    }


    public interface OnQrCodeClickListener {
        void onClick(CardInfo cardInfo);
    }

}
