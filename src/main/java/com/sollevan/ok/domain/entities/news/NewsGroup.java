/*
 * Describes one news group: counts, ids, the names of the group and its service category, and a
 * list of linked images held as nested LinkEntityImageBean objects. NewsGroupId, NewsGroupName and
 * ActiveNewsCount have no setters, and ActiveNewsCount has no getter either, so outside this class
 * they can change only through direct field access such as reflection. The other accessors read
 * and write one field directly with no checks.
 */
package com.sollevan.ok.domain.entities.news;

import java.util.List;

public class NewsGroup {

    private int ActiveNewsCount;
    private int NewsCount;
    private String NewsGroupId;
    private String NewsGroupName;
    private String ServiceCategoryName;
    private String ServiceCategoryId;

    public String getServiceCategoryId() {
        return ServiceCategoryId;
    }

    public void setServiceCategoryId(String serviceCategoryId) {
        ServiceCategoryId = serviceCategoryId;
    }

    public String getNewsGroupId() {
        return NewsGroupId;
    }

    public String getNewsGroupName() {
        return NewsGroupName;
    }

    public String getServiceCategoryName() {
        return ServiceCategoryName;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        ServiceCategoryName = serviceCategoryName;
    }

    public int getNewsCount() {
        return NewsCount;
    }

    public void setNewsCount(int newsCount) {
        NewsCount = newsCount;
    }

    /**
     * Null until set. The getter returns the stored list itself, so callers that change it change
     * this group.
     */
    private List<LinkEntityImageBean> LinkEntityImage;

    public List<LinkEntityImageBean> getLinkEntityImage() {
        return LinkEntityImage;
    }

    public void setLinkEntityImage(List<LinkEntityImageBean> linkEntityImage) {
        LinkEntityImage = linkEntityImage;
    }

    /**
     * A static nested class, so its instances can be created or mapped without any enclosing
     * NewsGroup.
     */
    public static class LinkEntityImageBean {

        /**
         * Type and InternalMessage are declared as Object, so each value keeps whatever runtime
         * type it was given. Callers must check or cast it before use.
         */
        private Object Type;
        private String Url;
        private String Id;
        /**
         * FileSource and Status are raw ints with no named values in this class, and both read 0
         * when never set.
         */
        private int FileSource;
        private int Status;
        private Object InternalMessage;
        private boolean ShowMessage;

        public Object getType() {
            return Type;
        }

        public void setType(Object type) {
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
    }
}
