package com.sollevan.ok.data.retrofit;

import b.WGR_2;

import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;

import et.JAZ_2;

import fx.NZV_2;
import fx.SUU_2;

/**
 * A single call that returns the ticket report for the body the caller sends.
 */
public interface ReportApi {
    @SUU_2("/Report/GetTicketReport")
    WGR_2<GetTicketReportResponse> getTicketReport(@NZV_2 JAZ_2 jsonRequestBody);
}
