/*
 * Response wrapper extending BaseServerResponse whose Data is a DataBean holding a can-use flag,
 * two message strings, an inquiry token, a status code, an internal message and a show-message
 * flag. These are named like the keys of the sample payload. It matches
 * CanUsePaymentCreditResponse except that InquiryToken is an Object and Message2 is added.
 */
package com.sollevan.ok.domain.entities.payment;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class MaxUsablePaymentCreditResponse extends BaseServerResponse{

    /**
     * Data : {"CanUse":true,"Message":778951,"InquiryToken":null,"Status":0,"InternalMessage":null,"ShowMessage":false,"Message2":"آهای"}
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * CanUse : true
         * Message : 778951
         * InquiryToken : null
         * Status : 0
         * InternalMessage : null
         * ShowMessage : false
         * Message2 : آهای
         */

        private boolean CanUse;
        /**
         * Declared as a String while the sample shows a bare number under this key. Code that
         * reads it gets text and must parse it for arithmetic, for example Long.parseLong("1200")
         * gives 1200.
         */
        private String Message;
        /**
         * An Object here rather than a String as in CanUsePaymentCreditResponse, so check its type
         * before use; it is null in the sample.
         */
        private Object InquiryToken;
        private int Status;
        private Object InternalMessage;
        private boolean ShowMessage;
        /**
         * A second message string carried alongside Message; the two are independent of each
         * other.
         */
        private String Message2;

        public boolean isCanUse() {
            return CanUse;
        }

        public void setCanUse(boolean CanUse) {
            this.CanUse = CanUse;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public Object getInquiryToken() {
            return InquiryToken;
        }

        public void setInquiryToken(Object InquiryToken) {
            this.InquiryToken = InquiryToken;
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

        public String getMessage2() {
            return Message2;
        }

        public void setMessage2(String Message2) {
            this.Message2 = Message2;
        }
    }
}
