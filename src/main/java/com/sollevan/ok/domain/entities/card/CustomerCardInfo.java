/*
 * Response model for a customer's cards, filled by Gson, whose @SerializedName keys map JSON
 * fields onto the public fields. The outer object extends BaseServerResponse and holds one Data,
 * which carries status and message strings plus a listCards array of ListCards entries. Each entry
 * gives one card's number, account, dates and status. Data and ListCards are non-static inner
 * classes, so code that builds one with new needs an enclosing instance, as in info.new Data().
 */
package com.sollevan.ok.domain.entities.card;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerCardInfo extends BaseServerResponse {

    /**
     * Stays null when the JSON lacks a "Data" key, so callers of getData must check before reading
     * it.
     */
    @SerializedName("Data")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        /**
         * Status here is a string, while each card's StatusCode is an int.
         */
        @SerializedName("Status")
        public String Status;
        @SerializedName("InternalMessage")
        public String InternalMessage;
        @SerializedName("ShowMessage")
        public String ShowMessage;
        /**
         * Only this key starts lowercase; getListCrads returns this same list object, not a copy,
         * and null when the key is absent.
         */
        @SerializedName("listCards")
        public List<ListCards> listCards;

        public void setListCards(List<ListCards> listCards) {
            this.listCards = listCards;
        }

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

    /**
     * One element of the listCards array, one per card.
     */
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
         * A primitive int, so a missing key leaves 0, which cannot be told apart from an explicit
         * 0.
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
