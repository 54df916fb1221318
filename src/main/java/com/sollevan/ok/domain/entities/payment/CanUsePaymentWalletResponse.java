/*
 * Same layout as CanUsePaymentCreditResponse but without the InquiryToken key. Data holds a
 * DataBean carrying a can-use flag, a message, a status code, an internal message and a
 * show-message flag, each named exactly like a key in the sample payload.
 */
package com.sollevan.ok.domain.entities.payment;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class CanUsePaymentWalletResponse extends BaseServerResponse{

    /**
     * Data : {"CanUse":true,"Message":"می توانید ثبت خرید نهایی کنید.","Status":0,"InternalMessage":null,"ShowMessage":true}
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested bean. CanUse and ShowMessage default to false and Status to 0 when the payload
     * omits them, so an absent CanUse reads as false.
     */
    public static class DataBean {
        /**
         * CanUse : true
         * Message : می توانید ثبت خرید نهایی کنید.
         * Status : 0
         * InternalMessage : null
         * ShowMessage : true
         */

        private boolean CanUse;
        private String Message;
        private int Status;
        /**
         * Declared as Object, so a caller must test its type before casting it.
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
