/*
 * Response wrapper whose Data holds a DataEntity with an integer status, an internal message
 * string and a show-message flag. The sample above lists the shape of that payload.
 */
package com.sollevan.ok.domain.entities.webapiresponse.general;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class SaveHistoryBanerResponse extends BaseServerResponse {

    /**
     * Status : 0
     * InternalMessage : InternalMessage
     * ShowMessage : false
     */

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity data) {
        Data = data;
    }

    /**
     * DataEntity is an inner class, so each instance keeps a reference to an enclosing
     * SaveHistoryBanerResponse. Unset, Status reads 0 and ShowMessage reads false.
     */
    public class DataEntity {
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
