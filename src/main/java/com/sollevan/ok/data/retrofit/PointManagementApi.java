package com.sollevan.ok.data.retrofit;

import b.WGR_2;

import com.sollevan.ok.domain.entities.webapiresponse.PlanPointForContactResponse;
import com.sollevan.ok.domain.entities.webapiresponse.PlanPointResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SpecialPointResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SpecialTransactionResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SumTransactionRespons;
import com.sollevan.ok.domain.entities.webapiresponse.TransactionResponse;

import et.JAZ_2;

import fx.NZV_2;
import fx.SUU_2;

/**
 * Some method names start with a capital letter. Callers reference them exactly as named here.
 */
public interface PointManagementApi {
    @SUU_2("/PointManagement/GetTransactionHistory")
    WGR_2<TransactionResponse> getTransactionHistory(@NZV_2 JAZ_2 jsonRequestBody);

    /**
     * The Java name differs from the path: this calls GetSumTransactionDashboard.
     */
    @SUU_2("/PointManagement/GetSumTransactionDashboard")
    WGR_2<SumTransactionRespons> getSumTransaction(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/PointManagement/GetSpecialPointTransaction")
    WGR_2<SpecialTransactionResponse> GetSpecialPointTransaction(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/PointManagement/GetSpecialPointPlan")
    WGR_2<PlanPointResponse> GetSpecialPointPlan(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/PointManagement/GetSpecialPointPlanByContact")
    WGR_2<PlanPointForContactResponse> GetSpecialPointPlanByContact(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/PointManagement/GetSpecialPointContact")
    WGR_2<SpecialPointResponse> getSpecialPointContact(@NZV_2 JAZ_2 jsonRequestBody);

}
