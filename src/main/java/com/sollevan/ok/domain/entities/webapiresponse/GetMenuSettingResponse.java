/*
 * Describes a menu configuration reply. Data is a list of top-level DataBean items, each of which
 * may hold SubMenuItemsBean children, and those children hold their own SubMenuItemsBean lists,
 * giving a tree of any depth. Both levels keep an expanded flag with opposite defaults, and
 * DataBean also keeps an isPlaying flag that no constructor argument sets. A separate ImageUrl
 * class groups image metadata: type, URL, id, source, status and message fields.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetMenuSettingResponse extends BaseServerResponse {


    /**
     * Top-level items; null until assigned.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * A top-level menu item. The only constructor shown is the full one below, so each instance is
     * built with every field except isPlaying supplied.
     */
    public static class DataBean {

        private String Id;

        private String ParentId;
        private String MenuTag;
        private String MenuName;
        private boolean Active;
        private String Description;
        private int MenuType;
        private List<SubMenuItemsBean> SubMenuItems;
        /**
         * Starts false here but true in SubMenuItemsBean, so a top-level item and a child start
         * with opposite expanded values. The constructor overwrites this default with its expanded
         * argument.
         */
        private boolean expanded = false;
        /**
         * Not a constructor argument; starts false and changes only through setPlaying.
         */
        private boolean isPlaying = false;
        private String WebLink;
        private String Service;
        private String ImageUrl;
        /**
         * Stored as given; nothing in this class sorts items by it.
         */
        private int order;

        /**
         * Copies each argument into the matching field. Parameters run id, parentId, menuTag,
         * menuName, active, description, menuType, subMenuItems, expanded, webLink, service,
         * imageUrl, order. Swapping two adjacent String arguments still compiles but stores values
         * in the wrong fields.
         */
        public DataBean(String id, String parentId, String menuTag, String menuName, boolean active, String description, int menuType, List<SubMenuItemsBean> subMenuItems, boolean expanded, String webLink, String service, String imageUrl, int order) {
            Id = id;
            ParentId = parentId;
            MenuTag = menuTag;
            MenuName = menuName;
            this.Active = active;
            Description = description;
            MenuType = menuType;
            SubMenuItems = subMenuItems;
            this.expanded = expanded;
            WebLink = webLink;
            Service = service;
            ImageUrl = imageUrl;
            this.order = order;
        }

        public void setPlaying(boolean isPlaying) {
            this.isPlaying = isPlaying;
        }

        /**
         * Boolean getter with a get prefix, unlike isActive and isExpanded.
         */
        public boolean getPlaying() {

            return isPlaying;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String parentId) {
            ParentId = parentId;
        }

        public String getMenuTag() {
            return MenuTag;
        }

        public void setMenuTag(String menuTag) {
            MenuTag = menuTag;
        }

        public String getMenuName() {
            return MenuName;
        }

        public void setMenuName(String menuName) {
            MenuName = menuName;
        }

        public boolean isActive() {
            return Active;
        }

        public void setActive(boolean IsActive) {
            this.Active = IsActive;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public int getMenuType() {
            return MenuType;
        }

        public void setMenuType(int MenuType) {
            this.MenuType = MenuType;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it change this item.
         */
        public List<SubMenuItemsBean> getSubMenuItems() {
            return SubMenuItems;
        }

        public void setSubMenuItems(List<SubMenuItemsBean> SubMenuItems) {
            this.SubMenuItems = SubMenuItems;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public String getService() {
            return Service;
        }

        public void setService(String service) {
            Service = service;
        }

        public String getWebLink() {
            return WebLink;
        }

        public void setWebLink(String webLink) {
            WebLink = webLink;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        /**
         * A child menu item whose SubMenuItems list has the same type, so children can nest
         * further. Unlike DataBean it has DestFormName and no Service, and it is filled through
         * setters because it declares no constructor.
         */
        public static class SubMenuItemsBean {
            private String Id;
            private String ParentId;
            private String MenuTag;
            private String MenuName;
            private boolean Active;
            private String Description;
            private int MenuType;
            private String DestFormName;
            private String ImageUrl;
            private List<SubMenuItemsBean> SubMenuItems;
            /**
             * Defaults to true, the opposite of DataBean's expanded.
             */
            private boolean expanded = true;
            private int order;
            private String WebLink;

            public String getDestFormName() {
                return DestFormName;
            }

            public void setDestFormName(String destFormName) {
                DestFormName = destFormName;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getParentId() {
                return ParentId;
            }

            public void setParentId(String parentId) {
                ParentId = parentId;
            }

            public String getMenuTag() {
                return MenuTag;
            }

            public void setMenuTag(String menuTag) {
                MenuTag = menuTag;
            }

            public String getMenuName() {
                return MenuName;
            }

            public void setMenuName(String menuName) {
                MenuName = menuName;
            }

            public boolean isActive() {
                return Active;
            }

            public void setActive(boolean IsActive) {
                this.Active = IsActive;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public int getMenuType() {
                return MenuType;
            }

            public void setMenuType(int MenuType) {
                this.MenuType = MenuType;
            }

            public List<SubMenuItemsBean> getSubMenuItems() {
                return SubMenuItems;
            }

            public void setSubMenuItems(List<SubMenuItemsBean> SubMenuItems) {
                this.SubMenuItems = SubMenuItems;
            }

            public boolean isExpanded() {
                return expanded;
            }

            public void setExpanded(boolean expanded) {
                this.expanded = expanded;
            }

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }
            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }
            public String getWebLink() {
                return WebLink;
            }

            public void setWebLink(String webLink) {
                WebLink = webLink;
            }
        }
    }
    /**
     * Image metadata holder not used by DataBean, whose ImageUrl field is a plain String rather
     * than this type.
     */
    public static class ImageUrl
    {
        /**
         * Type is a String here, while PrimaryImageBean in GetLotteryResponse types it as an
         * Integer.
         */
        private String Type;
        private String Url;
        private String Id;
        private int FileSource;
        private int Status;

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public int getFileSource() {
            return FileSource;
        }

        public void setFileSource(int fileSource) {
            FileSource = fileSource;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        /**
         * InternalMessage is typed Object, so callers must check its runtime class before casting
         * it.
         */
        public Object getInternalMessage() {
            return InternalMessage;
        }

        public void setInternalMessage(Object internalMessage) {
            InternalMessage = internalMessage;
        }

        public boolean isShowMessage() {
            return ShowMessage;
        }

        public void setShowMessage(boolean showMessage) {
            ShowMessage = showMessage;
        }

        /**
         * Declared after the accessors; where a field sits in the class body does not change
         * behaviour.
         */
        private Object InternalMessage;
        private boolean ShowMessage;
    }
}
