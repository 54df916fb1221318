/*
 * Holds a server response whose single nested DataBean payload carries a response code, amount,
 * reference number, session id and a validity flag, each as a plain get/set pair with no checks or
 * derived values.
 */
package com.sollevan.ok.domain.entities.payment;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class VerifyResponse extends BaseServerResponse {

    /**
     * Null until setData is called, so read the payload only after checking it.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String ResponseCode;
        /**
         * Kept as a String here, unlike the int Amount in UsePaymentCreditResponse, and never
         * parsed, so comparing the two needs an explicit conversion.
         */
        private String Amount;
        private String SWRefNum;
        private String SessionId;
        /**
         * Defaults to false when never set; the accessor is isIsValid.
         */
        private boolean IsValid;

        public String getResponseCode() {
            return ResponseCode;
        }

        public void setResponseCode(String ResponseCode) {
            this.ResponseCode = ResponseCode;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getSWRefNum() {
            return SWRefNum;
        }

        public void setSWRefNum(String SWRefNum) {
            this.SWRefNum = SWRefNum;
        }

        public String getSessionId() {
            return SessionId;
        }

        public void setSessionId(String SessionId) {
            this.SessionId = SessionId;
        }

        public boolean isIsValid() {
            return IsValid;
        }

        public void setIsValid(boolean IsValid) {
            this.IsValid = IsValid;
        }
    }
}
