/*
 * Models a server response whose payload is a list of countries, each with an id, a numeric code,
 * a native name and a Latin name.
 */
package com.sollevan.ok.domain.entities.airplan;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetAllCountriesResponse extends BaseServerResponse {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One country entry; its Latin-name accessors are named getCountryLatinName and
     * setCountryLatinName, while the field is LatinName.
     */
    public static class DataBean {

        private String Id;
        private int CountryCode;
        private String CountryName;
        private String LatinName;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(int CountryCode) {
            this.CountryCode = CountryCode;
        }

        public String getCountryName() {
            return CountryName;
        }

        public void setCountryName(String CountryName) {
            this.CountryName = CountryName;
        }

        public String getCountryLatinName() {
            return LatinName;
        }

        public void setCountryLatinName(String LatinName) {
            this.LatinName = LatinName;
        }

        /**
         * Joins the two names with the Latin one in parentheses and no space. For example,
         * CountryName A and LatinName B give A(B), and a null part is printed as the text null.
         */
        public String getLatinAndPersianName() {
            return CountryName + "(" + LatinName + ")";
        }
    }
}
