/*
 * Holds a server reply whose payload gives an upper and a lower consumption rate point, a discount
 * percent, and the status and message fields that the other payloads here also carry. The outer
 * class extends BaseServerResponse and adds one nested DataBean, reached through getData and
 * setData. Data stays null until it is set, so a caller must null-check it before reading any
 * payload value.
 */
package com.sollevan.ok.domain.entities.jv;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class GetMaximumConsumptionRatePointResponse extends BaseServerResponse {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int MaximumConsumptionRatePoint;
        private int MinimumConsumptionRatePoint;
        private double DiscountPercent;
        private int Status;
        /**
         * InternalMessage is typed Object, so the stored value comes back uncast and callers must
         * check its runtime type before using it as text.
         */
        private Object InternalMessage;
        private boolean ShowMessage;

        public int getMaximumConsumptionRatePoint() {
            return MaximumConsumptionRatePoint;
        }

        public void setMaximumConsumptionRatePoint(int MaximumConsumptionRatePoint) {
            this.MaximumConsumptionRatePoint = MaximumConsumptionRatePoint;
        }

        public int getMinimumConsumptionRatePoint() {
            return MinimumConsumptionRatePoint;
        }

        public void setMinimumConsumptionRatePoint(int minimumConsumptionRatePoint) {
            // The parameter name differs from the field only in its first letter, so the plain
            // assignment reaches the field without needing this.
            MinimumConsumptionRatePoint = minimumConsumptionRatePoint;
        }

        public double getDiscountPercent() {
            return DiscountPercent;
        }

        public void setDiscountPercent(double DiscountPercent) {
            this.DiscountPercent = DiscountPercent;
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
