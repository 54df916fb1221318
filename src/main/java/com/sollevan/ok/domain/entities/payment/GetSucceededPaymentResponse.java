/*
 * Response wrapper extending BaseServerResponse for a paged list of payment records. Data holds a
 * DataBean with a page size, a total record count and a List of GetSucceededPaymentItemBean items.
 * Each item is a flat set of String fields with getters and setters. Nothing here computes or
 * checks values, so paging arithmetic and number parsing are left to callers.
 */
package com.sollevan.ok.domain.entities.payment;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetSucceededPaymentResponse extends BaseServerResponse {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Both are ints that default to 0 when never set. A page count derived from them is
         * (TotalRecords + PageSize - 1) / PageSize, so 45 records at 10 per page give 54 / 10 = 5
         * pages. A PageSize of 0 must be ruled out before dividing.
         */
        private int PageSize;
        private int TotalRecords;
        /**
         * Has no initialiser, so it stays null until set rather than starting as an empty list;
         * check it for null before iterating. The getter returns this same list, not a copy.
         */
        private List<GetSucceededPaymentItemBean> GetSucceededPaymentItem;

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotalRecords() {
            return TotalRecords;
        }

        public void setTotalRecords(int TotalRecords) {
            this.TotalRecords = TotalRecords;
        }

        public List<GetSucceededPaymentItemBean> getGetSucceededPaymentItem() {
            return GetSucceededPaymentItem;
        }

        public void setGetSucceededPaymentItem(List<GetSucceededPaymentItemBean> GetSucceededPaymentItem) {
            this.GetSucceededPaymentItem = GetSucceededPaymentItem;
        }

        /**
         * One record in which every field is a String, so amounts, dates and numbers arrive as
         * text and must be parsed before any arithmetic or numeric sorting. For example, sorting
         * "900" and "1200" as text puts "1200" first.
         */
        public static class GetSucceededPaymentItemBean {

            /**
             * PersianPaymentDate and PaymentDate are separate strings; nothing here derives one
             * from the other, so each must be set on its own.
             */
            private String PersianPaymentDate;
            /**
             * SecondPaymentType and SecondPaymentTypeDesc are independent fields, and setting one
             * never updates the other.
             */
            private String SecondPaymentTypeDesc;
            private String ChargeSerial;
            private String TraceNumber;
            private String PaymentProviderCode;
            private String PaymentDate;
            private String ChargePin;
            /**
             * The two amount texts have no relation enforced between them here. To sum them you
             * must parse them first: "1500" and "500" give 2000 after Long.parseLong, whereas
             * string concatenation gives "1500500".
             */
            private String Amount1;
            private String Amount2;
            private String PaymentProvider;
            private String ReceiptName;
            private String ReceiptNumber;
            private String PaymentNumber;
            private String ReferenceNo;
            private String SecondPaymentType;
            private String MobileNumber;

            public String getPersianPaymentDate() {
                return PersianPaymentDate;
            }

            public void setPersianPaymentDate(String PersianPaymentDate) {
                this.PersianPaymentDate = PersianPaymentDate;
            }

            public String getChargeSerial() {
                return ChargeSerial;
            }

            public void setChargeSerial(String ChargeSerial) {
                this.ChargeSerial = ChargeSerial;
            }

            public String getTraceNumber() {
                return TraceNumber;
            }

            public void setTraceNumber(String TraceNumber) {
                this.TraceNumber = TraceNumber;
            }

            public String getPaymentProviderCode() {
                return PaymentProviderCode;
            }

            public void setPaymentProviderCode(String PaymentProviderCode) {
                this.PaymentProviderCode = PaymentProviderCode;
            }

            public String getPaymentDate() {
                return PaymentDate;
            }

            public void setPaymentDate(String PaymentDate) {
                this.PaymentDate = PaymentDate;
            }

            public String getChargePin() {
                return ChargePin;
            }

            public void setChargePin(String ChargePin) {
                this.ChargePin = ChargePin;
            }

            public String getAmount1() {
                return Amount1;
            }

            public void setAmount1(String Amount1) {
                this.Amount1 = Amount1;
            }

            public String getAmount2() {
                return Amount2;
            }

            public void setAmount2(String Amount2) {
                this.Amount2 = Amount2;
            }

            public String getPaymentProvider() {
                return PaymentProvider;
            }

            public void setPaymentProvider(String PaymentProvider) {
                this.PaymentProvider = PaymentProvider;
            }

            public String getReceiptName() {
                return ReceiptName;
            }

            public void setReceiptName(String ReceiptName) {
                this.ReceiptName = ReceiptName;
            }

            public String getReceiptNumber() {
                return ReceiptNumber;
            }

            public void setReceiptNumber(String ReceiptNumber) {
                this.ReceiptNumber = ReceiptNumber;
            }

            public String getPaymentNumber() {
                return PaymentNumber;
            }

            public void setPaymentNumber(String PaymentNumber) {
                this.PaymentNumber = PaymentNumber;
            }

            public String getReferenceNo() {
                return ReferenceNo;
            }

            public void setReferenceNo(String ReferenceNo) {
                this.ReferenceNo = ReferenceNo;
            }

            public String getSecondPaymentType() {
                return SecondPaymentType;
            }

            public void setSecondPaymentType(String SecondPaymentType) {
                this.SecondPaymentType = SecondPaymentType;
            }

            public String getMobileNumber() {
                return MobileNumber;
            }

            public void setMobileNumber(String MobileNumber) {
                this.MobileNumber = MobileNumber;
            }

            public String getSecondPaymentTypeDesc() {
                return SecondPaymentTypeDesc;
            }

            /**
             * The parameter has a lower-case name, so the field is assigned without this.; both
             * forms set the same field.
             */
            public void setSecondPaymentTypeDesc(String secondPaymentTypeDesc) {
                SecondPaymentTypeDesc = secondPaymentTypeDesc;
            }
        }
    }
}
