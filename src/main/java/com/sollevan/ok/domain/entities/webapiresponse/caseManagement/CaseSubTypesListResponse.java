/*
 * Maps a server reply whose Data key holds a list of request categories, each with an integer
 * code, a display name and a GUID string. Gson fills the private fields by the keys given in
 * @SerializedName, so the Java names may differ from the JSON keys.
 */
package com.sollevan.ok.domain.entities.webapiresponse.caseManagement;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaseSubTypesListResponse extends BaseServerResponse {

    @SerializedName("Data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * When the key is absent this int stays at 0, and that cannot be told apart from a real
         * code of 0.
         */
        @SerializedName("RequestCategoryCode")
        private int requestCategoryCode;
        @SerializedName("RequestCategoryName")
        private String requestCategoryName;
        @SerializedName("RequestCategoryGuid")
        private String requestCategoryGuid;

        public int getRequestCategoryCode() {
            return requestCategoryCode;
        }

        public void setRequestCategoryCode(int requestCategoryCode) {
            this.requestCategoryCode = requestCategoryCode;
        }

        public String getRequestCategoryName() {
            return requestCategoryName;
        }

        public void setRequestCategoryName(String requestCategoryName) {
            this.requestCategoryName = requestCategoryName;
        }

        public String getRequestCategoryGuid() {
            return requestCategoryGuid;
        }

        public void setRequestCategoryGuid(String requestCategoryGuid) {
            this.requestCategoryGuid = requestCategoryGuid;
        }

        /**
         * Returns the name alone, so any view that renders the bean through toString shows the
         * category name, or null when the reply had no name.
         */
        @Override
        public String toString() {
            return requestCategoryName;
        }
    }
}
