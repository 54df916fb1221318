/*
 * Declares a single endpoint that posts a caller-built body to fetch the ticket report as an
 * Observable.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportApi {
    @POST("/Report/GetTicketReport")
    Observable<GetTicketReportResponse> getTicketReport(@Body RequestBody jsonRequestBody);
}
