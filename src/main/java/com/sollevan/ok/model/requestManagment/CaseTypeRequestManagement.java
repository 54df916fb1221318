package com.sollevan.ok.model.requestManagment;

import com.google.a.a.c_2;

/**
 * A case type as a code and name pair, each tied by its annotation to a fixed serialized name.
 */
public class CaseTypeRequestManagement {

    /**
     * The annotation pins the serialized key, so renaming this field alone does not change the
     * key.
     */
    @c_2(a = "CaseTypeCode")
    private String CaseTypeCode;

    @c_2(a = "CaseTypeName")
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
