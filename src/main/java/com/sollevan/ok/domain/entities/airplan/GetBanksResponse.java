/*
 * Models a server response that lists banks by code, name and logo, plus an untyped InnerMesage
 * value, and lets each bank entry carry a selected flag.
 */
package com.sollevan.ok.domain.entities.airplan;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetBanksResponse extends BaseServerResponse {

    /**
     * Typed as Object, so callers must check or cast whatever value it holds.
     */
    private Object InnerMesage;
    private List<DataBean> Data;

    public Object getInnerMesage() {
        return InnerMesage;
    }

    public void setInnerMesage(Object InnerMesage) {
        this.InnerMesage = InnerMesage;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * A single bank entry holding its code, display name and logo value.
     */
    public static class DataBean {

        private int BankCode;
        private String BankName;
        private String BankLogo;
        /**
         * Starts false on every new entry and changes only through setSelected.
         */
        private boolean isSelected = false;

        public int getBankCode() {
            return BankCode;
        }

        public void setBankCode(int BankCode) {
            this.BankCode = BankCode;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getBankLogo() {
            return BankLogo;
        }

        public void setBankLogo(String BankLogo) {
            this.BankLogo = BankLogo;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
