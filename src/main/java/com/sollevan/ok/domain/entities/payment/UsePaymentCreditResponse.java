/*
 * Holds a server response whose payload is a single nested DataBean, alongside whatever fields it
 * inherits from BaseServerResponse. DataBean carries status flags, codes, card and store details,
 * amounts, dates and trace values, each as a plain get/set pair with no validation or derived
 * logic. Nothing is computed here: every value is whatever the last setter call stored. A caller
 * fills the outer object with setData and reads the payload back with getData().
 */
package com.sollevan.ok.domain.entities.payment;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

/**
 * Adds only the payload to the inherited response fields, so any status handling those fields need
 * happens outside this class.
 */
public class UsePaymentCreditResponse extends BaseServerResponse{

    /**
     * No constructor or initializer assigns this field, so getData() returns null until setData is
     * called; a chained call like getData().getAmount() fails with a NullPointerException on such
     * an object.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested bean, so it can be created without an outer instance; it has no equals,
     * hashCode or toString of its own, so two beans with equal values still compare unequal.
     */
    public static class DataBean {
        private String Message;
        /**
         * A primitive boolean defaults to false, so a bean whose flag was never set reads the same
         * as an explicit failure; the JavaBean "is" prefix on this name yields the accessor
         * isIsSuccessful.
         */
        private boolean IsSuccessful;
        private String ResponseCode;
        private String ExternalResCode;
        private String RetrivalRefNo;
        private String StoreName;
        private String CardAcqId;
        private String TerminalId;
        private String StoreUrl;
        /**
         * The numeric Amount and the text AmountSeprated are stored separately and never kept in
         * step, so setAmount(1500) leaves AmountSeprated at whatever it held before; as an int,
         * Amount tops out at 2,147,483,647.
         */
        private int Amount;
        private String AmountSeprated;
        private String PrimaryAccNo;
        private String IssBankCode;
        private String IssBankName;
        /**
         * Both date fields are plain strings with no parsing or conversion between them, so a
         * caller that changes one must set the other too.
         */
        private String TransactionDate;
        private String PersianTransactionDate;
        private String TransactionTypeName;
        private String OrderId;
        private String SystemTraceNo;
        /**
         * Defaults to false when never set, like IsSuccessful.
         */
        private boolean EnableRetryPayment;
        private String Serial;
        private String Status;
        private String PinCharge;
        /**
         * These Object-typed fields accept any value and default to null; a reader must check the
         * runtime type with instanceof before casting, or a ClassCastException follows.
         */
        private Object OfflineCode;
        private Object NationalCode;
        private Object BillId;
        private Object PayId;
        private Object ReceiptData;
        private Object ReturnUrl;
        private Object Token;
        /**
         * Defaults to 0 when never set, which cannot be told apart from an explicit code of 0.
         */
        private int ErrorCode;
        /**
         * The wildcard type lets callers read elements only as Object and add nothing but null;
         * the list is null until setMessages is called.
         */
        private List<?> Messages;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public boolean isIsSuccessful() {
            return IsSuccessful;
        }

        public void setIsSuccessful(boolean IsSuccessful) {
            this.IsSuccessful = IsSuccessful;
        }

        public String getResponseCode() {
            return ResponseCode;
        }

        public void setResponseCode(String ResponseCode) {
            this.ResponseCode = ResponseCode;
        }

        public String getExternalResCode() {
            return ExternalResCode;
        }

        public void setExternalResCode(String ExternalResCode) {
            this.ExternalResCode = ExternalResCode;
        }

        public String getRetrivalRefNo() {
            return RetrivalRefNo;
        }

        public void setRetrivalRefNo(String RetrivalRefNo) {
            this.RetrivalRefNo = RetrivalRefNo;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getCardAcqId() {
            return CardAcqId;
        }

        public void setCardAcqId(String CardAcqId) {
            this.CardAcqId = CardAcqId;
        }

        public String getTerminalId() {
            return TerminalId;
        }

        public void setTerminalId(String TerminalId) {
            this.TerminalId = TerminalId;
        }

        public String getStoreUrl() {
            return StoreUrl;
        }

        public void setStoreUrl(String StoreUrl) {
            this.StoreUrl = StoreUrl;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public String getAmountSeprated() {
            return AmountSeprated;
        }

        public void setAmountSeprated(String AmountSeprated) {
            this.AmountSeprated = AmountSeprated;
        }

        public String getPrimaryAccNo() {
            return PrimaryAccNo;
        }

        public void setPrimaryAccNo(String PrimaryAccNo) {
            this.PrimaryAccNo = PrimaryAccNo;
        }

        public String getIssBankCode() {
            return IssBankCode;
        }

        public void setIssBankCode(String IssBankCode) {
            this.IssBankCode = IssBankCode;
        }

        public String getIssBankName() {
            return IssBankName;
        }

        public void setIssBankName(String IssBankName) {
            this.IssBankName = IssBankName;
        }

        public String getTransactionDate() {
            return TransactionDate;
        }

        public void setTransactionDate(String TransactionDate) {
            this.TransactionDate = TransactionDate;
        }

        public String getPersianTransactionDate() {
            return PersianTransactionDate;
        }

        public void setPersianTransactionDate(String PersianTransactionDate) {
            this.PersianTransactionDate = PersianTransactionDate;
        }

        public String getTransactionTypeName() {
            return TransactionTypeName;
        }

        public void setTransactionTypeName(String TransactionTypeName) {
            this.TransactionTypeName = TransactionTypeName;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getSystemTraceNo() {
            return SystemTraceNo;
        }

        public void setSystemTraceNo(String SystemTraceNo) {
            this.SystemTraceNo = SystemTraceNo;
        }

        public boolean isEnableRetryPayment() {
            return EnableRetryPayment;
        }

        public void setEnableRetryPayment(boolean EnableRetryPayment) {
            this.EnableRetryPayment = EnableRetryPayment;
        }

        public String getSerial() {
            return Serial;
        }

        public void setSerial(String Serial) {
            this.Serial = Serial;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getPinCharge() {
            return PinCharge;
        }

        public void setPinCharge(String PinCharge) {
            this.PinCharge = PinCharge;
        }

        public Object getOfflineCode() {
            return OfflineCode;
        }

        public void setOfflineCode(Object OfflineCode) {
            this.OfflineCode = OfflineCode;
        }

        public Object getNationalCode() {
            return NationalCode;
        }

        public void setNationalCode(Object NationalCode) {
            this.NationalCode = NationalCode;
        }

        public Object getBillId() {
            return BillId;
        }

        public void setBillId(Object BillId) {
            this.BillId = BillId;
        }

        public Object getPayId() {
            return PayId;
        }

        public void setPayId(Object PayId) {
            this.PayId = PayId;
        }

        public Object getReceiptData() {
            return ReceiptData;
        }

        public void setReceiptData(Object ReceiptData) {
            this.ReceiptData = ReceiptData;
        }

        public Object getReturnUrl() {
            return ReturnUrl;
        }

        public void setReturnUrl(Object ReturnUrl) {
            this.ReturnUrl = ReturnUrl;
        }

        public Object getToken() {
            return Token;
        }

        public void setToken(Object Token) {
            this.Token = Token;
        }

        public int getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through it show up in
         * this bean.
         */
        public List<?> getMessages() {
            return Messages;
        }

        public void setMessages(List<?> Messages) {
            this.Messages = Messages;
        }
    }
}
