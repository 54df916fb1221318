/*
 * Response wrapper extending BaseServerResponse. Its single Data member holds a DataBean with a
 * can-use flag, a message, an inquiry token, a status code, an internal message and a show-message
 * flag. The field names in DataBean match the keys of the sample payload above letter for letter,
 * including capitalisation.
 */
package com.sollevan.ok.domain.entities.payment;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class CanUsePaymentCreditResponse extends BaseServerResponse {

    /**
     * Data : {"CanUse":true,"Message":"می توانید ثبت خرید نهایی کنید.","InquiryToken":"else","Status":0,"InternalMessage":null,"ShowMessage":true}
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * A static nested class, so it can be created without an enclosing response instance. Its
     * primitive fields default to false and 0 when a key is absent, so a missing CanUse reads as
     * false.
     */
    public static class DataBean {
        /**
         * CanUse : true
         * Message : می توانید ثبت خرید نهایی کنید.
         * InquiryToken : else
         * Status : 0
         * InternalMessage : null
         * ShowMessage : true
         */

        private boolean CanUse;
        private String Message;
        /**
         * Held as a String here, the same type as the inquiryToken argument that
         * UsePaymentCreditObject takes.
         */
        private String InquiryToken;
        private int Status;
        /**
         * Typed as Object, so a reader must check its runtime type before casting; its value is
         * null in the sample.
         */
        private Object InternalMessage;
        private boolean ShowMessage;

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

        public String getInquiryToken() {
            return InquiryToken;
        }

        public void setInquiryToken(String InquiryToken) {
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
    }
}
