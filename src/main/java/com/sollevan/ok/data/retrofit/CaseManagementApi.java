/*
 * Declares the Retrofit calls for case types, subtypes, listing and creation. The paths mix
 * relative routes, which resolve under the base URL's path, with host-rooted routes that start
 * with a slash. Some calls take typed requests that the converter serializes, and others take a
 * prebuilt RequestBody that is sent unchanged.
 */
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
import retrofit2.http.POST;

public interface CaseManagementApi {

    @POST("CaseManagement/CaseSubTypes")
    Observable<CaseSubTypesListResponse> getCaseSubTypes(@Body SubTypeRequest body);

    /**
     * Takes the shared BaseServerRequest type, so the body carries only the common request fields.
     */
    @POST("CaseManagement/CaseTypes")
    Observable<CaseTypesListResponse> getAllCaseTypes(@Body BaseServerRequest body);

    @POST("CaseManagement/GetCases")
    Observable<CasesResponse> getCases(@Body RequestBody body);

    /**
     * The trailing slash is part of the path that gets sent.
     */
    @POST("CaseManagement/CreateCase/")
    Observable<NewCaseResponse> newCase(@Body NewCaseRequest body);

    /**
     * Rooted at the host, unlike the relative CaseManagement calls above; the reply uses the
     * generic BaseServerResponse.
     */
    @POST("/CaseManagement/IssueCreateCase")
    Observable<BaseServerResponse> issueCreateCase(@Body RequestBody body);

    @POST("/CaseManagement/IssueUserGetCaseList")
    Observable<RequestManagementResponse> issueUserGetCaseList(@Body RequestBody body);

}
