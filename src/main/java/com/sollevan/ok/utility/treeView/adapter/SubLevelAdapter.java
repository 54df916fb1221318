/*
 * Shows the active sub-menu items of a menu-setting response as a recursive, collapsible tree.
 * Each row's holder owns a nested SubLevelAdapter for that item's children. updateItems keeps only
 * active items, and onBindViewHolder passes each item's children to the nested adapter. The
 * children list, connector line and arrow are shown only for items with at least two children.
 * Clicking a row animates the height of the children list open or closed, and clicks on the arrow
 * or radio target report the row's item to the checked-change listener.
 */
package com.sollevan.ok.utility.treeView.adapter;

import com.sollevan.ok.utility.treeView.listener.OnSubItemCheckedChangedListener;

import com.bumptech.glide.request.RequestOptions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.utility.ImageCacheUtils;

import java.util.ArrayList;
import java.util.List;

public class SubLevelAdapter extends RecyclerView.Adapter<SubLevelAdapter.DrawerSubItemViewHolder> {

    /**
     * Nested adapters get a listener that forwards to this field, so checked-change events from
     * any depth bubble up to the top-level listener.
     */
    private OnSubItemCheckedChangedListener onSubItemCheckedChangedListener;
    private final FragmentActivity activity;
    /**
     * Starts empty so getItemCount returns 0 before the first updateItems.
     */
    private List<GetMenuSettingResponse.DataBean.SubMenuItemsBean> itemList = new ArrayList<>();

    SubLevelAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * blockingGet runs the filter synchronously and stores a new list, so later changes to the
     * argument are not seen. For example, three items with one inactive give two rows. The caller
     * must notify the adapter afterwards, as onBindViewHolder does for nested adapters.
     */
    void updateItems(List<GetMenuSettingResponse.DataBean.SubMenuItemsBean> itemList) {
        this.itemList = Observable.fromIterable(itemList)
                .filter(GetMenuSettingResponse.DataBean.SubMenuItemsBean::isActive)
                .toList()
                .blockingGet();
    }

    @Override
    public DrawerSubItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new DrawerSubItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_treeview_sub_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DrawerSubItemViewHolder holder, int position) {
        GetMenuSettingResponse.DataBean.SubMenuItemsBean item = itemList.get(position);
        holder.title.setText(item.getMenuName());

        if (item.getSubMenuItems() != null) {
            holder.subAdapter.updateItems(item.getSubMenuItems());
            holder.subAdapter.notifyDataSetChanged();
            // A single child counts as nothing to expand. With one child the list and line are
            // hidden; with two they are shown.
            if (item.getSubMenuItems().size() < 2) {
                holder.recyclerView.setVisibility(View.GONE);
                holder.childLine.setVisibility(View.GONE);
            } else {
                holder.childLine.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.VISIBLE);
            }
            // This uses the same two-child threshold, so the arrow appears exactly when the list
            // does.
            if (item.getSubMenuItems().size() > 1) {
                holder.arrowTarget.setVisibility(View.VISIBLE);
            } else {
                holder.arrowTarget.setVisibility(View.GONE);
            }
        } else {
            // With null children only the list is hidden; the line and arrow keep whatever this
            // holder last set.
            holder.recyclerView.setVisibility(View.GONE);
        }

        // A NullPointerException during the image load is only printed, and the text and children
        // bound above stay in place.
        try {
            Glide.with(holder.imageView.getContext()).load(item.getImageUrl())
                    .apply(new RequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(holder.imageView.getContext())))
                    .thumbnail(0.7f)
                    .into(holder.imageView);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    void setOnSubItemCheckedChangedListener(OnSubItemCheckedChangedListener onSubItemCheckedChangedListener) {
        this.onSubItemCheckedChangedListener = onSubItemCheckedChangedListener;
    }

    class DrawerSubItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Created once per holder and reused on every rebind, with fresh items passed through
         * updateItems.
         */
        private final SubLevelAdapter subAdapter;
        @BindView(R.id.row_treeview_sub_item_title)
        CustomTextView title;
        @BindView(R.id.row_treeview_sub_item_recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.row_treeview_sub_item_arrow_target)
        View arrowTarget;
        @BindView(R.id.row_treeview_sub_item_arrow)
        CustomImageView arrow;
        @BindView(R.id.row_treeview_sub_item_imageview)
        CustomImageView imageView;

        @BindView(R.id.row_treeview_sub_item_child_line)
        View childLine;

        DrawerSubItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            subAdapter = new SubLevelAdapter(activity);
            subAdapter.setOnSubItemCheckedChangedListener(this::notifyItemChecked);
            recyclerView.setAdapter(subAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // Fixed size lets the nested list skip re-measuring itself when its contents change.
            recyclerView.setHasFixedSize(true);
            itemView.setOnClickListener(this);
        }

        private void notifyItemChecked(GetMenuSettingResponse.DataBean.SubMenuItemsBean checkedItem, boolean checked) {
            onSubItemCheckedChangedListener.onItemCheckedChanged(checkedItem, checked);
        }

        @OnClick({R.id.row_treeview_sub_item_arrow_target, R.id.row_treeview_sub_item_radio_target})
        void bindClick(View view) {
            // R.id.ll_all is also handled, but only the arrow and radio targets are bound to this
            // method.
            switch (view.getId()) {
                case R.id.row_treeview_sub_item_arrow_target:
                case R.id.row_treeview_sub_item_radio_target:
                case R.id.ll_all:
                    if (onSubItemCheckedChangedListener != null) {
                        GetMenuSettingResponse.DataBean.SubMenuItemsBean item = getSelectedItem();
                        // This always reports false, whichever target was clicked.
                        onSubItemCheckedChangedListener.onItemCheckedChanged(item, false);
                    }
                    break;
            }
        }

        private void onHeightAnimated(ValueAnimator valueAnimator) {
            setHeight((Integer) valueAnimator.getAnimatedValue());
        }

        /**
         * Writes the height straight into the layout params, so negative values such as
         * WRAP_CONTENT act as size modes rather than pixels.
         */
        public void setHeight(int height) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = height;
            recyclerView.setLayoutParams(layoutParams);
        }

        private GetMenuSettingResponse.DataBean.SubMenuItemsBean getSelectedItem() {
            // The layout position indexes this adapter's filtered itemList, not the nested one.
            return SubLevelAdapter.this.itemList.get(getLayoutPosition());
        }

        @Override
        public void onClick(View view) {
            GetMenuSettingResponse.DataBean.SubMenuItemsBean selectedItem = getSelectedItem();
            // The same two-child threshold as onBindViewHolder, so rows without a visible list
            // ignore clicks.
            if (selectedItem.getSubMenuItems() != null && selectedItem.getSubMenuItems().size() >= 2) {
                float arrowRotation = arrow.getRotation();
                // an unrotated arrow means the children are shown, so collapse them
                boolean collapse = arrowRotation == 0;
                // The rotation is toggled before the animation starts, and it also records the
                // state for the next click.
                arrow.setRotation(collapse ? -90F : 00);
                int height, toHeight;
                if (collapse) {
                    // Collapsing starts from the currently measured pixel height and goes down to
                    // 0.
                    height = recyclerView.getMeasuredHeight();
                    toHeight = 0;
                } else {
                    // Zero height is set before the list becomes visible, so it does not flash at
                    // full size before the animation.
                    setHeight(0);
                    recyclerView.setVisibility(View.VISIBLE);
                    height = 0;
                    // WRAP_CONTENT is the constant -2, so the last animated value makes the list
                    // wrap its content.
                    toHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                ValueAnimator valueAnimator = ValueAnimator.ofInt(height, toHeight);
                valueAnimator.addUpdateListener(this::onHeightAnimated);
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Rebinding every row after the animation reapplies visibility from the
                        // data.
                        SubLevelAdapter.this.notifyDataSetChanged();
                    }
                });
                valueAnimator.setDuration(500);
                valueAnimator.start();
            }
        }

    }
}
