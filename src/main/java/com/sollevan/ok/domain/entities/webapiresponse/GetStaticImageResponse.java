/*
 * Server reply whose Data is one DataBean holding an image path together with a status, an untyped
 * internal message and a show-message flag.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class GetStaticImageResponse extends BaseServerResponse{

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Static nested class, so it can be created without an outer response instance.
     */
    public static class DataBean {

        private String ImagePath;
        private int Status;
        /**
         * Typed Object, so the value's class depends on what the reply held; check it before
         * casting.
         */
        private Object InternalMessage;
        private boolean ShowMessage;

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public Object getInternalMessage() {
            return InternalMessage;
        }

        public void setInternalMessage(Object InternalMessage) {
            this.InternalMessage = InternalMessage;
        }

        public boolean isShowMessage() {
            return ShowMessage;
        }

        public void setShowMessage(boolean ShowMessage) {
            this.ShowMessage = ShowMessage;
        }
    }
}
