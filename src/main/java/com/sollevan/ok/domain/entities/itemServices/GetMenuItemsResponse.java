/*
 * Response that adds a public Data list of top-level SubItem entries to BaseServerResponse. Each
 * SubItem holds menu metadata and a list of GetMenuItemsModel children. Unlike GetMenuItemsModel,
 * SubItem is not Parcelable, carries a SubTitle, and starts collapsed with expanded set to false.
 */
package com.sollevan.ok.domain.entities.itemServices;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.ArrayList;
import java.util.List;

public class GetMenuItemsResponse extends BaseServerResponse {
    /**
     * Public and not initialized here, so it stays null until assigned or filled.
     */
    public List<SubItem> Data;



    /**
     * An inner non-static class, so each instance is bound to an enclosing GetMenuItemsResponse
     * and can only be created through one.
     */
    public class SubItem {
        /**
         * Public and starts as an empty list, so it stays non-null unless setSubMenuItems or a
         * direct assignment stores null.
         */
        public List<GetMenuItemsModel> SubMenuItems=new ArrayList<>();
        private String Id;
        private String Title;
        private String SubTitle;
        private String ParentId;
        private String DestFormName;
        private int Order;
        private boolean Visibility;
        private String ImageUrl;
        /**
         * Client-side state that starts false, the opposite of the default in GetMenuItemsModel.
         */
        private boolean expanded = false;

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String subTitle) {
            SubTitle = subTitle;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String parentId) {
            ParentId = parentId;
        }

        public String getDestFormName() {
            return DestFormName;
        }

        public void setDestFormName(String destFormName) {
            DestFormName = destFormName;
        }

        public int getOrder() {
            return Order;
        }

        public void setOrder(int order) {
            Order = order;
        }

        public boolean isVisibility() {
            return Visibility;
        }

        public void setVisibility(boolean visibility) {
            Visibility = visibility;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public List<GetMenuItemsModel> getSubMenuItems() {
            return SubMenuItems;
        }

        public void setSubMenuItems(List<GetMenuItemsModel> subMenuItems) {
            SubMenuItems = subMenuItems;
        }
    }

}
