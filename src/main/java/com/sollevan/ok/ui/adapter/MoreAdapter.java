/*
 * Binds each menu entry from the base adapter's item list to a row with a title and an image, and
 * forwards taps to the one listener set by setOnClicked. Entries tagged as radio get a bundled
 * play or pause drawable and report a tap with their playing state and position. All other entries
 * load their image URL through Glide and report the tapped entry itself.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;

/**
 * Shows the "more" menu entries as a grid; the radio entry toggles playback instead of opening a
 * screen and shows the play or pause icon for its state.
 */
public class MoreAdapter extends BaseAdapter<MoreAdapter.MoreViewHolder, GetMenuSettingResponse.DataBean> {

    /**
     * Compared with equals on the constant, so an entry with a null tag is treated as a normal
     * menu entry.
     */
    private static final String RADIO_MENU_TAG = "MoreRadio";

    private OnMenuActionListener onMenuActionListener;

    public void setOnClicked(OnMenuActionListener onMenuActionListener) {
        this.onMenuActionListener = onMenuActionListener;
    }

    @Override
    public MoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_main_club, parent, false));
    }

    @Override
    public void onBindViewHolder(MoreViewHolder holder, int position) {
        GetMenuSettingResponse.DataBean item = getItems().get(position);
        holder.titleText.setText(item.getMenuName());
        boolean radio = RADIO_MENU_TAG.equals(item.getMenuTag());
        if (radio) {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(holder.imageView.getContext(),
                    item.getPlaying() ? R.drawable.radio_pause : R.drawable.radio_play));
        } else if (item.getImageUrl() != null && !item.getImageUrl().isEmpty()) {
            Glide.with(holder.imageView.getContext())
                    .load(item.getImageUrl())
                    .into(holder.imageView);
        }
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still receives taps; with
            // none set, taps are ignored.
            if (onMenuActionListener == null)
                return;
            if (radio) {
                // Passes the playing state as it was when the row was bound, and the holder's
                // position at tap time, which can be RecyclerView.NO_POSITION while the row is
                // being removed.
                onMenuActionListener.onPlayClicked(item.getPlaying(), holder.getAdapterPosition());
            } else {
                onMenuActionListener.onItemClicked(item);
            }
        });
    }

    public interface OnMenuActionListener {
        void onItemClicked(GetMenuSettingResponse.DataBean item);

        void onPlayClicked(boolean playing, int pos);
    }

    public final class MoreViewHolder extends BaseAdapter.ViewHolder {

        private final CustomTextView titleText;
        private final ImageView imageView;

        MoreViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.row_main_club_title);
            imageView = itemView.findViewById(R.id.row_main_club_image);
        }
    }
}
