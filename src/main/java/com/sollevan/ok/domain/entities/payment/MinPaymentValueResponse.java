/*
 * Response wrapper extending BaseServerResponse. It exposes its payload as the public field Data
 * of type subItem, with no accessor, holding a long minimum value plus status, internal message
 * and show-message fields.
 */
package com.sollevan.ok.domain.entities.payment;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class MinPaymentValueResponse extends BaseServerResponse {
    public subItem Data;


    public static class subItem {
        /**
         * Held as a long, so values beyond the int range fit; it stays 0 when never set.
         */
        private long MinValue;
        private int Status;
        private String InternalMessage;
        private boolean ShowMessage;

        public long getMinValue() {
            return MinValue;
        }

        public void setMinValue(long minValue) {
            MinValue = minValue;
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

        public boolean isShowMessage() {
            return ShowMessage;
        }

        public void setShowMessage(boolean showMessage) {
            ShowMessage = showMessage;
        }
    }
}
