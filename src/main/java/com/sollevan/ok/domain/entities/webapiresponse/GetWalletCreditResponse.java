/*
 * Server reply whose Data holds a single wallet credit amount as a primitive int.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class GetWalletCreditResponse extends BaseServerResponse {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Primitive int: a missing value reads as 0 rather than null, and values above
         * Integer.MAX_VALUE cannot be held.
         */
        private int Credit;

        public int getCredit() {
            return Credit;
        }

        public void setCredit(int Credit) {
            this.Credit = Credit;
        }
    }
}
