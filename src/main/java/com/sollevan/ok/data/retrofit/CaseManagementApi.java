package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.webapiresponse.RequestManagementResponse;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CaseSubTypesListResponse;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CaseTypesListResponse;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CasesResponse;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.NewCaseRequest;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.NewCaseResponse;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.SubTypeRequest;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import fx.SUU_2;

/**
 * Case (ticket) calls. Some take typed requests, others raw bodies. CreateCase and IssueCreateCase
 * are separate server actions.
 */
public interface CaseManagementApi {

    @SUU_2("CaseManagement/CaseSubTypes")
    Observable<CaseSubTypesListResponse> getCaseSubTypes(@Body SubTypeRequest body);

    /**
     * The base request alone is enough to list every case type.
     */
    @SUU_2("CaseManagement/CaseTypes")
    Observable<CaseTypesListResponse> getAllCaseTypes(@Body BaseServerRequest body);

    @SUU_2("CaseManagement/GetCases")
    Observable<CasesResponse> getCases(@Body RequestBody body);

    /**
     * This path has a trailing slash and no leading slash, unlike IssueCreateCase.
     */
    @SUU_2("CaseManagement/CreateCase/")
    Observable<NewCaseResponse> newCase(@Body NewCaseRequest body);

    /**
     * This returns only the base response, with no case payload.
     */
    @SUU_2("/CaseManagement/IssueCreateCase")
    Observable<BaseServerResponse> issueCreateCase(@Body RequestBody body);

    @SUU_2("/CaseManagement/IssueUserGetCaseList")
    Observable<RequestManagementResponse> issueUserGetCaseList(@Body RequestBody body);

}
