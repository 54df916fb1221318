/*
 * Carries a case type's code and name as a plain bean; @SerializedName pins each field to a JSON
 * key spelled exactly like the field, so the Java names can change without changing the wire
 * format.
 */
package com.sollevan.ok.domain.entities.requestManagment;

import com.google.gson.annotations.SerializedName;

public class CaseTypeRequestManagement {

    @SerializedName("CaseTypeCode")
    private String CaseTypeCode;

    public String getCaseTypeCode() {
        return CaseTypeCode;
    }

    public void setCaseTypeCode(String value) {
        this.CaseTypeCode = value;
    }

    @SerializedName("CaseTypeName")
    private String CaseTypeName;

    public String getCaseTypeName() {
        return CaseTypeName;
    }

    public void setCaseTypeName(String value) {
        this.CaseTypeName = value;
    }

}
