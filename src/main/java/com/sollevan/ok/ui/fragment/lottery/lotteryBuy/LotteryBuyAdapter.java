/*
 * Binds a list of lottery entries from a GetLotteryResponse into RecyclerView rows, showing title,
 * point cost, holding and expiry dates, the user's code count and a thumbnail. Each row's
 * participate button carries its DataBean as a tag and reports taps to the first listener given at
 * construction. A tap on the row's info layout reports the bound item to the optional chance-code
 * listener. The list is replaced by setList or emptied by clearItems. setList alone does not
 * refresh the view, so the caller must notify afterward, as the fragment's setItems does.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryBuy;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryResponse;
import app.repository.StringResources;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.List;

public class LotteryBuyAdapter extends RecyclerView.Adapter<LotteryBuyAdapter.BuyViewHolder> {
    /**
     * Starts as an empty ArrayList so getItemCount returns 0 before any setList call. After
     * setList this field holds the caller's own list object, so clearItems empties that list as
     * well.
     */
    private List<GetLotteryResponse.DataBean> mList = new ArrayList<>();
    private View.OnClickListener mListener;
    private final View.OnClickListener mListenerInfo;
    /**
     * Optional; it stays null until setLotteryChanceCodesClickListener is called, and info taps
     * are ignored while it is null.
     */
    private LotteryChanceCodeClickListener lotteryChanceCodesClickListener;
    /**
     * Captured from the parent in onCreateViewHolder, so it is null until the first row is
     * created. onBindViewHolder relies on it being set by then.
     */
    private Context context;

    LotteryBuyAdapter(View.OnClickListener mListener, View.OnClickListener mListenerInfo) {
        this.mListener = mListener;
        this.mListenerInfo = mListenerInfo;
    }

    public void setList(List<GetLotteryResponse.DataBean> mList) {
        // Only swaps the reference and makes no notify call, so the RecyclerView keeps showing old
        // rows until the caller calls notifyDataSetChanged.
        this.mList = mList;
    }

    public void clearItems() {
        // Clears the list in place, which also empties whatever list was handed to setList.
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public BuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View layout = LayoutInflater.from(context).inflate(R.layout.row_lottery_buy, parent, false);
        return new BuyViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(BuyViewHolder holder, final int position) {
        GetLotteryResponse.DataBean currentItem = mList.get(position);
        holder.titleText.setText(currentItem.getDiscountCardName());
        // Concatenating with an empty string turns the point count into text. This avoids the
        // setText(int) overload, which would read a number as a string resource id.
        holder.pointText.setText(currentItem.getPointNumber() + "");
        holder.holdingDateText.setText(PersianDateUtils.getDate(currentItem.getHoldingDate()));
        holder.expireDateText.setText(PersianDateUtils.getDate(currentItem.getExpireDate()));
        holder.participateButton.setOnClickListener(mListener);
        // The tag lets the one shared click listener recover this row's item; the fragment's
        // listener casts getTag back to DataBean.
        holder.participateButton.setTag(currentItem);
        holder.codeCountText.setText(currentItem.getCountYourCode().toString());
        // Visibility is reset on every bind because rows are recycled. Without this, a row hidden
        // earlier for a zero-point item would stay hidden.
        holder.participateButton.setVisibility(View.VISIBLE);
        if (currentItem.getAvailable()) {
            // Restores the background and text colors saved from the freshly inflated button. This
            // undoes any gray styling a recycled row carries over from the unavailable branch.
            holder.participateButton.setBackground(holder.defaultButtonBackground);
            holder.participateButton.setTextColor(holder.defaultButtonTextColors);
            holder.participateButton.setEnabled(true);
            holder.participateButton.setText(StringResources.getString(R.string.participate_survey));
            // An available item whose point cost is 0 shows no button at all.
            if (currentItem.getPointNumber() == 0)
                holder.participateButton.setVisibility(View.GONE);
        } else {
            // Unavailable items get a disabled gray button. Its text is the formatted count of
            // missing points, followed by the need_some_point string.
            holder.participateButton.setBackgroundColor(context.getResources().getColor(R.color.medium_light_gray));
            holder.participateButton.setEnabled(false);
            holder.participateButton.setText(CurrencyFormatter.getCurrencyFormat(CurrencyFormatter.convertToPointFormat(currentItem.getNeedMorePoint()) + " " + StringResources.getString(R.string.need_some_point)));
            holder.participateButton.setTextColor(context.getResources().getColor(R.color.medium_warm_gray));
        }

        // A NullPointerException during the image load is printed and swallowed so the bind still
        // completes; other exceptions propagate.
        try {
            // Glide shows the no-data drawable as a placeholder until the URL loads.
            Glide.with(holder.thumbnailView.getContext())
                    .load(currentItem.getImageUrl())
                    .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(context)))
                    .into(holder.thumbnailView);
        } catch (NullPointerException err) {
            err.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    void setLotteryChanceCodesClickListener(LotteryChanceCodeClickListener lotteryChanceCodesClickListener) {
        this.lotteryChanceCodesClickListener = lotteryChanceCodesClickListener;
    }

    /**
     * Callback for a tap on a row's info layout; it receives that row's item.
     */
    public interface LotteryChanceCodeClickListener {
        void onClick(GetLotteryResponse.DataBean lotteryChanceCodeBuyItemBean);
    }

    /**
     * Looks up the row's views once and snapshots the button's original background and text
     * colors, so available-state styling can be restored after recycling.
     */
    final class BuyViewHolder extends RecyclerView.ViewHolder {

        private final CustomTextViewBold titleText;
        private final CustomTextView pointText;
        private final CustomTextView expireDateText;
        private final CustomTextView holdingDateText;
        private final CustomTextView codeCountText;
        private final Button participateButton;
        private final ImageView thumbnailView;
        private final Drawable defaultButtonBackground;
        private final ColorStateList defaultButtonTextColors;

        BuyViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.row_lottery_detail_lottery_title);
            pointText = view.findViewById(R.id.tv_lottery_buy_point);
            expireDateText = view.findViewById(R.id.tv_lottery_buy_expiredate);
            holdingDateText = view.findViewById(R.id.tv_lottery_buy_lotterydate);
            codeCountText = view.findViewById(R.id.tv_lottery_buy_count_code);
            participateButton = view.findViewById(R.id.btn_lottery_buy_lottery);
            // Read before any bind touches the button, so these values hold the layout's own
            // styling.
            defaultButtonBackground = participateButton.getBackground();
            defaultButtonTextColors = participateButton.getTextColors();
            thumbnailView = view.findViewById(R.id.row_lottery_detail_list_image);

            LinearLayout lotteryHistoryInfoLayout =
                    view.findViewById(R.id.row_lottery_history_bonus_info_image_view);
            lotteryHistoryInfoLayout.setOnClickListener(v -> onBonusInfoClick(v));
        }

        private void onBonusInfoClick(View view) {
            // The id check matches the only view wired to this handler in the constructor.
            // getLayoutPosition is read at tap time, so the reported item is the one the row
            // currently shows.
            if (view.getId() == R.id.row_lottery_history_bonus_info_image_view) {
                if (lotteryChanceCodesClickListener != null)
                    lotteryChanceCodesClickListener.onClick(mList.get(getLayoutPosition()));
            }

        }
    }
}
