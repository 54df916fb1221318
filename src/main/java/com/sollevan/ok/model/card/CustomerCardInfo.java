/*
 * Gson model for a server response that adds a Data payload to the fields inherited from
 * BaseServerResponse. The JSON object under the key "Data" fills the inner Data class. Its
 * listCards array becomes a list of ListCards entries, one per card, each holding a number,
 * account, dates and a status. @SerializedName pins every field to its exact JSON key, so renaming
 * a Java field keeps the mapping, but changing an annotation string breaks it.
 */
package com.sollevan.ok.model.card;

import com.sollevan.ok.model.BaseServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerCardInfo extends BaseServerResponse {

    /**
     * A response without a "Data" key leaves this null, so callers of getData must check it before
     * reading listCards.
     */
    @SerializedName("Data")
    public Data data;

    public void setData (Data data) {
        this.data = data;
    }

    public Data getData () {
        return data;
    }

    public class Data {

        /**
         * Status here is a String, whereas each card's StatusCode is an int; the two are separate
         * values read from different JSON keys.
         */
        @SerializedName("Status")
        public String Status;

        @SerializedName("listCards")
        public List<ListCards> listCards;

        @SerializedName("InternalMessage")
        public String InternalMessage;

        @SerializedName("ShowMessage")
        public String ShowMessage;

        public void setListCards(List<ListCards> param) {
            this.listCards = param;
        }

        /**
         * Returns the list Gson built, or null when the JSON had no listCards key.
         */
        public List<ListCards> getListCrads() {
            return listCards;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getInternalMessage() {
            return InternalMessage;
        }

        public void setInternalMessage(String internalMessage) {
            InternalMessage = internalMessage;
        }

        public String getShowMessage() {
            return ShowMessage;
        }

        public void setShowMessage(String showMessage) {
            ShowMessage = showMessage;
        }
    }

    public class ListCards {
        @SerializedName("CardNo")
        public String CardNo;

        @SerializedName("AccountId")
        public String AccountId;

        @SerializedName("AccountName")
        public String AccountName;

        @SerializedName("StartDate")
        public String StartDate;

        @SerializedName("ExpireDate")
        public String ExpireDate;

        /**
         * A missing StatusCode key leaves this at 0 rather than null, because the field is a
         * primitive int.
         */
        @SerializedName("StatusCode")
        public int StatusCode;

        @SerializedName("StatusName")
        public String StatusName;

        public String getCardNo() {
            return CardNo;
        }

        public void setCardNo(String cardNo) {
            CardNo = cardNo;
        }

        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String accountId) {
            AccountId = accountId;
        }

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String accountName) {
            AccountName = accountName;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            StartDate = startDate;
        }

        public String getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(String expireDate) {
            ExpireDate = expireDate;
        }

        public int getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(int statusCode) {
            StatusCode = statusCode;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String statusName) {
            StatusName = statusName;
        }
    }
}
