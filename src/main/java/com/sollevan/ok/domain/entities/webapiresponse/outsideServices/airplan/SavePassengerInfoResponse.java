/*
 * Holds the reply to a passenger-info save call. BaseServerResponse supplies the shared fields,
 * and the payload is a single DataBean reached through getData and setData. Data stays null until
 * setData is called, so readers must check it before calling its getters.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class SavePassengerInfoResponse extends BaseServerResponse {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be built without a SavePassengerInfoResponse. When unset, Status
     * reads 0, ShowMessage false and InternalMessage null.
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
