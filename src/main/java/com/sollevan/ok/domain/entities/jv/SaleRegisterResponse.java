/*
 * Holds the server reply to registering a sale: points consumed and earned, several discount
 * amounts, a point transaction header id, and status and message fields. The outer
 * BaseServerResponse subclass wraps one DataBean through getData and setData, and that DataBean is
 * null until set. Values are stored exactly as set. No method computes a total or checks that the
 * discount parts agree with TotalDiscount.
 */
package com.sollevan.ok.domain.entities.jv;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class SaleRegisterResponse extends BaseServerResponse {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int ConsumedPoint;
        /**
         * The field, getter and setter all use the spelling EranedPoint, so calling code and any
         * name-based mapping must use that exact spelling.
         */
        private int EranedPoint;
        private int TotalDiscount;
        /**
         * SaleReturnList also has a PointTransactionHeaderId String field, so this value can be
         * copied across without conversion. Being text, it takes no arithmetic.
         */
        private String PointTransactionHeaderId;
        /**
         * The discount and point values are whole ints. A percent such as 12.5 cannot be stored in
         * PercentDiscount and would need rounding before it is set.
         */
        private int PercentDiscount;
        private int PointDiscount;
        private int SpecialDiscount;
        private int SpecialPoint;
        private int Status;
        private Object InternalMessage;
        private boolean ShowMessage;

        public int getConsumedPoint() {
            return ConsumedPoint;
        }

        public void setConsumedPoint(int ConsumedPoint) {
            this.ConsumedPoint = ConsumedPoint;
        }

        public int getEranedPoint() {
            return EranedPoint;
        }

        public void setEranedPoint(int EranedPoint) {
            this.EranedPoint = EranedPoint;
        }

        public int getTotalDiscount() {
            return TotalDiscount;
        }

        public void setTotalDiscount(int TotalDiscount) {
            this.TotalDiscount = TotalDiscount;
        }

        public String getPointTransactionHeaderId() {
            return PointTransactionHeaderId;
        }

        public void setPointTransactionHeaderId(String PointTransactionHeaderId) {
            this.PointTransactionHeaderId = PointTransactionHeaderId;
        }

        public int getPercentDiscount() {
            return PercentDiscount;
        }

        public void setPercentDiscount(int PercentDiscount) {
            this.PercentDiscount = PercentDiscount;
        }

        public int getPointDiscount() {
            return PointDiscount;
        }

        public void setPointDiscount(int PointDiscount) {
            this.PointDiscount = PointDiscount;
        }

        public int getSpecialDiscount() {
            return SpecialDiscount;
        }

        public void setSpecialDiscount(int SpecialDiscount) {
            this.SpecialDiscount = SpecialDiscount;
        }

        public int getSpecialPoint() {
            return SpecialPoint;
        }

        public void setSpecialPoint(int SpecialPoint) {
            this.SpecialPoint = SpecialPoint;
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
