/*
 * Callback contract for a sub item's checked state; its method has the same name as the
 * first-level listener's but takes the sub item type.
 */
package com.sollevan.ok.utility.treeView.listener;

import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;

/**
 * Told when a sub item of the tree menu is picked or cleared.
 */
public interface OnSubItemCheckedChangedListener {
    void onItemCheckedChanged(GetMenuSettingResponse.DataBean.SubMenuItemsBean item, boolean checked);
}
