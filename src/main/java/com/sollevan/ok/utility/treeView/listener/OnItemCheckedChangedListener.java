/*
 * Callback contract through which tree-menu code reports a first-level menu item's checked state
 * changing, passing the item and its new state.
 */
package com.sollevan.ok.utility.treeView.listener;

import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;

/**
 * Told when a first-level item of the tree menu is picked or cleared.
 */
public interface OnItemCheckedChangedListener {
    void onItemCheckedChanged(GetMenuSettingResponse.DataBean item, boolean checked);
}
