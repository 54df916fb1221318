/*
 * Immutable request carrying one case type code, such as the value of
 * CaseTypesListResponse.DataBean.getCaseTypeCode.
 */
package com.sollevan.ok.domain.entities.webapiresponse.caseManagement;

import com.sollevan.ok.domain.entities.BaseServerRequest;

/**
 * Asks for the sub types of one case type.
 */
public class SubTypeRequest extends BaseServerRequest {

    private final int CaseTypeCode;

    public SubTypeRequest(int caseTypeCode) {
        CaseTypeCode = caseTypeCode;
    }

    public int getCaseTypeCode() {
        return CaseTypeCode;
    }
}
