/*
 * Extends BaseServerResponse with a private DataBean, reached through getData and setData, that
 * carries a status code, a message string and a show-message flag.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class VoteTradingResponse extends BaseServerResponse {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * A static nested class, so it needs no outer instance. When never set, Status reads 0,
     * ShowMessage reads false and InternalMessage reads null.
     */
    public static class DataBean {

        private int Status;
        private String InternalMessage;
        private boolean ShowMessage;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getInternalMessage() {
            return InternalMessage;
        }

        public void setInternalMessage(String InternalMessage) {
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
