/*
 * Shows a list in a RecyclerView with one row per entry of the list it is given. The first row
 * uses a header layout and every later row uses the regular row layout. getItemViewType picks the
 * kind by position and onCreateViewHolder inflates the matching layout. Both kinds share one
 * holder type, which looks up a score text and a color image by id.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryResponse;

import java.util.List;

final class LotteryInfoAdapter extends RecyclerView.Adapter<LotteryInfoAdapter.LotteryInfoViewHolder> {

    private List<GetLotteryResponse.DataBean> items;

    public LotteryInfoAdapter(List<GetLotteryResponse.DataBean> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets type 1, the header, and every later position gets type 2, so a
        // three-item list yields types 1, 2, 2.
        return position == 0 ? 1 : 2;
    }

    @NonNull
    @Override
    public LotteryInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new LotteryInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_package_service_header, parent, false));
            case 2:
            // Any type other than 1 falls through to the regular row layout.
            default:
                return new LotteryInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_package_service, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LotteryInfoViewHolder holder, int position) {
    }

    static final class LotteryInfoViewHolder extends RecyclerView.ViewHolder {
        public ImageView color;
        /**
         * Looked up by the same id in both layouts; findViewById returns null if the inflated
         * layout has no view with that id.
         */
        private final CustomTextView scoreText;

        public LotteryInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            scoreText = itemView.findViewById(R.id.customTextView_row_all_package_score);
            color = itemView.findViewById(R.id.imageView_row_all_package_color);
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, and the first entry is drawn with the header layout.
        return items.size();
    }

}
