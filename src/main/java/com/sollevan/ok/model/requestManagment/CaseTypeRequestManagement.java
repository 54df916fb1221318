/*
 * Holds a case type as a code and name pair mapped by Gson.
 */
package com.sollevan.ok.model.requestManagment;

import com.google.gson.annotations.SerializedName;

public class CaseTypeRequestManagement {

    /**
     * This annotation fixes the JSON key, so renaming the Java field still keeps the key
     * CaseTypeCode.
     */
    @SerializedName(value = "CaseTypeCode")
    private String CaseTypeCode;

    @SerializedName(value = "CaseTypeName")
    private String CaseTypeName;

    public CaseTypeRequestManagement()
    {
    }

    public String getCaseTypeCode() {
        return CaseTypeCode;
    }

    public void setCaseTypeCode(String caseTypeCode) {
        CaseTypeCode = caseTypeCode;
    }

    public String getCaseTypeName() {
        return CaseTypeName;
    }

    public void setCaseTypeName(String caseTypeName) {
        CaseTypeName = caseTypeName;
    }
}
