/*
 * Shows a two-level menu in which each row is itself a vertical RecyclerView whose SubLevelAdapter
 * lists that menu's sub items. Sub-item check changes pass up through this adapter's sub-item
 * listener, and a tap on a row reports its menu as checked to the item listener. Both listeners
 * are read when the event fires, so they may be set after rows are bound.
 */
package com.sollevan.ok.utility.treeView.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.utility.treeView.listener.OnItemCheckedChangedListener;
import com.sollevan.ok.utility.treeView.listener.OnSubItemCheckedChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the top level of the tree menu: each active menu is a row holding a SubLevelAdapter
 * for its sub items. A tap on a row reports the menu to the item listener.
 */
public class FirstLevelAdapter extends RecyclerView.Adapter<FirstLevelAdapter.FirstLevelViewHolder> {

    private final FragmentActivity activity;
    /**
     * Replaced by updateItems, never changed in place; adapter positions index this list.
     */
    private List<GetMenuSettingResponse.DataBean> itemList = new ArrayList<>();
    private OnSubItemCheckedChangedListener onSubItemCheckedChangedListener;
    private OnItemCheckedChangedListener onItemCheckedChangedListener;

    public FirstLevelAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps only active menus; callers must call notifyDataSetChanged afterwards.
     */
    public void updateItems(List<GetMenuSettingResponse.DataBean> items) {
        // A fresh list is built, so the caller's list is left untouched and inactive menus are
        // dropped; a null items throws.
        itemList = new ArrayList<>();
        for (GetMenuSettingResponse.DataBean item : items) {
            if (item.isActive()) {
                itemList.add(item);
            }
        }
    }

    public void setOnSubItemCheckedChangedListener(OnSubItemCheckedChangedListener listener) {
        this.onSubItemCheckedChangedListener = listener;
    }

    public void setOnItemCheckedChangedListener(OnItemCheckedChangedListener listener) {
        this.onItemCheckedChangedListener = listener;
    }

    @Override
    public FirstLevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is the nested list itself, full width and as tall as its content; there is
        // no separate title view.
        RecyclerView subList = new RecyclerView(parent.getContext());
        subList.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        subList.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        return new FirstLevelViewHolder(subList);
    }

    @Override
    public void onBindViewHolder(FirstLevelViewHolder holder, int position) {
        GetMenuSettingResponse.DataBean item = itemList.get(position);
        // A new SubLevelAdapter on every bind, so nothing from a recycled row's previous menu
        // carries over.
        SubLevelAdapter subAdapter = new SubLevelAdapter(activity);
        // Passes each sub-item change on as it is; with no listener set, the change is dropped.
        subAdapter.setOnSubItemCheckedChangedListener((subItem, checked) -> {
            if (onSubItemCheckedChangedListener != null) {
                onSubItemCheckedChangedListener.onItemCheckedChanged(subItem, checked);
            }
        });
        // A null sub-item list is skipped rather than passed to updateItems.
        if (item.getSubMenuItems() != null) {
            subAdapter.updateItems(item.getSubMenuItems());
        }
        holder.subList.setAdapter(subAdapter);
        holder.itemView.setOnClickListener(v -> {
            if (onItemCheckedChangedListener != null) {
                // Always reports true: a row tap never reports an unchecked state.
                onItemCheckedChangedListener.onItemCheckedChanged(item, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    static class FirstLevelViewHolder extends RecyclerView.ViewHolder {

        final RecyclerView subList;

        FirstLevelViewHolder(RecyclerView subList) {
            super(subList);
            this.subList = subList;
        }
    }
}
