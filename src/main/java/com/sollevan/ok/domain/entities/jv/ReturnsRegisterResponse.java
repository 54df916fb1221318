/*
 * Holds the server reply to registering a return: points deducted and added, a total pay, special
 * returned point and pay amounts, and status and message fields. The outer BaseServerResponse
 * subclass exposes one DataBean through getData and setData, and that DataBean is null until set.
 * All amounts are int, so they are whole numbers capped at 2,147,483,647.
 */
package com.sollevan.ok.domain.entities.jv;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class ReturnsRegisterResponse extends BaseServerResponse {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * PointsDeducted and PointAdded are stored independently, and no method here combines them
         * with each other or with TotalPay.
         */
        private int PointsDeducted;
        private int PointAdded;
        private int TotalPay;
        private int SpecialReturnedPoint;
        private int SpecialReturnedPay;
        private int Status;
        /**
         * InternalMessage is a String here, whereas the sale and maximum-consumption replies type
         * it Object. Code shared across these replies therefore cannot assume a single type.
         */
        private String InternalMessage;
        private boolean ShowMessage;

        public int getPointsDeducted() {
            return PointsDeducted;
        }

        public void setPointsDeducted(int PointsDeducted) {
            this.PointsDeducted = PointsDeducted;
        }

        public int getPointAdded() {
            return PointAdded;
        }

        public void setPointAdded(int PointAdded) {
            this.PointAdded = PointAdded;
        }

        public int getTotalPay() {
            return TotalPay;
        }

        public void setTotalPay(int TotalPay) {
            this.TotalPay = TotalPay;
        }

        public int getSpecialReturnedPoint() {
            return SpecialReturnedPoint;
        }

        public void setSpecialReturnedPoint(int SpecialReturnedPoint) {
            this.SpecialReturnedPoint = SpecialReturnedPoint;
        }

        public int getSpecialReturnedPay() {
            return SpecialReturnedPay;
        }

        public void setSpecialReturnedPay(int SpecialReturnedPay) {
            this.SpecialReturnedPay = SpecialReturnedPay;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getInternalMessage() {
            return InternalMessage;
        }

        public void setInternalMessage(String InternalMessage) {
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
