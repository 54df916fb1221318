/*
 * Response model that adds one DataBean, held in Data, to the fields of BaseServerResponse.
 * DataBean holds a rule's name and body text, a status code, message fields and a list of
 * ImagePathBean entries, each with its own id, file source, status, message fields, type and URL.
 * Every field is a plain mutable slot with a getter and setter and no validation, so a consumer
 * reads getData, then its fields, then walks getImagePath.
 */
package com.sollevan.ok.domain.entities.help;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetRuleByRuleCodeResponse extends BaseServerResponse {

    /**
     * Null until set or filled, so callers must check it before reading any DataBean field.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {

        private String Name;
        private String Body;
        private int Status;
        /**
         * Typed as Object, so whatever value is stored here is returned as is, with no cast or
         * conversion.
         */
        private Object InternalMessage;
        private boolean ShowMessage;
        /**
         * Null when no list was set, so code that iterates it must guard against that case.
         */
        private List<ImagePathBean> ImagePath;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getBody() {
            return Body;
        }

        public void setBody(String body) {
            Body = body;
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

        public List<ImagePathBean> getImagePath() {
            return ImagePath;
        }

        public void setImagePath(List<ImagePathBean> imagePath) {
            ImagePath = imagePath;
        }

        /**
         * Describes one image attached to the rule; Id and Type are typed Object and Url is its
         * only String field.
         */
        public static class ImagePathBean {

            private Object Id;
            private int FileSource;
            private int Status;
            private Object InternalMessage;
            private boolean ShowMessage;
            private Object Type;
            private String Url;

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

            public Object getId() {
                return Id;
            }

            public void setId(Object id) {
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
}
