package com.sollevan.operator_services.charge.core.api;

import com.sollevan.operator_services.charge.core.api.model.GetEniacMobileChargeRequest;
import com.sollevan.operator_services.charge.core.api.model.GetEniacMobileChargeResponse;

import io.reactivex.Observable;

import kotlin.Metadata;

import retrofit2.http.Body;
import retrofit2.http.POST;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u0006H'\u00a8\u0006\u0007"}, d2 = {"Lcom/sollevan/operator_services/charge/core/api/ApiController;", "", "getEniacMobileCharge", "Lio/reactivex/Observable;", "Lcom/sollevan/operator_services/charge/core/api/model/GetEniacMobileChargeResponse;", "getEniacMobileChargeRequest", "Lcom/sollevan/operator_services/charge/core/api/model/GetEniacMobileChargeRequest;", "operator-services_release"}, k = 1, mv = {1, 1, 13})
public interface ApiController {

    @POST(value = "GetEniacMobileCharge")
    Observable<GetEniacMobileChargeResponse> getEniacMobileCharge(@Body GetEniacMobileChargeRequest getEniacMobileChargeRequest);
}
