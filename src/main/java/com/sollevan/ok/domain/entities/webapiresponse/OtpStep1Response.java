/*
 * Extends BaseServerResponse with a private DataBean that is reached only through getData and
 * setData. The DataBean holds expiry, status, message and digit-count values.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class OtpStep1Response extends BaseServerResponse{


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * A static nested class, so a DataBean can be built without an outer OtpStep1Response
     * instance.
     */
    public static class DataBean {

        /**
         * The int fields default to 0 and ShowMessage defaults to false when never set, so a zero
         * ExpiryTime or DigitsNumber can't be told apart from a missing one.
         */
        private int ExpiryTime;
        private int Status;
        private String InternalMessage;
        private boolean ShowMessage;

        private int DigitsNumber;

        public int getExpiryTime() {
            return ExpiryTime;
        }

        public void setExpiryTime(int ExpiryTime) {
            this.ExpiryTime = ExpiryTime;
        }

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

        public int getDigitsNumber() {
            return DigitsNumber;
        }

        /**
         * Assigns the field without this. because the parameter name digitsNumber differs from the
         * field name DigitsNumber.
         */
        public void setDigitsNumber(int digitsNumber) {
            DigitsNumber = digitsNumber;
        }
    }
}
