/*
 * Carries a server reply whose payload is a list of SumTransaction records plus status and message
 * fields. The DataBean is reached through getData and setData on the outer class, which extends
 * BaseServerResponse. Data and the list are both null until they are set.
 */
package com.sollevan.ok.domain.entities.jv;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;

import java.util.List;

public class GetSumTransactionDashboardWithMonthYearResponse extends BaseServerResponse {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int Status;
        private String InternalMessage;
        private boolean ShowMessage;
        private List<SumTransaction> TransactionDashboardWithMonthYearList;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        /**
         * The field holds a String, yet this getter returns Object, so a caller needs a cast
         * before using String methods on the result.
         */
        public Object getInternalMessage() {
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

        public List<SumTransaction> getTransactionDashboardWithMonthYearList() {
            // Returns the stored list itself, not a copy, so changes made through the returned
            // list alter this object.
            return TransactionDashboardWithMonthYearList;
        }

        public void setTransactionDashboardWithMonthYearList(List<SumTransaction> transactionDashboardWithMonthYearList) {
            TransactionDashboardWithMonthYearList = transactionDashboardWithMonthYearList;
        }

    }
}
