/*
 * Response wrapper extending BaseServerResponse with a public subItem field, Data, holding an
 * order id, a status code, an internal message and a show-message flag.
 */
package com.sollevan.ok.domain.entities.payment;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class SavePaymentResponse extends BaseServerResponse {
    public subItem Data;


    public static class subItem {
        /**
         * These fields are package-private, so code in this package can reach them directly as
         * well as through the accessors. ShowMessage is a Boolean that stays null if never set,
         * and unboxing it then throws NullPointerException.
         */
        String OrderId;
        int Status;
        String InternalMessage;
        Boolean ShowMessage;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getInternalMessage() {
            return InternalMessage;
        }

        public void setInternalMessage(String internalMessage) {
            InternalMessage = internalMessage;
        }

        public Boolean getShowMessage() {
            return ShowMessage;
        }

        public void setShowMessage(Boolean showMessage) {
            ShowMessage = showMessage;
        }
    }
}
