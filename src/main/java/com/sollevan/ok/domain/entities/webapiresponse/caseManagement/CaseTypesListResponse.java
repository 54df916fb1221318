/*
 * Case type list reply: Data holds one DataBean per type, each pairing a numeric code with a
 * display name.
 */
package com.sollevan.ok.domain.entities.webapiresponse.caseManagement;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response listing the case (request) types.
 */
public class CaseTypesListResponse extends BaseServerResponse {

    @SerializedName("Data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One case type, as sent by the server.
     */
    public static class DataBean {
        /**
         * This code is the value a SubTypeRequest carries when asking for that type's sub types.
         */
        @SerializedName("CaseTypeCode")
        private int caseTypeCode;
        @SerializedName("CaseTypeName")
        private String caseTypeName;

        public int getCaseTypeCode() {
            return caseTypeCode;
        }

        public String getCaseTypeName() {
            return caseTypeName;
        }

        /**
         * Returning the name lets an ArrayAdapter or Spinner show the bean directly; a null name
         * returns null.
         */
        @Override
        public String toString() {
            return caseTypeName;
        }
    }
}
