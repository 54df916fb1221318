/*
 * Lists gift cards bought with points, showing name, points spent, level, tracking code, sale date
 * and image for each card. When the app settings give a no-image URL, that image is loaded first
 * and, once ready, becomes the placeholder for a second load of the card image. Without that URL,
 * the card image is loaded directly. Detail clicks pass the bound card to a listener set after
 * construction.
 */
package com.sollevan.ok.ui.adapter;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import com.sollevan.ok.utility.ImageRequestOptions;
import com.bumptech.glide.request.RequestListener;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.CardInfo;

import app.filter.AppSettings;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.GiftViewHolder> {

    private DetailsClickListener listener;
    private List<CardInfo> mList;
    private final ArrayList<Integer> expanded = new ArrayList<>();


    public GiftListAdapter(List<CardInfo> list) {
        // Keeps the caller's list object; it may be null, which getItemCount treats as an empty
        // list.
        mList = list;
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        CardInfo card = mList.get(position);
        if (card.getDiscountCardName() != null) {
            holder.name.setText(card.getDiscountCardName());
        }
        holder.score.setText(String.valueOf(card.getConsumedPoint()));
        if (card.getDiamondTypeTitle() != null) {
            holder.level.setText(card.getDiamondTypeTitle());
        }
        if (card.getTarckingCode() != null) {
            holder.transactionCode.setText(card.getTarckingCode());
        }

        // Read from the AppSettings singleton on every bind; the base setting and its data must
        // already be loaded here.
        String noImageUrl = AppSettings.getInstance().getBaseSetting().getData().getNoImageURL();

        // A Handler made on the binding (main) thread, used to run the card image load after the
        // placeholder callback returns.
        Handler mHandler = new Handler();

        if (noImageUrl != null && !noImageUrl.isEmpty()) {

            // The placeholder image is loaded first and then used as placeholder for the card image
            Glide.with(holder.itemView.getContext())
                    .load(noImageUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure as usual. The card
                            // image is requested only from onResourceReady, so it is not loaded
                            // when the placeholder fails.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (card.getImageUrl() != null && !card.getImageUrl().isEmpty()) {
                                // The load is posted because Glide does not let a new load into a
                                // target start from inside that target's request callback. Posting
                                // runs it once the callback has returned.
                                mHandler.post(() -> {
                                try {
                                    // DiskCacheStrategy.ALL caches both the source data and the
                                    // decoded result. The drawable just loaded serves as the
                                    // placeholder.
                                    Glide.with(holder.itemView.getContext())
                                            .load(card.getImageUrl())
                                            .apply(new ImageRequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(resource))
                                            .into(holder.image);
                                } catch (RuntimeException e) {
                                    // A runtime failure when starting the posted load is printed
                                    // and ignored, so the placeholder stays in the view.
                                    e.printStackTrace();
                                }
                                });
                            }
                            // Returning false lets Glide also put the placeholder into the target.
                            // The card request posted above replaces it.
                            return false;
                        }
                    })
                    .into(holder.image);
        } else {
            if (card.getImageUrl() != null && !card.getImageUrl().isEmpty()) {

                Glide.with(holder.itemView.getContext())
                        .load(card.getImageUrl())
                        .into(holder.image);

            }
        }

        if (card.getSaleDate() != null)
            holder.buyDate.setText(PersianDateUtils.getDate(card.getSaleDate()));

        // The card is captured when the row binds, but the listener is read when the click
        // happens.
        holder.details.setOnClickListener(view -> {

            if (listener != null)
                listener.onClick(card);
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called on it.
        return mList == null ? 0 : mList.size();
    }

    public void setOnDetailsClickListener(DetailsClickListener listener) {
        this.listener = listener;
    }

    public interface DetailsClickListener {
        void onClick(CardInfo card);
    }

    final class GiftViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView transactionCode;
        private final CustomTextView name;
        private final CustomTextView score;
        private final CustomTextView level;
        private final CustomTextView buyDate;
        private final CustomImageView image;

        private final CustomTextView status;
        private final View details;

        public GiftViewHolder(View itemView) {
            super(itemView);
            transactionCode = itemView.findViewById(R.id.customTextView_row_buy_transactionCode);
            name = itemView.findViewById(R.id.customTextView_row_buy__name);
            score = itemView.findViewById(R.id.customTextView_row_buy__score);
            level = itemView.findViewById(R.id.row_buy_package_list_level);
            buyDate = itemView.findViewById(R.id.customTextView_row_buy__buy_date);
            image = itemView.findViewById(R.id.gift_item_image_view);

            status = itemView.findViewById(R.id.tv_status);
            details = itemView.findViewById(R.id.details);
        }
    }
}
