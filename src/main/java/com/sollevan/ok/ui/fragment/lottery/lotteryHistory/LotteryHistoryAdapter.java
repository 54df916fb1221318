/*
 * Adapter for the user's lottery history. Each row is a ViewHolderNoWin built with the detail
 * listener, and onBindViewHolder tells it whether the row is first so the title shows once. A row
 * whose lottery has a non-empty win site gets a tap that sends the item to the reward listener;
 * other rows get no tap.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryHistory;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.row.lottery.action.ILotteryDetailClickListener;
import com.sollevan.ok.customview.row.lottery.view.ViewHolderNoWin;
import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the user's lottery history; the section title shows above the first row only. A row
 * whose lottery has a win site opens it as the reward when tapped.
 */
public class LotteryHistoryAdapter extends RecyclerView.Adapter<ViewHolderNoWin> {

    /**
     * The adapter's own copy of the rows.
     */
    private final List<GetCustomerAllocatedLotteryCodeResponse.DataBean> items = new ArrayList<>();
    private final ILotteryDetailClickListener detailListener;
    private final ILotteryDetailClickListener rewardListener;

    public LotteryHistoryAdapter(ILotteryDetailClickListener detailListener, ILotteryDetailClickListener rewardListener) {
        this.detailListener = detailListener;
        this.rewardListener = rewardListener;
    }

    /**
     * Unlike clearItems, this does not notify, so the caller must refresh the adapter after
     * calling it. Null leaves the list empty.
     */
    public void setList(List<GetCustomerAllocatedLotteryCodeResponse.DataBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolderNoWin onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lottery_history, parent, false);
        // Every holder gets the detail listener when it is created, not per item.
        return new ViewHolderNoWin(view, detailListener);
    }

    @Override
    public void onBindViewHolder(ViewHolderNoWin holder, int position) {
        final GetCustomerAllocatedLotteryCodeResponse.DataBean item = items.get(position);
        // True only at position 0, where the section title is shown.
        holder.bind(item, position == 0);
        // A null or empty win site means the row has no reward to open.
        if (!TextUtils.isEmpty(item.getWinSite())) {
            holder.itemView.setOnClickListener(v -> rewardListener.onClick(item));
        } else {
            // Holders are recycled, so without this reset a row could keep the reward tap of an
            // item bound to it earlier.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
